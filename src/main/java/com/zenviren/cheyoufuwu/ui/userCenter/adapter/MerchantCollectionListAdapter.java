/*
 * Lists the merchants the user has collected, each row with icon, name, address and sale count.
 * Data comes only from OnMerchantCollectionListDataChangeEvent on the shared Otto bus, which the
 * constructor joins and onDestory leaves. A refresh event replaces the list and other events
 * append to it. Each row keeps the merchant id it shows in its ViewHolder, and a tap uses that id
 * to start MerchantDetailActivity.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IMerchant;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.ui.mall.activity.MerchantDetailActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnMerchantCollectionListDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商家列表适配器. A tap on a row opens that merchant's detail screen.
 */
public class MerchantCollectionListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Starts empty. Items must be Merchant instances, because getView casts each one to read its
     * fields.
     */
    private List<IMerchant> merchants = new ArrayList<>();

    /**
     * Registers on the shared bus at construction. The matching unregister is in onDestory.
     */
    public MerchantCollectionListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    /**
     * A refresh replaces the merchants, and any other event appends them.
     */
    @Subscribe
    public void onMerchantCollectionListDataChangeEvent(OnMerchantCollectionListDataChangeEvent event) {
        if (event.isRefresh()) {
            merchants.clear();
        }
        merchants.addAll(event.getMerchants());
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // final so the click listener created below can reach the holder after getView returns.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The null root means the item layout's root layout parameters are not applied.
            convertView = mLayoutInflater.inflate(R.layout.collected_merchant_list_item_layout, null, false);
            holder.ivMerchantIcon = (ImageView) convertView.findViewById(R.id.iv_merchant_icon);
            holder.tvMerchantName = (TextView) convertView.findViewById(R.id.tv_merchant_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvSaleCount = (TextView) convertView.findViewById(R.id.tv_sale_count);
            // The listener is set once per inflated row and reads the merchant the row shows now.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext starts the activity, so it has to be able to launch activities, as
                    // an Activity context can.
                    Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                    // The id is put as a long, which is what MerchantDetailActivity reads with
                    // getLongExtra.
                    intent.putExtra(MerchantDetailActivity.MERCHANT, holder.merchantId);
                    mContext.startActivity(intent);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast to Merchant, not IMerchant, allows direct field access. An item of any other
        // IMerchant type throws ClassCastException here.
        Merchant merchant = (Merchant) getItem(position);
        // Stored before the texts, so a tap on this recycled row opens the merchant it now shows
        // rather than the one it was inflated for.
        holder.merchantId = merchant.merchantId;
        holder.tvMerchantName.setText(merchant.name);
        holder.tvAddress.setText(merchant.address);
        // For example, a saleCount of 5 shows 成交5笔.
        holder.tvSaleCount.setText("成交" + merchant.saleCount + "笔");
        Glide.with(mContext).load(merchant.photo).placeholder(R.drawable.no_pic_4x3).into(holder.ivMerchantIcon);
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
        /**
         * Id of the merchant currently bound to the row; the row's click listener reads it.
         */
        long merchantId;
        ImageView ivMerchantIcon;
        TextView tvMerchantName;
        TextView tvAddress;
        TextView tvSaleCount;
    }
}
