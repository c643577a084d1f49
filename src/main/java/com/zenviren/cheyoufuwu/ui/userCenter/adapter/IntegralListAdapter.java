/*
 * Shows the integral gain and use history as rows, each with an operation name, a time and a
 * signed amount. The constructor registers on the shared Otto bus, pages of records arrive through
 * onIntegralListDataChangeEvent, and the list redraws. getView binds each record through a
 * ViewHolder kept in the row's tag, reusing the row layout of GoldListAdapter. onDestory
 * unregisters.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IIntegralOperationDetail;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnIntegralListDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分获取、使用记录
 */
public class IntegralListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private List<IIntegralOperationDetail> details = new ArrayList<>();

    public IntegralListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    /**
     * A refresh replaces the records, and any other event appends them.
     */
    @Subscribe
    public void onIntegralListDataChangeEvent(OnIntegralListDataChangeEvent event) {
        if (event.isRefresh()) {
            details.clear();
        }
        details.addAll(event.getDetails());
        // Makes the attached list query getCount again and rebind visible rows; without it the
        // list keeps drawing the old count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as id, so ids hold only while pages are appended and change after a
        // refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its three text views cached in the holder; reused rows read
        // the holder back from getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.my_wallet_operation_detail_item_layout, null, false);
            holder.tvOpertiaonDetail = (TextView) convertView.findViewById(R.id.tv_opertiaon_detail);
            holder.tvTimeStamp = (TextView) convertView.findViewById(R.id.tv_time_stamp);
            holder.tvOpertiaonResult = (TextView) convertView.findViewById(R.id.tv_opertiaon_result);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IIntegralOperationDetail detail = (IIntegralOperationDetail) getItem(position);
        holder.tvOpertiaonDetail.setText(detail.getOperationName());
        holder.tvTimeStamp.setText(detail.getTimeStamp());
        // The integral count is a string and is shown unchanged.
        holder.tvOpertiaonResult.setText(detail.getIntegralCount());
        // The color comes from a "-" anywhere in the count. "-5" uses the consumed color and "5"
        // uses green. Setting a color in both branches resets rows that were recycled from the
        // other kind.
        if (detail.getIntegralCount().contains("-")) {
            holder.tvOpertiaonResult.setTextColor(mContext.getResources().getColor(R.color.order_comsumpted));
        } else {
            holder.tvOpertiaonResult.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        return convertView;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Stops bus delivery by undoing the constructor's registration.
     */
    @Override
    public void onDestory() {
        BusProvider.getInstance().unregister(this);
    }

    class ViewHolder {
        TextView tvOpertiaonDetail;
        TextView tvTimeStamp;
        TextView tvOpertiaonResult;

    }
}
