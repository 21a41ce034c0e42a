// Stand-in for the ad SDK's internal app-open orientation parcel.
package app.payload.store;

public class ok2 {
    final int orientation;

    public ok2(int orientation) {
        this.orientation = orientation;
    }
}
