/*
 * Drives press-and-hold repetition on the main thread: touch down fires the callback once and
 * schedules the repeat runnable, which fires and reschedules itself until the finger lifts or the
 * gesture is cancelled. The side chosen at touch down is kept in a field and reused by every
 * repeat.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls the function on a press, then, after a 400 ms pause, every interval while the finger
 * stays down. The value passed is 2 when the press is in the view's left half, 1 otherwise.
 */
public final class HoldTouchListener implements View.OnTouchListener {
    private static final long FIRST_DELAY_MS = 400L;
    private final int intervalMs;
    private final Function1<? super Integer, Unit> function;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int side;
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            function.invoke(side);
            handler.postDelayed(this, intervalMs);
        }
    };

    public HoldTouchListener(Function1<? super Integer, Unit> function) {
        // Repeats every 100 ms when no interval is given.
        this(100, function);
    }

    public HoldTouchListener(int intervalMs, Function1<? super Integer, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.intervalMs = intervalMs;
        this.function = function;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops a repeat still pending from an earlier press so two loops never run at
                // once.
                this.handler.removeCallbacks(this.repeat);
                // For a 200 px wide view, x = 50 gives 2 and x = 150 gives 1; x = 100 exactly
                // gives 1.
                this.side = event.getX() < view.getWidth() / 2f ? 2 : 1;
                this.function.invoke(this.side);
                this.handler.postDelayed(this.repeat, FIRST_DELAY_MS);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.handler.removeCallbacks(this.repeat);
                break;
            default:
                break;
        }
        // Consuming every event keeps UP and CANCEL coming to this listener; moves are ignored, so
        // sliding off the view does not stop the repeat.
        return true;
    }
}
