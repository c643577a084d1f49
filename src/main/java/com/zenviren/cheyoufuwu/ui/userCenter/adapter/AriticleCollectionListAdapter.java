/*
 * Lists the user's collected articles, each row with photo, name, category and date. Data arrives
 * only through OnArticleCollectionListDataChangeEvent on the shared Otto bus, which the
 * constructor joins; the owner must call onDestory to leave it. A refresh event replaces the list
 * and any other event appends to it, so pages add up in the order they arrive. getView recycles
 * rows through a ViewHolder tag and loads photos with Glide.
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
import com.zenviren.cheyoufuwu.model.iinterface.IAutoSense;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnArticleCollectionListDataChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏文章列表适配器
 */
public class AriticleCollectionListAdapter extends BaseAdapter implements IActivity {
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Starts empty, so the list shows no rows before the first event.
     */
    private List<IAutoSense> autoSenses = new ArrayList<>();

    /**
     * Registers on the shared bus at construction. The matching unregister is in onDestory.
     */
    public AriticleCollectionListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    /**
     * A refresh replaces the articles, and any other event appends them.
     */
    @Subscribe
    public void onArticleCollectionListDataChangeEvent(OnArticleCollectionListDataChangeEvent event) {
        if (event.isRefresh()) {
            autoSenses.clear();
        }
        // Nothing removes duplicates, so an article delivered in two pages appears twice.
        autoSenses.addAll(event.getAutoSenses());
        // Redraws after either a replacement or an append, so the visible rows match the list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return autoSenses.size();
    }

    @Override
    public Object getItem(int position) {
        return autoSenses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the item layout's root layout parameters are not applied.
            convertView = mLayoutInflater.inflate(R.layout.collected_article_list_item_layout, null, false);
            holder.ivArticlePhoto = (ImageView) convertView.findViewById(R.id.iv_article_photo);
            holder.tvArticleName = (TextView) convertView.findViewById(R.id.tv_article_name);
            holder.tvArticleCategory = (TextView) convertView.findViewById(R.id.tv_article_category);
            holder.tvArticleDate = (TextView) convertView.findViewById(R.id.tv_article_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast holds because the list's type only allows IAutoSense items.
        IAutoSense autoSense = (IAutoSense) getItem(position);
        holder.tvArticleName.setText(autoSense.getName());
        holder.tvArticleCategory.setText(autoSense.getCategory());
        holder.tvArticleDate.setText(autoSense.getDate());
        // A load is issued on every bind, so a recycled row's ImageView switches to the new URL;
        // no_pic_4x3 shows until the image arrives.
        Glide.with(mContext).load(autoSense.getPhotoUrl()).placeholder(R.drawable.no_pic_4x3).into(holder.ivArticlePhoto);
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
        ImageView ivArticlePhoto;
        TextView tvArticleName;
        TextView tvArticleCategory;
        TextView tvArticleDate;
    }
}
