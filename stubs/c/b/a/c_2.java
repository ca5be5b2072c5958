/* Stand-in for the image loader's entry point: gives the request manager for a context. */
package c.b.a;

import android.app.Activity;
import android.content.Context;

public class c_2 {
    /** The loader for this context; a(activity) then gives that activity's request manager. */
    public static c_2 c(Context context) {
        return new c_2();
    }

    public n a(Activity activity) {
        return new n(activity);
    }

    /** The request manager for a context. */
    public static n d(Context context) {
        return new n(context);
    }
}
