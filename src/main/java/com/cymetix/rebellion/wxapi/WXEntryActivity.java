/*
 * Handles WeChat callbacks using only behaviour inherited from the share library's activity.
 */
package com.cymetix.rebellion.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
