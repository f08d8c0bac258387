// Stand-in for the Umeng update SDK (not served). There is no update server here, so a check
// always finds no update: no dialog is shown and the dialog listener is never called.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static UmengDialogButtonListener dialogListener;

    public static void forceUpdate(Context context) {
        // No newer version is ever found, so there is nothing to show.
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }
}
