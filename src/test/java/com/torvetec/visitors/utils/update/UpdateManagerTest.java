/*
 * Checks the update flow against the version the local server advertises. With 1.3.9 advertised,
 * starting MainActivity must show the upgrade dialog. Accepting it must end in an ACTION_VIEW
 * intent of APK type. With the default version, checkUpdate must call noNewApp. The @After method
 * puts the server back to 1.3.8, the version the second test expects to count as no update.
 */
package com.torvetec.visitors.utils.update;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The update check against the server's update JSON, the dialog and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * Runs after each test, whether it passed or failed, so a newer version set by one test never
     * reaches the next.
     */
    @After
    public void sameVersionAgain() {
        TestUtil.server().setAppVersion("1.3.8");
    }

    @Test
    public void aNewerVersionShowsTheDialogAndDownloadsTheApk() {
        TestUtil.server().setAppVersion("1.3.9");
        TestUtil.login();
        MainActivity main = TestUtil.start(MainActivity.class);
        // The dialog is recognised by its question text, which includes the advertised version. A
        // dialog from anywhere else cannot satisfy the wait.
        TestUtil.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && TestUtil.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && "是否升级到1.3.9版本？".equals(((android.widget.TextView) v).getText().toString())) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestUtil.click(TestUtil.byText(dialog.getWindow().getDecorView(), "立即更新"));
        // The wait only peeks, leaving the intent in place. getNextStartedActivity then takes the
        // same intent so its MIME type can be checked.
        TestUtil.waitFor("installer", () -> shadowOf(main).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theSameVersionIsNoNewApp() {
        TestUtil.login();
        TestUtil.start(MainActivity.class);
        AtomicReference<String> none = new AtomicReference<>();
        // Only noNewApp is overridden. The message it receives is stored and polled for, since the
        // check reports after checkUpdate returns.
        UpdateManager.checkUpdate(new UpdateManager.UpdateCallBack() {
            @Override
            protected void noNewApp(String message) {
                none.set(message);
            }
        });
        TestUtil.waitFor("no new app", () -> none.get() != null);
        assertNotNull(none.get());
    }
}
