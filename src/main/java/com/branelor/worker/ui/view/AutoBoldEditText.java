/*
 * Edit text that resets its paint typeface on every draw: while the hint is showing it draws with
 * Typeface.DEFAULT, and otherwise with the typeface captured at construction. Each constructor
 * captures the typeface after the superclass constructor has run, so the face set from XML
 * attributes or style is the one restored.
 */
package com.branelor.worker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Draws the hint in the default typeface and the entered text in the view's own typeface.
 */

public class AutoBoldEditText extends AppCompatEditText {
    public Typeface defaultTypeface;

    /**
     * Call this again after setTypeface; otherwise the next draw of entered text reverts to the
     * older captured face.
     */
    public final void captureTypeface() {
        defaultTypeface = getPaint().getTypeface();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null hint always takes the else branch, so an empty field without a hint keeps the
        // captured face.
        if (getHint() != null && (getText() != null && getText().length() == 0)) {
            getPaint().setTypeface(Typeface.DEFAULT);
        } else {
            getPaint().setTypeface(defaultTypeface);
        }
        super.onDraw(canvas);
    }

    public AutoBoldEditText(Context context) {
        super(context);
        captureTypeface();
    }

    public AutoBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        captureTypeface();
    }

    public AutoBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        captureTypeface();
    }

}
