/*
 * Keeps the merchants that the shared bus delivers and hands them to a ListView row by row. A data
 * event changes the merchants list and calls notifyDataSetChanged, after which the ListView reads
 * getCount and calls getView for the visible positions. getView reuses rows through a ViewHolder
 * kept in each row's tag. It rebinds every field, the click target and the service items, so
 * nothing of a row's previous merchant remains.
 */
package com.zenviren.cheyoufuwu.ui.homePage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.ui.homePage.customview.MerchandiseItemView;
import com.zenviren.cheyoufuwu.ui.homePage.event.OnCarWashMerchantDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.mall.activity.MerchantDetailActivity;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.DistanceUtil;
import com.zenviren.common.util.ObjectUtil;
import com.zenviren.map.MapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车/安装商家列表: each row is a merchant (a tap opens its detail) followed by one
 * MerchandiseItemView per service. Rows arrive only through OnCarWashMerchantDataChangeEvent, so
 * onDestory must unregister it.
 */
public class CarWashMerchantListAdapter extends BaseAdapter implements IActivity {

    private final Context mContext;
    private List<Merchant> merchants = new ArrayList<>();

    public CarWashMerchantListAdapter(Context context) {
        mContext = context;
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onCarWashMerchantDataChange(OnCarWashMerchantDataChangeEvent event) {
        // A refresh replaces the rows; otherwise the merchants are the next page.
        if (event.isRefresh()) {
            // Cleared before the list check, so a refresh that brings no merchants empties the
            // list.
            merchants.clear();
        }
        if (ObjectUtil.checkObjectList(event.getMerchants())) {
            // With 20 rows shown, a page of 10 gives 30; a refresh with 10 gives 10.
            merchants.addAll(event.getMerchants());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return merchants.size();
    }

    @Override
    public Object getItem(int position) {
        return merchants.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a refresh replaces the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and searched for their views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_wash_merchant_list_item_layout, null, false);
            holder.llMerchantInfo = convertView.findViewById(R.id.ll_merchant_info);
            holder.ivMerchantIcon = (ImageView) convertView.findViewById(R.id.iv_merchant_icon);
            holder.tvMerchantName = (TextView) convertView.findViewById(R.id.tv_merchant_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvSaleCount = (TextView) convertView.findViewById(R.id.tv_sale_count);
            holder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.llMerchandiseHolder = (LinearLayout) convertView.findViewById(R.id.ll_merchandise_holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the listener below can capture it. The listener is set again on each bind, so a
        // recycled row opens the merchant it now shows.
        final Merchant merchant = (Merchant) getItem(position);
        holder.tvMerchantName.setText(merchant.name);
        holder.tvAddress.setText(merchant.address);
        // For a saleCount of 12 this reads 成交12笔.
        holder.tvSaleCount.setText("成交" + merchant.saleCount + "笔");
        // The distance is computed at bind time from the map's current location to the merchant's
        // coordinates, formatted by DistanceUtil and suffixed with km.
        holder.tvDistance.setText(DistanceUtil.getDistance(MapManager.getManager().getMap(mContext).getDistance(merchant.latitude, merchant.longitude)) + "km");
        // Glide's into() cancels a load still pending for this view, so a recycled row does not
        // later show the previous merchant's photo.
        Glide.with(mContext).load(merchant.photo).placeholder(R.drawable.no_pic_4x3).into(holder.ivMerchantIcon);
        holder.llMerchantInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                intent.putExtra(MerchantDetailActivity.MERCHANT, merchant.merchantId);
                mContext.startActivity(intent);
            }
        });

        // One item per service; a recycled row drops the previous merchant's items first.
        holder.llMerchandiseHolder.removeAllViews();
        if (ObjectUtil.checkObjectList(merchant.getMerchandises())) {
            for (Service service : merchant.getMerchandises()) {
                // Item views are built anew on each bind: a merchant with 3 services gets 3 new
                // views every time its row is bound.
                MerchandiseItemView itemView = new MerchandiseItemView(mContext);
                itemView.setMerchandise(service);
                holder.llMerchandiseHolder.addView(itemView);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        View llMerchantInfo;
        ImageView ivMerchantIcon;
        TextView tvMerchantName;
        TextView tvAddress;
        TextView tvSaleCount;
        TextView tvDistance;
        LinearLayout llMerchandiseHolder;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Otto rejects unregistering an object that is not registered, so call this once per
        // adapter.
        BusProvider.getInstance().unregister(this);
    }
}
