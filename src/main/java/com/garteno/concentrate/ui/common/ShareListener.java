/*
 * Shows a short toast for each outcome of a share through the UMeng share listener: success,
 * failure (with the error message appended when a throwable is given) and cancel, while the start
 * callback does nothing.
 */
package com.garteno.concentrate.ui.common;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Tells the user how a share ended.
 */
public class ShareListener implements UMShareListener {
    private final Context context;

    public ShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // A null throwable yields just the failure text with no colon.
        Toast.makeText(context, "分享失败" + (t == null ? "" : "：" + t.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
