/*
 * Keeps a list of merchant search results in step with Otto bus events and draws each merchant as
 * a list row. The constructor registers the adapter on the shared bus. onSearchMerchantDataChange
 * then replaces or extends the list and asks the list view to redraw, and getView binds each
 * merchant to a recycled row. onDestory unregisters the adapter, so after that call no further
 * result events reach it.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.ui.homePage.search.event.OnSearchMerchantDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.DistanceUtil;
import com.zenviren.common.util.ObjectUtil;
import com.zenviren.map.MapManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchMerchantResultAdapter extends BaseAdapter implements IActivity {

    private final Context mContext;
    /**
     * Rows in the order they were received; only onSearchMerchantDataChange changes this list.
     */
    private List<Merchant> merchants = new ArrayList<>();

    public SearchMerchantResultAdapter(Context context) {
        mContext = context;
        // Registration happens here, so events posted from this point on reach the adapter even
        // before it is attached to a list view.
        BusProvider.getInstance().register(this);
    }

    /**
     * A refresh event clears the old rows first, while any other event appends a further page. A
     * refresh that carries no merchants leaves the list empty; a non-refresh event with no
     * merchants only triggers a redraw.
     */
    @Subscribe
    public void onSearchMerchantDataChange(OnSearchMerchantDataChangeEvent event) {
        if(event.isRefresh()) {
            merchants.clear();
        }
        if(ObjectUtil.checkObjectList(event.getMerchants())) {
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
        // The position doubles as the id, so ids do not follow a merchant across a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row inflates the layout and caches its five child views in a ViewHolder kept as
        // the view's tag; a recycled row reuses that holder instead of searching the view tree
        // again.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_search_merchant_list_item,null,false);
            holder.ivMerchantIcon = (ImageView) convertView.findViewById(R.id.iv_merchant_icon);
            holder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.tvMerchantName = (TextView) convertView.findViewById(R.id.tv_merchant_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvSaleCount =(TextView) convertView.findViewById(R.id.tv_sale_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        Merchant merchant = (Merchant) getItem(position);
        holder.tvMerchantName.setText(merchant.name);
        holder.tvAddress.setText(merchant.address);
        holder.tvSaleCount.setText("成交"+merchant.saleCount+"笔");
        // The map's distance to the merchant's latitude and longitude is formatted by DistanceUtil
        // and then suffixed with km.
        holder.tvDistance.setText(DistanceUtil.getDistance(MapManager.getManager().getMap(mContext).getDistance(merchant.latitude,merchant.longitude))+"km");
        // Glide shows the placeholder drawable until the merchant photo has loaded.
        Glide.with(mContext).load(merchant.photo).placeholder(R.drawable.no_pic_4x3).into(holder.ivMerchantIcon);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivMerchantIcon;
        TextView tvDistance;
        TextView tvMerchantName;
        TextView tvAddress;
        TextView tvSaleCount;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        BusProvider.getInstance().unregister(this);
    }
}
