/*
 * A one-button message dialog with the shared lib_dialog style and its own lib_dialog_toast_msg
 * layout. The constructor binds the title, message and button views and wires the button. The
 * setters then fill these views in any order. The button dismisses the dialog first, then calls
 * the listener last passed to setYesOnclickListener; when none was set, it does nothing more.
 */
package com.qinq.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garteno.concentrate.R;

/**
 * An information dialog: a title, the message and one button that closes it and then calls the yes listener.
 */
public class ToastMsgDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final TextView yes;
    private onYesOnclickListener yesListener;

    public ToastMsgDialog(Context context) {
        super(context, R.style.lib_dialog);
        setContentView(R.layout.lib_dialog_toast_msg);
        title = findViewById(R.id.lib_title);
        message = findViewById(R.id.lib_message);
        yes = findViewById(R.id.lib_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (yesListener != null) {
                    yesListener.onYesClick();
                }
            }
        });
    }

    public void setTittle(String text) {
        title.setText(text);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * A null text leaves the layout's label in place. The listener is overwritten every time,
     * including with null.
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
