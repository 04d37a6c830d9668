/*
 * Checks only the two protocol rows of the about screen: a click on each must start a page that
 * carries the matching ApiEndPoint address in its "url" extra.
 */
package com.ralrorio.operatingsystem.ui.aboutus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;

import org.junit.Test;

public class AboutUsProtocolRowsTest extends AppTestBase {

    @Test
    public void theTwoRowsOpenTheAgreementAndPrivacyPages() throws Exception {
        AboutUsActivity about = launch(AboutUsActivity.class, new Intent());
        // The order matters, because each nextStarted call is read right after its own click.
        about.findViewById(R.id.fl_user_policy).performClick();
        assertEquals(ApiEndPoint.INSTANCE.getURL_PROTOCOL_POLICY_USER(), nextStarted().getStringExtra("url"));
        about.findViewById(R.id.fl_user_agreement).performClick();
        assertEquals(ApiEndPoint.INSTANCE.getURL_PROTOCOL_POLICY(), nextStarted().getStringExtra("url"));
    }
}
