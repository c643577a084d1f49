/*
 * Draws a member level badge: a rounded rectangle background with an italic "V" followed by the
 * level number, the two centred together. Colours and text sizes come from XML attributes,
 * defaulting to light grey and to dimension resources, and are copied into three Paint objects
 * once, at construction. setLevel changes only the drawn number and triggers a redraw. onMeasure
 * sizes the view from its padding and the two text sizes whenever the parent does not fix a size.
 */
package com.zenviren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zenviren.cheyoufuwu.R;

public class VipLevelView extends View {
	private Paint levelIcon = new Paint();
	private Paint number = new Paint();
	private Paint bg = new Paint();
	private int mLevelIconSize;
	private int mLevelNumberSize;
	private int mTextColor;
	private int mNumberColor;
	private int mBgColor;

	private int mLevel;

	public VipLevelView(Context context) {
		this(context, null);
	}

	public VipLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// init must come before the Paint setup below, since the paints copy colour and size
		// fields that init fills. After this point, only mLevel can change.
		init(context, attrs);
		// levelIcon draws the "V", number draws the level digits, and bg fills the rounded
		// background.
		levelIcon.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
		levelIcon.setAntiAlias(true);
		levelIcon.setColor(mTextColor);
		levelIcon.setTextSize(mLevelIconSize);

		number.setTypeface(Typeface.SANS_SERIF);
		number.setAntiAlias(true);
		number.setColor(mNumberColor);
		number.setTextSize(mLevelNumberSize);

		bg.setColor(mBgColor);
		bg.setAntiAlias(true);
	}

	/**
	 * 设置显示会员等级
	 */
	public void setLevel(int level) {
		this.mLevel = level;
		invalidate();
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VipLevelView);
		// Without the attribute, the level is 0 and the view draws "V0".
		mLevel = array.getInt(R.styleable.VipLevelView_vip_0_level, 0);
		mBgColor = array.getColor(R.styleable.VipLevelView_vip_1_bg_color, Color.LTGRAY);
		mNumberColor = array.getColor(R.styleable.VipLevelView_vip_5_number_color, Color.LTGRAY);
		mTextColor = array.getColor(R.styleable.VipLevelView_vip_3_icon_color, Color.LTGRAY);
		// Both sizes are pixel text sizes. The "V" defaults to default_text_size and the number to
		// middle_text_size.
		mLevelIconSize = array.getDimensionPixelSize(R.styleable.VipLevelView_vip_2_icon_size, getContext().getResources().getDimensionPixelSize(com.zenviren.jijiaiche.R.dimen.default_text_size));
		mLevelNumberSize = array.getDimensionPixelSize(R.styleable.VipLevelView_vip_4_number_size, getContext().getResources().getDimensionPixelSize(com.zenviren.jijiaiche.R.dimen.middle_text_size));
		array.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heigthMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heithSize = MeasureSpec.getSize(heightMeasureSpec);
		// Under AT_MOST or UNSPECIFIED, the parent's size is replaced rather than capped. Width
		// and height both become padding plus iconSize + numberSize. For example, sizes 14 and 16
		// with 4 px padding on every side give 38 x 38. Under EXACTLY, the given size is kept.
		if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
			widthSize = getPaddingLeft() + getPaddingRight() + mLevelIconSize + mLevelNumberSize;
		}
		if (heigthMode == MeasureSpec.AT_MOST || heigthMode == MeasureSpec.UNSPECIFIED) {
			heithSize = getPaddingTop() + getPaddingBottom() + mLevelIconSize + mLevelNumberSize;
		}
		setMeasuredDimension(widthSize, heithSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The background fills the whole measured area, ignoring padding, with corner radii of 3
		// px.
		RectF targetRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
		canvas.drawRoundRect(targetRect, 3f, 3f, bg);
		float width = targetRect.right - targetRect.left;
		float heigth = targetRect.bottom - targetRect.top;

		float vWidth = levelIcon.measureText("V");
		float nWidth = number.measureText(String.valueOf(mLevel));
		/*---------------------------依据FontMetricsInt计算基线坐标---------------------------*/
		float vLeft;
		Paint.FontMetricsInt vfm = levelIcon.getFontMetricsInt();
		// This centres the combined width of the "V" and the digits. For example, a width of 38,
		// vWidth 8 and nWidth 9 give vLeft = (38 - 17) / 2 = 10.5.
		vLeft = targetRect.left + ((width - vWidth - nWidth) / 2f);
		// In FontMetricsInt, top is negative (above the baseline) and bottom is positive. This
		// baseline centres the span from top to bottom vertically. For example, height 38, top -15
		// and bottom 4 give vTop = (38 + 11) / 2 = 24.5, so the text spans 9.5 to 28.5, centred at
		// 19.
		float vTop = targetRect.top + ((heigth - (vfm.bottom + vfm.top )) / 2f);
		number.getFontMetricsInt();

		// The digits start exactly where the "V" ends, with no gap between them.
		float nLeft = vLeft + vWidth;
		// targetRect.top is 0, so nTop equals vTop and the digits share the V's baseline rather
		// than being centred by their own font metrics.
		float nTop =  (targetRect.top + vTop);
		/*---------------------------依据FontMetricsInt计算基线坐标---------------------------*/
		canvas.drawText("V", vLeft, vTop, levelIcon);
		canvas.drawText(String.valueOf(mLevel), nLeft, nTop, number);
	}
}
