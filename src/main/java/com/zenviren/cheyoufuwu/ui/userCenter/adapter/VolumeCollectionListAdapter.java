/*
 * Shows collected services with a photo, name, price and sales count, fed by
 * OnVolumeCollectionDataChangeEvent on the shared Otto bus. The constructor registers, and the
 * handler replaces the list on refresh or appends to it otherwise before redrawing. getView binds
 * each service through a ViewHolder stored in the row's tag. onDestory unregisters.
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
import com.zenviren.cheyoufuwu.model.iinterface.IService;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnVolumeCollectionDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表 适配器
 */
public class VolumeCollectionListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<IService> merchandises = new ArrayList<>();

    public VolumeCollectionListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onVolumeDataChangeEvent(OnVolumeCollectionDataChangeEvent event) {
        // This local list shadows the field of the same name, so the adapter's own rows are
        // reached through this.merchandises below.
        List<IService> merchandises = event.getMerchandises();
        boolean isRefresh = event.isRefresh();
        // A refresh clears the held services before the new ones are added; other events only
        // append.
        if (isRefresh) {
            this.merchandises.clear();
        }
        this.merchandises.addAll(merchandises);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return merchandises.size();
    }

    @Override
    public Object getItem(int position) {
        return merchandises.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change meaning when a refresh replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their four views cached once; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.collected_volume_list_item_layout, null, false);
            holder.ivMerchantdiesIcon = (ImageView) convertView.findViewById(R.id.iv_merchantdies_icon);
            holder.tvMerchantdiesName = (TextView) convertView.findViewById(R.id.tv_merchantdies_name);
            holder.tvMerchantdiesPrice = (TextView) convertView.findViewById(R.id.tv_merchantdies_price);
            holder.tvSaleCount = (TextView) convertView.findViewById(R.id.tv_sale_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IService merchandise = (IService) getItem(position);
        holder.tvMerchantdiesName.setText(merchandise.getName());
        // The price and sale count are joined to fixed text by string concatenation, so a price of
        // 99 shows "￥99" and a count of 12 shows "已售12".
        holder.tvMerchantdiesPrice.setText("￥" + merchandise.getCurrentPrice());
        holder.tvSaleCount.setText("已售" + merchandise.getSaleCount());
        // Glide fetches the service photo asynchronously into the icon view.
        Glide.with(mContext).load(merchandise.getServicePhoto()).into(holder.ivMerchantdiesIcon);
        return convertView;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Matches the register call in the constructor; until it runs, the bus keeps delivering
        // collection events to this adapter.
        BusProvider.getInstance().unregister(this);
    }

    class ViewHolder {
        ImageView ivMerchantdiesIcon;
        TextView tvMerchantdiesName;
        TextView tvMerchantdiesPrice;
        TextView tvSaleCount;
    }
}
