/*
 * Checks launch routing and phone sign-in. The splash stores the day's almanac values and waits
 * three seconds. On a first run it routes to the guide and then to login; on later runs it goes by
 * sign-in state. The sign-in tests cover phone and code checks, a code that was never requested,
 * and the WeChat and agreement links.
 */
package com.cylavia.divinate;

import com.cylavia.divinate.activity.LoginActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.SplashActivity;
import com.cylavia.divinate.activity.WelcomeGuideActivity;
import com.cylavia.divinate.activity.XieyiActivity;
import com.cylavia.divinate.util.CommonUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the splash's routing, the guide, and signing in. */
public class LaunchAndSignInTest extends AppTestCase {

    @Test
    public void firstRunGoesThroughGuideAndSignInToMain() {
        SplashActivity splash = open(SplashActivity.class);
        waitUntil(() -> !CommonUtil.getStringFromSP("index_nong").isEmpty());
        assertTrue(CommonUtil.getStringFromSP("index_shengxiao").endsWith("年"));
        // After 2900 ms there is no next screen, and 100 ms more opens the guide, so the splash
        // waits exactly 3000 ms.
        advance(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(100);
        WelcomeGuideActivity guide = next(splash, WelcomeGuideActivity.class);
        click(guide, R.id.btn_start);
        assertTrue(guide.isFinishing());
        LoginActivity login = next(guide, LoginActivity.class);
        // Leaving the guide clears is_first, so later launches skip the guide.
        assertFalse(CommonUtil.getBooleanFromSP("is_first", true));

        // A ten-digit number is refused before any code is asked for.
        type(login, R.id.et_phone, "1381234567");
        click(login, R.id.btn_getcode);
        assertEquals("请输入正确的手机号", toast());
        String mobile = newMobile();
        type(login, R.id.et_phone, mobile);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        click(login, R.id.btn_getcode);
        waitUntil(() -> "验证码已发送".equals(toast()));
        // The code button stays disabled after a code has been sent.
        assertFalse(login.findViewById(R.id.btn_getcode).isEnabled());
        type(login, R.id.et_code, "2468");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertTrue(CommonUtil.isLogin());
        // The default nickname is 用户 followed by the number from index 7 on.
        assertEquals("用户" + mobile.substring(7), CommonUtil.getStringFromSP("nickname"));
    }

    @Test
    public void laterRunsGoToLoginOrMain() {
        CommonUtil.putBoolean2SP("is_first", false);
        signIn();   // from the splash straight to the login screen
        SplashActivity splash = open(SplashActivity.class);
        // Once signed in, the same delay leads to the main screen instead.
        advance(3000);
        next(splash, MainActivity.class);
    }

    @Test
    public void mobileThatAskedNoCodeIsRefused() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, newMobile());
        type(login, R.id.et_code, "1234");
        // A code for a number that never asked for one is refused by the server, and the user
        // stays signed out.
        click(login, R.id.btn_login);
        waitUntil(() -> "登录失败，请稍后再试".equals(toast()));
        assertFalse(CommonUtil.isLogin());
    }

    @Test
    public void weChatAbsentAndAgreement() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.iv_wx_login);
        assertEquals("请检查是否安装微信", toast());
        click(login, R.id.tv_xieyi);
        XieyiActivity agreement = next(login, XieyiActivity.class);
        assertTrue(texts(agreement).toString().contains("协议"));
    }
}
