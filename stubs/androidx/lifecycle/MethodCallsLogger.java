// Stand-in for AndroidX MethodCallsLogger: mCalledMethods counts, by method name, the
// calls a generated adapter has made for one event, so no method is called twice for it.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
