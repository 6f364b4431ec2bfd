package com.cylavia.divinate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylavia.divinate.activity.LoginActivity;
import com.cylavia.divinate.activity.MainActivity;
import com.cylavia.divinate.activity.SplashActivity;
import com.cylavia.divinate.activity.WelcomeGuideActivity;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the server stand-in, started once in this JVM before the
 * app's classes read its address. Each test signs in with a mobile of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final AtomicInteger mobiles = new AtomicInteger();

    @Before
    public void startServer() {
        StubServer.start();
    }

    private static final Map<String, Object> replaced = new HashMap<>();

    /**
     * Until the test ends, the server stand-in answers this path with the JSON reply given, or fails
     * the request (HTTP 500, which Volley reports as an error) where it is null.
     */
    public static void serverAnswers(String path, String reply) {
        BiFunction<JsonObject, StubServer.User, JsonObject> answer = (request, user) -> {
            if (reply == null) {
                throw new IllegalStateException("failed on purpose");
            }
            return JsonParser.parseString(reply).getAsJsonObject();
        };
        Object old = handlers().put(path, answer);
        replaced.putIfAbsent(path, old);
    }

    @After
    public void restoreServer() {
        handlers().putAll((Map) replaced);
        replaced.clear();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> handlers() {
        try {
            Field field = StubServer.class.getDeclaredField("HANDLERS");
            field.setAccessible(true);
            return (Map<String, Object>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * External storage is mounted, as on a phone. FileUtils and FileProvider keep the paths of the
     * first test in this JVM; each test has its own storage, so they are cleared.
     */
    @Before
    public void mountFreshStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Field instance = FileUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds: Volley answers on threads of its own. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the requests in flight answer. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            waitUntil(() -> true);
        }
    }

    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from, intent);
        assertTrue(intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until the given screen started another (after a reply), then opens it as {@link #next} does. */
    public static <T extends Activity> T waitNext(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String newMobile() {
        return String.format("138%08d", mobiles.incrementAndGet() + (System.nanoTime() % 1000) * 10000);
    }

    /**
     * Starts the app as Android does, at the splash: it stores the almanac the home screen reads and
     * then opens the guide (first run) or the login screen. A new user signs in there; returns the
     * main screen once its menus have loaded and its start-up requests have answered.
     */
    public static MainActivity signIn() {
        SplashActivity splash = open(SplashActivity.class);
        waitUntil(() -> !CommonUtil.getStringFromSP("index_rb_health").isEmpty());
        advance(3000);
        Activity route = splash;
        if (WelcomeGuideActivity.class.getName().equals(shadowOf(splash).peekNextStartedActivity().getComponent().getClassName())) {
            route = next(splash, WelcomeGuideActivity.class);
            click(route, R.id.btn_start);
        }
        LoginActivity login = next(route, LoginActivity.class);
        type(login, R.id.et_phone, newMobile());
        click(login, R.id.btn_getcode);
        waitUntil(() -> "验证码已发送".equals(toast()));
        type(login, R.id.et_code, "1234");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        waitUntil(() -> ((GridView) main.findViewById(R.id.gv_menu1)).getAdapter() != null);
        settle();
        return main;
    }

    /** The signed-in user as the server stand-in holds it. */
    public static StubServer.User signedInUser() {
        return StubServer.users.get(CommonUtil.getStringFromSP("uid"));
    }

    /** Robolectric gives each test a connected network again. */
    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Taps the home menu entry with this name, in either grid, and opens the screen it starts. */
    public static <T extends Activity> T openHomeMenuEntry(MainActivity main, String name, Class<T> expected) {
        for (int id : new int[]{R.id.gv_menu, R.id.gv_menu1}) {
            GridView grid = main.findViewById(id);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View item = grid.getAdapter().getView(i, null, grid);
                if (texts(item).contains(name)) {
                    grid.performItemClick(item, i, i);
                    return next(main, expected);
                }
            }
        }
        fail("no menu entry " + name);
        return null;
    }

    /** Goes to the index tab, taps the tile with this id and opens the screen it starts. */
    public static <T extends Activity> T openIndexTile(MainActivity main, int id, Class<T> expected) {
        click(main, R.id.index_mains);
        click(main, id);
        return next(main, expected);
    }

    /** Goes to the mine tab, taps the entry with this id and opens the screen it starts. */
    public static <T extends Activity> T openMineEntry(MainActivity main, int id, Class<T> expected) {
        click(main, R.id.me_mains);
        click(main, id);
        return next(main, expected);
    }

    /**
     * Drags a refresh layout's content up past its end (load more) or down from its top (refresh)
     * and lets go, as a finger would; the reply is left to come.
     */
    public static void pull(View refresh, boolean up) {
        View content = ((ViewGroup) refresh).getChildAt(((ViewGroup) refresh).getChildCount() - 1);
        if (content instanceof ListView) {
            ((ListView) content).setSelection(up ? ((ListView) content).getCount() - 1 : 0);
        } else {
            content.scrollTo(0, up ? 1000000 : 0);
        }
        settle();
        long t = SystemClock.uptimeMillis();
        float[] ys = up ? new float[]{400, 380, 100, 100} : new float[]{100, 120, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
    }

    /** Taps a row of a list or grid and lets the screen answer. */
    public static void clickItem(View list, int position) {
        ((AdapterView<?>) list).performItemClick(null, position, position);
        waitUntil(() -> true);
    }

    /** Taps a radio button, as a user picks a sex. */
    public static void choose(Activity activity, int id) {
        RadioButton button = activity.findViewById(id);
        button.performClick();
        assertTrue(button.isChecked());
    }

    /** Turns the wheels of the shown date dialog (solar or lunar) as a user would, then confirms. */
    public static void pickDate(int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        turn(dialog.findViewById(R.id.np_year), year - 1901);
        turn(dialog.findViewById(R.id.np_month), month - 1);
        turn(dialog.findViewById(R.id.np_day), day - 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Turns the one wheel of the shown picker dialog to this row, then confirms. */
    public static void pickOne(int row) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        turn(viewOfType(dialog.getWindow().getDecorView(), NumberPicker.class), row);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void turn(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        NumberPicker.OnValueChangeListener listener = ((ShadowNumberPicker) Shadow.extract(picker)).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(picker, old, value);
        }
        assertEquals(value, picker.getValue());
    }

    /** Waits until a shown dialog holds a view with this id, and returns it. */
    public static Dialog dialogWith(int id) {
        waitUntil(() -> shownDialogWith(id) != null);
        return shownDialogWith(id);
    }

    public static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The first view under root, in order, that shows exactly this text. */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T viewOfType(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = viewOfType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees on the screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
