package c.b.a.g;

import c.b.a.c.b.p;

/** Stand-in for the image loader's request options: accepted, and they change nothing. */
public class e_2 {
    public e_2 a(p diskCacheStrategy) {
        return this;
    }
}
