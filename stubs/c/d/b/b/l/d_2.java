// Stand-in for Google Play services OnCompleteListener (shrunk name c.d.b.b.l.d_2).
package c.d.b.b.l;

public interface d_2<T> {
    void a(i_2<T> task);
}
