/*
 * Lists the user's consumption vouchers, each row with service image, voucher name, merchant name
 * and validity period. Rows come only from OnComsuptVolumeListDataChangeEvent on the shared Otto
 * bus, which the constructor joins; the owner must call onDestory to leave it, or the bus keeps
 * the adapter and keeps feeding it. getView reuses rows through a ViewHolder tag and loads images
 * with Glide.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnComsuptVolumeListDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.DateUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费券列表适配器. getItem returns the ComsuptVolume, which ComsumptTypePagerView opens on a tap.
 */
public class ComsumptVolumeListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Starts empty. A refresh event replaces its contents and other events add to them, so after
     * three pages it holds all three in arrival order.
     */
    private List<ComsuptVolume> volumes = new ArrayList<>();

    /**
     * Registers on the shared bus at construction. The matching unregister is in onDestory.
     */
    public ComsumptVolumeListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    /**
     * A refresh replaces the volumes, and any other event appends them as the next page.
     */
    @Subscribe
    public void onComsuptVolumeListDataChangeEvent(OnComsuptVolumeListDataChangeEvent event) {
        if (event.isRefresh()) {
            // Without this clear, a pull-to-refresh would add the first page again after the rows
            // already shown.
            volumes.clear();
        }
        volumes.addAll(event.getComsumptVolumes());
        // Makes the attached list call getCount and getView again; without it new pages stay
        // hidden.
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
        // The position doubles as the id, so after a refresh an id may point to a different
        // voucher.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A null root means the item layout's root layout parameters are not applied.
            convertView = mLayoutInflater.inflate(R.layout.my_volume_comsumpt_item_layout, null, false);
            holder.ivServiceImage = (ImageView) convertView.findViewById(R.id.iv_service_image);
            holder.tvVolumeName = (TextView) convertView.findViewById(R.id.tv_volume_name);
            holder.tvMerchantName = (TextView) convertView.findViewById(R.id.tv_merchant_name);
            holder.tvAvalidTime = (TextView) convertView.findViewById(R.id.tv_avalid_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast holds because the list only contains ComsuptVolume items.
        ComsuptVolume volume = (ComsuptVolume) getItem(position);
        holder.tvVolumeName.setText(volume.comsuptName);
        holder.tvMerchantName.setText(volume.merchantName);
        // Both ends of the period go through DateUtil.get_YYYY_MM_DD_Date, so the row reads 有效期：,
        // the begin date, 至, then the end date.
        holder.tvAvalidTime.setText("有效期：" + DateUtil.get_YYYY_MM_DD_Date(volume.beginTime) + " 至 "
                + DateUtil.get_YYYY_MM_DD_Date(volume.endTime));
        // A load is issued on every bind so recycled rows switch images; no_pic_4x3 shows until
        // the image loads.
        Glide.with(mContext).load(volume.serviceHeadImgUrl).placeholder(R.drawable.no_pic_4x3).into(holder.ivServiceImage);
        return convertView;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Releases the bus registration made in the constructor.
     */
    @Override
    public void onDestory() {
        BusProvider.getInstance().unregister(this);
    }

    class ViewHolder {
        ImageView ivServiceImage;
        TextView tvVolumeName;
        TextView tvMerchantName;
        TextView tvAvalidTime;
    }
}
