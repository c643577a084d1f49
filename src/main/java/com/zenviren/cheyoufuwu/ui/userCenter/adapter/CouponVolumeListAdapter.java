/*
 * Shows the user's coupons as list rows and takes its data from events posted on the shared Otto
 * bus. The constructor registers the adapter, and onCouponDataChange either replaces or extends
 * the volumes list before asking the list to redraw. getView binds each coupon into a row whose
 * child views are cached in a ViewHolder. The host must call onDestory to end event delivery.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.ICouponVolume;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnCouponVolumeListDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.view.CircleImageView;
import com.zenviren.common.view.SpanableTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼券列表适配器
 */
public class CouponVolumeListAdapter extends BaseAdapter implements IActivity {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Protected, so subclasses share the rows that getCount, getItem and getView read.
     */
    protected List<ICouponVolume> volumes = new ArrayList<>();

    public CouponVolumeListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onCouponDataChange(OnCouponVolumeListDataChangeEvent event) {
        // A refresh discards the loaded coupons; otherwise the page is appended. Events of 10 then
        // 5 coupons give 15 rows, or 5 if the second is a refresh.
        if (event.isRefresh()) {
            volumes.clear();
        }
        volumes.addAll(event.getCouponVolumes());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return volumes.size();
    }

    @Override
    public Object getItem(int position) {
        return volumes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after a refresh the same id names a different coupon.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched with findViewById; the holder saved as its tag
        // lets recycled rows skip both steps.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.my_volume_coupon_item_layout, null, false);
            holder.rlBg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
            holder.ivCouponVolumeImage = (CircleImageView) convertView.findViewById(R.id.iv_coupon_volume_image);
            holder.tvCouponName = (TextView) convertView.findViewById(R.id.tv_coupon_name);
            holder.tvVolumeType = (TextView) convertView.findViewById(R.id.tv_volume_type);
            holder.spCouponValue = (SpanableTextView) convertView.findViewById(R.id.sp_coupon_value);
            holder.tvAvalidTime = (TextView) convertView.findViewById(R.id.tv_avalid_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ICouponVolume volume = (ICouponVolume) getItem(position);
        holder.tvCouponName.setText(volume.getCouponName());
        int type = volume.getType();
        // The coupon type chooses the background color and the type label together: INTEGRAL gives
        // light red, GOLD gives light orange.
        switch (type) {
            case ICouponVolume.INTEGRAL:
                holder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
                holder.tvVolumeType.setText(mContext.getString(R.string.integral_volume));
                break;
            case ICouponVolume.GOLD:
                holder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.common_light_orange));
                holder.tvVolumeType.setText(mContext.getString(R.string.gold_volume));
                break;
        }
        // The span view is cleared first because a recycled row still holds the pieces of its
        // previous coupon. A count of 50 then renders as large white "50" at 1.6 times the size,
        // followed by "元" at normal size; display runs only after both pieces are added.
        holder.spCouponValue.reset();
        holder.spCouponValue.addPiece(new SpanableTextView.Piece.Builder(String.valueOf(volume.getVoucherCount()))
                .textSizeRelative(1.6f).textColor(Color.WHITE).build());
        holder.spCouponValue.addPiece(new SpanableTextView.Piece.Builder("元").textSizeRelative(1.f).textColor(Color.WHITE).build());
        holder.spCouponValue.display();
        holder.tvAvalidTime.setText("有效期至：" + volume.getEndTime());
        // Glide loads the head image asynchronously into the round image view.
        Glide.with(mContext).load(volume.getCouponHeadImg()).into(holder.ivCouponVolumeImage);
        return convertView;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Balances the register call in the constructor; until this runs, the bus keeps sending coupon
     * events here.
     */
    @Override
    public void onDestory() {
        BusProvider.getInstance().unregister(this);
    }

    class ViewHolder {
        RelativeLayout rlBg;
        CircleImageView ivCouponVolumeImage;
        TextView tvCouponName;
        TextView tvVolumeType;
        SpanableTextView spCouponValue;
        TextView tvAvalidTime;
    }
}
