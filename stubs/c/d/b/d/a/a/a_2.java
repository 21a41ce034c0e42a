// Stand-in for AppUpdateInfo (shrunk name c.d.b.d.a.a.a_2): field a = updateAvailability
// (1 no update, 2 update available).
package c.d.b.d.a.a;

public class a_2 {
    public int a;

    public a_2(int updateAvailability) {
        a = updateAvailability;
    }
}
