/*
 * Stand-in for the ads SDK's base ad view, with no network: a load tells its listener that the
 * ad has loaded, and the view shows nothing.
 */
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public String adUnitId;
    public e_2 adSize;
    public b adListener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
