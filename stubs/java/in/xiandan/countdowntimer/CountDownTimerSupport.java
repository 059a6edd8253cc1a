// Stand-in for the unserved CountDownTimerSupport library: only the members this project calls, on a main-looper Handler.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can be paused and resumed. Ticks run on the main looper.
 */
public class CountDownTimerSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private final long countDownInterval;
    private long millisInFuture;
    // 尚余的毫秒数：未开始、暂停时从这里继续
    private long remaining;
    // 计时中到点的时刻（SystemClock.uptimeMillis）
    private long endTime;
    private boolean running;
    private boolean paused;
    private OnCountDownTimerListener listener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remaining = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the full time; the next start counts from it.
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        this.remaining = millisInFuture;
    }

    /**
     * Counts down from the remaining time (the full time unless paused). Does nothing while
     * already counting.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        paused = false;
        endTime = SystemClock.uptimeMillis() + remaining;
        tick();
    }

    /**
     * Stops counting and keeps the time left.
     */
    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(ticker);
        remaining = Math.max(0, endTime - SystemClock.uptimeMillis());
        running = false;
        paused = true;
    }

    /**
     * Continues a paused countdown from the time left.
     */
    public void resume() {
        if (paused) {
            start();
        }
    }

    /**
     * Cancels the countdown and restores the full time, reporting onCancel.
     */
    public void stop() {
        reset();
        listener.onCancel();
    }

    /**
     * Cancels the countdown and restores the full time, without a callback.
     */
    public void reset() {
        handler.removeCallbacks(ticker);
        running = false;
        paused = false;
        remaining = millisInFuture;
    }

    private void tick() {
        long left = endTime - SystemClock.uptimeMillis();
        if (left <= 0) {
            reset();
            listener.onFinish();
        } else {
            listener.onTick(left);
            handler.postDelayed(ticker, Math.min(left, countDownInterval));
        }
    }
}
