package com.garteno.concentrate.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享使用
 */
public class WXEntryActivity extends WXCallbackActivity {
}
