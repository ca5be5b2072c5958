/* Stand-in for the image loader's simple target: receives the loaded resource. */
package c.b.a.g.a;

import c.b.a.g.b.b_2;

public abstract class f_2 {
    public abstract void a(Object resource, b_2 transition);
}
