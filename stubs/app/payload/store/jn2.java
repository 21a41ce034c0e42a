// Stand-in for the ad SDK's internal request parameters (shrunk name app.payload.store.jn2), held
// by AdRequest (c.d.b.b.a.e_2) in its field a. Nothing is read from it here.
package app.payload.store;

public class jn2 {
}
