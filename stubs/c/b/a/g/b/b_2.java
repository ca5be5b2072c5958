package c.b.a.g.b;

/** Stand-in for the image loader's transition; none is run. */
public interface b_2 {
}
