/*
 * Shows a car's traffic violation records in a list. Rows come only from OnWeizhangDataChangeEvent
 * posts on the shared Otto bus, which the constructor joins. The owner must call onDestory to
 * leave the bus; otherwise the bus keeps a reference to the adapter and keeps delivering events to
 * it. getView recycles rows through a ViewHolder kept in each row's tag.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cheshouye.api.client.json.WeizhangResponseHistoryJson;
import com.squareup.otto.Subscribe;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.event.OnWeizhangDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章记录列表适配器: one row per violation (date, place, description, points, fine).
 */
public class CarWeizhangResultAdapterr extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Starts empty, so getCount is 0 until the first event arrives; the handler changes this list
     * in place rather than reassigning it.
     */
    private List<WeizhangResponseHistoryJson> historys = new ArrayList<>();

    /**
     * Registers on the shared bus at construction. The matching unregister is in onDestory.
     */
    public CarWeizhangResultAdapterr(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    /**
     * Each query answers with the car's whole record list, so it replaces the rows.
     */
    @Subscribe
    public void onWeizhangDataChangeEvent(OnWeizhangDataChangeEvent event) {
        historys.clear();
        historys.addAll(event.getHistorysEntities());
        // Makes the attached list ask for getCount and getView again; without it the old rows
        // would stay on screen.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return historys.size();
    }

    @Override
    public Object getItem(int position) {
        return historys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only holds until the next event replaces the
        // records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle: inflate one and cache its five
        // TextViews in a ViewHolder tag, so that recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout parameters on the item layout's root view are not
            // applied.
            convertView = mLayoutInflater.inflate(R.layout.weizhang_result_list_item_layout, null, false);
            holder.tvOccurDate = (TextView) convertView.findViewById(R.id.tv_occur_date);
            holder.tvOccurArea = (TextView) convertView.findViewById(R.id.tv_occur_area);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
            holder.tvFen = (TextView) convertView.findViewById(R.id.tv_fen);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind rewrites all five texts, so a recycled row keeps nothing from the record it
        // showed before.
        WeizhangResponseHistoryJson history = historys.get(position);
        holder.tvOccurDate.setText(history.getOccur_date());
        holder.tvOccurArea.setText(history.getOccur_area());
        holder.tvInfo.setText(history.getInfo());
        // For example, 3 points and 200 yuan show "扣3分" and "罚款200元".
        holder.tvFen.setText(mContext.getString(R.string.weizhang_fen, history.getFen()));
        holder.tvMoney.setText(mContext.getString(R.string.weizhang_money, history.getMoney()));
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

    /**
     * Views of one violation row, cached in the row's tag.
     */
    class ViewHolder {
        TextView tvOccurDate;
        TextView tvOccurArea;
        TextView tvInfo;
        TextView tvFen;
        TextView tvMoney;
    }
}
