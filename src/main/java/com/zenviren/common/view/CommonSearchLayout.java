package com.zenviren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenviren.cheyoufuwu.R;

/**
 * Input box: a LinearLayout around one EditText. android:hint and android:inputType set on this
 * view in the layout go to the EditText (e.g. textPassword for the password fields).
 */
public class CommonSearchLayout extends LinearLayout {
    private EditText mEditText;

    public CommonSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonSearchLayout);
        mEditText = new EditText(context);
        mEditText.setHint(array.getText(R.styleable.CommonSearchLayout_android_hint));
        mEditText.setInputType(array.getInt(R.styleable.CommonSearchLayout_android_inputType, InputType.TYPE_CLASS_TEXT));
        array.recycle();
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Editable getText() {
        return mEditText.getText();
    }
}
