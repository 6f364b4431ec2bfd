/*
 * Drives the birth-chart, marriage and name readings through Robolectric, from sign-in to their
 * locked results. The tests check the validation toasts, what each result screen shows, and the
 * product id passed to the order screen on unlock. Each test signs in, opens its entry from the
 * home menu and fills in the input screen. Result screens stack above the input screen, so that
 * screen can be reused for later readings. Some steps give a server endpoint an error body to
 * cover failure paths, and the bazi test puts the normal answer back before it retries.
 */
package com.cylavia.divinate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cylavia.divinate.activity.BaziDivinateActivity;
import com.cylavia.divinate.activity.BaziMerryActivity;
import com.cylavia.divinate.activity.BaziNameActivity;
import com.cylavia.divinate.activity.BaziResultActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.MerryResultActivity;
import com.cylavia.divinate.activity.NameDivinateActivity;
import com.cylavia.divinate.activity.OrderPreActivity;
import com.cylavia.divinate.activity.ReplayActivity;
import com.cylavia.divinate.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 5, 6, 7: 八字算命, 八字合婚 and 姓名测算 from the home menu to their paywalled results. */
public class ReadingsTest extends AppTestCase {

    @Test
    public void baziReadingWithCommentShareAndUnlock() {
        MainActivity main = signIn();
        BaziDivinateActivity input = openHomeMenuEntry(main, "八字算命", BaziDivinateActivity.class);
        // Pressing divinate with nothing chosen shows the validation order: the missing birth date
        // is reported first, and the missing 时辰 comes up only after a date is picked.
        click(input, R.id.btn_divinate);
        assertEquals("请选择出生日期", toast());
        click(input, R.id.tv_birth);
        pickDate(1990, 1, 15);
        assertEquals("1990-01-15", text(input, R.id.tv_birth));
        click(input, R.id.btn_divinate);
        assertEquals("请选择时辰", toast());
        click(input, R.id.tv_shichen);
        pickOne(3);
        assertEquals("寅时", text(input, R.id.tv_shichen));
        choose(input, R.id.bazi_rb_nv);
        click(input, R.id.btn_divinate);
        BaziResultActivity first = waitNext(input, BaziResultActivity.class);
        // A reading reached from the input screen carries no isOrder extra and opens locked: the
        // pay panel is visible and the content panel is hidden.
        assertFalse(first.getIntent().hasExtra("isOrder"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_content).getVisibility());
        assertEquals("女", text(first, R.id.tv_sex));
        // The marquee fills after the screen opens, so the test waits for at least one row instead
        // of reading the marquee at once.
        waitUntil(() -> !marquee(first).isEmpty());

        click(first, R.id.iv_replay);
        ReplayActivity replay = next(first, ReplayActivity.class);
        type(replay, R.id.et_content, "算得很准，谢谢");
        // While the comment endpoint answers with a code-400 body, submit must show the server's
        // message, keep the reply screen open and leave the user signed in, so a 400 is not
        // handled like an expired session.
        serverAnswers("fortunetelling/comment", "{\"code\":400,\"message\":\"评论过于频繁\"}");
        click(replay, R.id.tv_submit);
        waitUntil(() -> "评论过于频繁".equals(toast()));
        assertFalse(replay.isFinishing());
        assertTrue(CommonUtil.isLogin());
        // Once the normal answer is back, the same typed text is submitted again, and this time
        // the screen finishes with a success toast.
        restoreServer();
        click(replay, R.id.tv_submit);
        waitUntil(replay::isFinishing);
        assertEquals("发布成功", toast());

        // The input screen still lies under the results, so the second reading reuses it. Choosing
        // the lunar option in the date dialog before picking the date makes the field show the
        // lunar form.
        click(input, R.id.tv_birth);
        AlertDialog lunar = ShadowAlertDialog.getLatestAlertDialog();
        lunar.findViewById(R.id.rb_lunar).performClick();
        pickDate(1985, 1, 1);
        assertEquals("农历一九八五年正月初一", text(input, R.id.tv_birth));
        click(input, R.id.tv_shichen);
        pickOne(12);
        choose(input, R.id.bazi_rb_nan);
        click(input, R.id.btn_divinate);
        BaziResultActivity second = waitNext(input, BaziResultActivity.class);
        assertEquals("男", text(second, R.id.tv_sex));
        // The result shows the lunar date converted to the solar date 1985-02-20, followed by the
        // hour from choice 12.
        assertEquals("1985-02-20 亥时", text(second, R.id.tv_birth_gong));
        assertNotEquals(text(first, R.id.tv_birth_gong), text(second, R.id.tv_birth_gong));
        assertNotEquals(text(first, R.id.tv_birth_nong), text(second, R.id.tv_birth_nong));
        // The comment published earlier must appear in this reading's marquee; it is matched on
        // the content part of a row.
        waitUntil(() -> marquee(second).toString().contains("算得很准，谢谢"));

        click(second, R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        GridView platforms = sheet.findViewById(R.id.gv_sahre);
        // The sheet offers five platforms and is dismissed before the unlock step.
        assertEquals(5, platforms.getAdapter().getCount());
        sheet.dismiss();

        click(second, R.id.iv_jiesuo);
        OrderPreActivity order = next(second, OrderPreActivity.class);
        // The default of 0 in getIntExtra means a missing productId extra also fails this check.
        assertEquals(101, order.getIntent().getIntExtra("productId", 0));
        assertEquals("八字算命", text(order, R.id.tv_type));

        // comments that fail to load leave the marquee empty
        serverAnswers("fortunetelling/commentRoll", "{\"code\":500,\"message\":\"服务器繁忙\"}");
        // The input screen still holds the second reading's choices, so divinate opens a third
        // result without anything being entered again.
        click(input, R.id.btn_divinate);
        BaziResultActivity third = waitNext(input, BaziResultActivity.class);
        // An empty marquee is also the state before loading, so waiting for emptiness would pass
        // at once; settle runs first instead.
        settle();
        assertTrue(marquee(third).isEmpty());
    }

    @Test
    public void merryReading() {
        MainActivity main = signIn();
        BaziMerryActivity input = openHomeMenuEntry(main, "八字合婚", BaziMerryActivity.class);
        click(input, R.id.tv_birth_nan);
        pickDate(1988, 3, 8);
        click(input, R.id.tv_shichen_nan);
        pickOne(5);
        click(input, R.id.btn_divinate);
        // The male side is already filled, so the button reports the female fields one at a time:
        // date first, then 时辰.
        assertEquals("请选择女方出生日期", toast());
        click(input, R.id.tv_birth_nv);
        pickDate(1990, 10, 2);
        click(input, R.id.btn_divinate);
        assertEquals("请选择女方时辰", toast());
        click(input, R.id.tv_shichen_nv);
        pickOne(0);
        // Choice 0, 未知时辰, still counts as a chosen hour and lets the reading go ahead.
        assertEquals("未知时辰", text(input, R.id.tv_shichen_nv));
        serverAnswers("fortunetelling/commentRoll", "{\"code\":500,\"message\":\"服务器繁忙\"}");
        click(input, R.id.btn_divinate);
        MerryResultActivity result = waitNext(input, MerryResultActivity.class);
        settle();
        assertEquals("八字合婚结果", text(result, R.id.tv_title));
        assertTrue(text(result, R.id.tv_xiangke).startsWith("【"));
        assertFalse(text(result, R.id.tv_nanming).isEmpty());
        // Both content sections open locked. Each has its own unlock button, and the second one
        // leads to product id 105.
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_jiesuo1).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_content1).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_content2).getVisibility());
        click(result, R.id.iv_jiesuo2);
        assertEquals(105, next(result, OrderPreActivity.class).getIntent().getIntExtra("productId", 0));
    }

    @Test
    public void nameReading() {
        MainActivity main = signIn();
        BaziNameActivity input = openHomeMenuEntry(main, "姓名测算", BaziNameActivity.class);
        type(input, R.id.et_name, "李");
        // A given name made only of blanks counts as empty, so divinate shows a toast instead of
        // moving on.
        type(input, R.id.et_name1, "  ");
        click(input, R.id.btn_divinate);
        assertEquals("请输入名字", toast());
        type(input, R.id.et_name1, "小龙");
        serverAnswers("fortunetelling/commentRoll", "{\"code\":500,\"message\":\"服务器繁忙\"}");
        click(input, R.id.btn_divinate);
        NameDivinateActivity reading = waitNext(input, NameDivinateActivity.class);
        settle();
        // The surname and given name are joined with no separator. The character grid gets one
        // cell per character, which is three for 李小龙.
        assertEquals("李小龙", reading.getIntent().getStringExtra("name"));
        assertEquals("姓名解析", text(reading, R.id.tv_title));
        GridView chars = reading.findViewById(R.id.gv_name);
        assertEquals(3, chars.getAdapter().getCount());
        assertEquals(View.VISIBLE, reading.findViewById(R.id.iv_jiesuo1).getVisibility());
        assertEquals(View.GONE, reading.findViewById(R.id.ll_content).getVisibility());
        click(reading, R.id.iv_jiesuo1);
        assertEquals(104, next(reading, OrderPreActivity.class).getIntent().getIntExtra("productId", 0));
    }

    // ---- helpers ----

    /** Every row of the comments marquee, shown or waiting its turn. */
    private static List<String> marquee(Activity activity) {
        // Every child of the marquee view is read, not only the visible one. Each entry joins the
        // user text and the content text with one space, so user text A and content text B give "A
        // B". With no children the list is empty, which the tests read as no comments loaded.
        ViewGroup marquee = activity.findViewById(R.id.marqueeView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            View row = marquee.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_user)).getText() + " " + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        return out;
    }
}
