/*
 * Starts the app under Robolectric the way a home screen would, then reports what appears. The
 * test resolves this package's launcher activity and builds it through its lifecycle. It follows
 * one activity that the launcher activity starts, if there is one, and drains the main looper. It
 * then prints the visible view tree through dump and draws the decor view into a PNG file. main
 * runs the same test through JUnitCore, so it also works as a command.
 */
package com.torvetec.visitors;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: the Application and the manifest's LAUNCHER activity, then
 * the activity that one opens. Prints the visible view tree and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /** Robolectric's main thread keeps the JVM alive, so this ends with System.exit. */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        // Each failure prints its stack trace, and the exit status is 0 only when every test
        // passed.
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
        System.out.println("local server: " + TestApp.server.baseUrl() + " mqtt " + TestApp.server.mqttHost());
        System.out.println("launcher activity: " + ri.activityInfo.name);
        Activity launcher = Robolectric.buildActivity(Class.forName(ri.activityInfo.name).asSubclass(Activity.class),
                main.setClassName(app, ri.activityInfo.name)).setup().get();
        Activity shown = launcher;
        // Only one started intent is followed; the launcher activity itself is shown when it
        // starts nothing.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next != null) {
            System.out.println("it opens: " + next.getComponent().getClassName());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        // Runs posted main-thread work, so the views settle before the dump and the screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The screenshot system property overrides the path, and the missing parent directories
        // are created first.
        File out = new File(System.getProperty("screenshot", "target/screenshots/launch.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out);
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with a positive id print its resource entry name; views without an id print none.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
