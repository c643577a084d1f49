/*
 * Carries a list of IService items and a refresh flag, both fixed by the constructor and read
 * through getters.
 */
package com.zenviren.cheyoufuwu.ui.homePage.event;

import com.zenviren.cheyoufuwu.model.iinterface.IService;

import java.util.List;

public class OnWashCarMerchandiseDataChangeEvent {

	private List<IService> merchandises;
	private boolean isRefreshData;

	public boolean isRefreshData() {
		return isRefreshData;
	}

	public List<IService> getMerchandises() {
		return merchandises;
	}

	/**
	 * The list argument comes first here, whereas the car-wash merchant event takes its flag
	 * first.
	 */
	public OnWashCarMerchandiseDataChangeEvent(List<IService> list, boolean isRefreshData) {
		merchandises = list;
		this.isRefreshData = isRefreshData;
	}
}
