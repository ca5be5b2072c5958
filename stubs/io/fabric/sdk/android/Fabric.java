/* Stand-in for the crash reporter: with(context, kits) starts it; nothing is reported. */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric instance;

    public static Fabric with(Context context, Object... kits) {
        instance = new Fabric();
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }
}
