// Stand-in for the unserved RWidgetHelper library's RTextView: only the members this project calls.
package com.ruffian.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose normal background colour can be set from code.
 */
public class RTextView extends TextView {

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundColorNormal(int color) {
        setBackgroundColor(color);
    }
}
