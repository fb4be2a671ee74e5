/*
 * Drives the app's account screens end to end under Robolectric, against servers started once for
 * the class, and checks results both on screen and through direct calls to the server API.
 * Standard output is tee'd into a buffer before the servers start, because the verification codes
 * the tests type are read back from that output. The helpers create accounts through the API, log
 * in through the UI and find a page's WebView to read what it loaded.
 */
package com.fenlerel.zhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenlerel.zhengli.activity.ForgetPswActivity;
import com.fenlerel.zhengli.activity.HomeActivity;
import com.fenlerel.zhengli.activity.LoginActivity;
import com.fenlerel.zhengli.activity.OperationActivity;
import com.fenlerel.zhengli.activity.RegisterActivity;
import com.fenlerel.zhengli.core.webview.AgentWebActivity;
import com.fenlerel.zhengli.utils.SettingSPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Log in, register, reset password, settings and language, account, info and web pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The real standard output, kept so the tee can still echo to it and restore can put it back.
     */
    private static final PrintStream OUT = System.out;
    // what the API stand-in prints: the codes it "sends"
    private static final StringBuffer printed = new StringBuffer();

    @BeforeClass
    public static void servers() {
        // Installed before startServers, so everything printed from then on, codes included, goes
        // both to the buffer and to the console; autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // A single byte goes through the array form, so both write paths append to the
                // buffer in the same way.
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                OUT.write(b, off, len);
                printed.append(new String(b, off, len, StandardCharsets.UTF_8));
            }
        }, true));
        AppDriver.startServers();
    }

    @AfterClass
    public static void restore() {
        // Puts the real stream back so that later test classes stop writing into this buffer.
        System.setOut(OUT);
    }

    private static String code(String account) {
        // Searches all output since the class started and keeps the last match, because one
        // account can be sent several codes: forgetPswActivitySavesMatchingPasswordsOnly sends one
        // inside account() and another before judgeSmscode, and it needs the second. Returns null
        // if no code was printed for that account.
        Matcher m = Pattern.compile("code for " + Pattern.quote(account) + ": (\\d+)").matcher(printed);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static String api(String path) throws IOException {
        // The path, parameters included, is appended as given to the API server's base URL, and
        // the whole body is read as UTF-8.
        try (InputStream in = new URL(AppDriver.api.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An account made on the server, as the register page would. */
    private static void account(String email, String password) throws IOException {
        // The code has to be requested first, because register needs the code that this request
        // printed.
        api("app/login/sendEmail?type=2&loginName=" + email);
        api("app/login/register?nickName=x&type=2&userphone=" + email + "&password=" + password + "&smscode=" + code(email));
    }

    private static boolean canLogIn(String account, String password) throws IOException {
        // Checks the server directly, apart from what the screens show, by looking for status 200
        // in the JSON text.
        return api("app/login/login?userphone=" + account + "&password=" + password).contains("\"status\":200");
    }

    private static AppDriver home() {
        AppDriver app = new AppDriver();
        app.launch();
        app.click("Agree");
        return app;
    }

    private static AppDriver loggedIn(String email) throws IOException {
        // Every account made here gets the password secret1, and the tests that log in again rely
        // on it.
        account(email, "secret1");
        AppDriver app = home();
        app.click("home_login_btn");
        logIn(app, email, "secret1");
        return app;
    }

    private static void logIn(AppDriver app, String account, String password) {
        app.type("et_phone_number", account);
        app.type("et_password", password);
        app.click("btn_login");
    }

    private static <T extends View> T view(View root, Class<T> type) {
        // Depth-first search of the view tree, root included, that returns the first view of the
        // given type, or null if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = view(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String html(Activity page) {
        // The HTML most recently passed to the page's WebView through loadDataWithBaseURL, as
        // Robolectric's shadow records it.
        return shadowOf(view(page.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
    }

    private static String url(Activity page) {
        // The URL most recently passed to the page's WebView through loadUrl.
        return shadowOf(view(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void logInShowsHomeAsLoggedIn() throws IOException {
        AppDriver app = loggedIn("login@example.com");
        assertTrue(app.top() instanceof HomeActivity);
        assertTrue(app.screen().contains("Welcome back"));
        assertFalse(app.screen().contains("Log in to manage"));
        // The stored user's phone field holds the login name, which here is the e-mail.
        assertEquals("login@example.com", SettingSPUtils.getUserInfo().getUserphone());
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsItsMessageAndStays() throws IOException {
        account("wrong@example.com", "secret1");
        AppDriver app = home();
        app.click("home_login_btn");
        // An empty password is refused with its own toast. A wrong password then shows "wrong
        // password", the page stays open and no user is stored.
        logIn(app, "wrong@example.com", "");
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        logIn(app, "wrong@example.com", "secret2");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof LoginActivity);
        assertNull(SettingSPUtils.getUserInfo());
    }

    @Test
    public void registerByPhoneWithThePrintedCodeThenLoginPage() throws IOException {
        AppDriver app = home();
        app.click("home_login_btn");
        app.click("Register by phone");
        app.type("et_phone_order", "86");
        app.type("et_phone_number", "5550100");
        app.click("Get code");
        // The code is looked up under the country code and the number joined together: 86 and
        // 5550100 give 865550100, which is also the login name that canLogIn checks.
        app.type("Please enter the verification code", code("865550100"));
        app.type("Nickname", "Ann");
        app.type("et_verify_psw", "secret1");
        app.type("et_verify_same_psw", "secret1");
        app.click("I have read and agree to the");
        app.click("btn_login");
        assertTrue(app.top() instanceof LoginActivity);
        assertTrue(canLogIn("865550100", "secret1"));
    }

    @Test
    public void registerRefusesEmptyShortOrDifferentPasswords() throws IOException {
        AppDriver app = home();
        app.click("home_login_btn");
        app.click("Register by phone");
        app.click("Register by e-mail");
        app.type("et_phone_number", "refused@example.com");
        // Typed without ever requesting a code, so each case below has to be refused because of
        // its password.
        app.type("Please enter the verification code", "123456");
        // Each row gives a password, its repeat and the expected toast: an empty password, one
        // under six characters, and two that differ.
        String[][] cases = {{"", "", "Please enter your password"},
                {"12345", "12345", "The password needs at least 6 characters"},
                {"secret1", "secret2", "The passwords differ"}};
        for (String[] c : cases) {
            app.type("et_verify_psw", c[0]);
            app.type("et_verify_same_psw", c[1]);
            app.click("btn_login");
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(app.top() instanceof RegisterActivity);
        // Nothing was registered, because the account still cannot log in.
        assertFalse(canLogIn("refused@example.com", "secret1"));
    }

    @Test
    public void resetForgottenPasswordThenLogInWithTheNewOne() throws IOException {
        account("forgot@example.com", "secret1");
        AppDriver app = home();
        app.click("home_login_btn");
        app.click("Forgot password");
        app.click("Reset by e-mail");
        app.type("et_phone_number", "forgot@example.com");
        app.click("Get code");
        app.type("Please enter the verification code", code("forgot@example.com"));
        app.click("Next");
        app.type("Enter the new password", "newpass1");
        app.type("Please enter the new password again", "newpass1");
        app.click("Confirm");
        // The new password is checked at the server before the test logs in through the screen
        // that Confirm leaves open.
        assertTrue(canLogIn("forgot@example.com", "newpass1"));
        logIn(app, "forgot@example.com", "newpass1");
        assertTrue(app.top() instanceof HomeActivity);
        assertTrue(app.screen().contains("Welcome back"));
    }

    @Test
    public void forgetPswActivitySavesMatchingPasswordsOnly() throws IOException {
        account("reset@example.com", "secret1");
        // Prepares the server as the earlier reset steps would, with a new code sent and then
        // checked, and then opens ForgetPswActivity directly with the account extra.
        api("app/login/sendEmail?type=2&loginName=reset@example.com");
        api("app/login/judgeSmscode?userphone=reset@example.com&smscode=" + code("reset@example.com"));
        AppDriver app = new AppDriver();
        Activity page = app.start(new Intent(app.app, ForgetPswActivity.class).putExtra("account", "reset@example.com"));
        app.type("et_psw", "newpass1");
        app.type("et_psw1", "newpass2");
        app.click("Confirm");
        // Passwords that differ stop at a toast; only matching ones finish the page and change the
        // password.
        assertEquals("The two passwords are not the same", ShadowToast.getTextOfLatestToast());
        app.type("et_psw1", "newpass1");
        app.click("Confirm");
        assertTrue(page.isFinishing());
        assertTrue(canLogIn("reset@example.com", "newpass1"));
    }

    @Test
    public void languageDialogSwitchesToChineseAndBackAndThePrivacyLinkFollows() throws IOException {
        AppDriver app = loggedIn("lang@example.com");
        app.click("my_info");
        app.click("Language");
        app.click("中文");
        app.click("Confirm");
        app.back();
        // Home, reached with back, now shows the Chinese welcome.
        assertTrue(app.screen().contains("欢迎回来"));
        app.click("my_info");
        assertTrue(app.screen().contains("语言"));
        app.click("语言");
        app.click("English");
        app.click("确定");
        // After switching back through the Chinese labels, the stored language is EN.
        assertEquals("EN", SettingSPUtils.getLanguage());
        app.click("账号");
        app.click("exit_login");
        app.click("Confirm");
        app.click("Register by phone");
        app.click("tv_privacy_protocol");
        // After logout, the privacy link on the register page opens the English policy address.
        assertEquals("https://privacy-en.example/view/app/", url(app.top()));
    }

    @Test
    public void privacyLinkOnRegisterOpensTheWebPage() {
        AppDriver app = home();
        app.click("home_login_btn");
        app.click("Register by phone");
        app.click("tv_privacy_protocol");
        // The link opens AgentWebActivity and loads the same English address that the language
        // test expects.
        assertTrue(app.top() instanceof AgentWebActivity);
        assertEquals("https://privacy-en.example/view/app/", url(app.top()));
    }

    @Test
    public void logOutThenDeleteAccount() throws IOException {
        AppDriver app = loggedIn("gone@example.com");
        app.click("my_info");
        app.click("Account");
        assertTrue(app.screen().contains("gone@example.com"));
        // Logging out asks for confirmation, then returns to the login page with no user stored.
        app.click("Log out");
        app.click("Confirm");
        assertTrue(app.top() instanceof LoginActivity);
        assertNull(SettingSPUtils.getUserInfo());

        logIn(app, "gone@example.com", "secret1");
        app.click("my_info");
        app.click("Account");
        app.click("Delete account");
        // The label is clicked twice before the login page is expected; after that, logging in
        // with the old password reports that the account does not exist.
        app.click("Delete account");
        assertTrue(app.top() instanceof LoginActivity);
        assertNull(SettingSPUtils.getUserInfo());
        logIn(app, "gone@example.com", "secret1");
        assertEquals("account does not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoPagesShowTheTextsFromSelectAppCommon() throws IOException {
        AppDriver app = loggedIn("info@example.com");
        // Operating instructions on the home screen opens OperationActivity, and its WebView HTML
        // must contain Quick start.
        app.click("Operating instructions");
        assertTrue(app.top() instanceof OperationActivity);
        assertTrue(html(app.top()).contains("Quick start"));
        app.back();
        app.click("my_info");
        // Each row pairs a label on the my_info page with text that the opened page's HTML must
        // contain; back returns to my_info for the next row.
        String[][] rows = {{"Operation", "Operating guide"}, {"About us", "About us"}, {"Privacy policy", "Privacy"}};
        for (String[] row : rows) {
            app.click(row[0]);
            assertTrue(html(app.top()).contains(row[1]));
            app.back();
        }
    }
}
