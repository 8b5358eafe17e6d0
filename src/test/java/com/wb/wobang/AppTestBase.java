package com.wb.wobang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.wb.wobang.ui.activity.LauncherActivity;
import com.wb.wobang.ui.activity.LoginActivity;
import com.wb.wobang.ui.activity.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import wobang.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one local server per test JVM; the activities a test
 * opens are destroyed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final LocalServer server = LocalServer.start(0);

    static {
        System.setProperty("wobang.base", server.base());
    }

    private static int mobiles;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).close();
        }
        // utilcode keeps its SharedPreferences object across tests.
        SPUtils.getInstance().clear(true);
    }

    /** A mobile number no test has used yet. */
    protected static String newMobile() {
        return "1370000" + String.format("%04d", ++mobiles);
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // As on a phone, a singleTask screen that is open already comes to the front with the intent.
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<?> c : controllers) {
                    if (cls.isInstance(c.get()) && !c.get().isFinishing()) {
                        c.newIntent(intent);
                        idle();
                        return (T) c.get();
                    }
                }
            }
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            controllers.add(controller);
            controller.setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes and destroys the screen as the system does once it has finished. */
    protected void destroy(Activity activity) {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (controllers.get(i).get() == activity) {
                controllers.remove(i).close();
            }
        }
    }

    /** Opens the screen that the activity started last. */
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(intent);
    }

    /** The app's own start, up to the screen the launcher opens. */
    protected <T extends Activity> T launch() {
        return next(open(LauncherActivity.class));
    }

    /** The app's start, consent given before, then the my tab of the home screen. */
    protected MainActivity myTab() {
        SPUtils.getInstance().put("is_yhxy", true);
        MainActivity main = launch();
        click(main.findViewById(R.id.item_my));
        return main;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Logs in through the login screen with the code that the server issued. */
    protected void login(String mobile) {
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone)).setText(mobile);
        click(login.findViewById(R.id.tv_send_code));
        ((TextView) login.findViewById(R.id.et_code)).setText(server.lastCode(mobile));
        click(login.findViewById(R.id.tv_login));
    }

    /** The server's record of the user with this mobile. */
    protected static JSONObject user(String mobile) {
        synchronized (server) {
            for (Object u : server.state().getJSONArray("users")) {
                if (mobile.equals(((JSONObject) u).getString("mobile"))) return (JSONObject) u;
            }
        }
        return null;
    }

    /**
     * Makes the user an approved coach, as the server does when it takes a coach application; the
     * other fields of the record as key-value pairs.
     */
    protected static void makeCoach(String mobile, String... keyValues) {
        synchronized (server) {
            JSONObject coach = ((JSONObject) server.state().getJSONObject("coach_defaults").clone()).fluentPut("status", "1");
            for (int i = 0; i < keyValues.length; i += 2) coach.put(keyValues[i], keyValues[i + 1]);
            user(mobile).put("coach", coach);
        }
    }

    /** A request to the local server as another phone makes it (query in the path or as key-value pairs); the reply's data. */
    protected static JSONObject call(String path, String... keyValues) {
        HttpUrl.Builder url = HttpUrl.get(server.base() + path).newBuilder();
        for (int i = 0; i < keyValues.length; i += 2) url.addQueryParameter(keyValues[i], keyValues[i + 1]);
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute().body().string();
            JSONObject reply = JSON.parseObject(body);
            assertEquals(body, 200, reply.getIntValue("error_code"));
            return reply.getJSONObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Takes the phone off the network: each request of the app fails, as with no connection, until networkUp(). */
    protected static void networkDown() {
        try {
            Field client = OkGo.class.getDeclaredField("client");
            client.setAccessible(true);
            client.set(OkGo.getInstance(), new OkHttpClient.Builder().addInterceptor(chain -> {
                throw new IOException("no network");
            }).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Brings the phone back on the network. */
    protected static void networkUp() {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the shown view whose text is the given one. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, whether utilcode's custom one or a plain one. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) return message.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
