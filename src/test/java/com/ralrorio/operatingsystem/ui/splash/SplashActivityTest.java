package com.ralrorio.operatingsystem.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.BaseApplication;
import com.ralrorio.operatingsystem.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheProtocolDialogWithItsTwoButtons() throws Exception {
        assertTrue(app instanceof BaseApplication);
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.action_unuse)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.action_agree)).getText().toString());
    }
}
