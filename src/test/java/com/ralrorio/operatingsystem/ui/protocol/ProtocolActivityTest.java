/*
 * Checks which text ProtocolActivity shows for its protocol_type extra: it is launched without the
 * extra, then Companion.open builds intents for types 0 and 1 and each is launched. assertShows
 * reads the title from the toolbar's second child and compares the content with the HTML constant
 * rendered through Html.fromHtml, or with an empty string when no text is expected.
 */
package com.ralrorio.operatingsystem.ui.protocol;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.widget.ToolBarEx;

import org.junit.Test;

public class ProtocolActivityTest extends AppTestBase {

    @Test
    public void typeZeroShowsTheAgreementAnyOtherTypeThePrivacyPolicyAndNoTypeNothing() throws Exception {
        ProtocolActivity untyped = launch(ProtocolActivity.class, new Intent());
        assertShows(untyped, "", null);

        ProtocolActivity.Companion.open(untyped, 0);
        Intent agreement = nextStarted();
        // A default of -1 makes this pass only if the extra was put with the value 0.
        assertEquals(0, agreement.getIntExtra("protocol_type", -1));
        assertShows(launch(ProtocolActivity.class, agreement), "用户服务协议", ProtocolActivity.user_service_agreement);

        ProtocolActivity.Companion.open(untyped, 1);
        assertShows(launch(ProtocolActivity.class, nextStarted()), "隐私政策协议", ProtocolActivity.privacy_policy_agreement);
    }

    private static void assertShows(ProtocolActivity activity, String title, String html) {
        ToolBarEx toolbar = activity.findViewById(R.id.toolbar_ex);
        // The title is the toolbar's child at index 1; a change in the toolbar's children breaks
        // this read.
        assertEquals(title, ((TextView) toolbar.getChildAt(1)).getText().toString());
        TextView content = activity.findViewById(R.id.protocol_content);
        assertEquals(html == null ? "" : Html.fromHtml(html).toString(), content.getText().toString());
    }
}
