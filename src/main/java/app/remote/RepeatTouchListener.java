/*
 * Touch listener that turns a press into repeated clicks: on down it clicks once, then after
 * initialDelay the runnable clicks every repeatInterval milliseconds until the finger lifts, the
 * gesture is cancelled or the view becomes disabled. pressedView is the state shared by onTouch
 * and the runnable, and both run through the one Handler.
 */
package app.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.util.strings.StringTable;

public class RepeatTouchListener implements View.OnTouchListener {
    public final View.OnClickListener clickListener;
    /**
     * new Handler() binds to the looper of the constructing thread, so the listener must be built
     * on a thread that has one, normally the main thread.
     */
    public Handler handler = new Handler();
    public int initialDelay;
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (RepeatTouchListener.this.pressedView.isEnabled()) {
                // The next run is posted before the click, so the click's own time does not delay
                // the schedule; with initial 400 and interval 100, clicks come at 0, 400, 500, 600
                // ms.
                RepeatTouchListener.this.handler.postDelayed(this, RepeatTouchListener.this.repeatInterval);
                RepeatTouchListener.this.clickListener.onClick(RepeatTouchListener.this.pressedView);
                return;
            }
            // A view disabled mid-press ends the repeat and resets pressed state; the later
            // ACTION_UP then finds pressedView null.
            RepeatTouchListener.this.handler.removeCallbacks(RepeatTouchListener.this.repeatRunnable);
            RepeatTouchListener.this.pressedView.setPressed(false);
            RepeatTouchListener.this.pressedView = null;
        }
    };
    public final int repeatInterval;
    public View pressedView;

    public RepeatTouchListener(int initialInterval, int normalInterval, View.OnClickListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringTable.get(50));
        } else if (initialInterval < 0 || normalInterval < 0) {
            throw new IllegalArgumentException(StringTable.get(51));
        } else {
            this.initialDelay = initialInterval;
            this.repeatInterval = normalInterval;
            this.clickListener = listener;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any pending repeat from an earlier press is removed first, so only one runnable
                // is ever queued.
                this.handler.removeCallbacks(this.repeatRunnable);
                this.handler.postDelayed(this.repeatRunnable, this.initialDelay);
                this.pressedView = view;
                this.pressedView.setPressed(true);
                this.clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.handler.removeCallbacks(this.repeatRunnable);
                // The repeat runnable clears the view once it gets disabled.
                if (this.pressedView != null) {
                    this.pressedView.setPressed(false);
                }
                this.pressedView = null;
                return true;
            default:
                // Other actions, such as ACTION_MOVE, are not consumed by this listener.
                return false;
        }
    }
}
