/*
 * WeChat open-platform credentials; APP_ID registers both the plugin and WXEntryActivity.
 */
package com.renvovia.weixin;

public final class Wxkeys {
	
	/**
	 * 微信开放平台申请到的APPSECRET
	 */
	public static final String APP_SECRET  = "YOUR_WX_APP_SECRET";  

	/**
	 * 微信开放平台申请到的APPID
	 */
	public static final String APP_ID = "YOUR_WX_APP_ID";

}
