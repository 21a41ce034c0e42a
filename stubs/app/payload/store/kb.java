// Stand-in for the ad SDK's internal mediation adapter creator,
// handed to the loader factory. There are no mediation adapters here.
package app.payload.store;

public class kb {
}
