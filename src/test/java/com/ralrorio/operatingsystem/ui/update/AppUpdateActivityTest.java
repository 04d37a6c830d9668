/*
 * Runs AppUpdateActivity against the backend under Robolectric and checks how it downloads the
 * update package. Before each test, phone() does four things: it clears FileProvider's cached path
 * strategies, creates every content provider the manifest declares, registers free space for the
 * app directory and deletes any earlier download. Each test opens the screen with the backend's
 * apk URL. It then polls okdownload's task status or the main looper until the download ends or an
 * activity starts, because okdownload reports from its own threads. The cases are the install
 * intent, a retry once the network comes back after a failure, and cancel versus a forced update.
 */
package com.ralrorio.operatingsystem.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.StatusUtil;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.utils.IOUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class AppUpdateActivityTest extends AppTestBase {

    private String url;
    private File apk;

    /**
     * What a phone has and Robolectric lacks: the manifest's content providers running (okdownload's
     * among them), free space, and one app directory for all time (FileProvider keeps the first
     * test's directories).
     */
    @Before
    public void phone() throws Exception {
        // sCache is FileProvider's static map of path strategies per authority; emptying it makes
        // getUriForFile rebuild them for this test's app directory.
        Field pathStrategies = FileProvider.class.getDeclaredField("sCache");
        pathStrategies.setAccessible(true);
        ((Map<?, ?>) pathStrategies.get(null)).clear();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // create(info) hands each provider the authority and settings its manifest entry
            // declares.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        // 65536 blocks in all, half of them free and available, on the directory the download goes
        // to.
        ShadowStatFs.registerStats(IOUtil.INSTANCE.getParentFile(app), 1 << 16, 1 << 15, 1 << 15);
        url = "http://127.0.0.1:" + backend.port() + "/download/app.apk";
        // Deleting the file first means the length checks below can only see this test's download.
        apk = new File(IOUtil.INSTANCE.getParentFile(app), "operate_sys");
        apk.delete();
    }

    @Test
    public void theDownloadEndsInTheInstallIntentForTheFile() throws Exception {
        AppUpdateActivity activity = open();

        Intent install = waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(app, "com.ralrorio.operatingsystem.fileprovider", apk), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file must hold the full 8 KiB body, not a partial one.
        assertEquals(8 * 1024, apk.length());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedDownloadStartsAgainWhenTheNetworkComesBack() throws Exception {
        backend.failNext("/download/app.apk");
        AppUpdateActivity activity = open();
        // The failed task has to end before the test asserts that nothing started and the screen
        // stays open.
        waitForTheTaskToEnd();
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Every registered callback sees one network lost and another one gain internet, the
        // change that should make the activity retry.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(2), internet);
        }

        // The retry runs anew and ends in an install intent with the full file.
        assertNotNull(waitForStartedActivity());
        assertEquals(8 * 1024, apk.length());
    }

    @Test
    public void cancelClosesTheScreenAndAForcedUpdateHasNoCancel() throws Exception {
        backend.failNext("/download/app.apk");
        AppUpdateActivity activity = open();
        activity.findViewById(R.id.download_cancel).performClick();
        assertTrue(activity.isFinishing());

        // With force_update set, the next screen hides opt_ll and consumes BACK, as onKeyDown
        // returning true shows.
        AndroidKit.INSTANCE.setPreference("force_update", true);
        AppUpdateActivity forced = open();
        assertEquals(View.GONE, forced.findViewById(R.id.opt_ll).getVisibility());
        assertTrue(forced.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The forced screen's download is left to end here so it does not spill into the next
        // test.
        waitForTheTaskToEnd();
    }

    private AppUpdateActivity open() {
        Intent intent = new Intent(app, AppUpdateActivity.class).putExtra(AppUpdateActivity.KEY_DOWN_LOAD_URL, url);
        return Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
    }

    private void waitForTheTaskToEnd() throws InterruptedException {
        // Polls every 20 ms for up to ten seconds until okdownload reports the task neither
        // pending nor running; a timeout just stops the loop. Then it runs whatever was posted to
        // the main looper.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            StatusUtil.Status status = StatusUtil.getStatus(url, apk.getParent(), apk.getName());
            if (status != StatusUtil.Status.PENDING && status != StatusUtil.Status.RUNNING) {
                break;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app starts an activity (okdownload reports on it from its own threads). */
    private Intent waitForStartedActivity() throws InterruptedException {
        // Sleeps before each idle so okdownload's threads can post their callbacks; returning null
        // after ten seconds leaves the failure to the caller's assertion.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = nextStarted();
            if (started != null) {
                return started;
            }
        }
        return null;
    }
}
