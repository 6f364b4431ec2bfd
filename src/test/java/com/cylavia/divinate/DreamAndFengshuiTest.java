/*
 * Drives the dream dictionary and fengshui screens from a signed-in main screen and checks what
 * each list and detail screen shows against the server's replies. The dream tests go from the type
 * tabs to the subtype grid, then to a result list and a detail page. They also cover search with
 * empty input, a match, no match and an error reply. The fengshui test goes from the type grid to
 * the article list to one article, including an article the server refuses. The private helpers
 * read an adapter's rows as text and submit a query the way the keyboard's search key does.
 */
package com.cylavia.divinate;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.cylavia.divinate.activity.DreamDetailActivity;
import com.cylavia.divinate.activity.DreamListOneActivity;
import com.cylavia.divinate.activity.DreamTwoActivity;
import com.cylavia.divinate.activity.FengshuiDetailActivity;
import com.cylavia.divinate.activity.FengshuiListActivity;
import com.cylavia.divinate.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 13 and 14: dream types, subtypes, list, search and detail; fengshui list and article. */
public class DreamAndFengshuiTest extends AppTestCase {

    @Test
    public void dreamTypesSubtypesListAndDetail() {
        MainActivity main = signIn();
        DreamListOneActivity types = openHomeMenuEntry(main, "周公解梦", DreamListOneActivity.class);
        GridView subtypes = (GridView) types.findViewById(R.id.gv_types);
        // The grid's adapter is set only once the types have loaded, so reading rows any earlier
        // would fail on a null adapter.
        waitUntil(() -> subtypes.getAdapter() != null);
        assertEquals(Arrays.asList("人物", "动物", "植物", "物品", "活动", "生活", "自然", "鬼神"),
                texts(types.findViewById(R.id.magic_indicator)));
        // The first tab, 人物, starts selected, so its two subtypes fill the grid before any tab is
        // tapped.
        assertEquals(Arrays.asList("亲人", "朋友"), rows(subtypes));
        click(viewWithText(types.findViewById(R.id.magic_indicator), "动物"));
        // Switching tabs reloads the grid later rather than at once; waiting for 走兽 makes sure the
        // new subtypes have replaced the old ones before they are compared.
        waitUntil(() -> rows(subtypes).contains("走兽"));
        assertEquals(Arrays.asList("飞禽", "走兽"), rows(subtypes));

        // Position 1 is 走兽, so the list screen that opens must carry that subtype as its title.
        clickItem(subtypes, 1);
        DreamTwoActivity list = next(types, DreamTwoActivity.class);
        assertEquals("走兽", text(list, R.id.tv_title));
        waitUntil(() -> ((AdapterView<?>) list.findViewById(R.id.lv_list)).getAdapter() != null);
        assertEquals(Arrays.asList("梦见老虎", "梦见狗"), rows(list.findViewById(R.id.lv_list)));
        // When there are results, the no-data image stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.iv_nodate).getVisibility());

        clickItem(list.findViewById(R.id.lv_list), 1);
        DreamDetailActivity detail = next(list, DreamDetailActivity.class);
        assertEquals("梦见狗", text(detail, R.id.tv_type));
        // The content arrives after the screen opens, and its first block must be wrapped between
        // 导读： and 详见解析。.
        waitUntil(() -> text(detail, R.id.tv_content2).length() > 0);
        assertTrue(text(detail, R.id.tv_content1).startsWith("导读："));
        assertTrue(text(detail, R.id.tv_content1).endsWith("详见解析。"));
    }

    @Test
    public void dreamSearchEmptyFoundAndNothingFound() {
        MainActivity main = signIn();
        DreamListOneActivity types = openIndexTile(main, R.id.ll_other_2, DreamListOneActivity.class);
        EditText key = (EditText) types.findViewById(R.id.et_key);
        // An empty query is refused with a toast, and no list screen is opened for it.
        search(key, "");
        assertEquals("请输入要搜索的内容", toast());
        // The surrounding spaces are trimmed, so the title shows 考试 without them.
        search(key, " 考试 ");
        DreamTwoActivity found = next(types, DreamTwoActivity.class);
        assertEquals("考试", text(found, R.id.tv_title));
        waitUntil(() -> ((AdapterView<?>) found.findViewById(R.id.lv_list)).getAdapter() != null);
        assertEquals(Arrays.asList("梦见考试"), rows(found.findViewById(R.id.lv_list)));

        search(key, "外星人");
        DreamTwoActivity none = next(types, DreamTwoActivity.class);
        // A query with no matches still opens the list screen, but it shows the empty image and
        // leaves the list without an adapter.
        waitUntil(() -> none.findViewById(R.id.iv_nodate).getVisibility() == View.VISIBLE);
        assertEquals("暂无相关结果", toast());
        assertEquals(null, ((AdapterView<?>) none.findViewById(R.id.lv_list)).getAdapter());

        // an error reply shows the empty image too; fewer main types give fewer tabs
        serverAnswers("fortunetelling/dreamList", "{\"code\":400,\"message\":\"没有找到\"}");
        // After an error reply the empty image shows, just as it does when nothing is found.
        search(key, "考试");
        DreamTwoActivity failed = next(types, DreamTwoActivity.class);
        waitUntil(() -> failed.findViewById(R.id.iv_nodate).getVisibility() == View.VISIBLE);
        serverAnswers("fortunetelling/dreamMType", "{\"code\":200,\"data\":{\"mlist\":[{\"id\":1,\"name\":\"人物\"},{\"id\":2,\"name\":\"动物\"}]}}");
        // The tabs follow the main-type reply, so two types give exactly two tabs.
        DreamListOneActivity two = openIndexTile(main, R.id.ll_other_2, DreamListOneActivity.class);
        waitUntil(() -> ((GridView) two.findViewById(R.id.gv_types)).getAdapter() != null);
        assertEquals(Arrays.asList("人物", "动物"), texts(two.findViewById(R.id.magic_indicator)));
    }

    @Test
    public void fengshuiTypesArticlesAndArticle() {
        MainActivity main = signIn();
        FengshuiListActivity fengshui = openHomeMenuEntry(main, "风水", FengshuiListActivity.class);
        AdapterView<?> articles = fengshui.findViewById(R.id.lv_list);
        // The type grid and the first type's articles both load when the screen opens, and the
        // title starts on the first type.
        waitUntil(() -> articles.getAdapter() != null);
        assertEquals("家居风水", text(fengshui, R.id.tv_title));
        assertEquals(Arrays.asList("家居风水", "办公风水", "店铺风水", "风水常识"), rows(fengshui.findViewById(R.id.gv_types)));
        assertEquals(Arrays.asList("客厅摆设风水", "卧室床位风水"), rows(articles));

        clickItem(fengshui.findViewById(R.id.gv_types), 1);
        // Choosing another type reloads the article list and changes the title to match.
        waitUntil(() -> rows(articles).contains("办公桌朝向"));
        assertEquals("办公风水", text(fengshui, R.id.tv_title));
        clickItem(articles, 0);
        FengshuiDetailActivity article = next(fengshui, FengshuiDetailActivity.class);
        assertEquals("办公桌朝向", text(article, R.id.tv_name));
        waitUntil(() -> text(article, R.id.tv_content1).length() > 0);
        // The first paragraph must be followed by a blank line.
        assertTrue(text(article, R.id.tv_content1).startsWith("办公桌宜背后有靠，面前开阔。\n\n"));

        serverAnswers("fortunetelling/fengshuiArticleContent", "{\"code\":400,\"message\":\"文章不存在\"}");
        clickItem(articles, 0);
        FengshuiDetailActivity missing = next(fengshui, FengshuiDetailActivity.class);
        // A refused article gives the test nothing to wait for, so it settles instead and then
        // checks that the content stayed empty.
        settle();
        assertEquals("", text(missing, R.id.tv_content1));
    }

    // ---- helpers ----

    private static void search(EditText key, String text) {
        // Sets the query and fires the IME search action, as pressing search on the keyboard
        // would; the wait's condition already holds, so this is one pass of the wait helper rather
        // than a real wait.
        key.setText(text);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> true);
    }

    /** The texts of an adapter's rows, as the list would show them. */
    private static List<String> rows(View view) {
        AdapterView<?> list = (AdapterView<?>) view;
        List<String> out = new ArrayList<>();
        // Each row is inflated fresh with getView, and all of its text views are joined, so a row
        // built from several texts reads as one string.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.join("", texts(list.getAdapter().getView(i, null, (ViewGroup) list))));
        }
        return out;
    }
}
