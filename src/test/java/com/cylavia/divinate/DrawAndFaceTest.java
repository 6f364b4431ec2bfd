package com.cylavia.divinate;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ImageView;

import com.cylavia.divinate.activity.AIActivity;
import com.cylavia.divinate.activity.AIDetailActivity;
import com.cylavia.divinate.activity.AIReportsActivity;
import com.cylavia.divinate.activity.AITakePhotoActivity;
import com.cylavia.divinate.activity.AiAnalysisActivity;
import com.cylavia.divinate.activity.ChouQianActivity;
import com.cylavia.divinate.activity.ChouqianResultActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.OrderPreActivity;
import com.cylavia.divinate.wxapi.WXPayEntryActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 (抽签) and 16 (AI面相), and the draw result's split of image and text. */
public class DrawAndFaceTest extends AppTestCase {

    private static String reading(int productId) {
        synchronized (StubServer.class) {
            String json = signedInUser().readings.get(productId);
            return json == null ? null : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get("title").getAsString();
        }
    }

    @Test
    public void drawByShakeOrTapThenUnlock() {
        // The accelerometer is added before signIn, so it already exists when the draw screen is
        // opened later.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity main = signIn();
        ChouQianActivity draw = openIndexTile(main, R.id.ll_other_4, ChouQianActivity.class);
        AdapterView<?> grid = draw.findViewById(R.id.gv_types);
        // The four kinds come from the server, so the grid is polled until its adapter holds all
        // of them.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        assertTrue(texts(draw).containsAll(List.of("观音灵签", "月老灵签", "关帝灵签", "财神灵签")));
        View panel = draw.findViewById(R.id.ll_result);
        assertEquals(View.GONE, panel.getVisibility());

        // a gentle tilt draws nothing; a real shake draws the kind picked (月老灵签: tid 15, product 107)
        clickItem(grid, 1);
        SensorManager drawSensors = (SensorManager) draw.getSystemService(Context.SENSOR_SERVICE);
        // A mild reading (3, 9.8, 12) must not count as a shake. The two settle calls give the
        // screen time to start a draw had it counted one, and the hidden shaking view shows that
        // it did not.
        shadowOf(drawSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{3, 9.8f, 12}).build());
        settle();
        settle();
        assertEquals(View.GONE, draw.findViewById(R.id.ll_yaobao).getVisibility());
        // A strong sideways reading (35 on x) does start a draw, which shows the shaking view.
        shadowOf(drawSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{35, 9.8f, 0}).build());
        waitUntil(() -> draw.findViewById(R.id.ll_yaobao).getVisibility() == View.VISIBLE);
        clickItem(grid, 3);   // ignored mid-draw
        // The shown title matches product 107, the kind at index 1. So the tap on index 3 during
        // the draw did not change the kind being drawn.
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, draw.findViewById(R.id.ll_yaobao).getVisibility());
        assertEquals(reading(107), text(draw, R.id.tv_result));
        click(draw, R.id.iv_close);
        assertEquals(View.GONE, panel.getVisibility());

        // a draw whose request fails lets the next one start
        serverAnswers("fortunetelling/chouQian", null);
        click(draw, R.id.tv_shake);
        waitUntil(() -> draw.findViewById(R.id.ll_yaobao).getVisibility() == View.VISIBLE);
        waitUntil(() -> draw.findViewById(R.id.ll_yaobao).getVisibility() == View.GONE);
        settle();
        restoreServer();

        // the shake button draws the first kind (观音灵签: tid 14, product 106)
        clickItem(grid, 0);
        click(draw, R.id.tv_shake);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        String title = reading(106);
        assertEquals(title, text(draw, R.id.tv_result));

        // unlocking goes to the order screen for that kind; a payment opens the result screen
        click(draw, R.id.iv_jieqian);
        assertEquals(View.GONE, panel.getVisibility());
        waitUntil(() -> shadowOf(draw).peekNextStartedActivity() != null);
        Intent order = shadowOf(draw).getNextStartedActivity();
        assertEquals(OrderPreActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(106, order.getIntExtra("productId", 0));
        // Posting PaySuccess does what WXPayEntryActivity does on errCode 0, so the draw screen
        // opens its result screen with no WeChat call. next then checks that this was the screen
        // started.
        EventBus.getDefault().post(new WXPayEntryActivity.PaySuccess());
        ChouqianResultActivity result = next(draw, ChouqianResultActivity.class);
        assertEquals(title, text(result, R.id.tv_title1));
        click(result, R.id.iv_again);
        assertTrue(result.isFinishing());
    }

    @Test
    public void drawResultShowsImageLineAsImageAndTheRestAsText() {
        String image = StubServer.start() + "images/qian_14.png";
        ChouqianResultActivity result = openResult("[\"解曰：大吉。\",\"" + image + "\",\"家宅：平安。\"]");
        String content = text(result, R.id.tv_content);
        // Only the two text lines reach tv_content, each followed by a newline. The description
        // "钟离成道。万事全。" comes back split after each 。 as "钟离成道。\n万事全。\n".
        assertEquals("解曰：大吉。\n家宅：平安。\n", content);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_image).getVisibility());
        assertEquals("钟离成道。\n万事全。\n", text(result, R.id.tv_disc));
        ImageView picture = result.findViewById(R.id.iv_image);
        waitUntil(() -> picture.getDrawable() != null);

        // With no image line the image block stays GONE, and both lines still end in newlines.
        result = openResult("[\"求财：有获。\",\"婚姻：成。\"]");
        assertEquals("求财：有获。\n婚姻：成。\n", text(result, R.id.tv_content));
        assertEquals(View.GONE, result.findViewById(R.id.ll_image).getVisibility());
    }

    /**
     * Wraps the given content array in a code 200 reply with a fixed title and description. It is
     * passed as the "result" extra, and the screen is built directly, with no draw before it.
     */
    private static ChouqianResultActivity openResult(String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChouqianResultActivity.class);
        intent.putExtra("result", "{\"code\":200,\"data\":{\"title\":\"第一签 上上签\",\"description\":\"钟离成道。万事全。\",\"content\":" + content + "}}");
        return Robolectric.buildActivity(ChouqianResultActivity.class, intent).setup().get();
    }

    @Test
    public void facePhotoAnalysisDetailAndReports() throws Exception {
        MainActivity main = signIn();
        AIActivity ai = openIndexTile(main, R.id.ll_divinate_4, AIActivity.class);
        click(ai, R.id.btn_start);
        AITakePhotoActivity take = next(ai, AITakePhotoActivity.class);
        click(take, R.id.btn_start);
        assertEquals("请先输入报告人姓名", toast());

        // the photo sheet waits for camera and storage access; the user grants both
        type(take, R.id.et_name, "李明");
        // Keeping the latest dialog from before the tap shows that no photo sheet opens until
        // permissions are answered, since the latest dialog is still the same one afterwards.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(take, R.id.btn_start);
        assertSame(shown, ShadowDialog.getLatestDialog());
        String[] asked = shadowOf(take).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(List.of(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // After the shadow grants both permissions, the callback is invoked by hand with the last
        // request's code, and that is what opens the photo sheet checked next.
        take.onRequestPermissionsResult(shadowOf(take).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());

        // a cancelled pick stays here; a picked photo goes on to the analysis
        click(photo.findViewById(R.id.btn_choose));
        ShadowActivity.IntentForResult gallery = shadowOf(take).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(take).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        // After the cancel, the next recorded start is still the gallery pick, not an analysis
        // screen, so a cancelled pick goes nowhere.
        assertEquals(Intent.ACTION_PICK, shadowOf(take).peekNextStartedActivity().getAction());
        click(take, R.id.btn_start);
        click(photo.findViewById(R.id.btn_choose));
        gallery = shadowOf(take).getNextStartedActivityForResult();
        // An 800 by 600 black PNG in the cache directory serves as the picked photo, returned as a
        // file Uri.
        File face = new File(take.getCacheDir(), "face.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", face);
        shadowOf(take).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));

        // The path handed to the analysis lies under external storage, which mountFreshStorage
        // mounts, not in the cache directory the photo came from.
        assertTrue(shadowOf(take).peekNextStartedActivity().getStringExtra("image").startsWith(Environment.getExternalStorageDirectory().getPath()));
        AiAnalysisActivity analysis = next(take, AiAnalysisActivity.class);
        waitUntil(analysis::isFinishing);
        AIDetailActivity detail = next(analysis, AIDetailActivity.class);
        // Moves the main looper clock on by one second, so delayed work posted by the detail
        // screen runs before its views are read.
        advance(1000);
        double beauty;
        String reply;
        synchronized (StubServer.class) {
            assertEquals(1, signedInUser().reports.size());
            beauty = signedInUser().reports.get(0).get("beauty").getAsDouble();
            reply = signedInUser().reports.get(0).get("json").getAsString();
        }
        String gender = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("gender").getAsString();
        String sex = Map.of("male", "男", "female", "女").get(gender);
        assertEquals("李明", text(detail, R.id.tv_name));
        assertEquals(sex, text(detail, R.id.tv_male));
        // The score is shown as the float formatted with "0.##", for example 87.456 as "87.46" and
        // 90.0 as "90".
        assertTrue(texts(detail.findViewById(R.id.circle_bar)).contains(new DecimalFormat("0.##").format((float) beauty)));

        click(ai, R.id.ll_report);
        AIReportsActivity reports = next(ai, AIReportsActivity.class);
        AdapterView<?> list = reports.findViewById(R.id.lv_reports);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(texts(reports).contains("李明"));
        list.performItemClick(null, 0, 0);
        AIDetailActivity again = next(reports, AIDetailActivity.class);
        assertEquals("李明", text(again, R.id.tv_name));
        assertEquals(sex, text(again, R.id.tv_male));

        // a face whose reply has the other gender shows the other sex
        String other = gender.equals("female") ? "male" : "female";
        synchronized (StubServer.class) {
            // Quoting the gender token matters: replacing "\"male\"" cannot hit the inside of
            // "\"female\"", so only the gender value flips.
            signedInUser().reports.get(0).addProperty("json", reply.replace("\"" + gender + "\"", "\"" + other + "\""));
        }
        click(ai, R.id.ll_report);
        AIReportsActivity reopened = next(ai, AIReportsActivity.class);
        AdapterView<?> records = reopened.findViewById(R.id.lv_reports);
        waitUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
        records.performItemClick(null, 0, 0);
        assertEquals(sex.equals("女") ? "男" : "女", text(next(reopened, AIDetailActivity.class), R.id.tv_male));

        // a refresh that fails stops and says so
        serverAnswers("baiDu/facesTheReport", null);
        ViewGroup refresh = reopened.findViewById(R.id.refreshLayout);
        // Pulling down from the top starts a refresh whose header (child 0) reads 正在刷新.... The
        // failed request must bring the network toast and change that header text again.
        pull(refresh, false);
        assertEquals("正在刷新...", ((TextView) refresh.getChildAt(0)).getText().toString());
        waitUntil(() -> "请检查您的网络".equals(toast()));
        assertNotEquals("正在刷新...", ((TextView) refresh.getChildAt(0)).getText().toString());
    }
}
