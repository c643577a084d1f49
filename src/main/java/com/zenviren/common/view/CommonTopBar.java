package com.zenviren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;

/**
 * Title bar shared by the screens: a left (back) button, a title and a right button. The title
 * and the right button's text come from the layout (attrs CommonTopBar); the right button shows
 * only with a text. A tap on a button reaches the listener with its position.
 */
public class CommonTopBar extends RelativeLayout {
    /** Position of the left (back) button. */
    private static final int LEFT_BUTTON = 0;
    /** Position of the right button. */
    private static final int RIGHT_BUTTON = 2;

    private TextView mLeftButton;
    private TextView mTitle;
    private TextView mRightButton;
    private OnTitleButtonClickListener listener;

    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_top_bar_layout, this, true);
        mLeftButton = (TextView) findViewById(R.id.top_bar_left);
        mTitle = (TextView) findViewById(R.id.top_bar_title);
        mRightButton = (TextView) findViewById(R.id.top_bar_right);
        setBackgroundResource(R.color.common_top_bar_bg);
        init(context, attrs);

        mLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback(v, LEFT_BUTTON);
            }
        });
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback(v, RIGHT_BUTTON);
            }
        });
    }

    /** 读取布局中的标题和按钮设置 */
    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBar);
        mTitle.setText(array.getString(R.styleable.CommonTopBar_ctb_title));
        String rightText = array.getString(R.styleable.CommonTopBar_ctb_right_text);
        array.recycle();

        mRightButton.setText(rightText);
        mRightButton.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
    }

    private void callback(View v, int buttonPos) {
        if (listener != null) {
            listener.onTitleButtonCallback(v, buttonPos);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnTitleButtonClickListener(OnTitleButtonClickListener listener) {
        this.listener = listener;
    }

    /*** 标题栏按钮回调接口 */
    public interface OnTitleButtonClickListener {
        /**
         * @param buttonPos 0: left button, 2: right button
         */
        void onTitleButtonCallback(View view, int buttonPos);
    }
}
