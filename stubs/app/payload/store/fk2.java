// Stand-in for the ad SDK's internal ad size parcel: j() is
// the size of an app-open ad.
package app.payload.store;

public class fk2 {
    /** The app-open ad size. */
    public static fk2 j() {
        return new fk2();
    }
}
