/* Stand-in for the crash reporter's crash kit, handed to d.a.a.a.f_2.a. */
package c.c.a;

public class a_2 {
}
