/*
 * Covers earning points by sharing a reading, the total and history shown on the Mine tab and on
 * 我的积分, paging of the score history, and the feedback form. Share targets are made to exist by
 * registering apps with Robolectric's package manager, and platforms are picked by their position
 * in the share grid. Server data is changed and read through StubServer and signedInUser(). The
 * StubServer class lock is held while the history and feedback lists are touched.
 */
package com.cylavia.divinate;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.cylavia.divinate.activity.FeedBackActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.MyScoreActivity;
import com.cylavia.divinate.activity.ScorRuleActivity;
import com.cylavia.divinate.activity.SettingActivity;
import com.cylavia.divinate.activity.ShengxiaoLuckActivity;
import com.cylavia.divinate.entity.Score;
import com.cylavia.divinate.util.CommonUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20 (我的积分), 21 (意见反馈) and 23 (share a reading for points), and score-history paging. */
public class ScoreFeedbackShareTest extends AppTestCase {

    /** Puts an app on the device that takes text shares for the given package. */
    private static void install(String packageName) {
        // The ResolveInfo is registered for a text/plain ACTION_SEND aimed at the given package,
        // so a package-manager query for that intent finds an app. A package that was never
        // registered fails the share the same way an uninstalled platform does.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    private static void share(ShengxiaoLuckActivity reading, int platform) {
        click(reading, R.id.iv_share);
        // The latest dialog is the share sheet. performItemClick passes the position as both
        // position and id, with no row view.
        AdapterView<?> sheet = ShadowDialog.getLatestDialog().findViewById(R.id.gv_sahre);
        assertEquals(5, sheet.getAdapter().getCount());
        sheet.performItemClick(null, platform, platform);
    }

    private static int rows(MyScoreActivity screen) {
        ListView list = screen.findViewById(R.id.lv_score);
        // Before the first page arrives the list has no adapter. That counts as zero rows, so the
        // waits can poll without a null check.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String reason(MyScoreActivity screen, int row) {
        return ((Score) ((ListView) screen.findViewById(R.id.lv_score)).getAdapter().getItem(row)).getReason();
    }

    /** Score history rows 记录first..记录last on the server stand-in. */
    private static void addHistory(int first, int last) {
        // Each row's score equals its index, so addHistory(1, 23) adds 记录1 to 记录23 worth 1 to 23
        // points.
        synchronized (StubServer.class) {
            for (int i = first; i <= last; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("score", i);
                row.addProperty("type", 1);
                row.addProperty("reason", "记录" + i);
                row.addProperty("time", "2026-01-01 10:00:00");
                signedInUser().scoreHistory.add(row);
            }
        }
    }

    @Test
    public void sharedReadingEarnsPointsSeenOnMineTabAndMyScore() {
        MainActivity main = signIn();
        ShengxiaoLuckActivity reading = openIndexTile(main, R.id.ll_other_3, ShengxiaoLuckActivity.class);
        settle();

        // With no app registered for QQ the share fails and nothing is awarded. settle runs before
        // the zero check so that a late award would still be seen.
        share(reading, 2);   // QQ, not installed
        assertEquals("分享失败", toast());
        settle();
        assertEquals(0, signedInUser().points);

        // Both packages are registered first. The QQ share then brings the stored userscore to 3,
        // and the QQ空间 share adds 4 more for 7.
        install("com.tencent.mobileqq");
        install("com.qzone");
        share(reading, 2);
        assertEquals("分享成功", toast());
        // The started activity is the send intent aimed at the QQ package, and its share text
        // mentions 算八字.
        Intent sent = shadowOf(reading).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("算八字"));
        waitUntil(() -> CommonUtil.getIntFromSP("userscore") == 3);
        share(reading, 3);   // QQ空间
        assertEquals("分享成功", toast());
        waitUntil(() -> CommonUtil.getIntFromSP("userscore") == 7);
        share(reading, 0);   // WeChat, not installed
        assertEquals("分享失败", toast());
        settle();
        // The failed WeChat share leaves the server total at 7.
        assertEquals(7, signedInUser().points);

        click(main, R.id.me_mains);
        assertEquals(" 积分值7", text(main, R.id.tv_score));
        MyScoreActivity score = openMineEntry(main, R.id.ll_score, MyScoreActivity.class);
        // The two award rows and the total arrive separately, so both are awaited in one
        // condition.
        waitUntil(() -> rows(score) == 2 && "7".equals(text(score, R.id.tv_left)));
        assertTrue(texts(score).containsAll(java.util.List.of("分享奖励", "+4", "+3")));
        click(score, R.id.tv_rule);
        ScorRuleActivity rules = next(score, ScorRuleActivity.class);
        assertTrue(texts(rules).toString().contains("分享到QQ空间，每次获得4积分"));
    }

    @Test
    public void scoreHistoryPagesByTenAndStopsAtTheEnd() {
        MainActivity main = signIn();
        addHistory(1, 23);
        MyScoreActivity score = openMineEntry(main, R.id.ll_score, MyScoreActivity.class);
        // History loads ten rows per page in insertion order. Page two starts at index 10 with
        // 记录11, and page three brings only 记录21 to 记录23.
        waitUntil(() -> rows(score) == 10);
        assertEquals("记录1", reason(score, 0));
        pull(score.findViewById(R.id.refreshLayout), true);
        waitUntil(() -> rows(score) == 20);
        assertEquals("记录11", reason(score, 10));
        pull(score.findViewById(R.id.refreshLayout), true);
        waitUntil(() -> rows(score) == 23);
        assertEquals("记录23", reason(score, 22));

        // the short page turned load-more off: more history on the server is not asked for
        addHistory(24, 33);
        // Rows 24 to 33 now exist, yet another pull must leave the list at 23.
        pull(score.findViewById(R.id.refreshLayout), true);
        settle();
        assertEquals(23, rows(score));
    }

    @Test
    public void feedbackNeedsContentAndPhone() {
        MainActivity main = signIn();
        SettingActivity settings = openMineEntry(main, R.id.ll_setting, SettingActivity.class);
        click(settings, R.id.ll_feedback);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        Button submit = feedback.findViewById(R.id.btn_submit);
        // Submit starts disabled and turns on once content is typed. The phone number is checked
        // only on click.
        assertFalse(submit.isEnabled());
        type(feedback, R.id.et_content, "  抽签结果很准  ");
        assertTrue(submit.isEnabled());
        click(submit);
        assertEquals("请输入联系方式", toast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_phone, " 13800001111 ");
        // The new entry's index is the list size before submitting, so entries left by earlier
        // tests don't matter.
        int before = StubServer.feedback.size();
        click(submit);
        waitUntil(() -> "发布成功".equals(toast()));
        assertTrue(feedback.isFinishing());
        synchronized (StubServer.class) {
            assertEquals(before + 1, StubServer.feedback.size());
            JsonObject sent = StubServer.feedback.get(before);
            // Content and phone arrive with their surrounding spaces trimmed, and the uid is the
            // signed-in user's.
            assertEquals("抽签结果很准", sent.get("content").getAsString());
            assertEquals("13800001111", sent.get("number").getAsString());
            assertEquals(signedInUser().uid, sent.get("uid").getAsString());
        }
    }
}
