package com.zenviren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zenviren.cheyoufuwu.R;

/**
 * Tab cursor under a row of cursorCount tabs. It is one tab wide: it measures to the width it is
 * given divided by cursorCount, so callers take getMeasuredWidth() as the width of one slot, and
 * setTranslateX moves it that many pixels from the first slot.
 */
public class CursorView extends View {
    private static final int DEFUALT_COUNT = 1;
    private int mCursorCount;

    public CursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CursorView);
        mCursorCount = array.getInt(R.styleable.CursorView_cursor_count, DEFUALT_COUNT);
        array.recycle();
        setBackgroundResource(R.color.cursor_default_color);
    }

    public int getCursorCount() {
        return mCursorCount;
    }

    /**
     * Places the cursor's left edge x pixels from the left edge of the first slot.
     */
    public void setTranslateX(int x) {
        setTranslationX(x);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With match_parent in a 1080px row and 3 cursors this gives 360.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec) / mCursorCount,
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
