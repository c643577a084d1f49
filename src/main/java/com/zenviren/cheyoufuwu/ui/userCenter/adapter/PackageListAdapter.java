/*
 * Shows gift packages with their name, code and rules, fed by OnPackageListChangeEvent on the
 * shared Otto bus. The constructor registers, and the handler replaces the packages on refresh or
 * appends them otherwise before redrawing. getView binds rows through a ViewHolder tag and joins
 * each package's rules into one multi-line text. onDestory unregisters.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IPackage;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnPackageListChangeEvent;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.ObjectUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包列表适配器
 */
public class PackageListAdapter extends BaseAdapter implements IActivity{
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private List<IPackage> packages = new ArrayList<>();

    public PackageListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onPackageListChangeEvent(OnPackageListChangeEvent event) {
        // Refresh drops the current packages; any other event adds its packages after them.
        if (event.isRefresh()) {
            packages.clear();
        }
        packages.addAll(event.getPackages());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int i) {
        return packages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they point at other packages after a refresh.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its views looked up only when no recycled row is offered.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.my_package_list_item_layout, null, false);
            holder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_package_name);
            holder.tvPackageCode = (TextView) convertView.findViewById(R.id.tv_package_code);
            holder.tvPackageRules = (TextView) convertView.findViewById(R.id.tv_package_rules);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IPackage iPackage = (IPackage) getItem(position);
        holder.tvPackageName.setText(iPackage.getPackageName());
        holder.tvPackageCode.setText(iPackage.getPackageCode());
        List<String> rules = iPackage.getRules();
        // When ObjectUtil.checkObjectList accepts the rules, a newline is appended after each one
        // and the final newline is cut off. For example, ["A","B"] builds "A\nB\n", lastIndexOf
        // returns 3, and substring(0, 3) leaves "A\nB".
        if (ObjectUtil.checkObjectList(rules)) {
            StringBuilder ruleRusult = new StringBuilder();
            for (int i = 0; i < rules.size(); i++) {
                ruleRusult.append(rules.get(i) + "\n");
            }
            String rule = ruleRusult.toString().substring(0, ruleRusult.toString().lastIndexOf("\n"));
            holder.tvPackageRules.setText(rule);
        } else {
            // a recycled row must not keep the rules of another package
            holder.tvPackageRules.setText("");
        }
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
        // Undoes the constructor's bus registration, so the bus stops sending package events here.
        BusProvider.getInstance().unregister(this);
    }

    class ViewHolder {
        TextView tvPackageName;
        TextView tvPackageCode;
        TextView tvPackageRules;
    }
}
