/*
 * A single eagerly created instance holds the login state and a list of listeners. dispatch walks
 * a copy of the list, so a listener may register or unregister during a callback without breaking
 * the loop.
 */
package com.pelmenia.app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The login state of this run, and the screens told of changes through IndicateListener.
 */
public class SessionManager {

	private static final SessionManager instance = new SessionManager();

	private final List<IndicateListener> listeners = new ArrayList<IndicateListener>();

	/**
	 * Only written here, through setLoginState.
	 */
	private int loginState;

	public static SessionManager getInstance() {
		return instance;
	}

	public void setLoginState(int loginState) {
		this.loginState = loginState;
	}

	public void registerListener(IndicateListener listener) {
		// Adding the same listener twice makes it receive each dispatch twice.
		listeners.add(listener);
	}

	public void unregisterListener(IndicateListener listener) {
		// Removes one registration of the listener.
		listeners.remove(listener);
	}

	/** Hands the value to every registered listener. */
	public void dispatch(int value) {
		for (IndicateListener listener : new ArrayList<IndicateListener>(listeners)) {
			listener.onIndicate(value);
		}
	}
}
