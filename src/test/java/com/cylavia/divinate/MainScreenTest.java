/*
 * Exercises the main screen after sign-in. It covers switching among the three tab fragments, and
 * the home tab's almanac, love rating, two four-entry menus and marquee. It also checks the double
 * back press that leaves the app, keeping the chosen tab across recreation, and menu and tile
 * dispatch with and without network. Finally it checks the mine tab's name, score and entries.
 * Fragments are looked up by the tag constants on MainActivity, and the tab helper both asserts
 * that a fragment is shown and returns its view. Started intents are read from the Robolectric
 * shadow, and getNextStartedActivity takes each one off the queue as it reads it.
 */
package com.cylavia.divinate;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cylavia.divinate.activity.AIActivity;
import com.cylavia.divinate.activity.BaziDivinateActivity;
import com.cylavia.divinate.activity.BaziMerryActivity;
import com.cylavia.divinate.activity.BaziNameActivity;
import com.cylavia.divinate.activity.ChouQianActivity;
import com.cylavia.divinate.activity.ConstellationActivity;
import com.cylavia.divinate.activity.DreamListOneActivity;
import com.cylavia.divinate.activity.FengshuiListActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.MatchActivity;
import com.cylavia.divinate.activity.MyOrderActivity;
import com.cylavia.divinate.activity.MyScoreActivity;
import com.cylavia.divinate.activity.NameActivity;
import com.cylavia.divinate.activity.NameYuanfenActivity;
import com.cylavia.divinate.activity.SelectTicketActivity;
import com.cylavia.divinate.activity.SettingActivity;
import com.cylavia.divinate.activity.ShengxiaoLuckActivity;
import com.cylavia.divinate.entity.IndexMenu;
import com.cylavia.divinate.fragment.DivinateFragment;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.widget.UpView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the main screen's tabs, the home screen, its menu dispatch, the index tiles and the mine tab. */
public class MainScreenTest extends AppTestCase {

    /**
     * Returns the tagged fragment's view only after asserting that it is not hidden; an unknown
     * tag fails here on a null fragment.
     */
    private static View tab(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertFalse(fragment.isHidden());
        return fragment.getView();
    }

    @Test
    public void homeTabsAndBackTwiceToLeave() {
        MainActivity main = signIn();
        View home = tab(main, MainActivity.DIVINATION_FRAGMENT);
        assertTrue(main.findViewById(R.id.divination_mains).isSelected());
        List<String> shown = texts(home);
        // The home tab shows the values the splash stored in shared preferences, so the two must
        // agree.
        assertTrue(shown.contains(CommonUtil.getStringFromSP("index_nong")));
        assertTrue(shown.contains(CommonUtil.getStringFromSP("index_yi")));
        assertTrue(shown.contains("【" + CommonUtil.getStringFromSP("index_shengxiao") + "】"));
        // The love rating is stored as text; the 0.01 delta allows for float parsing.
        assertEquals(Float.parseFloat(CommonUtil.getStringFromSP("index_rb_love")),
                ((RatingBar) home.findViewById(R.id.rb_love)).getRating(), 0.01f);
        assertEquals(4, ((GridView) home.findViewById(R.id.gv_menu)).getAdapter().getCount());
        assertEquals(4, ((GridView) home.findViewById(R.id.gv_menu1)).getAdapter().getCount());
        UpView marquee = (UpView) home.findViewById(R.id.marqueeView);
        // Ten winner lines are loaded into the marquee, and it must already be flipping.
        assertEquals(10, marquee.getChildCount());
        assertTrue(texts(marquee.getChildAt(0)).get(0).startsWith("恭喜用户1"));
        assertTrue(marquee.isFlipping());

        click(main, R.id.index_mains);
        assertTrue(texts(tab(main, MainActivity.INDEX_FRAGMENT)).containsAll(List.of("八字算命", "星座配对", "抽签")));
        // Switching tabs hides the previous fragment rather than removing it.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.DIVINATION_FRAGMENT).isHidden());
        click(main, R.id.me_mains);
        assertTrue(texts(tab(main, MainActivity.ME_FRAGMENT)).contains("设置"));
        assertFalse(main.findViewById(R.id.index_mains).isSelected());
        click(main, R.id.divination_mains);
        tab(main, MainActivity.DIVINATION_FRAGMENT);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first back press only warns and does not leave.
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        // After two seconds the next press falls outside the window and only starts a new one. The
        // third press lands inside that new window and finishes the activity.
        advance(2000);
        main.dispatchKeyEvent(back);
        assertFalse("the second press counts only within two seconds", main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedOnTheMineTab() {
        // The signed-in activity is closed and a new one is built through a controller, because
        // recreate is only available on the controller.
        signIn().finish();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ((GridView) controller.get().findViewById(R.id.gv_menu)).getAdapter() != null);
        // Settling first means nothing from the first load is still pending when recreation
        // begins.
        settle();
        click(controller.get(), R.id.me_mains);
        // Recreation must bring back the mine tab shown and selected, with the home tab hidden.
        controller.recreate();
        MainActivity main = controller.get();
        assertTrue(texts(tab(main, MainActivity.ME_FRAGMENT)).contains("设置"));
        assertTrue(main.findViewById(R.id.me_mains).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.DIVINATION_FRAGMENT).isHidden());
        click(main, R.id.divination_mains);
        tab(main, MainActivity.DIVINATION_FRAGMENT);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.ME_FRAGMENT).isHidden());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeMenuOpensEachEntryById() throws Exception {
        MainActivity main = signIn();
        GridView menu = (GridView) main.findViewById(R.id.gv_menu);
        GridView menu1 = (GridView) main.findViewById(R.id.gv_menu1);
        // as if the server listed each grid's entries the other way round: ids 4 3 2 1, 8 7 6 5
        Field field = DivinateFragment.class.getDeclaredField("indexMenus");
        field.setAccessible(true);
        List<IndexMenu> menus = (List<IndexMenu>) field.get(main.getSupportFragmentManager().findFragmentByTag(MainActivity.DIVINATION_FRAGMENT));
        // The first four entries fill gv_menu and the next four fill gv_menu1, so each grid's half
        // is reversed on its own.
        Collections.reverse(menus.subList(0, 4));
        Collections.reverse(menus.subList(4, 8));
        Class<?>[] first = {NameActivity.class, DreamListOneActivity.class, BaziMerryActivity.class, BaziDivinateActivity.class};
        Class<?>[] second = {NameYuanfenActivity.class, FengshuiListActivity.class, MatchActivity.class, BaziNameActivity.class};
        String[] names = {"宝宝起名", "周公解梦", "八字合婚", "八字算命", "姓名缘分", "风水", "星座配对", "姓名测算"};
        for (int i = 0; i < 4; i++) {
            // The grids read the same list, so each slot now shows the reversed name. Each click
            // must open the screen for that name, which proves dispatch does not depend on the
            // slot alone.
            assertEquals(names[i], texts(menu.getAdapter().getView(i, null, menu)).get(0));
            menu.performItemClick(null, i, i);
            assertEquals(first[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(names[4 + i], texts(menu1.getAdapter().getView(i, null, menu1)).get(0));
            menu1.performItemClick(null, i, i);
            assertEquals(second[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.tv_more);
        next(main, ShengxiaoLuckActivity.class);

        // Offline, slot 1 (周公解梦) and the more link start nothing, while slot 3 (八字算命) still opens.
        // The assertNull also proves that slot 1 started nothing, since an intent from it would
        // still be on the queue.
        offline();
        menu.performItemClick(null, 1, 1);
        assertEquals("请检查您的网络", toast());
        click(main, R.id.tv_more);
        assertNull(shadowOf(main).getNextStartedActivity());
        menu.performItemClick(null, 3, 3);
        next(main, BaziDivinateActivity.class);
    }

    @Test
    public void indexTilesOpenTheirScreens() {
        MainActivity main = signIn();
        click(main, R.id.index_mains);
        View index = tab(main, MainActivity.INDEX_FRAGMENT);
        // The tiles and screens arrays pair up by index, so a new tile needs an entry at the same
        // position in both.
        int[] tiles = {R.id.ll_divinate_1, R.id.ll_divinate_2, R.id.ll_divinate_3, R.id.ll_divinate_4, R.id.ll_cons_1,
                R.id.ll_cons_2, R.id.ll_name_1, R.id.ll_name_2, R.id.ll_other_1, R.id.ll_other_2, R.id.ll_other_3, R.id.ll_other_4};
        Class<?>[] screens = {BaziDivinateActivity.class, BaziNameActivity.class, BaziMerryActivity.class, AIActivity.class,
                ConstellationActivity.class, MatchActivity.class, NameActivity.class, NameYuanfenActivity.class,
                FengshuiListActivity.class, DreamListOneActivity.class, ShengxiaoLuckActivity.class, ChouQianActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(index.findViewById(tiles[i]));
            // Each intent is taken off the queue as it is read, so every tile's click is checked
            // on its own.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        offline();
        // Only these three tiles need the network. Resetting the toasts before each click makes
        // sure the message that is read came from that click.
        for (int id : new int[]{R.id.ll_other_2, R.id.ll_other_3, R.id.ll_other_4}) {
            ShadowToast.reset();
            click(index.findViewById(id));
            assertEquals("请检查您的网络", toast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void mineTabShowsNameScoreAndEntries() {
        MainActivity first = signIn();
        String mobile = CommonUtil.getStringFromSP("mobile");
        // The score is changed on the server's user record, and the main screen is reopened so
        // that it fetches the score again; the wait confirms that 30 has reached shared
        // preferences.
        signedInUser().points = 30;
        first.finish();
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> CommonUtil.getIntFromSP("userscore") == 30);
        click(main, R.id.me_mains);
        View mine = tab(main, MainActivity.ME_FRAGMENT);
        assertEquals("用户" + mobile.substring(7), ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // The score label begins with a space.
        assertEquals(" 积分值30", ((TextView) mine.findViewById(R.id.tv_score)).getText().toString());

        click(mine.findViewById(R.id.ll_score));
        next(main, MyScoreActivity.class);
        click(mine.findViewById(R.id.ll_order));
        next(main, MyOrderActivity.class);
        click(mine.findViewById(R.id.ll_tickets));
        // Peeking leaves the intent on the queue for next to take, after its showOnly extra has
        // been checked.
        Intent tickets = shadowOf(main).peekNextStartedActivity();
        assertTrue(tickets.getBooleanExtra("showOnly", false));
        next(main, SelectTicketActivity.class);
        click(mine.findViewById(R.id.ll_setting));
        next(main, SettingActivity.class);

        click(mine.findViewById(R.id.ll_service));
        // The service entry opens a view intent with the mqqwpa scheme.
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals("mqqwpa", service.getData().getScheme());
        // With activity checking on, Robolectric fails to start an intent that no activity
        // resolves, so the app must fall back to the QQ toast; checking is turned off again
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(mine.findViewById(R.id.ll_service));
        assertEquals("请检查是否安装QQ", toast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }
}
