package com.cylavia.divinate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cylavia.divinate.activity.SplashActivity;
import com.cylavia.divinate.util.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the app as Android launches it, SplashActivity, against the server
 * stand-in, follows the screens it opens on a first run (splash, guide, login) and prints each
 * screen's name and visible texts. Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        System.out.println("server stand-in at " + System.getProperty("divinate.baseUrl"));
        Activity screen = open(SplashActivity.class);
        print(screen);
        settle();
        advance(3000);
        System.out.println("almanac stored by the splash: " + CommonUtil.getStringFromSP("index_yang")
                + " " + CommonUtil.getStringFromSP("index_nong") + " 宜 " + CommonUtil.getStringFromSP("index_yi"));
        while ((screen = follow(screen)) != null) {
            print(screen);
        }
    }

    /** Opens the screen the given one started, pressing the only button where it waits for one. */
    private static Activity follow(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            View button = screen.findViewById(R.id.btn_start);
            if (button == null) {
                return null;
            }
            click(button);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
