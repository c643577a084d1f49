package com.zenviren.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton that fits its text like {@link AutoSizeTextView}: one line, never above the layout's
 * text size, refitted when the text or the width changes.
 */
public class AutoSizeRadioButton extends RadioButton {
    private float mMaxTextSize;
    private int mFitWidth;

    public AutoSizeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mFitWidth = AutoSizeTextView.fitWidth(widthMeasureSpec);
        AutoSizeTextView.fitText(this, mMaxTextSize, mFitWidth);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        AutoSizeTextView.fitText(this, mMaxTextSize, mFitWidth);
    }
}
