/*
 * Tests the first screen's protocol dialog: it appears on a first launch, agreeing stores
 * agree_protocol and goes on to login or, with a stored token, to main, declining finishes without
 * storing anything so the dialog returns, and once agreed no dialog is shown.
 * ShadowDialog.getLatestDialog finds the dialog the latest launch showed, and the local click
 * helper settles after each click so the follow-up work has run before the asserts.
 */
package com.ralrorio.operatingsystem.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.BaseApplication;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;
import com.ralrorio.operatingsystem.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheProtocolDialogWithItsTwoButtons() throws Exception {
        // Confirms the test runs with the app's own application class.
        assertTrue(app instanceof BaseApplication);
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.action_unuse)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.action_agree)).getText().toString());
    }

    @Test
    public void agreeingStoresItAndGoesToLoginOrWithAStoredTokenToMain() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        click(ShadowDialog.getLatestDialog(), R.id.action_agree);
        assertTrue(AndroidKit.INSTANCE.getBoolPreference("agree_protocol", false));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        signIn("13812345678");
        // The agreement is reset with null so the second launch asks again, now with the token
        // from signIn stored.
        AndroidKit.INSTANCE.setPreference("agree_protocol", null);
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        click(ShadowDialog.getLatestDialog(), R.id.action_agree);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void decliningClosesWithoutStoringSoTheDialogComesBack() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Back does not dismiss the dialog; only its buttons close it.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog(), R.id.action_unuse);
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        // Declining writes nothing at all to the preferences file.
        assertTrue(app.getSharedPreferences("operating_system", 0).getAll().isEmpty());

        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLaunchAfterAgreeingShowsNoDialog() throws Exception {
        AndroidKit.INSTANCE.setPreference("agree_protocol", true);
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // No dialog fragment exists under the tag ProtocolDialog, and the screen moves straight on
        // to login.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("ProtocolDialog"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theDialogsTwoSpansOpenTheAgreementAndPrivacyPages() throws Exception {
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tip_content);
        // The dialog's tip holds the first protocol string, whose two spans
        // assertOpensTheProtocolPages clicks.
        assertEquals(app.getString(R.string.tip_protocol_one), tip.getText().toString());
        assertOpensTheProtocolPages(tip);
    }

    private void click(Dialog dialog, int id) throws InterruptedException {
        dialog.findViewById(id).performClick();
        settle();
    }
}
