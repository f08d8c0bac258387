package com.pelmenia.app.checkup;

public final class EventBus {
    private static final c.a.a.c_2 instance = new c.a.a.c_2();

    /**
     * Returns whatever c_2.a() returns on each call; nothing is cached by this method.
     */
    public static c.a.a.c_2 getInstance() {
        return c.a.a.c_2.a();
    }
}
