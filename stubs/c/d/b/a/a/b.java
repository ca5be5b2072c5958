package c.d.b.a.a;

/** Stand-in for the ads SDK's ad listener. */
public abstract class b {
    public void onAdLoaded() {
    }
}
