/*
 * Lets the user type a message in a centered, full-width dialog and hands it to a callback.
 * onCreate inflates the layout, sizes the window and wires both buttons to onClick. The cancel
 * button only closes the dialog. The confirm button trims the text and shows a toast, keeping the
 * dialog open, when nothing remains; otherwise it passes the text to the listener set through
 * setListener and then closes.
 */
package com.garteno.concentrate.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.garteno.concentrate.R;

/**
 * 留言对话框
 */
public class LeaveMsgDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private OnYesClickListener listener;

    private EditText et_leave;

    public LeaveMsgDialog(Activity context) {
        super(context, R.style.MyDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_leave_msg, null);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Clearing the decor padding, together with the full-width layout below, lets the content
        // span the whole screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.FILL_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setContentView(dialogView);

        et_leave = dialogView.findViewById(R.id.et_leave);

        dialogView.findViewById(R.id.no).setOnClickListener(this);
        dialogView.findViewById(R.id.yes).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                dismiss();
                break;
            case R.id.yes:
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" and
                // triggers the toast instead of the callback.
                String msg = et_leave.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(activity, "请输入留言内容", Toast.LENGTH_SHORT).show();
                } else {
                    // Without a listener the dialog still closes and the typed text is dropped.
                    if (listener != null) {
                        listener.onClick(msg);
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setListener(OnYesClickListener listener) {
        this.listener = listener;
    }

    public interface OnYesClickListener {
        void onClick(String msg);
    }

}
