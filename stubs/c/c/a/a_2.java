package c.c.a;

/** Stand-in for the crash reporter's crash kit, handed to d.a.a.a.f_2.a. */
public class a_2 {
}
