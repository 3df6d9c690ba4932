/*
 * Starts third-party services when the app process starts: analytics is pre-initialised, and crash
 * reporting and the ad SDK always start. The full analytics, push and sharing setup runs only once
 * the "useragree" flag in the private "data" preferences is true. onCreate and GetUserAgree read
 * that flag. SetUserAgree stores it and runs the full setup at once, so agreement takes effect
 * without a restart.
 */
package com.cymetix.rebellion;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tpshell.TPShellApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.UMU3DCommonSDK;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

/**
 * Application entry point that starts crash reporting and ads on every process start, and
 * analytics, push and sharing once the user has agreed.
 */
public class MyApplication extends TPShellApplication {

    public void Test()
    {
        System.out.println("hello");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //粗粒度初始化友盟，只初始化UMENG_APPKEY和UMENG_CHANNEL。
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", getMetaString("UMENG_CHANNEL"));

        // The flag defaults to false, so on a first launch only the pre-init runs here and the
        // full init waits for SetUserAgree.
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        boolean UserAgree=pref.getBoolean("useragree", false);
        //初始化友盟
        if (UserAgree) {
            UMRealInit();
        }

        /***bugly***/
        //第三个参数为SDK调试模式开关，调试模式的行为特性如下：
        //输出详细的Bugly SDK的Log；
        //每一条Crash都会被立即上报；
        //自定义日志将会在Logcat中输出。
        //建议在测试阶段建议设置成true，发布时设置为false。
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APPID", false);
        /***bugly end***/

        /***穿山甲***/
        //强烈建议在应用对应的Application#onCreate()方法中调用，避免出现content为null的异常
        TTAdSdk.init(this,new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APPID")
                .useTextureView(false) //默认使用SurfaceView播放视频广告的视频，当有SurfaceView冲突的场景，可以使用TextureView
                .appName("无序之路")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4,3) //允许直接下载的网络状态集合
                .supportMultiProcess(true)
                .build());
        /***穿山甲 end***/
    }

    /**
     * Reads the same key as onCreate and SetUserAgree, so it returns false until SetUserAgree has
     * been called.
     */
    public boolean GetUserAgree()
    {
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        return pref.getBoolean("useragree", false);
    }

    public void SetUserAgree()
    {
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor spe = pref.edit();
        spe.putBoolean("useragree", true);
        // commit writes synchronously, so the flag is stored before UMRealInit runs, and later
        // process starts take the consent branch in onCreate.
        spe.commit();

        //初始化友盟
        UMRealInit();
    }

    /**
     * Uses the same manifest channel as the pre-init in onCreate, then registers push and sets the
     * share platform keys.
     */
    public void UMRealInit()
    {
        //初始化友盟
        UMU3DCommonSDK.init(this, "YOUR_UMENG_APPKEY", getMetaString("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        initUpush();
        //QQ分享参数：
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");

        //设置打开日志
        UMConfigure.setLogEnabled(true);
    }

    void initUpush()
    {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // The registration result arrives later in this callback, and both outcomes are only
        // printed.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                System.out.println("注册推送服务成功,deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                System.out.println("注册推送服务失败,deviceToken:" + code + "," + message);
            }
        });
    }


    /**
     * Returns the manifest meta-data string under keyStr, or the empty default if the package
     * lookup throws NameNotFoundException.
     */
    public String getMetaString(String keyStr) {
        String channel = "";
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString(keyStr);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        System.out.println("getMetaString channel:" + channel);
        return channel;
    }
}
