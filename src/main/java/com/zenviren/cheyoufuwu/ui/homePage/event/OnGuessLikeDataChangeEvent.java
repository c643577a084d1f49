/*
 * Carries a list of services for the guess-like section, stored as given and exposed only through
 * the getter.
 */
package com.zenviren.cheyoufuwu.ui.homePage.event;

import com.zenviren.cheyoufuwu.model.imp.Service;

import java.util.List;

public class OnGuessLikeDataChangeEvent {

	private List<Service> services;

	public List<Service> getServices() {
		return services;
	}

	public OnGuessLikeDataChangeEvent(List<Service> list){
		services = list;
	}
}
