// Plain stand-in for the ad SDK: init accepts the config and shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static void init(Context context, TTAdConfig config) {
    }
}
