// Stand-in for Google Play services OnFailureListener (shrunk name c.d.b.b.l.e_2).
package c.d.b.b.l;

public interface e_2 {
    void a(Exception e);
}
