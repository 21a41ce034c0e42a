// Stand-in for Google Play services OnSuccessListener (shrunk name c.d.b.b.l.f_2).
package c.d.b.b.l;

public interface f_2<T> {
    void a(T result);
}
