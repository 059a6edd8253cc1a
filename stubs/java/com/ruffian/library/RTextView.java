// Stand-in for the unserved RWidgetHelper library's RTextView: only the members this project calls.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose normal background colour can be set from code.
 */
public class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A shape background (e.g. rounded corners from the layout) keeps its shape and takes the
     * colour; any other background is replaced by the plain colour.
     */
    public void setBackgroundColorNormal(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            setBackgroundColor(color);
        }
    }
}
