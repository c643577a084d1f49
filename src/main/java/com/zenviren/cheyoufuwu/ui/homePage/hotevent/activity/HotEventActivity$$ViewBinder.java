package com.zenviren.cheyoufuwu.ui.homePage.hotevent.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.CommonTopBar;

/**
 * Looks up each bound view by id and assigns it to the activity's field. The field name is passed
 * along for the lookup and cast messages.
 */
public class HotEventActivity$$ViewBinder<T extends HotEventActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.ctb_hot_event_top_bar, "field 'ctbHotEventTopBar'");
		target.ctbHotEventTopBar = (CommonTopBar) finder.castView(view, R.id.ctb_hot_event_top_bar, "field 'ctbHotEventTopBar'");
		view = (View) finder.findRequiredView(source, R.id.wb_hot_event_web, "field 'wbHotEventWeb'");
		target.wbHotEventWeb = (WebView) finder.castView(view, R.id.wb_hot_event_web, "field 'wbHotEventWeb'");
		view = (View) finder.findRequiredView(source, R.id.pb_web_progress, "field 'pbWebProgress'");
		target.pbWebProgress = (ProgressBar) finder.castView(view, R.id.pb_web_progress, "field 'pbWebProgress'");
	}

	@Override
	public void unbind(T target) {
		// Clears every bound field, so the activity no longer references its views after
		// unbinding.
		target.ctbHotEventTopBar = null;
		target.wbHotEventWeb = null;
		target.pbWebProgress = null;
	}
}
