/*
 * Checks on a Robolectric activity that a share call through the packaged module opens a popup
 * board, does not invoke its callback, and leaves the SDK configured.
 */
package com.dratalin.yihuzhushou.wxapi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.umeng.commonsdk.UMConfigure;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UMSharePackageTest {

    @Test
    public void shareOpensBoard() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ReactApplicationContext context = new ReactApplicationContext(activity);
        // Resumes the host so the context reports this activity as current.
        context.onHostResume(activity);
        Object[] answer = new Object[1];
        ((UMShareModule) new UMSharePackage().createNativeModules(context).get(0))
                .share("weixin", "Title", "Text", "https://a.example/", "https://a.example/t.png", args -> answer[0] = args[0]);
        // Drains queued main-thread work so any posted UI step runs before the assertions.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        // A null value here means the callback never ran during the share call.
        assertNull(answer[0]);
        assertTrue(UMConfigure.isInit);
    }
}
