// Stand-in for Google Play services Task (shrunk name c.d.b.b.l.i_2): a result that arrives once,
// handed to success (f_2), failure (e_2) and complete (d_2) listeners on the main thread.
package c.d.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public i_2() {
    }

    /** addOnSuccessListener */
    public i_2<T> a(f_2<? super T> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                listener.a(result);
            }
        });
    }

    /** addOnFailureListener */
    public i_2<T> a(e_2 listener) {
        return whenComplete(() -> {
            if (exception != null) {
                listener.a(exception);
            }
        });
    }

    /** addOnCompleteListener */
    public i_2<T> a(d_2<T> listener) {
        return whenComplete(() -> listener.a(this));
    }

    /** isSuccessful */
    public synchronized boolean d() {
        return complete && exception == null;
    }

    /** Completes the task with a result (stand-in's own completion). */
    public void setResult(T result) {
        complete(result, null);
    }

    /** Completes the task with a failure (stand-in's own completion). */
    public void setException(Exception e) {
        complete(null, e);
    }

    private void complete(T result, Exception e) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = e;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) {
            post(listener);
        }
    }

    private i_2<T> whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                waiting.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    private static void post(Runnable listener) {
        new Handler(Looper.getMainLooper()).post(listener);
    }
}
