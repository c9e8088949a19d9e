package com.torvetec.visitors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.LoginRes;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import localserver.LocalServer;
import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.BaseUrl;
import me.goldze.mvvmhabit.utils.RxUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: waiting for the app's background work, logging in, opening screens. */
public final class TestUtil {
    private TestUtil() {
    }

    public static LocalServer server() {
        return TestApp.server;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds (network and MQTT work on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A server call through the data layer, unwrapped as the view models receive it. */
    public static <T> T call(Observable<BaseResponse<T>> call) {
        return call.compose(RxUtils.<T>exceptionTransformer()).blockingFirst();
    }

    /** Logs the seed agent in as LoginViewModel does: token set, user saved with its password. */
    public static LoginRes login() {
        return login(LocalServer.SEED_MOBILE, LocalServer.SEED_PASSWORD);
    }

    public static LoginRes login(String mobile, String password) {
        LoginRes res = call(Injection.provideRepository().login(mobile, password));
        BaseUrl.token = res.getAgent().getToken();
        res.getAgent().setPassword(password);
        Injection.provideRepository().saveUser(res.getAgent());
        return res;
    }

    public static <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
        A activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Starts the activity the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            Class<A> cls = (Class<A>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a fragment in MVVMHabit's container, as startContainerActivity does. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F startFragment(Class<F> cls, Bundle bundle) {
        Intent intent = new Intent().putExtra(ContainerActivity.FRAGMENT, cls.getCanonicalName());
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        return (F) fragmentOf(start(ContainerActivity.class, intent));
    }

    public static Fragment fragmentOf(Activity containerActivity) {
        return ((FragmentActivity) containerActivity).getSupportFragmentManager().findFragmentById(me.goldze.mvvmhabit.R.id.content);
    }

    /** The fragment a container activity opened from this one hosts. */
    public static String containerFragmentOf(Intent intent) {
        return intent.getStringExtra(ContainerActivity.FRAGMENT);
    }

    /** The first view under root (depth first) that matches, or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) {
            return (V) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text field showing this hint, as a user finds it. */
    public static android.widget.EditText byHint(View root, String hint) {
        android.widget.EditText field = find(root, v -> v instanceof android.widget.EditText
                && hint.equals(String.valueOf(((android.widget.EditText) v).getHint())));
        if (field == null) {
            fail("no field with hint " + hint);
        }
        return field;
    }

    /** The visible view showing this text. */
    public static android.widget.TextView byText(View root, String text) {
        android.widget.TextView view = find(root, v -> v instanceof android.widget.TextView && v.isShown()
                && text.equals(((android.widget.TextView) v).getText().toString()));
        if (view == null) {
            fail("nothing shows " + text);
        }
        return view;
    }

    /**
     * A stand-in WeChat app as the served SDK looks for it: package com.tencent.mm signed with the
     * certificate the SDK checks, announcing the SDK's version and its pay entry screen. Test code
     * only: with no WeChat installed the app shares and pays nothing.
     */
    public static void installWeChat() {
        try {
            java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                    .getDeclaredField("WX_APP_SIGNATURE");
            cert.setAccessible(true);
            android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
            wechat.packageName = "com.tencent.mm";
            wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) cert.get(null))};
            wechat.applicationInfo = new android.content.pm.ApplicationInfo();
            wechat.applicationInfo.packageName = wechat.packageName;
            wechat.applicationInfo.metaData = new Bundle();
            wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION",
                    com.tencent.mm.opensdk.constants.Build.SDK_INT);
            wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                    wechat.packageName + ".pay.PayEntry");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view as a finger would: the nearest ancestor (or itself) that listens to clicks. */
    public static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    /**
     * A finger's drag across the view by dy pixels (negative: up), then the time its animations
     * take. True, so that it can stand in a wait's condition.
     */
    public static boolean drag(View view, int dy) {
        long down = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy < 0 ? view.getHeight() - 1 : 1;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }
}
