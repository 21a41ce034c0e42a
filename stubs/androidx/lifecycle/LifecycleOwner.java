// Stand-in for AndroidX LifecycleOwner: the source handed to a generated
// adapter (GeneratedAdapter). Nothing calls its members, so it has none.
package androidx.lifecycle;

public interface LifecycleOwner {
}
