/* Stand-in for the image loader's transition; none is run. */
package c.b.a.g.b;

public interface b_2 {
}
