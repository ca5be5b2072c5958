/* Stand-in for the ads SDK's ad sizes; g is the banner size. */
package c.d.b.a.a;

public class e_2 {
    public static final e_2 g = new e_2();
}
