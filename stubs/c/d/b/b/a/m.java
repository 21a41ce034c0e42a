// Stand-in for the Mobile Ads LoadAdError (shrunk name c.d.b.b.a.m): the error a failed load
// reports.
package c.d.b.b.a;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
