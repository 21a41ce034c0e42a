package app.remote;

import c.d.b.b.l.e_2;

import in.selvezo.www.tataskyremotecontrols.dispatcher_activity;

/**
 * The activity argument is neither stored nor used.
 */
public class DispatchFailureListener implements e_2 {
    public DispatchFailureListener(dispatcher_activity activity) {
    }

    // Failures are ignored.
    @Override
    public void a(Exception exception) {
    }
}
