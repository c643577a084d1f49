/*
 * Carries a nearby merchant list set in the constructor; the field is package-private, so code in
 * the same package can replace it.
 */
package com.zenviren.cheyoufuwu.ui.homePage.event;

import com.zenviren.cheyoufuwu.model.imp.Merchant;

import java.util.List;

public class OnNearByMerchantDataChangeEvent {

	List<Merchant> merchants;

	public List<Merchant> getMerchants() {
		return merchants;
	}

	public OnNearByMerchantDataChangeEvent(List<Merchant> list){
		merchants = list;
	}
}
