/*
 * Mutable holder that pairs a name with a HealthCheckupStore. Both are null until their setters
 * run, and the class has no behaviour beyond getters and setters.
 */
package com.pelmenia.app.checkup;

import com.pelmenia.app.model.org.HealthCheckupStore;

public class DateCheckupEvent {
	
	String name = null;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public HealthCheckupStore getStore() {
		return store;
	}
	public void setStore(HealthCheckupStore store) {
		this.store = store;
	}
	HealthCheckupStore store = null;

}
