/*
 * Looks up the hot event screen's top bar, web view and progress bar by id in bind and stores each
 * in the target's field of the same name; unbind sets those fields back to null. castView turns
 * each found view into the field's type, and the quoted field name is the label ButterKnife uses
 * when a lookup fails.
 */
package com.zenviren.cheyoufuwu.ui.homePage.hotevent.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;

public class HotEventActivity$$ViewBinder<T extends HotEventActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ctb_hot_event_top_bar, "field 'ctbHotEventTopBar'");
		target.ctbHotEventTopBar = finder.castView(view, R.id.ctb_hot_event_top_bar, "field 'ctbHotEventTopBar'");
		view = finder.findRequiredView(source, R.id.wb_hot_event_web, "field 'wbHotEventWeb'");
		target.wbHotEventWeb = finder.castView(view, R.id.wb_hot_event_web, "field 'wbHotEventWeb'");
		view = finder.findRequiredView(source, R.id.pb_web_progress, "field 'pbWebProgress'");
		target.pbWebProgress = finder.castView(view, R.id.pb_web_progress, "field 'pbWebProgress'");
	}

	@Override
	public void unbind(T target) {
		// HotEventActivity reaches this through ButterKnife.unbind in destory, after which its
		// view fields can no longer be used.
		target.ctbHotEventTopBar = null;
		target.wbHotEventWeb = null;
		target.pbWebProgress = null;
	}
}
