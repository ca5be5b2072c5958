/* Stand-in for the crash reporter: a(context, kits) starts it; nothing is reported. */
package d.a.a.a;

import android.content.Context;

public class f_2 {
    private static f_2 instance;

    public static f_2 a(Context context, Object... kits) {
        instance = new f_2();
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }
}
