/*
 * start() records the uptime clock and posts tick. tick reports the elapsed time and reposts
 * itself, so reports go on every interval until stop() removes it. The first report comes one
 * interval after start().
 */
package utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts the time since start() and reports it on the main thread every interval.
 */
public class LevelTimer {
    /**
     * Bound to the main looper, so tick runs on the main thread whichever thread calls start().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int intervalMillis;
    private TimerListener listener;
    private long startMillis;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTimeUpdate(SystemClock.uptimeMillis() - startMillis);
            }
            handler.postDelayed(this, intervalMillis);
        }
    };

    public LevelTimer(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void start() {
        // Removing any pending tick first keeps a second start() from running two chains of ticks.
        stop();
        startMillis = SystemClock.uptimeMillis();
        handler.postDelayed(tick, intervalMillis);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public interface TimerListener {
        void onTimeUpdate(long elapsedMillis);
    }
}
