/*
 * Draws a text view with an outer ring and a progress arc that shrinks as a countdown runs on the
 * main thread. reStart resets progress to 100 and posts a task. The task lowers progress by one
 * every timeMillis/100 ms, redraws, and reports the value to the listener with its what code until
 * it reaches 0. stop, also called on detach, removes the pending task.
 */
package com.garvetec.pad.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形倒计时进度条：中间显示文字，外圈画一个圆环和一段进度弧。
 * 按 timeMillis 从 100 倒数到 0，每走一步把当前进度报给监听器。
 */
public class CircleTextProgressbar extends TextView {

    /**
     * COUNT_BACK：进度 100→0（本项目只用这一种）
     */
    public enum ProgressType {
        COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int progressLineWidth;
    private int outLineWidth;
    private int progressColor;
    private int outLineColor;
    private long timeMillis;
    /**
     * Starts full, so the whole ring is drawn before the first reStart.
     */
    private int progress = 100;

    private int listenerWhat;
    private OnCountdownProgressListener listener;

    // 每 timeMillis/100 毫秒退 1%，到 0 后停止
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The listener gets 99 on the first step and 0 on the last, never 100. For example,
            // timeMillis 5000 gives 100 steps of 50 ms. The division is on longs, so any
            // timeMillis under 100 gives a zero delay.
            progress--;
            invalidate();
            listener.onProgress(listenerWhat, progress);
            if (progress > 0) {
                handler.postDelayed(this, timeMillis / 100);
            }
        }
    };

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        setGravity(Gravity.CENTER);
    }

    public void setProgressType(ProgressType progressType) {
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setOutLineWidth(int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /**
     * 从起点重新开始计时
     */
    public void reStart() {
        // Removing the pending task first stops two chains of steps running at once, which would
        // count down twice as fast.
        stop();
        progress = 100;
        invalidate();
        handler.postDelayed(progressTask, timeMillis / 100);
    }

    public void stop() {
        handler.removeCallbacks(progressTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 页面关闭后不再回调
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insets the radius by half the wider stroke so neither stroke is clipped. A 200x100 view
        // with strokes 4 and 10 gives radius 50 - 5 = 45.
        float radius = Math.min(cx, cy) - Math.max(outLineWidth, progressLineWidth) / 2f;
        paint.setColor(outLineColor);
        paint.setStrokeWidth(outLineWidth);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressLineWidth);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90 degrees, which is the top, and sweeps clockwise by progress percent of a
        // full circle; at progress 25 the arc covers 90 degrees.
        canvas.drawArc(arcRect, -90, 360f * progress / 100, false, paint);
        // The text is drawn after the rings, so it sits on top of them.
        super.onDraw(canvas);
    }
}
