/* Stand-in for the image loader's disk cache strategies; no cache is kept. */
package c.b.a.c.b;

public class p {
    public static final p a = new p();
    public static final p b = new p();
}
