/* Stand-in for the image loader's request options: accepted, and they change nothing. */
package c.b.a.g;

import c.b.a.c.b.p;

public class e_2 {
    public e_2 a(p diskCacheStrategy) {
        return this;
    }
}
