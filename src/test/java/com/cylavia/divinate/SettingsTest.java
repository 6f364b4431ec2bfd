/*
 * Checks that logging out from settings and a session the server rejects end the same way: every
 * open screen finishes, the login flag goes off and a login screen starts. The logout test opens
 * feedback above settings, which shows that screens above the one acting also close. The expiry
 * test overwrites the stored session and then triggers requests, first from the feedback form and
 * later from the score screen.
 */
package com.cylavia.divinate;

import com.cylavia.divinate.activity.FeedBackActivity;
import com.cylavia.divinate.activity.LoginActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.MyScoreActivity;
import com.cylavia.divinate.activity.SettingActivity;
import com.cylavia.divinate.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the settings screen and logging out; and a session that expires on a user screen. */
public class SettingsTest extends AppTestCase {

    @Test
    public void logoutClosesAllScreensAndShowsLogin() {
        MainActivity main = signIn();
        SettingActivity settings = openMineEntry(main, R.id.ll_setting, SettingActivity.class);
        assertEquals("设置", text(settings, R.id.tv_title));
        click(settings, R.id.ll_feedback);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);

        // Logout is pressed on settings while feedback sits above it. Afterwards the stored
        // session must be an empty string.
        click(settings, R.id.ll_logout);
        assertTrue(feedback.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(CommonUtil.isLogin());
        assertEquals("", CommonUtil.getStringFromSP("session"));
        LoginActivity login = next(settings, LoginActivity.class);
        assertTrue(texts(login).contains("登录"));
    }

    @Test
    public void expiredSessionOnAUserScreenSignsOut() {
        MainActivity main = signIn();
        SettingActivity settings = openMineEntry(main, R.id.ll_setting, SettingActivity.class);
        click(settings, R.id.ll_feedback);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        // Replacing the stored session after sign-in is what makes the next request come back
        // expired.
        CommonUtil.putString2SP("session", "expired");
        type(feedback, R.id.et_content, "希望多一些星座内容");
        type(feedback, R.id.et_phone, "13800001111");
        click(feedback, R.id.btn_submit);
        waitUntil(() -> "登录过期，请退出重新登录".equals(toast()));
        assertTrue(feedback.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue("settings lay under the expired screen", settings.isFinishing());
        assertFalse(CommonUtil.isLogin());
        // No stored feedback may contain the typed text, so the expired submit saved nothing.
        for (com.google.gson.JsonObject sent : StubServer.feedback) {
            assertFalse(sent.toString().contains("希望多一些星座内容"));
        }
        next(feedback, LoginActivity.class);

        main = signIn();
        click(main, R.id.me_mains);
        CommonUtil.putString2SP("session", "expired");
        // Toasts from the first half are cleared so the wait below needs a fresh expiry toast.
        ShadowToast.reset();
        click(main, R.id.ll_score);
        MyScoreActivity score = next(main, MyScoreActivity.class);
        waitUntil(() -> "登录过期，请退出重新登录".equals(toast()));
        settle();
        assertTrue(score.isFinishing());
        assertTrue(main.isFinishing());
        next(score, LoginActivity.class);
        // Both of the score screen's requests fail. After the first login screen is taken, no
        // second one may have been started.
        assertNull("both of its requests fail, one login screen", shadowOf(score).getNextStartedActivity());
    }
}
