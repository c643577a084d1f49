package com.zenviren.common.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text so that it fits its width on one line, never growing above the
 * text size set in the layout. It refits whenever the text or the width changes.
 */
public class AutoSizeTextView extends TextView {
    /** 布局中的字号，自动缩放的上限 */
    private float mMaxTextSize;
    /** 上次测量得到的可用宽度 */
    private int mFitWidth;

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mFitWidth = fitWidth(widthMeasureSpec);
        fitText(this, mMaxTextSize, mFitWidth);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(this, mMaxTextSize, mFitWidth);
    }

    /**
     * The width a measure spec allows, or 0 when it sets no bound.
     */
    static int fitWidth(int widthMeasureSpec) {
        return MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec);
    }

    /**
     * Sets the largest text size, at most maxTextSize, at which the view's text fits width (less
     * its paddings and compound drawables) on one line. Before the first measure (width 0), and
     * while the view's own constructor has not yet stored maxTextSize, it does nothing.
     */
    static void fitText(TextView view, float maxTextSize, int width) {
        int available = width - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        if (maxTextSize <= 0 || available <= 0) {
            return;
        }
        String text = view.getText().toString();
        TextPaint paint = new TextPaint(view.getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > 1 && paint.measureText(text) > available) {
            size--;
            paint.setTextSize(size);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
