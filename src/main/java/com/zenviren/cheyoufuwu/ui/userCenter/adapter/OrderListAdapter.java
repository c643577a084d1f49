/*
 * Shows a list of IOrder items, one row per order, from the protected orders list that subclasses
 * fill. getView inflates a row only when the ListView has none to recycle, keeps the row's views
 * in a ViewHolder stored as the row's tag, and then writes the order's texts, its consumed state
 * and its photo. The constructor registers the adapter on the shared bus and onDestory unregisters
 * it, so the owner has to call onDestory once it is done with the adapter.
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
import com.zenviren.cheyoufuwu.model.iinterface.IOrder;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器 (base of the three order type adapters). It registers on the shared bus at
 * construction, but the @Subscribe method that fills orders is declared by each subclass: Otto
 * looks for handlers on the registered object's own class only.
 */
public abstract class OrderListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Starts empty, so the list shows no rows until a subclass fills it; a change shows up only
     * after notifyDataSetChanged.
     */
    protected List<IOrder> orders = new ArrayList<>();

    public OrderListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // The bus keeps a reference to this adapter, and through it to mContext, until onDestory
        // unregisters it.
        BusProvider.getInstance().register(this);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs follow list order and are not tied to a
        // particular order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // No parent is passed, so the root's layout parameters from the XML are not applied;
            // the ListView gives the row its own.
            convertView = mLayoutInflater.inflate(R.layout.my_order_list_item_layout, null, false);
            holder.ivOrderPhoto = (ImageView) convertView.findViewById(R.id.iv_order_photo);
            holder.tvOrderName = (TextView) convertView.findViewById(R.id.tv_order_name);
            holder.tvOrderDetail = (TextView) convertView.findViewById(R.id.tv_order_detail);
            holder.tvMerchantName = (TextView) convertView.findViewById(R.id.tv_merchant_name);
            holder.tvAppointTime = (TextView) convertView.findViewById(R.id.tv_appoint_time);
            holder.tvUseTime = (TextView) convertView.findViewById(R.id.tv_use_time);
            holder.tvComsumptState = (TextView) convertView.findViewById(R.id.tv_comsumpt_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IOrder order = (IOrder) getItem(position);
        holder.tvOrderName.setText(order.getOrderName());
        holder.tvOrderDetail.setText(order.getOrderDetail());
        holder.tvMerchantName.setText(order.getMerchantName());
        holder.tvAppointTime.setText("预约时间：" + order.getAppointTime());
        // Only a consumed order has a use time. Both branches set the state, so a recycled row
        // never keeps the previous order's.
        if (order.isComsumpted()) {
            holder.tvUseTime.setVisibility(View.VISIBLE);
            holder.tvUseTime.setText("消费时间：" + order.getUseTime());
            holder.tvComsumptState.setText("已消费");
            holder.tvComsumptState.setTextColor(mContext.getResources().getColor(R.color.order_comsumpted));
        } else {
            holder.tvUseTime.setVisibility(View.GONE);
            holder.tvComsumptState.setText("未消费");
            holder.tvComsumptState.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        // Glide shows the placeholder until the photo loads. Loading into a recycled ImageView
        // replaces that view's earlier request, so a row does not end up with the previous order's
        // photo.
        Glide.with(mContext).load(order.getOrderPhotoUrl()).placeholder(R.drawable.no_pic_4x3).into(holder.ivOrderPhoto);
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
        ImageView ivOrderPhoto;
        TextView tvOrderName;
        TextView tvOrderDetail;
        TextView tvMerchantName;
        TextView tvAppointTime;
        TextView tvUseTime;
        TextView tvComsumptState;
    }
}
