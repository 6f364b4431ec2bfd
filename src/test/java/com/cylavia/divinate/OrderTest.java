/*
 * Tests the paid unlock flow. A reading's unlock opens the order screen, which offers either
 * points or one coupon and places an order. The order then waits for a pay-success event, and paid
 * orders can be reopened from my orders. Shared state lives in StubServer: pay reads its static
 * orders list back, and the signed-in user's points and coupons are set there directly to drive
 * the screen. Coupon picks go through SelectTicketActivity, and the test hands their result back
 * with receiveResult. Worked prices: product 101 totals 38 and product 105 totals 48; 100 points
 * are worth 10 and the general coupon is worth 5.
 */
package com.cylavia.divinate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.cylavia.divinate.activity.BaziDivinateActivity;
import com.cylavia.divinate.activity.BaziMerryActivity;
import com.cylavia.divinate.activity.BaziNameActivity;
import com.cylavia.divinate.activity.BaziResultActivity;
import com.cylavia.divinate.activity.ChouQianActivity;
import com.cylavia.divinate.activity.ChouqianResultActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.MerryResultActivity;
import com.cylavia.divinate.activity.MyOrderActivity;
import com.cylavia.divinate.activity.NameDivinateActivity;
import com.cylavia.divinate.activity.OrderPreActivity;
import com.cylavia.divinate.activity.SelectTicketActivity;
import com.cylavia.divinate.entity.Tickets;
import com.cylavia.divinate.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17, 18, 19: the order screen, coupons and my orders, and the rules they rest on. */
public class OrderTest extends AppTestCase {
    /**
     * These are the coupon names as shown, and claim and tap match rows by them.
     */
    private static final String GENERAL = "如意算命通用券";
    private static final String BAZI = "八字算命抵扣券";
    private static final String NAME = "姓名算命抵扣券";

    @Test
    public void orderStaysUnpaidUntilPaySuccessUnlocksTheReading() {
        MainActivity main = signIn();
        BaziResultActivity reading = baziReading(main, 20);
        click(reading, R.id.iv_jiesuo);
        OrderPreActivity order = next(reading, OrderPreActivity.class);
        // With no points, both score fields show 0.
        waitUntil(() -> "38".equals(text(order, R.id.tv_total)) && "0".equals(text(order, R.id.tv_score_total))
                && "0".equals(text(order, R.id.tv_score_canuse)));
        toggle(order);
        // Below 100 points the switch is refused and turns back off, and the total is redrawn as
        // 38.0.
        assertEquals("积分不足100，无法抵扣", toast());
        assertFalse(((Switch) order.findViewById(R.id.sw_use)).isChecked());
        assertEquals("38.0", text(order, R.id.tv_total));

        StubServer.Order placed = pay(order);
        assertEquals(101, placed.productId);
        assertEquals(38.0, placed.price, 0.001);
        // Placing the order leaves it unpaid and the order screen open, and the reading stays
        // locked.
        assertFalse(placed.paid);
        assertFalse(order.isFinishing());
        assertEquals(View.VISIBLE, reading.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(View.GONE, reading.findViewById(R.id.ll_content).getVisibility());

        // Only the pay-success event, posted on the default EventBus, closes the order screen and
        // unlocks the reading.
        EventBus.getDefault().post(new WXPayEntryActivity.PaySuccess());
        waitUntil(order::isFinishing);
        assertEquals(View.GONE, reading.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(View.VISIBLE, reading.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void couponsUnusedAndExpiredAndOnePicked() {
        MainActivity main = signIn();
        claim(GENERAL);
        SelectTicketActivity shown = openMineEntry(main, R.id.ll_tickets, SelectTicketActivity.class);
        // The claimed coupon is listed at 5. In show-only mode, tapping it does not close the
        // screen.
        assertEquals(List.of(GENERAL + " 5"), coupons(shown));
        tap(shown, GENERAL);
        assertFalse(shown.isFinishing());
        click(viewWithText(shown.findViewById(R.id.magic_indicator), "已过期"));
        // The expired tab lists a general coupon of 3 from the server.
        waitUntil(() -> coupons(shown).equals(List.of(GENERAL + " 3")));
        assertEquals(View.GONE, shown.findViewById(R.id.iv_nodate).getVisibility());

        click(main, R.id.divination_mains);
        BaziResultActivity reading = baziReading(main, 9);
        click(reading, R.id.iv_jiesuo);
        OrderPreActivity order = next(reading, OrderPreActivity.class);
        // The one claimed coupon is usable for this product.
        waitUntil(() -> "1张可用".equals(text(order, R.id.tv_ticket)) && "38".equals(text(order, R.id.tv_total)));
        pick(order, GENERAL);
        // 38 minus the coupon's 5 gives 33.0.
        assertEquals("-￥5", text(order, R.id.tv_ticket));
        assertEquals("33.0", text(order, R.id.tv_total));
        StubServer.Order placed = pay(order);
        assertEquals(33.0, placed.price, 0.001);
        // Paying marks the used coupon in the user's record with status 1.
        assertEquals(1, signedInUser().coupons.get(0).status);
    }

    @Test
    public void paidOrderReopensFromMyOrders() {
        MainActivity main = signIn();
        BaziResultActivity reading = baziReading(main, 3);
        click(reading, R.id.iv_jiesuo);
        StubServer.Order placed = pay(next(reading, OrderPreActivity.class));
        MyOrderActivity empty = openMineEntry(main, R.id.ll_order, MyOrderActivity.class);
        // An unpaid order is not listed, so my orders shows its empty image.
        waitUntil(() -> empty.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);

        // Marking the stored order paid directly makes it appear the next time my orders is
        // opened.
        placed.paid = true;
        MyOrderActivity orders = openMineEntry(main, R.id.ll_order, MyOrderActivity.class);
        BaziResultActivity reopened = reopen(orders, "八字算命", BaziResultActivity.class);
        assertEquals(View.GONE, reopened.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.ll_content).getVisibility());
        // The reopened reading must carry the same birth date as the original.
        assertEquals(text(reading, R.id.tv_birth_gong), text(reopened, R.id.tv_birth_gong));
    }

    @Test
    public void pointsAndCouponArithmeticExcludeEachOther() {
        signIn();
        claim(GENERAL, BAZI);
        signedInUser().points = 250;
        OrderPreActivity order = orderScreen(101);
        // With 250 points, 100 are usable and are worth 10.0, and both claimed coupons fit product
        // 101.
        waitUntil(() -> "100".equals(text(order, R.id.tv_score_canuse)) && "38".equals(text(order, R.id.tv_total))
                && "2张可用".equals(text(order, R.id.tv_ticket)));
        assertEquals("250", text(order, R.id.tv_score_total));
        assertEquals("10.0", text(order, R.id.tv_score_money));
        toggle(order);
        // Points take 10 off, so 38 becomes 28.0.
        assertEquals("28.0", text(order, R.id.tv_total));
        pick(order, BAZI);
        // A coupon is refused while points are on, and the total does not change.
        assertEquals("积分和优惠券不可同时使用", toast());
        assertEquals("28.0", text(order, R.id.tv_total));
        toggle(order);
        assertEquals("38.0", text(order, R.id.tv_total));
        // With points off, the bazi coupon takes 10 off to 28.0. Picking the general coupon then
        // replaces it, giving 38 − 5 = 33.0.
        pick(order, BAZI);
        assertEquals("28.0", text(order, R.id.tv_total));
        pick(order, GENERAL);
        assertEquals("33.0", text(order, R.id.tv_total));
        toggle(order);
        // Points are refused while a coupon is held.
        assertEquals("积分和优惠券不可同时使用", toast());
        assertFalse(((Switch) order.findViewById(R.id.sw_use)).isChecked());
        assertEquals("33.0", text(order, R.id.tv_total));
        assertEquals(33.0, pay(order).price, 0.001);
        // Paying with a coupon leaves the points untouched.
        assertEquals(250, signedInUser().points);

        signedInUser().points = 130;
        OrderPreActivity points = orderScreen(105);
        // Product 105 totals 48. With 130 points, 100 are usable, giving 38.0, and 30 are left
        // after paying.
        waitUntil(() -> "100".equals(text(points, R.id.tv_score_canuse)) && "48".equals(text(points, R.id.tv_total)));
        toggle(points);
        assertEquals("38.0", text(points, R.id.tv_total));
        assertEquals(38.0, pay(points).price, 0.001);
        assertEquals(30, signedInUser().points);
    }

    @Test
    public void couponsFitTheirProduct() {
        signIn();
        claim(GENERAL, BAZI, NAME);
        OrderPreActivity bazi = orderScreen(101);
        OrderPreActivity name = orderScreen(104);
        OrderPreActivity merry = orderScreen(105);
        OrderPreActivity qian = orderScreen(106);
        // Products 101 and 104 each accept the general coupon and their own, 105 accepts only the
        // general one, and 106 accepts none and also disables points.
        waitUntil(() -> "2张可用".equals(text(bazi, R.id.tv_ticket)) && "2张可用".equals(text(name, R.id.tv_ticket))
                && "1张可用".equals(text(merry, R.id.tv_ticket)));
        assertEquals("抽签不可使用优惠券", text(qian, R.id.tv_ticket));
        assertFalse(qian.findViewById(R.id.sw_use).isEnabled());
        assertEquals(View.GONE, qian.findViewById(R.id.ll_yuanjia).getVisibility());

        click(merry, R.id.ll_tickets);
        SelectTicketActivity forMerry = next(merry, SelectTicketActivity.class);
        // Coupons for another product are refused without closing the screen; the general coupon
        // is accepted and returns result code 1.
        tap(forMerry, BAZI);
        tap(forMerry, NAME);
        assertFalse(forMerry.isFinishing());
        tap(forMerry, GENERAL);
        assertTrue(forMerry.isFinishing());
        assertEquals(1, shadowOf(forMerry).getResultCode());

        click(name, R.id.ll_tickets);
        SelectTicketActivity forName = next(name, SelectTicketActivity.class);
        tap(forName, BAZI);
        assertFalse(forName.isFinishing());
        tap(forName, NAME);
        assertTrue(forName.isFinishing());
        // The name coupon comes back with dcType 4.
        assertEquals(4, ((Tickets) shadowOf(forName).getResultIntent()
                .getSerializableExtra("ticket")).getDcType());
    }

    @Test
    public void myOrdersReopenEachProductOnItsScreen() {
        MainActivity main = signIn();
        BaziNameActivity nameInput = openHomeMenuEntry(main, "姓名测算", BaziNameActivity.class);
        type(nameInput, R.id.et_name, "王");
        type(nameInput, R.id.et_name1, "芳");
        click(nameInput, R.id.btn_divinate);
        NameDivinateActivity name = waitNext(nameInput, NameDivinateActivity.class);
        click(name, R.id.iv_jiesuo1);
        pay(next(name, OrderPreActivity.class));

        BaziMerryActivity merryInput = openHomeMenuEntry(main, "八字合婚", BaziMerryActivity.class);
        click(merryInput, R.id.tv_birth_nan);
        pickDate(1987, 4, 4);
        click(merryInput, R.id.tv_shichen_nan);
        pickOne(2);
        click(merryInput, R.id.tv_birth_nv);
        pickDate(1989, 9, 9);
        click(merryInput, R.id.tv_shichen_nv);
        pickOne(9);
        click(merryInput, R.id.btn_divinate);
        MerryResultActivity merry = waitNext(merryInput, MerryResultActivity.class);
        click(merry, R.id.iv_jiesuo1);
        pay(next(merry, OrderPreActivity.class));

        ChouQianActivity qian = openIndexTile(main, R.id.ll_other_4, ChouQianActivity.class);
        waitUntil(() -> ((GridView) qian.findViewById(R.id.gv_types)).getAdapter() != null);
        click(qian, R.id.tv_shake);
        waitUntil(() -> qian.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        String title = text(qian, R.id.tv_result);
        click(qian, R.id.iv_jieqian);
        OrderPreActivity qianOrder = waitNext(qian, OrderPreActivity.class);
        // The order screen for the draw receives productId 106.
        assertEquals(106, qianOrder.getIntent().getIntExtra("productId", 0));
        pay(qianOrder);

        // Marks every order of the signed-in user as paid and leaves other users' orders as they
        // were.
        for (StubServer.Order o : StubServer.orders) {
            o.paid |= o.uid.equals(signedInUser().uid);
        }
        MyOrderActivity orders = openMineEntry(main, R.id.ll_order, MyOrderActivity.class);
        NameDivinateActivity paidName = reopen(orders, "姓名算命", NameDivinateActivity.class);
        assertEquals(View.VISIBLE, paidName.findViewById(R.id.ll_content).getVisibility());
        // The reopened name reading shows the same total stroke value as the original.
        assertEquals(text(name, R.id.tv_num_zongge), text(paidName, R.id.tv_num_zongge));
        MerryResultActivity paidMerry = reopen(orders, "八字合婚", MerryResultActivity.class);
        assertEquals(View.VISIBLE, paidMerry.findViewById(R.id.ll_content1).getVisibility());
        assertEquals(View.VISIBLE, paidMerry.findViewById(R.id.ll_content2).getVisibility());
        ChouqianResultActivity paidQian = reopen(orders, "观音灵签", ChouqianResultActivity.class);
        assertEquals(title, text(paidQian, R.id.tv_title1));
        // The content must not contain png.
        assertFalse(text(paidQian, R.id.tv_content).contains("png"));
    }

    @Test
    public void scoreNotYetKnownRefusesPoints() {
        signIn();
        // A null reply for the score keeps the total score at 0, so points are refused.
        serverAnswers("user/getUserScore", null);
        OrderPreActivity order = orderScreen(101);
        waitUntil(() -> "38".equals(text(order, R.id.tv_total)));
        assertEquals("0", text(order, R.id.tv_score_total));
        toggle(order);
        assertEquals("积分不足100，无法抵扣", toast());
        assertFalse(((Switch) order.findViewById(R.id.sw_use)).isChecked());
    }

    @Test
    public void failedOrderPageIsAskedAgain() {
        MainActivity main = signIn();
        // Eleven paid orders mean the first page of ten leaves one for the next page.
        for (int i = 0; i < 11; i++) {
            StubServer.Order o = new StubServer.Order();
            o.uid = signedInUser().uid;
            o.productId = 101;
            o.paid = true;
            StubServer.orders.add(o);
        }
        MyOrderActivity orders = openMineEntry(main, R.id.ll_order, MyOrderActivity.class);
        ListView list = orders.findViewById(R.id.lv_order);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // A failed next page must not count as loaded. Once the server is restored, pulling again
        // requests that page, and the list reaches 11.
        serverAnswers("order/historyOrder", null);
        pull(orders.findViewById(R.id.refreshLayout), true);
        settle();
        restoreServer();
        pull(orders.findViewById(R.id.refreshLayout), true);
        waitUntil(() -> list.getAdapter().getCount() == 11);
    }

    // ---- helpers ----

    /** A 八字算命 reading from the home menu for a birth day in January 1990, unpaid. */
    private static BaziResultActivity baziReading(MainActivity main, int day) {
        BaziDivinateActivity input = openHomeMenuEntry(main, "八字算命", BaziDivinateActivity.class);
        click(input, R.id.tv_birth);
        pickDate(1990, 1, day);
        click(input, R.id.tv_shichen);
        // Hour position 7 and the male option complete the input before divining.
        pickOne(7);
        choose(input, R.id.bazi_rb_nan);
        click(input, R.id.btn_divinate);
        return waitNext(input, BaziResultActivity.class);
    }

    /** Claims the named coupons in the start-up coupon dialog. */
    private static void claim(String... names) {
        Dialog dialog = dialogWith(R.id.lv_tickets);
        ListView list = dialog.findViewById(R.id.lv_tickets);
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                    // The toast count is taken before the click, so the wait ends only on the new
                    // 领取成功 toast.
                    int shown = ShadowToast.shownToastCount();
                    click(row.findViewById(R.id.btn_get));
                    waitUntil(() -> ShadowToast.shownToastCount() > shown);
                    assertEquals("领取成功", toast());
                }
            }
        }
        // The dialog is closed once every name has been tried; a name that is not in the list is
        // skipped without failing.
        click(dialog.findViewById(R.id.iv_close));
    }

    private static OrderPreActivity orderScreen(int productId) {
        // Opens the order screen directly with only the productId extra, skipping any reading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPreActivity.class).putExtra("productId", productId);
        return Robolectric.buildActivity(OrderPreActivity.class, intent).setup().get();
    }

    /** Taps the points switch (it has no click listener of its own: its change listener acts). */
    private static void toggle(OrderPreActivity order) {
        order.findViewById(R.id.sw_use).performClick();
        waitUntil(() -> true);
    }

    /** Taps 立即支付 and returns the order that reached the stand-in. */
    private static StubServer.Order pay(OrderPreActivity order) {
        // The orders list grows by one when the order is placed, and its newest entry is returned
        // after settling.
        int before = StubServer.orders.size();
        click(order, R.id.btn_pay);
        waitUntil(() -> StubServer.orders.size() > before);
        settle();
        return StubServer.orders.get(StubServer.orders.size() - 1);
    }

    /** Picks the named coupon on the coupon screen the order screen opens, and returns there. */
    private static void pick(OrderPreActivity order, String name) {
        click(order, R.id.ll_tickets);
        // Peeking keeps the intent on the queue for next and keeps it at hand for receiveResult,
        // because Robolectric does not deliver the coupon screen's result by itself.
        Intent request = shadowOf(order).peekNextStartedActivity();
        SelectTicketActivity tickets = next(order, SelectTicketActivity.class);
        tap(tickets, name);
        assertTrue(tickets.isFinishing());
        shadowOf(order).receiveResult(request, shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
    }

    /** The coupons the coupon screen lists (name and amount), once loaded. */
    private static List<String> coupons(SelectTicketActivity screen) {
        ListView list = screen.findViewById(R.id.lv_tickets);
        waitUntil(() -> list.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_price)).getText());
        }
        return out;
    }

    private static void tap(SelectTicketActivity screen, String name) {
        ListView list = screen.findViewById(R.id.lv_tickets);
        List<String> shown = coupons(screen);
        int i = 0;
        // Matching the name plus a space stops a name from matching a longer name that begins with
        // it.
        while (i < shown.size() && !shown.get(i).startsWith(name + " ")) {
            i++;
        }
        assertTrue(name, i < shown.size());
        // Clicks the matched row, passing its inflated view along with its position.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    private static <T extends Activity> T reopen(MyOrderActivity orders, String productName, Class<T> type) {
        ListView list = orders.findViewById(R.id.lv_order);
        waitUntil(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Opens the first row whose texts include the product name.
            if (texts(row).contains(productName)) {
                list.performItemClick(row, i, i);
                return next(orders, type);
            }
        }
        // fail throws, so the null return is never reached.
        fail("no order " + productName);
        return null;
    }
}
