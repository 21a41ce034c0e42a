// Stand-in for AndroidX Preconditions: checkNotNull(value, message).
package androidx.core.util;

public class Preconditions {
    /** checkNotNull: the value, or NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
