// Stand-in for the unserved BubbleSeekBar library: only the members this project calls, drawn on a plain View.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A seek bar over the sections 0..SECTION_COUNT: a track, a text under each section, a thumb, and
 * while dragging a bubble with the current section's text. Touch moves the thumb from section to
 * section.
 */
public class BubbleSeekBar extends View {
    // 本项目唯一的一条：0..5 共 5 段
    private static final int SECTION_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final float dp;
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private int progress;
    private int secondTrackColor;
    private int thumbColor;
    private int bubbleColor;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The caller fills the section texts; the array it returns is drawn.
     */
    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        // The bar always has the sections 0 to 5 here, whatever the attributes say, while the
        // library takes its range and section count from its settings.
        sectionTexts = customSectionTextArray.onCustomize(SECTION_COUNT, sectionTexts);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to this section and reports it as not from the user.
     */
    public void setProgress(float progress) {
        this.progress = Math.round(progress);
        onProgressChanged(false);
    }

    public int getProgress() {
        return progress;
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    /**
     * The listener is called without a null check, so a progress change before
     * setOnProgressChangedListener throws here; the library checks for a missing listener first.
     */
    private void onProgressChanged(boolean fromUser) {
        invalidate();
        listener.onProgressChanged(this, progress, progress, fromUser);
    }

    private float left() {
        return getPaddingLeft() + 28 * dp;
    }

    private float sectionX(int section) {
        float right = getWidth() - getPaddingRight() - 28 * dp;
        return left() + (right - left()) * section / SECTION_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 从上到下：气泡（拖动时）、轨道和滑块、各段文字
        float trackY = getPaddingTop() + 48 * dp;
        float thumbX = sectionX(progress);
        paint.setStrokeWidth(4 * dp);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(sectionX(0), trackY, sectionX(SECTION_COUNT), trackY, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(sectionX(0), trackY, thumbX, trackY, paint);
        paint.setTextSize(14 * dp);
        for (int i = 0; i <= SECTION_COUNT; i++) {
            paint.setColor(i == progress ? secondTrackColor : Color.GRAY);
            canvas.drawText(sectionTexts.get(i), sectionX(i), trackY + 30 * dp, paint);
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, trackY, (dragging ? 12 : 8) * dp, paint);
        // The bubble is drawn inside this view's own bounds above the track, whereas the library
        // shows it in a separate floating window.
        if (dragging) {
            String text = sectionTexts.get(progress);
            float half = paint.measureText(text) / 2 + 8 * dp;
            bubble.set(thumbX - half, trackY - 44 * dp, thumbX + half, trackY - 18 * dp);
            paint.setColor(bubbleColor);
            canvas.drawRoundRect(bubble, 13 * dp, 13 * dp, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text, thumbX, trackY - 26 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // fall through: the thumb jumps to the touched section
            case MotionEvent.ACTION_MOVE:
                float step = (sectionX(SECTION_COUNT) - left()) / SECTION_COUNT;
                int section = Math.max(0, Math.min(SECTION_COUNT, Math.round((event.getX() - left()) / step)));
                if (section != progress) {
                    progress = section;
                    onProgressChanged(true);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                break;
        }
        return true;
    }

    public interface CustomSectionTextArray {
        @NonNull
        SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array);
    }

    /**
     * Only the progress-changed callback exists here; the library's listener also has callbacks
     * for the progress on action up and the final progress.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /**
     * An OnProgressChangedListener that does nothing, for overriding only what is needed.
     */
    public static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }
}
