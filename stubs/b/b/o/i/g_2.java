// Stand-in for AndroidX MenuBuilder (shrunk name b.b.o.i.g_2): the code only checks whether a
// menu is one and then sets its optional-icons flag. Framework menus never are, so the check
// is always false.
package b.b.o.i;

public class g_2 {
    /** Optional icons visible. */
    public boolean t;
}
