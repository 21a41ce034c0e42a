package in.selvezo.www.tataskyremotecontrols;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.remote.BaseActivity;
import app.remote.DispatchFailureListener;
import app.remote.DispatchSuccessListener;
import app.util.strings.StringTable;

import c.d.b.b.d.r.k_2;
import c.d.e.i_2;
import c.d.e.y.g_2;
import c.d.e.y.h_2;
import c.d.e.y.m;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Splash screen. It starts a document fetch, then after 2200 ms opens the activity named in
 * preferences and finishes.
 */
public class dispatcher_activity extends BaseActivity {
    public final g_2 documentRef;
    public final FirebaseFirestore firestore;
    public Handler splashHandler;


    /**
     * Runs on instantiation, before onCreate. A null default app throws, so the activity cannot be
     * created.
     */
    public dispatcher_activity() {
        i_2 app = i_2.f();
        if (app == null) {
            throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
        }
        k_2.c((Object) app, (Object) "Provided FirebaseApp must not be null.");
        app.a();
        m firestoreComponent = app.d.a(m.class);
        k_2.c((Object) firestoreComponent, (Object) "Firestore component is not present.");
        // "(default)" selects the project's default database.
        final String database = "(default)";
        firestore = firestoreComponent.a(database);
        documentRef = firestore.a(StringTable.get(29)).a(StringTable.get(30));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatcher_layout);
        p().e();

        c.d.b.b.l.i_2<h_2> getAsyncDocumentRef = documentRef.a();
        getAsyncDocumentRef.a(new DispatchSuccessListener(this));
        getAsyncDocumentRef.a(new DispatchFailureListener(this));

        // Always use the last opened activity
        Class deferredActivity;
        try {
            // A missing entry gives MainActivity's name. An unknown class name falls back to
            // MainActivity as well.
            deferredActivity = Class.forName(getSharedPreferences(StringTable.get(31), MODE_PRIVATE).getString(StringTable.get(32), MainActivity.class.getName()));
        } catch (ClassNotFoundException e) {
            deferredActivity = MainActivity.class;
        }

        final Class targetClass = deferredActivity;

        class Delay implements Runnable {
            public void run() {
                startActivity(new Intent(dispatcher_activity.this, targetClass));
                // Finishing removes the splash, so Back does not return to it.
                finish();
            }
        }
        int SPLASH_TIME_OUT = 2200;
        // Handler() binds to the calling thread's looper. Since onCreate runs on the main thread,
        // the Runnable runs there.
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
