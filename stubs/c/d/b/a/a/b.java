/* Stand-in for the ads SDK's ad listener. */
package c.d.b.a.a;

public abstract class b {
    public void onAdLoaded() {
    }
}
