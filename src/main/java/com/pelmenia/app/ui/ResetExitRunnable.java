/*
 * BackPressHandler posts this 2000 ms after a first back press to clear its exitPending flag,
 * which ends the exit window.
 */
package com.pelmenia.app.ui;

class ResetExitRunnable implements Runnable {
    final BackPressHandler backPressHandler;

    ResetExitRunnable(BackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    public void run() {
        this.backPressHandler.exitPending = false;
    }
}
