package com.cylavia.divinate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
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
import com.cylavia.divinate.activity.SplashActivity;
import com.cylavia.divinate.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6, 7: 八字算命, 八字合婚 and 姓名测算 from the home menu to their paywalled results. */
public class ReadingsTest extends AppTestCase {

    @Test
    public void baziReadingWithCommentShareAndUnlock() {
        MainActivity main = start();
        BaziDivinateActivity input = menu(main, "八字算命", BaziDivinateActivity.class);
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
        assertFalse(first.getIntent().hasExtra("isOrder"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_content).getVisibility());
        assertEquals("女", text(first, R.id.tv_sex));
        waitUntil(() -> !marquee(first).isEmpty());

        click(first, R.id.iv_replay);
        ReplayActivity replay = next(first, ReplayActivity.class);
        type(replay, R.id.et_content, "算得很准，谢谢");
        click(replay, R.id.tv_submit);
        waitUntil(replay::isFinishing);
        assertEquals("发布成功", toast());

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
        assertEquals("1985-02-20 亥时", text(second, R.id.tv_birth_gong));
        assertNotEquals(text(first, R.id.tv_birth_gong), text(second, R.id.tv_birth_gong));
        assertNotEquals(text(first, R.id.tv_birth_nong), text(second, R.id.tv_birth_nong));
        waitUntil(() -> marquee(second).toString().contains("算得很准，谢谢"));

        click(second, R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        GridView platforms = sheet.findViewById(R.id.gv_sahre);
        assertEquals(5, platforms.getAdapter().getCount());
        sheet.dismiss();

        click(second, R.id.iv_jiesuo);
        OrderPreActivity order = next(second, OrderPreActivity.class);
        assertEquals(101, order.getIntent().getIntExtra("productId", 0));
        assertEquals("八字算命", text(order, R.id.tv_type));
    }

    @Test
    public void merryReading() {
        MainActivity main = start();
        BaziMerryActivity input = menu(main, "八字合婚", BaziMerryActivity.class);
        click(input, R.id.tv_birth_nan);
        pickDate(1988, 3, 8);
        click(input, R.id.tv_shichen_nan);
        pickOne(5);
        click(input, R.id.btn_divinate);
        assertEquals("请选择女方出生日期", toast());
        click(input, R.id.tv_birth_nv);
        pickDate(1990, 10, 2);
        click(input, R.id.btn_divinate);
        assertEquals("请选择女方时辰", toast());
        click(input, R.id.tv_shichen_nv);
        pickOne(0);
        assertEquals("未知时辰", text(input, R.id.tv_shichen_nv));
        click(input, R.id.btn_divinate);
        MerryResultActivity result = waitNext(input, MerryResultActivity.class);
        assertEquals("八字合婚结果", text(result, R.id.tv_title));
        assertTrue(text(result, R.id.tv_xiangke).startsWith("【"));
        assertFalse(text(result, R.id.tv_nanming).isEmpty());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_jiesuo1).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_content1).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_content2).getVisibility());
        click(result, R.id.iv_jiesuo2);
        assertEquals(105, next(result, OrderPreActivity.class).getIntent().getIntExtra("productId", 0));
    }

    @Test
    public void nameReading() {
        MainActivity main = start();
        BaziNameActivity input = menu(main, "姓名测算", BaziNameActivity.class);
        type(input, R.id.et_name, "李");
        type(input, R.id.et_name1, "  ");
        click(input, R.id.btn_divinate);
        assertEquals("请输入名字", toast());
        type(input, R.id.et_name1, "小龙");
        click(input, R.id.btn_divinate);
        NameDivinateActivity first = waitNext(input, NameDivinateActivity.class);
        assertEquals("李小龙", first.getIntent().getStringExtra("name"));
        assertEquals("姓名解析", text(first, R.id.tv_title));
        GridView chars = first.findViewById(R.id.gv_name);
        assertEquals(3, chars.getAdapter().getCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_jiesuo1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_content).getVisibility());

        type(input, R.id.et_name, "欧阳");
        type(input, R.id.et_name1, "娜");
        click(input, R.id.btn_divinate);
        NameDivinateActivity second = waitNext(input, NameDivinateActivity.class);
        assertEquals(3, ((GridView) second.findViewById(R.id.gv_name)).getAdapter().getCount());
        assertNotEquals(text(first, R.id.tv_num_zongge), text(second, R.id.tv_num_zongge));
        click(second, R.id.iv_jiesuo1);
        assertEquals(104, next(second, OrderPreActivity.class).getIntent().getIntExtra("productId", 0));
    }

    // ---- helpers ----

    /** The app's start: the splash stores the almanac the home screen reads, then a user signs in. */
    static MainActivity start() {
        open(SplashActivity.class);
        waitUntil(() -> !CommonUtil.getStringFromSP("index_rb_health").isEmpty());
        return signIn();
    }

    /** Taps the home menu entry with this name, in either grid, once the menus have loaded. */
    static <T extends Activity> T menu(MainActivity main, String name, Class<T> type) {
        for (int id : new int[]{R.id.gv_menu, R.id.gv_menu1}) {
            GridView grid = main.findViewById(id);
            waitUntil(() -> grid.getAdapter() != null);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View item = grid.getAdapter().getView(i, null, grid);
                if (texts(item).contains(name)) {
                    grid.performItemClick(item, i, i);
                    return next(main, type);
                }
            }
        }
        fail("no menu entry " + name);
        return null;
    }

    static <T extends Activity> T waitNext(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Taps a radio button, as a user picks a sex. */
    static void choose(Activity activity, int id) {
        RadioButton button = activity.findViewById(id);
        button.performClick();
        assertTrue(button.isChecked());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the shown date dialog (solar or lunar) as a user would, then confirms. */
    static void pickDate(int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        turn(dialog.findViewById(R.id.np_year), year - 1901);
        turn(dialog.findViewById(R.id.np_month), month - 1);
        turn(dialog.findViewById(R.id.np_day), day - 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Turns the one wheel of the shown picker dialog to this row, then confirms. */
    static void pickOne(int row) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        turn(find(dialog.getWindow().getDecorView(), NumberPicker.class), row);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void turn(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        NumberPicker.OnValueChangeListener listener = ((ShadowNumberPicker) Shadow.extract(picker)).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(picker, old, value);
        }
        assertEquals(value, picker.getValue());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every row of the comments marquee, shown or waiting its turn. */
    static List<String> marquee(Activity activity) {
        ViewGroup marquee = activity.findViewById(R.id.marqueeView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            View row = marquee.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_user)).getText() + " " + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        return out;
    }
}
