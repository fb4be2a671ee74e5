/*
 * Checks that a first launch shows the privacy dialog on the splash screen, and that accepting it
 * leads to the home screen with its log-in entry. It also checks that a second launch goes
 * straight home without showing another dialog.
 */
package com.fenlerel.zhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenlerel.zhengli.activity.HomeActivity;
import com.fenlerel.zhengli.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
    }

    @Test
    public void firstStartAsksForPrivacyAgreementThenHomeAndRemembersIt() {
        AppDriver app = new AppDriver();
        assertTrue(app.launch() instanceof SplashActivity);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.settle() instanceof HomeActivity);
        assertTrue(app.screen().contains("Log in"));

        AppDriver again = new AppDriver();
        // Counting the shown dialogs before the second launch proves that launch adds none, so the
        // agreement was remembered.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertTrue(again.launch() instanceof HomeActivity);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
