/*
 * Carries a car-wash merchant list and a flag telling receivers whether it is a refresh; both are
 * set only in the constructor.
 */
package com.zenviren.cheyoufuwu.ui.homePage.event;

import com.zenviren.cheyoufuwu.model.imp.Merchant;

import java.util.List;

public class OnCarWashMerchantDataChangeEvent {

	private boolean isRefresh;
	private List<Merchant> merchants;

	public boolean isRefresh() {
		return isRefresh;
	}

	public List<Merchant> getMerchants() {
		return merchants;
	}

	public OnCarWashMerchantDataChangeEvent(boolean refresh, List<Merchant> merchantList) {
		isRefresh = refresh;
		merchants = merchantList;
	}
}
