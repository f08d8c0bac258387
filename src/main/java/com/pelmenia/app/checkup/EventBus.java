package com.pelmenia.app.checkup;

public final class EventBus {
    private static final de.greenrobot.event.EventBus instance = new de.greenrobot.event.EventBus();

    /**
     * Returns whatever EventBus.getDefault() returns on each call; nothing is cached by this method.
     */
    public static de.greenrobot.event.EventBus getInstance() {
        return de.greenrobot.event.EventBus.getDefault();
    }
}
