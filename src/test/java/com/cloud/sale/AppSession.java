package com.cloud.sale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.sale.commonui.UserLoginActivity;
import com.cloud.sale.stub.Backend;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * What every test and the start share: the backend stand-in on loopback, the app pointed at it,
 * RxJava run in step, and a login through the login screen.
 */
public class AppSession {

    public static final Backend backend = new Backend();

    static {
        try {
            System.setProperty("sale.backend.url", backend.start());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A record of the entity, from field and value pairs, that the backend holds before the app asks; returns its id. */
    static String seed(String entity, String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        return AppSession.backend.put(entity, o);
    }

    /** Requests run on the calling thread; their answers reach the screen when the main looper idles. */
    public static void inStep() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    public static UserLoginActivity loginScreen() {
        inStep();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        idle();
        return login;
    }

    /** Fills the login form, ticks the agreement when asked, and clicks 登录. */
    public static void submitLogin(UserLoginActivity login, String phone, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.login_userName)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        if (agree) {
            login.findViewById(R.id.register_user_ratioBtn).performClick();
            idle();
        }
        login.findViewById(R.id.login_bn).performClick();
        idle();
    }

    /** Logs in as the account and opens the screen the login starts: MainActivity. */
    public static MainActivity login(String phone) {
        UserLoginActivity login = loginScreen();
        submitLogin(login, phone, "123456", true);
        return next(login, MainActivity.class);
    }

    /** Builds the activity that `from` started last, which must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The text of the toast the app shows last: ToastUtils draws it as a view on top of the content. */
    public static String toast(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    /** The texts a person sees below the view, in order. */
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

    /** Lets a second pass on the clock (past the double-click window) and runs what is due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
