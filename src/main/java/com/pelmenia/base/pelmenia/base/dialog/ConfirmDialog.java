/*
 * Custom-layout dialog: the constructor removes the window title and loads base_confirm_dialog.
 * Every setter writes straight into that layout's views, so the setters work at any time after
 * construction.
 */
package com.pelmenia.base.pelmenia.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelmenia.app.R;

/**
 * Dialog with a title, a message and up to two buttons. A button shows only once it is set; its
 * listener gets BUTTON_NEGATIVE or BUTTON_POSITIVE and dismisses the dialog itself.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleText;
    private final TextView messageText;

    public ConfirmDialog(Context context) {
        super(context);
        // Window features must be requested before content is set; requesting one after
        // setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_confirm_dialog);
        titleText = (TextView) findViewById(R.id.base_dialog_title);
        messageText = (TextView) findViewById(R.id.base_dialog_message);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        setButton(R.id.base_dialog_negative, text, listener, BUTTON_NEGATIVE);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        setButton(R.id.base_dialog_positive, text, listener, BUTTON_POSITIVE);
    }

    public void setButtons(String negativeText, DialogInterface.OnClickListener negativeListener,
                           String positiveText, DialogInterface.OnClickListener positiveListener) {
        setNegativeButton(negativeText, negativeListener);
        setPositiveButton(positiveText, positiveListener);
    }

    /**
     * Calling a setter again for the same button only replaces its text and handler, since both go
     * to the one view found by id.
     */
    private void setButton(int id, String text, DialogInterface.OnClickListener listener, int which) {
        Button button = (Button) findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // The listener is stored without a null check and is called on every tap.
        button.setOnClickListener(new ConfirmButtonClickListener(this, listener, which));
    }
}
