/*
 * Failure listener that takes the dispatcher activity but keeps no reference to it, and does
 * nothing when called.
 */
package app.remote;

import com.google.android.gms.tasks.OnFailureListener;

import in.selvezo.www.tataskyremotecontrols.dispatcher_activity;

public class DispatchFailureListener implements OnFailureListener {
    public DispatchFailureListener(dispatcher_activity activity) {
    }

    // Failures are ignored.
    @Override
    public void onFailure(Exception exception) {
    }
}
