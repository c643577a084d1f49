/*
 * Holds the services a search returns, delivered on the shared bus, and binds them to list rows. A
 * data event replaces or extends the services list and calls notifyDataSetChanged. getView then
 * fills a new or recycled row through a ViewHolder kept in its tag. Unlike the car-wash list, the
 * distance comes from each service's own distance field, not from the current location.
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
import com.squareup.otto.Subscribe;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.ui.homePage.search.event.OnSearchMerchandiseDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.DistanceUtil;
import com.zenviren.common.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists service search results. Rows arrive only through bus events; onDestory unregisters it.
 */
public class SearchMerchandiseResultAdapter extends BaseAdapter implements IActivity {

    private final Context mContext;
    /**
     * The backing list for every position; only the bus handler changes it.
     */
    private List<Service> services = new ArrayList<>();

    public SearchMerchandiseResultAdapter(Context context) {
        mContext = context;
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onSearchMerchandiseDataChange(OnSearchMerchandiseDataChangeEvent event) {
        // A refresh replaces the rows; otherwise the services are the next page.
        if (event.isRefresh()) {
            // Cleared before the list check, so a refresh with no services empties the list. For
            // example, 20 rows plus a page of 10 give 30, and a refresh of 10 gives 10.
            services.clear();
        }
        if (ObjectUtil.checkObjectList(event.getServices())) {
            services.addAll(event.getServices());
        }
        // Called even when nothing was added, so a cleared list redraws.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and searched for their views; recycled rows take the holder
        // from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_search_merchandise_list_item, null, false);
            holder.ivMerchandiseIcon = (ImageView) convertView.findViewById(R.id.iv_merchandise_icon);
            holder.tvMerchandiseName = (TextView) convertView.findViewById(R.id.tv_merchandise_name);
            holder.tvMerchantName = (TextView) convertView.findViewById(R.id.tv_merchant_name);
            holder.tvMerchandisePrice = (TextView) convertView.findViewById(R.id.tv_merchandise_price);
            holder.tvSaleCount = (TextView) convertView.findViewById(R.id.tv_sale_count);
            holder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Service service = (Service) getItem(position);
        holder.tvMerchandiseName.setText(service.name);
        holder.tvMerchantName.setText(service.merchantName);
        // Current price, two spaces, then list price: 25 and 40 read ¥25  原价¥40.
        holder.tvMerchandisePrice.setText("¥" + service.currentPrice + "  原价¥" + service.listPrice);
        // A saleCount of 8 reads 已售8.
        holder.tvSaleCount.setText("已售" + service.saleCount);
        holder.tvDistance.setText(DistanceUtil.getDistance(service.distance) + "km");
        // Glide's into() cancels a load still pending for this view, so a recycled row does not
        // later show the earlier service's photo.
        Glide.with(mContext).load(service.servicePhoto).placeholder(R.drawable.no_pic_4x3).into(holder.ivMerchandiseIcon);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivMerchandiseIcon;
        TextView tvMerchandiseName;
        TextView tvMerchantName;
        TextView tvMerchandisePrice;
        TextView tvSaleCount;
        TextView tvDistance;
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
