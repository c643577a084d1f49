package com.zenviren.common.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.view.CommonSimpleTitleDialog;

/**
 * One shared progress dialog, and the simple title dialog with submit and cancel buttons.
 */
public final class DialogUtil {

    private static ProgressDialog dialog;
    private static Context dialogContext;

    /**
     * The user can cancel it with the back key.
     */
    public static void showDialog(Context context, String msg) {
        showDialog(context, msg, true);
    }

    /**
     * Shows msg in the shared progress dialog. A dialog already showing for the same context only
     * gets the new message; one for another context is closed first.
     */
    public static void showDialog(Context context, String msg, boolean cancelable) {
        if (dialog == null || dialogContext != context) {
            dismiss();
            dialog = new ProgressDialog(context, R.style.common_dialog_style);
            dialogContext = context;
        }
        dialog.setCancelable(cancelable);
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * Closes the shared progress dialog; does nothing when none is showing.
     */
    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            dialogContext = null;
        }
    }

    public static void showCustomerSimpleTitleDialog(Context context, boolean cancelable, String title, String submitText, String cancelText,
                                                     CommonSimpleTitleDialog.OnSubmitClickListener submitClickListener,
                                                     CommonSimpleTitleDialog.OnNegativeClickListener negativeClickListener) {
        show(new CommonSimpleTitleDialog(context, R.style.common_dialog_style), cancelable, title, submitText, cancelText,
                submitClickListener, negativeClickListener);
    }

    /**
     * With the submit and cancel texts, placed at gravity.
     */
    public static void showCustomerSimpleTitleDialog(Context context, boolean cancelable, int gravity, String title,
                                                     CommonSimpleTitleDialog.OnSubmitClickListener submitClickListener,
                                                     CommonSimpleTitleDialog.OnNegativeClickListener negativeClickListener) {
        show(new CommonSimpleTitleDialog(context, R.style.common_dialog_style, gravity), cancelable, title,
                context.getString(R.string.submit), context.getString(R.string.cancle), submitClickListener, negativeClickListener);
    }

    /**
     * With the submit and cancel texts, at the bottom.
     */
    public static void showCustomerSimpleTitleDialog(Context context, boolean cancelable, String title,
                                                     CommonSimpleTitleDialog.OnSubmitClickListener submitClickListener,
                                                     CommonSimpleTitleDialog.OnNegativeClickListener negativeClickListener) {
        showCustomerSimpleTitleDialog(context, cancelable, title, context.getString(R.string.submit),
                context.getString(R.string.cancle), submitClickListener, negativeClickListener);
    }

    private static void show(CommonSimpleTitleDialog titleDialog, boolean cancelable, String title, String submitText, String cancelText,
                             CommonSimpleTitleDialog.OnSubmitClickListener submitClickListener,
                             CommonSimpleTitleDialog.OnNegativeClickListener negativeClickListener) {
        titleDialog.setCancelable(cancelable);
        titleDialog.setTitle(title);
        titleDialog.setSubmitText(submitText);
        titleDialog.setCancelText(cancelText);
        titleDialog.setSubmitClickListener(submitClickListener);
        titleDialog.setNegativeClickListener(negativeClickListener);
        titleDialog.show();
    }
}
