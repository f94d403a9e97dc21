/*
 * Cordova plugin for WeChat: "wxlogin" sends an OAuth authorization request through the WeChat
 * SDK, and "iswx" reports whether WeChat can be used. Login results do not come back through the
 * Cordova callback. WeChat replies to WXEntryActivity, which hands the code to MainActivity for
 * the page.
 */
package com.renvovia.weixin;

import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

public class Pgwxlogin extends CordovaPlugin {

	PayReq req;

	public static final String TAG = "weixin-sdk";
	public static String isWXLogin = "0";

	@Override
	public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) {
		if (action.equals("wxlogin")) {
			final IWXAPI msgApi = WXAPIFactory.createWXAPI(this.cordova.getActivity(), null);
			msgApi.registerApp(Wxkeys.APP_ID);
			Toast.makeText(cordova.getActivity(), "正在调起微信", Toast.LENGTH_SHORT).show();

			Runnable loginRunnable = new Runnable() {

				@Override
				public void run() {
					final SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					// WXEntryActivity drops any reply whose state differs from this string, so
					// both must change together.
					req.state = "pgweixinlogin";
					msgApi.sendReq(req);
				}
			};
			Thread loginThread = new Thread(loginRunnable);
			loginThread.start();

			// No callback result is sent here; the page gets the code through wxloginresults
			// instead.
			return true;
		} else if (action.equals("iswx")) {
			final IWXAPI msgApi = WXAPIFactory.createWXAPI(this.cordova.getActivity(), null);
			msgApi.registerApp(Wxkeys.APP_ID);
			if (msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
				callbackContext.success("1");
			} else {
				callbackContext.success("0");
			}
			return true;
		}
		callbackContext.error("Invalid Action");
		return false;
	}
}
