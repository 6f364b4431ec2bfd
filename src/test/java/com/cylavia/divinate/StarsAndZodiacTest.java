/*
 * Exercises the constellation luck, constellation pairing and zodiac luck screens by reading the
 * values their views show. The pairing test turns both sign wheels by tapping rows and reads the
 * sign drawn at each wheel's middle. It then checks the result's four star ratings and band text
 * for each row of a case table. The zodiac test builds its expected day strings with Calendar, so
 * they follow the date the tests run on.
 */
package com.cylavia.divinate;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.cylavia.divinate.activity.ConstellationActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.MatchActivity;
import com.cylavia.divinate.activity.MatchResultActivity;
import com.cylavia.divinate.activity.MyLuckActivity;
import com.cylavia.divinate.activity.ShengxiaoLuckActivity;
import com.cylavia.divinate.entity.ConsBeen;
import com.cylavia.divinate.util.CommonUtil;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 10, 11 and 12: constellation luck, constellation pairing, zodiac luck; the match rules. */
public class StarsAndZodiacTest extends AppTestCase {

    @Test
    public void constellationGridOpensTodayAndWeekLuck() {
        MainActivity main = signIn();
        ConstellationActivity grid = openIndexTile(main, R.id.ll_cons_1, ConstellationActivity.class);
        // The first grid cell is 白羊座. Its luck screen shows the date range and, once loaded, both
        // today's text and this week's text.
        clickItem(grid.findViewById(R.id.gv_constellation), 0);
        MyLuckActivity luck = next(grid, MyLuckActivity.class);
        waitUntil(() -> text(luck, R.id.tv_week_love).length() > 0 && text(luck, R.id.tv_today).length() > 0);
        assertEquals("白羊座", text(luck, R.id.tv_xingzuo));
        assertEquals("03/21-04/19", text(luck, R.id.tv_time));
        assertTrue(text(luck, R.id.tv_today).startsWith("白羊座今日整体运势"));
        // The love percentage is any run of digits followed by %, and the overall rating must be
        // at least 2.5 stars.
        assertTrue(text(luck, R.id.tv_love_percent).matches("\\d+%"));
        assertTrue(text(luck, R.id.tv_week_love).startsWith("白羊座本周爱情运"));
        assertTrue(text(luck, R.id.tv_color).endsWith("色"));
        assertTrue(((RatingBar) luck.findViewById(R.id.rb_all)).getRating() >= 2.5f);
        click(luck, R.id.iv_qiehuan);
        // The switch button finishes the luck screen.
        assertTrue(luck.isFinishing());
    }

    /** content1's four labelled star runs become the four indices; their sum * 5 picks the band. */
    @Test
    public void matchIndicesAndBands() {
        MainActivity main = signIn();
        MatchActivity match = openHomeMenuEntry(main, "星座配对", MatchActivity.class);
        // Both wheels open on 天秤座 in their middle row, the sign that start takes untouched.
        assertEquals("天秤座", middle(match, R.id.wheel_nv));
        assertEquals("天秤座", middle(match, R.id.wheel_nan));
        // her wheel row (null: untouched), his, their signs, the stand-in's stars for 友情 爱情 婚姻
        // 亲情, and the band
        Object[][] cases = {
                {null, null, "天秤座", "天秤座", new float[]{4, 4, 3, 3}, "亲密朋友"},
                {2, 9, "双子座", "摩羯座", new float[]{2, 1, 1, 1}, "与TA只是陌生人"},
                {0, 1, "白羊座", "金牛座", new float[]{2, 3, 3, 1}, "一般朋友"},
                {3, 1, "巨蟹座", "金牛座", new float[]{4, 2, 4, 4}, "亲密朋友"},
                {1, 5, "金牛座", "处女座", new float[]{5, 5, 5, 5}, "来电十足"},
        };
        // Stars summed and multiplied by 5 give the band. 4+4+3+3 and 4+2+4+4 both sum to 14,
        // which gives 70 and 亲密朋友. 2+1+1+1=5 gives 25 and 陌生人, 2+3+3+1=9 gives 45 and 一般朋友, and
        // 5+5+5+5=20 gives 100 and 来电十足. The first case taps no rows.
        for (Object[] c : cases) {
            if (c[0] != null) {
                wheel(match, R.id.wheel_nv, (Integer) c[0]);
                wheel(match, R.id.wheel_nan, (Integer) c[1]);
                // Only her wheel's middle row is checked here; his sign is checked on the result
                // screen.
                assertEquals(c[2], middle(match, R.id.wheel_nv));
            }
            click(match, R.id.btn_start);
            MatchResultActivity result = waitNext(match, MatchResultActivity.class);
            assertEquals(c[2], text(result, R.id.tv_nv));
            assertEquals(c[3], text(result, R.id.tv_nan));
            // The description starts with her sign, then 与, then his sign.
            assertTrue(text(result, R.id.tv_content).startsWith(c[2] + "与" + c[3]));
            float[] stars = (float[]) c[4];
            int[] bars = {R.id.rb_friend, R.id.rb_love, R.id.rb_merry, R.id.rb_family};
            for (int i = 0; i < 4; i++) {
                assertEquals(stars[i], ((RatingBar) result.findViewById(bars[i])).getRating(), 0.01f);
            }
            assertEquals(c[5], text(result, R.id.tv_disc));
            // Continue finishes the result, so the next case starts again from the same match
            // screen.
            click(result, R.id.btn_continue);
            assertTrue(result.isFinishing());
        }
    }

    @Test
    public void zodiacLuckTodayTomorrowAndPicked() {
        MainActivity main = signIn();
        click(main, R.id.tv_more);
        ShengxiaoLuckActivity luck = next(main, ShengxiaoLuckActivity.class);
        // The animal comes from the stored index_shengxiao value with 年 removed.
        String year = CommonUtil.getStringFromSP("index_shengxiao").replace("年", "");
        assertEquals("生肖" + year, text(luck, R.id.tv_shengxiao));
        Calendar day = Calendar.getInstance();
        // Calendar months count from 0, hence the +1. Numbers are not zero-padded, so 5 January
        // reads 1月5日.
        String today = (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
        waitUntil(() -> text(luck, R.id.tv_love).length() > 0);
        assertTrue(text(luck, R.id.tv_love).startsWith("属" + year + "的人" + today));
        assertTrue(((RatingBar) luck.findViewById(R.id.rb_all)).getRating() >= 1);

        click(viewWithText(luck.findViewById(R.id.magic_indicator), "明日运势"));
        // Adding a day through Calendar rolls over month and year ends, so 31 December gives 1月1日.
        day.add(Calendar.DATE, 1);
        String tomorrow = (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
        waitUntil(() -> text(luck, R.id.tv_love).contains(tomorrow));
        assertTrue(text(luck, R.id.tv_job).startsWith("属" + year + "的人" + tomorrow));

        click(luck, R.id.tv_shengxiao);
        // Choice 0 is 鼠. The tomorrow tab stays selected, so the reloaded text is for tomorrow.
        pickOne(0);
        assertEquals("生肖鼠", text(luck, R.id.tv_shengxiao));
        waitUntil(() -> text(luck, R.id.tv_love).startsWith("属鼠的人" + tomorrow));

        click(viewWithText(luck.findViewById(R.id.magic_indicator), "今日运势"));
        // Going back to today keeps 鼠 as the picked animal.
        waitUntil(() -> text(luck, R.id.tv_money).startsWith("属鼠的人" + today));
    }

    // ---- helpers ----

    /** Taps a wheel's row so that it moves to the middle (one blank row sits above the first). */
    private static void wheel(MatchActivity match, int id, int position) {
        ListView wheel = (ListView) match.findViewById(id);
        // The blank row shifts every row by one, so position 2 clicks list row 3. The same number
        // is passed as the id.
        wheel.performItemClick(null, position + 1, position + 1);
        waitUntil(() -> true);
    }

    /** The sign in the row drawn across the middle of a wheel. */
    private static String middle(MatchActivity match, int id) {
        ListView wheel = (ListView) match.findViewById(id);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View row = wheel.getChildAt(i);
            // A row is chosen when its span crosses the vertical midpoint, with the top inclusive
            // and the bottom exclusive. With a height of 300 the midpoint is 150: a row from 120
            // to 180 matches, and one ending at 150 does not. getPositionForView turns the child
            // into an adapter position, because child indices count from the first drawn row.
            if (row.getTop() <= wheel.getHeight() / 2 && row.getBottom() > wheel.getHeight() / 2) {
                return ((ConsBeen) wheel.getItemAtPosition(wheel.getPositionForView(row))).getName();
            }
        }
        // Null when no drawn row crosses the midpoint.
        return null;
    }
}
