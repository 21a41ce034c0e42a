// Stand-in for AndroidX MethodCallsLogger (shrunk name b.p.p): field a counts, by method name, the
// calls a generated adapter has made for one event, so no method is called twice for it.
package b.p;

import java.util.HashMap;
import java.util.Map;

public class p {
    public final Map<String, Integer> a = new HashMap<>();
}
