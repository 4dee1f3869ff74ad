/*
 * Stand-in for SuperTextView (com.allen.library), which no registry here serves: a text view whose
 * left text is the only one this app sets.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets this view's only text.
     */
    public SuperTextView setLeftString(CharSequence text) {
        setText(text);
        return this;
    }
}
