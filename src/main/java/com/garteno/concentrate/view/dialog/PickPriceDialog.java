/*
 * Shows a list of service price options in a centered, full-width dialog and reports the chosen
 * index to a callback. onCreate builds the adapter over the dialog's own list and records each tap
 * as the adapter's selected position. setDatas refills that list and refreshes the adapter, so
 * onCreate must have run first, for example by calling setDatas after show(). The confirm button
 * reads the selected position, asks the user to pick one while it is -1, and otherwise passes it
 * to the listener and closes.
 */
package com.garteno.concentrate.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ExaminePriceAdapter;
import com.garteno.concentrate.entity.ExaminePriceListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务项目金额
 */
public class PickPriceDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private OnYesClickListener listener;

    /**
     * Created once and handed to the adapter; setDatas clears and refills it in place rather than
     * replacing the reference.
     */
    private List<ExaminePriceListDataBean.ExaminePriceBean> list = new ArrayList<>();

    private RecyclerView recyclerView;
    private ExaminePriceAdapter adapter;

    public PickPriceDialog(Activity context) {
        super(context, R.style.MyDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pick_price, null);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.FILL_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setContentView(dialogView);

        recyclerView = dialogView.findViewById(R.id.recyclerView);
        adapter = new ExaminePriceAdapter(activity, list, R.layout.item_pick_price);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only marks the row as selected; nothing is reported until the confirm
                // button is pressed.
                adapter.setSelectPosi(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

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
                // -1 means no row has been selected yet, and the dialog stays open after the
                // toast.
                if (adapter.getSelectPosi() == -1) {
                    Toast.makeText(activity, "请选择要购买的服务", Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        // The index refers to the list given to setDatas, so the caller can look
                        // up the chosen price bean there.
                        listener.onClick(adapter.getSelectPosi());
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setDatas(List<ExaminePriceListDataBean.ExaminePriceBean> datas) {
        list.clear();
        list.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnYesClickListener listener) {
        this.listener = listener;
    }

    public interface OnYesClickListener {
        void onClick(int position);
    }

}
