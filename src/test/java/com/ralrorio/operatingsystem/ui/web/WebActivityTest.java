package com.ralrorio.operatingsystem.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.login.LoginActivity;
import com.ralrorio.operatingsystem.ui.web.dialog.CallPhoneDialog;
import com.ralrorio.operatingsystem.ui.web.dialog.CameraPhotoDialog;
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebActivityTest extends AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    @Test
    public void opensTheUrlForALoggedInUserOrForAPageMarkedAsBeforeLogin() throws Exception {
        String url = ApiEndPoint.INSTANCE.getURL_PROTOCOL_POLICY();
        // open starts from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        WebActivity.open(app, url);
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Without a sign-in and without the before-login flag, the screen finishes at once and
        // starts LoginActivity.
        Activity loggedOut = start(intent);
        assertTrue(loggedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the third argument true, the same URL loads while still logged out.
        WebActivity.open(app, url, true);
        assertEquals(url, shadowOf(page(start(nextStarted()))).getLastLoadedUrl());

        signIn("13812345678");
        // Once signed in, the URL loads exactly as given, query included.
        WebActivity.open(app, url + "?x=1");
        assertEquals(url + "?x=1", shadowOf(page(start(nextStarted()))).getLastLoadedUrl());
    }

    @Test
    public void aPhoneFromThePageShowsTheCallDialogWhoseButtonDials() throws Exception {
        signIn("13812345678");
        Activity activity = open(ApiEndPoint.INSTANCE.getURL_MESSAGE());
        // The data field is itself a JSON string rather than a nested object.
        pageSends(page(activity), new JSONObject().put("name", "handleCallPhone")
                .put("data", new JSONObject().put("phone", "13812345678").toString()));
        // The dialog is shown through the fragment manager, so the looper has to run before it can
        // be found by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(CallPhoneDialog.class.getSimpleName());
        TextView call = dialog.getDialog().findViewById(R.id.take_call);
        assertEquals("拨打：13812345678", call.getText().toString());
        call.performClick();
        Intent dial = nextStarted();
        // ACTION_DIAL only puts the number into the dialer; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13812345678", dial.getDataString());
    }

    @Test
    public void modifyMessageReadOpensTheRouterPageAtMostOnceASecond() throws Exception {
        signIn("13812345678");
        WebView page = page(open(ApiEndPoint.INSTANCE.getURL_MESSAGE()));
        JSONObject read = new JSONObject().put("name", "modifyMessageRead")
                .put("data", new JSONObject().put("router", "/order/detail?id=7").put("payBackUrl", "").toString());
        pageSends(page, read);
        Intent next = nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The router path is appended to the H5 base URL, giving BASE_URL_H5 +
        // "/order/detail?id=7" in the new screen.
        assertEquals(ApiEndPoint.INSTANCE.getBASE_URL_H5() + "/order/detail?id=7", shadowOf(page(start(next))).getLastLoadedUrl());

        // The same message right after opens nothing, as a second one within a second is dropped.
        pageSends(page, read);
        assertNull(nextStarted());
    }

    @Test
    public void theFileChooserTakesAPhotoFromTheGalleryOrNothingOnCancel() throws Exception {
        signIn("13812345678");
        Activity activity = open(ApiEndPoint.INSTANCE.getURL_MESSAGE());
        List<Object> answers = new ArrayList<>();
        // Each answer is recorded as a list, or null when the chooser returns nothing, so both
        // picks can be compared in order.
        ValueCallback<Uri[]> callback = value -> answers.add(value == null ? null : Arrays.asList(value));

        choose(activity, callback, R.id.take_photo);
        // take_photo starts a gallery pick for a result, not the camera.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/5");
        // RESULT_OK with the photo's URI must reach the pending chooser callback as a one-element
        // array.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // A second chooser closed with cancel_btn still answers, with null, so the expected record
        // is [[photo], null].
        choose(activity, callback, R.id.cancel_btn);
        assertEquals(Arrays.asList(Arrays.asList(photo), null), answers);
    }

    @Test
    public void theWebViewWorksInTheScreenAndAPayLinkNoAppOpensLeavesThePage() throws Exception {
        signIn("13812345678");
        Activity activity = open(ApiEndPoint.INSTANCE.getURL_MESSAGE());
        BridgeWebView bridge = activity.findViewById(R.id.bridgeWebView);
        // The bridge view's context wraps the activity itself, not the application.
        assertSame(activity, ((ContextWrapper) bridge.getContext()).getBaseContext());

        shadowOf(app).checkActivities(true);
        WebView page = page(activity);
        // The link is still consumed (true), the screen stays open and back_from_wx stays unset,
        // since no pay app opened.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1"));
        assertFalse(activity.isFinishing());
        assertFalse(AndroidKit.INSTANCE.getBoolPreference("back_from_wx", false));
    }

    /** The page asks for a file; the user picks one of the dialog's buttons. */
    private static void choose(Activity activity, ValueCallback<Uri[]> callback, int button) {
        WebView page = page(activity);
        // Only the mode and the accept types carry meaning here: one image file.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // One idle lets the CameraPhotoDialog attach so it can be found; the one after the click
        // lets the button's action run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(CameraPhotoDialog.class.getSimpleName());
        dialog.getDialog().findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Activity open(String url) throws Exception {
        WebActivity.open(app, url);
        Activity activity = start(nextStarted());
        // Robolectric's WebView never finishes a load on its own, so onPageFinished is called here
        // to let the screen set up its bridge before the page sends messages.
        shadowOf(page(activity)).getWebViewClient().onPageFinished(page(activity), url);
        return activity;
    }

    private Activity start(Intent intent) throws Exception {
        // setup takes the activity to resumed and visible; the controller goes into started so
        // closeScreens destroys it even when the test fails.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** The platform web view inside the screen's bridge web view. */
    static WebView page(Activity activity) {
        return (WebView) ((BridgeWebView) activity.findViewById(R.id.bridgeWebView)).getView();
    }

    /**
     * The page's side of the bridge: it signals over the bridge's URL scheme and, asked for its
     * queue, answers with these messages as JSON text (the engine returns a string JSON-quoted).
     */
    static void pageSends(WebView page, JSONObject... messages) {
        ShadowWebView shadow = shadowOf(page);
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "bridge://queue");
        // Fails fast when the bridge did not answer the signal by fetching the queue.
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadow.getLastEvaluatedJavascript());
        JSONArray queue = new JSONArray();
        for (JSONObject message : messages) queue.put(message);
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(queue.toString()));
    }
}
