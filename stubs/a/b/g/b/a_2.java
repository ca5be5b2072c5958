/* Stand-in for the support library's ContextCompat. */
package a.b.g.b;

import android.content.Context;

public class a_2 {
    /** The colour of a colour resource. */
    public static int a(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
