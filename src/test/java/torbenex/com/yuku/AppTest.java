/*
 * Robolectric tests that run MainActivity, the Pgwxlogin Cordova plugin and WXEntryActivity
 * together as one WeChat login flow. Each test starts a fresh MainActivity with the static
 * isWXLogin flag and WX_CODE reset. Plugin actions are sent through the plugin manager of the
 * activity's web view. WeChat's replies are imitated by building WXEntryActivity with intents in
 * the shape that WXAPIFactory.handleIntent reads. A login reply travels through the two statics,
 * and MainActivity hands it to the page on its next resume.
 */
package torbenex.com.yuku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.renvovia.weixin.Pgwxlogin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import torbenex.com.yuku.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private PluginResult result;

    @Before
    public void start() {
        // These fields are static, so without this reset a value set in one test would carry into
        // the next.
        MainActivity.isWXLogin = false;
        MainActivity.WX_CODE = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private WebView webView() {
        // Looks up the web view by id 100; the cast in execute expects it to be a Cordova engine
        // view.
        return activity.findViewById(100);
    }

    private PluginResult execute(String action) {
        CordovaWebViewEngine.EngineView view = (CordovaWebViewEngine.EngineView) webView();
        Pgwxlogin plugin = (Pgwxlogin) view.getCordovaWebView().getPluginManager().getPlugin("Pgwxlogin");
        // The overridden sendPluginResult only records the result, so execute returns whatever the
        // plugin sent during the call. If nothing was sent, it returns an earlier result from the
        // same test, or null.
        plugin.execute(action, new JSONArray(), new CallbackContext("1", view.getCordovaWebView()) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result = pluginResult;
            }
        });
        return result;
    }

    private static Intent reply(int errCode, String code) {
        Intent intent = new Intent().putExtra("errCode", errCode);
        // With a null code the intent holds only errCode, and handleIntent turns it into a plain
        // BaseResp, which is a non-login reply. With a code it also gets the state "pgweixinlogin"
        // and becomes a SendAuth.Resp. For example, reply(-2, null) is a cancelled reply with no
        // code.
        return code == null ? intent : intent.putExtra("code", code).putExtra("state", "pgweixinlogin");
    }

    @Test
    public void startLoadsThePage() {
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void iswxAnswersWhetherWeChatIsInstalled() {
        assertEquals("0", execute("iswx").getStrMessage());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        assertEquals("1", execute("iswx").getStrMessage());
    }

    @Test
    public void wxloginSendsTheAuthRequestToWeChat() throws InterruptedException {
        execute("wxlogin");
        assertEquals("正在调起微信", ShadowToast.getTextOfLatestToast());
        Intent sent = null;
        // The started intent may show up late, so this polls up to 250 times at 20 ms each, about
        // 5 s in all.
        for (int i = 0; i < 250 && sent == null; i++) {
            Thread.sleep(20);
            sent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("snsapi_userinfo", sent.getStringExtra("scope"));
        assertEquals("pgweixinlogin", sent.getStringExtra("state"));
    }

    @Test
    public void otherActionsAreInvalid() {
        PluginResult invalid = execute("share");
        assertEquals(PluginResult.Status.ERROR.ordinal(), invalid.getStatus());
        assertEquals("Invalid Action", invalid.getStrMessage());
    }

    @Test
    public void loginReplyReachesThePageOnce() {
        // The later putExtra overwrites the state with "other", so a reply with a code but the
        // wrong state must leave the flag unset.
        Robolectric.buildActivity(WXEntryActivity.class, reply(0, "forged").putExtra("state", "other")).create();
        assertFalse(MainActivity.isWXLogin);
        // The quote in the code checks that the code is escaped before it goes into the
        // javascript: URL asserted below.
        Robolectric.buildActivity(WXEntryActivity.class, reply(0, "c\"ode")).create();
        assertTrue(MainActivity.isWXLogin);
        // Pausing and resuming is what makes MainActivity pass the stored code to the page and
        // clear the flag.
        controller.pause().resume();
        assertEquals("javascript:wxloginresults(\"c\\\"ode\")", shadowOf(webView()).getLastLoadedUrl());
        assertFalse(MainActivity.isWXLogin);
        webView().loadUrl("about:blank");
        // A second resume with the flag already cleared must not load the results URL again.
        controller.pause().resume();
        assertEquals("about:blank", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void replyToAReusedEntryActivityIsHandled() {
        // An intent with no errCode makes handleIntent return false, so creation alone records
        // nothing; the reply arrives later through newIntent.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create();
        assertFalse(MainActivity.isWXLogin);
        entry.newIntent(reply(0, "later"));
        assertTrue(MainActivity.isWXLogin);
        assertEquals("later", MainActivity.WX_CODE);
    }

    @Test
    public void failedAndNonLoginRepliesShowToastsAndClearTheFlag() {
        // Toasts pair with replies by index: -2, -4 and -1 are login failures, and 0 without a
        // code is a non-login success.
        String[] toasts = {"微信授权取消!", "微信授权被拒绝", "微信授权失败!", "分享成功!"};
        Intent[] replies = {reply(-2, null), reply(-4, null), reply(-1, null), reply(0, null)};
        for (int i = 0; i < replies.length; i++) {
            // The flag is set before each reply so the test shows that every kind of reply clears
            // it.
            MainActivity.isWXLogin = true;
            Robolectric.buildActivity(WXEntryActivity.class, replies[i]).create();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(MainActivity.isWXLogin);
        }
    }
}
