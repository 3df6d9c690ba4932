/*
 * Robolectric tests of MyApplication's start-up, consent flag, manifest lookup, push registration
 * and WeChat callback screen. Push registration is checked only through what it prints, so the
 * printed helper captures System.out around a job. The tests expect analytics and push to start
 * only after SetUserAgree, and a second onCreate after consent to register for push.
 */
package com.cymetix.rebellion;

import static org.junit.Assert.*;

import android.content.Intent;

import com.cymetix.rebellion.wxapi.WXEntryActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * Robolectric builds a fresh application for each test, so consent set in one test does not
     * carry into the next.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startUpWaitsForConsentThenInitialisesAnalytics() {
        assertEquals("YOUR_BUGLY_APPID", CrashReport.getAppID());
        assertFalse(printed(app::onCreate).contains("注册推送服务"));
        app.SetUserAgree();
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(printed(app::onCreate).contains("注册推送服务成功"));
    }

    private static String printed(Runnable job) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush puts each println into the buffer at once, and the finally restores the real
        // stream even when the job throws.
        System.setOut(new PrintStream(buf, true));
        try {
            job.run();
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void consentIsFalseUntilSet() {
        assertFalse(app.GetUserAgree());
        app.SetUserAgree();
        assertTrue(app.GetUserAgree());
    }

    @Test
    public void channelComesFromManifest() {
        assertEquals("test", app.getMetaString("UMENG_CHANNEL"));
        assertNull(app.getMetaString("NO_SUCH_KEY"));
    }

    @Test
    public void pushRegistrationPrintsTheSameToken() {
        app.SetUserAgree();
        // Both calls to initUpush should print the same token, because the push agent keeps the
        // first token in SharedPreferences and hands it back.
        String[] lines = printed(() -> {
            app.Test();
            app.initUpush();
            app.initUpush();
        }).split("\n");
        assertEquals("hello", lines[0]);
        assertTrue(lines[1].matches("注册推送服务成功,deviceToken:.+"));
        assertEquals(lines[1], lines[2]);
    }

    @Test
    public void weChatResultScreenClosesOnCreate() {
        Intent intent = new Intent(app, WXEntryActivity.class);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
    }
}
