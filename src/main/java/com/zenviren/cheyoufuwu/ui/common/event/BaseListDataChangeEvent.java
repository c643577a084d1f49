package com.zenviren.cheyoufuwu.ui.common.event;

import java.util.List;

public class BaseListDataChangeEvent<T> {
	private List<T> list;
	private boolean isRefresh;
	
	public BaseListDataChangeEvent(List<T>list, boolean isRefresh) {
		this.list = list;
		this.isRefresh = isRefresh;
	}

	/**
	 *
	 * @see List<T>
	 * @return list data
     */
	public List<T> getList() {
		return list;
	}

	/**
	 * refresh or more info
	 *
	 * @true refresh
     * @return boolean
     */
	public boolean isRefresh() {
		return isRefresh;
	}
}
