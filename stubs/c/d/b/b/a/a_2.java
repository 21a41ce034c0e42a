// Stand-in for the Mobile Ads AdError (shrunk name c.d.b.b.a.a_2): an error code and message.
package c.d.b.b.a;

public class a_2 {
    final int code;
    final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
