// Stand-in for Google Play services Preconditions: checkNotNull(value, message).
package com.google.android.gms.common.internal;

public class Preconditions {
    @SuppressWarnings("unchecked")
    public static <T> T checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return (T) value;
    }
}
