/* Stand-in for the image loader's request manager: starts bitmap or drawable requests. */
package c.b.a;

import android.content.Context;

import c.b.a.g.e_2;

public class n {
    public final Context context;

    public n(Context context) {
        this.context = context;
    }

    /** Default request options; the cache options change nothing here. */
    public n a(e_2 options) {
        return this;
    }

    /** A request for a bitmap. */
    public k a() {
        return new k(context);
    }

    /** A request for the given resource class. */
    public k a(Class<?> resourceClass) {
        return new k(context);
    }
}
