// Stand-in for AndroidX LifecycleOwner (shrunk name b.p.k_2): the source handed to a generated
// adapter (d_2). Nothing calls its members, so it has none.
package b.p;

public interface k_2 {
}
