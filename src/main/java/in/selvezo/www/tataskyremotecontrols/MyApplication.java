package in.selvezo.www.tataskyremotecontrols;

import android.app.Application;

import c.d.b.b.a.o;
import c.d.b.b.a.z.b_2;
import c.d.b.b.a.z.c_2;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Mobile Ads SDK.
        o.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });

        // The instance is not stored. It stays reachable through the lifecycle callback
        // registration made in its constructor.
        new AppOpenManager(this);
    }
}
