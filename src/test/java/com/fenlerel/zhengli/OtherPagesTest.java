/*
 * Drives pages that no screen of the app navigates to, starting each one directly with an Intent
 * through AppDriver after the servers are up and the agreement is accepted. Fragment pages are
 * hosted by XPageContainerActivity, which is given the fragment class name in the "xpage_class"
 * extra. Each page is then checked by the text it puts on screen.
 */
package com.fenlerel.zhengli;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenlerel.zhengli.activity.MyBluetoohTestActivity;
import com.fenlerel.zhengli.fragment.OperationFragment;
import com.fenlerel.zhengli.fragment.profile.ProfileFragment;
import com.fenlerel.zhengli.fragment.trending.TrendingFragment;
import com.fenlerel.zhengli.utils.Utils;
import com.xuexiang.xpage.base.XPageContainerActivity;
import com.xuexiang.xpage.base.XPageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pages nothing opens, started by an Intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherPagesTest {

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
    }

    /**
     * Builds the Intent XPageContainerActivity needs to host a given fragment; the class's full
     * name goes in the "xpage_class" extra, so any XPageFragment subclass can be opened this way.
     */
    private static Intent page(AppDriver app, Class<? extends XPageFragment> cls) {
        return new Intent(app.app, XPageContainerActivity.class).putExtra("xpage_class", cls.getName());
    }

    @Test
    public void pagesWithNoCallerOpenAndShowTheirContent() {
        AppDriver app = new AppDriver();
        app.launch();
        // The first launch shows an agreement prompt, and it is dismissed before any other screen
        // is started.
        app.click("Agree");
        assertTrue(app.start(new Intent(app.app, MyBluetoohTestActivity.class)) instanceof MyBluetoohTestActivity);

        app.start(page(app, ProfileFragment.class));
        app.click("Settings");
        assertTrue(app.screen().contains("Language: EN"));
        app.back();
        app.click("About us");
        assertTrue(app.screen().contains("Zhengli"));
        app.back();
        // Takes the fragment that the topmost activity hosts in its content view and passes it to
        // Utils.gotoProtocol, which opens the privacy policy page from there.
        Utils.gotoProtocol((XPageFragment) ((FragmentActivity) app.top()).getSupportFragmentManager()
                .findFragmentById(android.R.id.content), true, false);
        // settle lets the page opened by gotoProtocol appear before the screen text is read.
        app.settle();
        assertTrue(app.screen().contains("Privacy policy"));

        // OperationFragment is given its text in the "message" extra, here the app's Operating
        // string resource.
        app.start(page(app, OperationFragment.class).putExtra("message", app.app.getString(R.string.Operating)));
        assertTrue(app.screen().contains("Schedule mode three operation plans"));
        app.start(page(app, TrendingFragment.class));
        assertTrue(app.screen().contains("Trending"));
    }
}
