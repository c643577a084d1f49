/*
 * Turns a text view into a "send verification code" button with a resend countdown. A click asks
 * the registered listener whether to proceed. On true, the button disables itself and counts down
 * once per second on a java.util.Timer thread, then re-enables and restores its original text. The
 * Timer thread and the UI thread share currentSec. Every view change from the Timer thread is
 * posted to the UI thread.
 */
package com.zenviren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zenviren.cheyoufuwu.R;

import java.util.Timer;
import java.util.TimerTask;

public class SendVerifyCodeButton extends AutoSizeTextView {
	private OnButtonClickListener listener;
	private Timer timer;
	private int defualtCountDown;//倒计时时间
	private int currentSec;//当前剩余秒数
	private static final int DEFUAL_COUNT_DOWN_VALUE = 45;//默认按钮倒计时时间
	/**发送前文字**/
	private String sendedText;
	public SendVerifyCodeButton(Context context) {
		this(context, null);
	}

	public SendVerifyCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public void setOnVerifySendingListener(OnButtonClickListener listener) {
		this.listener = listener;
	}

	/**初始化资源*/
	private void init(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SendVerifyCodeButton);
		defualtCountDown = array.getInt(R.styleable.SendVerifyCodeButton_svc_0_count_down, DEFUAL_COUNT_DOWN_VALUE);
		sendedText = array.getString(R.styleable.SendVerifyCodeButton_svc_1_text);
		array.recycle();
		// currentSec starts at the full countdown length and is set back to it whenever a
		// countdown finishes.
		currentSec = defualtCountDown;
		setText(sendedText);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, clicks have no effect.
				if (listener != null) {
					boolean able = listener.onSended(v);
					if (able) {//根据返回结果确定是否开始倒计时
						send();
					}
				}
			}
		});
	}

	/** 发送验证 */
	private void send() {
		setEnabled(false);
		// The first second is used up at once. With the default 45, the text shows 44 straight
		// away, each tick lowers it by one, and the 44th tick reaches 0 and re-enables the button.
		setText(--currentSec + "秒后重新发送");
		// The last countdown's timer has run out; cancelling it ends its idle thread.
		if (timer != null) timer.cancel();
		timer = new Timer();
		// The first tick runs 1000 ms after scheduling, and the rest follow every 1000 ms.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				currentSec--;
				if (currentSec <= 0) {//倒计时完成
					// The Timer thread must not touch views, so the enable and text changes are
					// posted to the view's UI thread.
					post(new Runnable() {
						@Override
						public void run() {
							setEnabled(true);
							setText(sendedText);
						}
					});
					// currentSec is reset before cancelling, so the next click starts again from
					// the full length.
					currentSec = defualtCountDown;
					// This is TimerTask.cancel, which stops only this task; the Timer object stays
					// until the next send or a detach.
					cancel();
				} else {//计数
					post(new Runnable() {
						@Override
						public void run() {
							setText(currentSec + "秒后重新发送");
						}
					});
				}
			}
		}, 1000, 1000);
	}

	/** A countdown still running stops with the view, and its timer thread ends. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timer != null) timer.cancel();
	}

	/*** 按钮回调接口  */
	public interface OnButtonClickListener {
		/**
		 * 点击发送事件回调
		 * 
		 * @return 是否允许计时
		 */
		public boolean onSended(View v);
	}
}
