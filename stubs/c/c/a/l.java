// Stand-in for Glide's RequestManager (shrunk name c.c.a.l): a(String) = load, giving the
// request builder c.c.a.k_2.
package c.c.a;

public class l {
    public k_2 a(String url) {
        return new k_2(url);
    }
}
