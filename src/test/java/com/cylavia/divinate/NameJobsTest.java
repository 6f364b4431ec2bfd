/*
 * Tests the baby-naming and two-name match flows, from input checks through to the result screens.
 * Naming checks the surname, birth date and hour in that order. It then checks the result header
 * and that every recommended name starts with the surname and has the expected length. This
 * includes a pull that loads a second page and a girl's two-character names entered with a lunar
 * date. The match test checks that both names are required and that the results quote both names
 * and the score.
 */
package com.cylavia.divinate;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.NameActivity;
import com.cylavia.divinate.activity.NameResultActivity;
import com.cylavia.divinate.activity.NameYuanfenActivity;
import com.cylavia.divinate.activity.NameYuanfenResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 8 and 9: naming a baby (names, load more) and the two-name match. */
public class NameJobsTest extends AppTestCase {

    @Test
    public void namingChecksInputThenShowsNamesAndLoadsMore() {
        MainActivity main = signIn();
        NameActivity name = openHomeMenuEntry(main, "宝宝起名", NameActivity.class);
        // A surname of only spaces counts as empty.
        type(name, R.id.et_name, "  ");
        click(name, R.id.btn_get);
        assertEquals("请输入您的姓", toast());
        type(name, R.id.et_name, "李");
        click(name, R.id.btn_get);
        assertEquals("请选择出生日期", toast());
        // Month index 0 gives January, as the shown date 1990-01-01 confirms.
        birth(name, 1990, 0, false);
        assertEquals("1990-01-01", text(name, R.id.tv_birth));
        click(name, R.id.btn_get);
        assertEquals("请选择时辰", toast());
        click(name, R.id.tv_shichen);
        // Position 5 in the hour list shows as 辰时.
        pickOne(5);
        assertEquals("辰时", text(name, R.id.tv_shichen));
        click(name, R.id.btn_get);
        NameResultActivity result = waitNext(name, NameResultActivity.class);
        assertEquals("李", text(result, R.id.tv_xing));
        assertEquals("男", text(result, R.id.tv_sex));
        assertEquals("1990-01-01", text(result, R.id.tv_birth_gong));
        assertEquals("蛇", text(result, R.id.tv_shengxiao));
        assertEquals(4, ((GridView) result.findViewById(R.id.gv_tiangan)).getAdapter().getCount());
        GridView names = (GridView) result.findViewById(R.id.gv_recommend);
        // One-character given names are laid out in three columns, and each full name is the
        // surname plus one character, so its length is 2.
        assertEquals(3, names.getNumColumns());
        assertNames(names, 12, "李", 2);

        pull(result.findViewById(R.id.refreshLayout), true);
        // Pulling up appends another page of 12 names, for 24 in all.
        waitUntil(() -> names.getAdapter().getCount() > 12);
        assertNames(names, 24, "李", 2);

        // a girl's two-character names, born in another year
        click(name, R.id.tv_girl);
        // rb_2 asks for two-character given names, so 欧阳 plus two characters gives a length of 4,
        // laid out in two columns.
        name.findViewById(R.id.rb_2).performClick();
        type(name, R.id.et_name, "欧阳");
        birth(name, 2010, 5, true);
        // Month index 5 is June. The lunar option changes only how the input is shown, since the
        // result still gives 2010-06-01.
        assertTrue(text(name, R.id.tv_birth).startsWith("农历二〇一〇年四月"));
        click(name, R.id.btn_get);
        result = waitNext(name, NameResultActivity.class);
        assertEquals("女", text(result, R.id.tv_sex));
        assertEquals("2010-06-01", text(result, R.id.tv_birth_gong));
        assertEquals("虎", text(result, R.id.tv_shengxiao));
        assertEquals(2, ((GridView) result.findViewById(R.id.gv_recommend)).getNumColumns());
        assertNames((GridView) result.findViewById(R.id.gv_recommend), 12, "欧阳", 4);
    }

    @Test
    public void nameMatchChecksBothNamesThenShowsResult() {
        MainActivity main = signIn();
        NameYuanfenActivity yuanfen = openIndexTile(main, R.id.ll_name_2, NameYuanfenActivity.class);
        // The count line loads from the server; waiting for it lets the screen settle before the
        // input checks run.
        waitUntil(() -> text(yuanfen, R.id.tv_disc).startsWith("已有"));
        click(yuanfen, R.id.btn_divinate);
        assertEquals("请输入女方姓名", toast());
        type(yuanfen, R.id.et_name_nv, "王芳");
        // A single space counts as no name.
        type(yuanfen, R.id.et_name_nan, " ");
        click(yuanfen, R.id.btn_divinate);
        assertEquals("请输入男方姓名", toast());
        type(yuanfen, R.id.et_name_nan, "张伟");
        click(yuanfen, R.id.btn_divinate);
        NameYuanfenResultActivity result = waitNext(yuanfen, NameYuanfenResultActivity.class);
        // The score is digits followed by a percent sign, and the descriptions quote it with the
        // man's name first.
        assertTrue(text(result, R.id.tv_jia).matches("\\d+%"));
        assertTrue(text(result, R.id.tv_jia_disc).startsWith("张伟与王芳的缘分指数为" + text(result, R.id.tv_jia)));
        assertTrue(text(result, R.id.tv_jian_disc).startsWith("张伟与王芳的笔画相差" + text(result, R.id.tv_jian)));
        assertTrue(text(result, R.id.tv_content).startsWith("张伟共"));
    }

    // ---- helpers ----

    private static void assertNames(GridView grid, int count, String xing, int length) {
        assertEquals(count, grid.getAdapter().getCount());
        for (int i = 0; i < count; i++) {
            // Each recommended name is its own grid of characters, and their texts are joined into
            // one string.
            GridView chars = (GridView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.gv_name);
            String shown = "";
            for (int j = 0; j < chars.getAdapter().getCount(); j++) {
                shown += String.join("", texts(chars.getAdapter().getView(j, null, chars)));
            }
            // The joined name is passed as the message, so a failure shows which name broke the
            // rule.
            assertTrue(shown, shown.startsWith(xing) && shown.length() == length);
        }
    }

    /** Picks the 1st of a month in the date picker, then shows it as a lunar date if asked. */
    private static void birth(NameActivity name, int year, int months, boolean lunar) {
        click(name, R.id.tv_birth);
        // The birth field has just opened this dialog. The year picker is set as an offset from
        // 1901, so 1990 gives 89, and the month index starts at 0.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year - 1901);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(months);
        if (lunar) {
            // The lunar choice must be made before the dialog is confirmed.
            dialog.findViewById(R.id.rb_lunar).performClick();
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
