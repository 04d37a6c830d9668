/*
 * Launches the about screen with an empty intent, checks its version label, then clicks two rows
 * and compares the "url" extra of each started intent with an ApiEndPoint address.
 */
package com.ralrorio.operatingsystem.ui.aboutus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;

import org.junit.Test;

public class AboutUsActivityTest extends AppTestBase {

    @Test
    public void showsTheManifestVersionAndOpensTheAgreementAndPrivacyPages() throws Exception {
        AboutUsActivity activity = launch(AboutUsActivity.class, new Intent());
        assertEquals("v1.0.0", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());

        // fl_user_policy pairs with URL_PROTOCOL_POLICY_USER and fl_user_agreement with
        // URL_PROTOCOL_POLICY; each nextStarted call takes the intent of the click just before it.
        activity.findViewById(R.id.fl_user_policy).performClick();
        assertEquals(ApiEndPoint.INSTANCE.getURL_PROTOCOL_POLICY_USER(), nextStarted().getStringExtra("url"));
        activity.findViewById(R.id.fl_user_agreement).performClick();
        assertEquals(ApiEndPoint.INSTANCE.getURL_PROTOCOL_POLICY(), nextStarted().getStringExtra("url"));
    }
}
