/*
 * Lists case-record type dictionary entries for an upload screen and shows each entry's getShortZh
 * value as the row title.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.SystemDictionaryDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 上传病例页面-病例类型
 */

public class CaseUploadTypeAdapter extends BaseRecylerAdapter<SystemDictionaryDataBean.DictionaryBean> {
    public CaseUploadTypeAdapter(Context context, List<SystemDictionaryDataBean.DictionaryBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Only the text is set; this adapter binds no click handler.
        holder.setText(R.id.tv_title,mDatas.get(position).getShortZh());
    }
}
