// Stand-in for the Preconditions helper (shrunk name b.w.x): a(value, message) = checkNotNull.
package b.w;

public class x {
    /** checkNotNull: the value, or NullPointerException with the message when it is null. */
    public static <T> T a(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
