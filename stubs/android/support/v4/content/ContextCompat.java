/* Stand-in for the support library's ContextCompat. */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    /** The colour of a colour resource. */
    public static int getColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
