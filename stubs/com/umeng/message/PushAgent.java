// Small working replacement for the push SDK: register does the push server's part, handing out
// this install's device token, made once and kept in the app's SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (!UMConfigure.getInitStatus()) {
            callback.onFailure("-1", "analytics SDK not initialised");
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        String token = pref.getString("deviceToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            pref.edit().putString("deviceToken", token).commit();
        }
        callback.onSuccess(token);
    }
}
