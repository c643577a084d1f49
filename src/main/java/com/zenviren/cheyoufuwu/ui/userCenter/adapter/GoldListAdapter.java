/*
 * Lists gold-coin records, one row per operation with its name, time and amount. The constructor
 * registers on the shared Otto bus, and onGoldDetailListDataChangeEvent replaces the records on
 * refresh or appends them otherwise, then redraws. getView reuses rows through a ViewHolder tag
 * and colors the amount by its sign. onDestory unregisters from the bus.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IGoldOperationDetail;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnGoldDetailListDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币获取记录
 */
public class GoldListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private List<IGoldOperationDetail> details = new ArrayList<>();

    public GoldListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onGoldDetailListDataChangeEvent(OnGoldDetailListDataChangeEvent event) {
        // Refresh empties the loaded records first; a non-refresh event appends its page after
        // them.
        if (event.isRefresh()) {
            details.clear();
        }
        details.addAll(event.getDetails());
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
        // Ids are positions, so they shift whenever a refresh replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the three lookups happen once per new row; a recycled row hands back its
        // holder from the tag.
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
        IGoldOperationDetail detail = (IGoldOperationDetail) getItem(position);
        holder.tvOpertiaonDetail.setText(detail.getOperationName());
        holder.tvTimeStamp.setText(detail.getTimeStamp());
        // The amount is shown exactly as the string it arrives in.
        holder.tvOpertiaonResult.setText(detail.getGoldCount());
        // Any "-" in the amount marks a deduction. "-20" gets the consumed color, while "+20" or
        // "20" get green. Both branches set a color, so a recycled row never keeps the previous
        // record's color.
        if (detail.getGoldCount().contains("-")) {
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
     * Pairs with the register call in the constructor; without it the bus keeps delivering gold
     * events to this adapter.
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
