/*
 * Stand-in for the ads SDK's interstitial ad, with no network: it counts as loaded once a load
 * was requested, and showing it shows nothing and uses it up.
 */
package c.d.b.a.a;

public class i {
    /** Answers b(): loaded, and c(): show. */
    public final State a_5 = new State();
    public String adUnitId;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests an ad. */
    public void a(d_2 request) {
        a_5.loaded = true;
    }

    public static class State {
        private boolean loaded;

        public boolean b() {
            return loaded;
        }

        public void c() {
            loaded = false;
        }
    }
}
