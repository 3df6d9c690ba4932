package com.cymetix.rebellion;

import static org.junit.Assert.*;

import android.content.Intent;

import com.cymetix.rebellion.wxapi.WXEntryActivity;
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
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startUpInitialisesAnalyticsAndCrashReporting() {
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly."));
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
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            app.Test();
            app.initUpush();
            app.initUpush();
        } finally {
            System.setOut(out);
        }
        String[] lines = buf.toString().split("\n");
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
