/*
 * Callers of dispatch decide what each value means; listeners receive it unchanged.
 */
package com.pelmenia.app.util;

/**
 * Told by SessionManager.dispatch what the screens must show or reload.
 */
public interface IndicateListener {

	void onIndicate(int value);
}
