package com.cylavia.divinate;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.util.FileUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the start-up checks of the main screen, a newer version and unclaimed coupons. */
public class StartUpChecksTest extends AppTestCase {
    private static final String APK = "application/vnd.android.package-archive";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noNewerVersion() {
        System.clearProperty("divinate.server.version");
    }

    private void bindDownloadService() {
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    private static void assertInstaller(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(APK, intent.getType());
        assertEquals("com.cylavia.divinate.fileprovider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/divinate/app/1.4.0.apk"));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        System.setProperty("divinate.server.version", "1.4.0");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindDownloadService();
        MainActivity main = signIn();
        Dialog update = dialogWith(R.id.btn_sure);
        assertTrue(texts(update.getWindow().getDecorView()).containsAll(
                List.of("版本更新", "检测到新版本，点击立即更新开始下载", "立即更新")));
        click(update.findViewById(R.id.btn_sure));
        assertFalse(update.isShowing());

        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertInstaller(shadowOf(main).getNextStartedActivity());
        File apk = new File(FileUtils.APK_INSTALL_PATH + "1.4.0.apk");
        assertEquals("PK\u0003\u0004 stand-in package 1.4.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void updateAsksPermissionAndInstallsWhatIsDownloaded() throws Exception {
        MainActivity current = signIn();
        assertNull("no newer version, no dialog", shownDialogWith(R.id.btn_sure));
        current.finish();

        System.setProperty("divinate.server.version", "1.4.0");
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shownDialogWith(R.id.btn_sure));
        FileUtils.createInstance(app);
        File apk = new File(FileUtils.APK_INSTALL_PATH + "1.4.0.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "downloaded".getBytes(StandardCharsets.UTF_8));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog update = dialogWith(R.id.btn_sure);
        assertEquals("检测到新版本，安装包已下载，点击按钮立即安装", ((TextView) update.findViewById(R.id.tv_disc)).getText().toString());
        assertEquals("立即安装", ((TextView) update.findViewById(R.id.btn_sure)).getText().toString());
        click(update.findViewById(R.id.btn_sure));
        assertInstaller(shadowOf(main).getNextStartedActivity());
    }

    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String button(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.btn_get)).getText().toString();
    }

    @Test
    public void unclaimedCouponsAreOfferedAndClaimed() {
        signIn();
        StubServer.User user = signedInUser();
        Dialog dialog = dialogWith(R.id.lv_tickets);
        ListView list = (ListView) dialog.findViewById(R.id.lv_tickets);
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(texts(row(list, 0)).containsAll(List.of("5", "如意算命通用券", "所有产品均可使用", "立即领取")));
        int held = user.coupons.size();

        click(row(list, 0).findViewById(R.id.btn_get));
        waitUntil(() -> "领取成功".equals(toast()));
        assertEquals("已领取", button(list, 0));
        assertTrue(user.claimedChannelCoupons.contains(1));
        assertEquals(held + 1, user.coupons.size());
        assertEquals(5, user.coupons.get(0).dcMoney);
        click(row(list, 0).findViewById(R.id.btn_get));
        settle();
        assertEquals("a claimed coupon sends nothing", held + 1, user.coupons.size());

        user.claimedChannelCoupons.add(2);
        click(row(list, 1).findViewById(R.id.btn_get));
        waitUntil(() -> "领取失败".equals(toast()));
        assertEquals("立即领取", button(list, 1));
        click(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyUnclaimedCouponsAreOffered() {
        MainActivity first = signIn();
        StubServer.User user = signedInUser();
        dialogWith(R.id.lv_tickets).dismiss();
        first.finish();
        user.claimedChannelCoupons.add(3);
        user.claimedChannelCoupons.add(5);
        open(MainActivity.class);
        ListView list = (ListView) dialogWith(R.id.lv_tickets).findViewById(R.id.lv_tickets);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("八字算命抵扣券", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) row(list, 1).findViewById(R.id.tv_disc)).getText().toString());

        ShadowDialog.reset();
        user.claimedChannelCoupons.add(1);
        user.claimedChannelCoupons.add(2);
        user.claimedChannelCoupons.add(4);
        open(MainActivity.class);
        settle();
        assertNull("all claimed, no dialog", shownDialogWith(R.id.lv_tickets));
    }

    @Test
    public void couponReplyWithoutListOffersNone() {
        serverAnswers("fortunetelling/channelDiscountCoupon", "{\"code\":500,\"message\":\"服务器错误\"}");
        signIn();
        assertNull(shownDialogWith(R.id.lv_tickets));
        serverAnswers("fortunetelling/channelDiscountCoupon", "{\"code\":200,\"data\":{}}");
        open(MainActivity.class);
        settle();
        assertNull(shownDialogWith(R.id.lv_tickets));
    }
}
