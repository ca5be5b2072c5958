/* Stand-in for the ads SDK's banner view; see g_2. */
package c.d.b.a.a;

import android.content.Context;

public class f_2 extends g_2 {
    public f_2(Context context) {
        super(context);
    }
}
