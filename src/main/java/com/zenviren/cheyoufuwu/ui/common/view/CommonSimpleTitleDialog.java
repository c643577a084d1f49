/*
 * A dialog with a title and two buttons whose texts and callbacks are stored by setters and
 * applied in onCreate. onCreate inflates the layout, binds the views and copies the stored title,
 * submit and cancel strings into them. It then stretches the window to full width with wrapped
 * height, places it by the chosen gravity and registers the dialog as its own dismiss listener.
 * Text setters therefore reach the views only when called before onCreate. Dismissing unbinds the
 * views again.
 */
package com.zenviren.cheyoufuwu.ui.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;

public class CommonSimpleTitleDialog extends Dialog implements DialogInterface.OnDismissListener {
    private final Context mContext;

    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private int gravity;
    private String submit;
    private String cancel;
    private String title;

    private OnSubmitClickListener submitClickListener;
    private OnNegativeClickListener negativeClickListener;

    public void setSubmitText(String submitText) {
        this.submit = submitText;
    }

    public void setCancelText(String cancelText) {
        this.cancel = cancelText;
    }

    /**
     * This takes a String, so calls with a String argument reach this overload rather than
     * Dialog's setTitle(CharSequence). It only stores text for tvTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubmitClickListener(OnSubmitClickListener l) {
        submitClickListener = l;
    }

    public void setNegativeClickListener(OnNegativeClickListener l) {
        negativeClickListener = l;
    }

    public CommonSimpleTitleDialog(Context context, int theme) {
        this(context, theme, Gravity.BOTTOM);
    }

    public CommonSimpleTitleDialog(Context context, int theme, int gravity) {
        super(context, theme);
        this.mContext = context;
        this.gravity = gravity;
    }

    /**
     * Only notifies the listener; the dialog stays open unless the listener dismisses it.
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitClick(View view) {
        if (submitClickListener != null) {
            submitClickListener.onSubmit(this);
        }
    }

    /**
     * The listener runs before dismiss, and dismiss happens even when no listener is set.
     */
    @OnClick(R.id.tv_cancel)
    public void onNegativeClick(View view) {
        if (negativeClickListener != null) {
            negativeClickListener.onNegative(this);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.usercenter_contact_customer_service);
        // Must follow setContentView and precede the setText calls, since the fields are null
        // until bound.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvSubmit.setText(submit);
        tvCancel.setText(cancel);

        Window mWindow = getWindow();
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity.NO_GRAVITY falls back to bottom; the two-argument constructor passes
        // Gravity.BOTTOM itself.
        mWindow.setGravity(gravity == Gravity.NO_GRAVITY ? Gravity.BOTTOM : gravity);
        initEvent();
        super.onCreate(savedInstanceState);
    }

    private void initEvent() {
        setOnDismissListener(this);
    }

    /**
     * Runs on every dismissal, cancel included, and leaves the bound view fields null.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        ButterKnife.unbind(this);
    }

    public interface OnSubmitClickListener {
        void onSubmit(Dialog dialog);
    }

    public interface OnNegativeClickListener {
        void onNegative(Dialog dialog);
    }
}
