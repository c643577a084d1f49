/*
 * A compound row that reads an icon, a name, a right-side text and an ordered flag from XML
 * attributes, inflates its layout, and shows those values in bound child views. The ordered flag
 * switches between showing the ordered label and showing the upgrade button. A click on the
 * upgrade button is passed to an optional OnUpgradeClickListener. Views are bound in the
 * constructor, unbound on detach and bound again on attach.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;

public class UserTypeItem extends LinearLayout {

    /**
     * These four fields are filled from XML attributes in init, and initComponent then copies them
     * into the views.
     */
    private String mTypeName;
    private String mTypeRight;
    private Drawable mLeftImage;
    private boolean mIsOrdered;
    @Bind(R.id.user_type_image)
    ImageView userTypeImage;
    @Bind(R.id.user_type_name)
    TextView userTypeName;
    @Bind(R.id.tv_user_right)
    TextView tvUserRight;
    @Bind(R.id.tv_ordered)
    TextView tvOrdered;
    @Bind(R.id.tv_upgrade)
    TextView tvUpgrade;
    private OnUpgradeClickListener listener;

    public void setUpgradeClickListener(OnUpgradeClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // This clears the bound views; onAttachedToWindow binds them again.
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);
    }

    public UserTypeItem(Context context) {
        this(context,null);
    }

    public UserTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before initComponent, because initComponent writes to views that init
        // inflates and binds.
        init(context,attrs);
        initComponent();
    }

    public void setIsOrdered(boolean isOrdered){
        // Updates the visible label at once, so the views must be bound. That holds from
        // construction until detach, and again after reattach.
        this.mIsOrdered = isOrdered;
        checkIsOrdered();
    }

    private void initComponent(){
        userTypeImage.setBackgroundDrawable(mLeftImage);
        userTypeName.setText(mTypeName);
        tvUserRight.setText(mTypeRight);

        checkIsOrdered();
    }

    private void checkIsOrdered() {
        if(mIsOrdered){
            tvOrdered.setVisibility(VISIBLE);
            tvUpgrade.setVisibility(GONE);
        }else{
            tvOrdered.setVisibility(GONE);
            tvUpgrade.setVisibility(VISIBLE);
        }
    }

    private void init(Context context,AttributeSet attrs){
        // With no attributes, as happens with the one-argument constructor, the strings and the
        // drawable come back null and the ordered flag comes back false.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.UserTypeItem);
        mLeftImage = array.getDrawable(R.styleable.UserTypeItem_uti_0_icon);
        mTypeName = array.getString(R.styleable.UserTypeItem_uti_1_name);
        mTypeRight = array.getString(R.styleable.UserTypeItem_uti_2_right);
        mIsOrdered = array.getBoolean(R.styleable.UserTypeItem_uti_3_ordered,false);
        array.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.userdetail_type_item_layout,this,true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_upgrade)
    public void upgradeClick(View v){
        // Does nothing when no listener has been set.
        if(listener!=null){
            listener.upgrade();
        }
    }

    public interface OnUpgradeClickListener {
        public void upgrade();
    }
}
