/*
 * A two-button confirm dialog with the shared lib_dialog style and the lib_dialog_sure layout. The
 * constructor binds the message and yes views and wires both buttons, so callers only set the text
 * and the listener before or after showing it. Both buttons dismiss the dialog. Only the yes
 * button then calls the listener kept by setYesOnclickListener, if one is set.
 */
package com.qinq.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garteno.concentrate.R;

/**
 * A confirm dialog: the message, a cancel button that only closes it, and a yes button that closes it
 * and then calls the yes listener.
 */
public class SureDialog extends Dialog {

    private final TextView message;
    private final TextView yes;
    private onYesOnclickListener yesListener;

    public SureDialog(Context context) {
        super(context, R.style.lib_dialog);
        setContentView(R.layout.lib_dialog_sure);
        message = findViewById(R.id.lib_message);
        yes = findViewById(R.id.lib_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the listener may open another dialog or
                // finish the screen while this one is already closing. With no listener set, yes
                // behaves like cancel.
                dismiss();
                if (yesListener != null) {
                    yesListener.onYesClick();
                }
            }
        });
        findViewById(R.id.lib_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * A null text keeps the button label from the layout. The listener is replaced even when it is
     * null, so passing null clears an earlier listener.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        if (text != null) {
            yes.setText(text);
        }
        yesListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
