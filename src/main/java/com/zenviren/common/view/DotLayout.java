/*
 * Shows a horizontal, centred row of dot images, with one dot drawn in the selected bitmap and the
 * rest in the normal one. The constructor first reads the two bitmaps, the margin and the dot
 * count from XML attributes, then builds that many ImageView children. setCount throws away every
 * child and rebuilds the row. setCurrentSelected only swaps bitmaps on the children that already
 * exist.
 */
package com.zenviren.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenviren.cheyoufuwu.R;

/**
 * <p>
 * Title: DotLayout.java
 * </p>
 * <p>
 * Description:引导页点容器类
 * </P>
 *
 */
public class DotLayout extends LinearLayout {
	private static final int CURRENT_POS = 0;// 当前选中位置
	private Bitmap normal, selected;// 默认非选中状态和选中状态 位图对象
	private int margin;// 点图间边距
	private int count;// 点图总数
	private static final int DEFUALT_COUNT = 3;

	public DotLayout(Context context) {
		this(context, null);
	}

	public DotLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// init must run before initComponent, because setCount uses the margin and the normal
		// bitmap that init loads.
		init(context, attrs);
		initComponent();
	}

	/**
	 * 初始化
	 */
	private void initComponent() {
		setCount(count);
	}

	/**
	 * 初始化自定义参数
	 */
	private void init(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DotLayout);
		// Integer.MIN_VALUE is the fallback resource id used when the attribute is not set in XML.
		normal = BitmapFactory.decodeResource(getResources(), array.getResourceId(R.styleable.DotLayout_dot_0_normal, Integer.MIN_VALUE));
		selected = BitmapFactory.decodeResource(getResources(), array.getResourceId(R.styleable.DotLayout_dot_1_selected, Integer.MIN_VALUE));
		// The margin falls back to the padding_10dp dimension, converted to pixels.
		margin = array.getDimensionPixelSize(R.styleable.DotLayout_dot_2_margin, getResources().getDimensionPixelSize(com.zenviren.jijiaiche.R.dimen.padding_10dp));
		count = array.getInt(R.styleable.DotLayout_dot_3_count, DEFUALT_COUNT);
		array.recycle();
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/**
	 * 设置当前选中项位置
	 */
	public void setCurrentSelected(int position) {
		// This local count shadows the field, so the loop walks the children that actually exist.
		// Any position outside 0 to childCount-1 leaves every dot normal. For example, with 3
		// dots, setCurrentSelected(1) gives normal, selected, normal.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// The cast works because every child comes from updateDotCount, which adds only
			// ImageViews.
			ImageView view = (ImageView) getChildAt(i);
			if (i == position) {
				view.setImageBitmap(selected);
			} else {
				view.setImageBitmap(normal);
			}
		}
	}

	// 更新点图数目
	public void setCount(int count) {
		// The row is cleared before it is rebuilt, so any earlier selection is lost and all new
		// dots show the normal bitmap. A count of zero or less leaves the row empty.
		this.count = count;
		clearChild();
		updateDotCount();
	}

	/**
	 * 清除ChildView
	 */
	private void clearChild() {
		removeAllViews();
	}

	/**
	 * 更新Dot数目
	 */
	private void updateDotCount() {
		for (int i = 0; i < count; i++) {
			ImageView view = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The margin is applied on all four sides, so neighbouring dots end up 2 * margin
			// apart.
			params.setMargins(margin, margin, margin, margin);
			view.setImageBitmap(normal);
			addView(view, params);
		}
	}

}
