/*
 * Splash screen. It starts a Firestore read of one fixed document and hands the result to success
 * and failure listeners. After 2.2 seconds it opens the activity whose class name is stored in
 * shared preferences, defaulting to MainActivity. The Firestore instance and document reference
 * are resolved once in the constructor, and the pending start is cancelled if the splash is
 * destroyed first.
 */
package in.selvezo.www.tataskyremotecontrols;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.remote.BaseActivity;
import app.remote.DispatchFailureListener;
import app.remote.DispatchSuccessListener;
import app.util.strings.StringTable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

public class dispatcher_activity extends BaseActivity {
    public final DocumentReference documentRef;
    public final FirebaseFirestore firestore;
    public Handler splashHandler;


    public dispatcher_activity() {
        // FirebaseApp.getInstance() returns the default app, which must already be initialized.
        // Firestore is then taken from that app's component runtime for the default database.
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null) {
            throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
        }
        Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
        app.checkNotDeleted();
        FirestoreMultiDbComponent firestoreComponent = app.componentRuntime.get(FirestoreMultiDbComponent.class);
        Preconditions.checkNotNull(firestoreComponent, "Firestore component is not present.");
        final String database = "(default)";
        firestore = firestoreComponent.get(database);
        documentRef = firestore.collection(StringTable.get(29)).document(StringTable.get(30));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatcher_layout);
        getSupportActionBar().hide();

        Task<DocumentSnapshot> getAsyncDocumentRef = documentRef.get();
        // The read runs in the background, independent of the delayed start below; the timer does
        // not wait for it.
        getAsyncDocumentRef.addOnSuccessListener(new DispatchSuccessListener(this));
        getAsyncDocumentRef.addOnFailureListener(new DispatchFailureListener(this));

        // Always use the last opened activity
        Class deferredActivity;
        try {
            // A stored name that matches no class throws ClassNotFoundException and falls back to
            // MainActivity; a missing preference yields MainActivity's name directly.
            deferredActivity = Class.forName(getSharedPreferences(StringTable.get(31), MODE_PRIVATE).getString(StringTable.get(32), MainActivity.class.getName()));
        } catch (ClassNotFoundException e) {
            deferredActivity = MainActivity.class;
        }

        final Class targetClass = deferredActivity;

        class Delay implements Runnable {
            public void run() {
                startActivity(new Intent(dispatcher_activity.this, targetClass));
                // Finishing takes the splash off the back stack, so pressing Back in the target
                // screen does not return here.
                finish();
            }
        }
        int SPLASH_TIME_OUT = 2200;
        splashHandler = new Handler();
        splashHandler.postDelayed(new Delay(), SPLASH_TIME_OUT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends cancels the pending start.
        splashHandler.removeCallbacksAndMessages(null);
    }
}
