package torbenex.com.yuku;

import android.os.Bundle;

import com.baidu.frontia.FrontiaApplication;

import org.apache.cordova.CordovaActivity;
import org.json.JSONObject;

public class MainActivity extends CordovaActivity
{
    /**
     * Set by WXEntryActivity from the auth response and read once on the next resume.
     */
    public static String WX_CODE = "";
    public static boolean isWXLogin = false;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set by <content src="index.html" /> in config.xml
        super.loadUrl(launchUrl);

        FrontiaApplication.initFrontiaApplication(MainActivity.this.getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WXEntryActivity finishes back to this activity, so onResume is where a pending login
        // result is delivered.
        if(isWXLogin) {
            // Quote the code as a JS string literal so it cannot break out of the call
            super.loadUrl("javascript:wxloginresults(" + JSONObject.quote(String.valueOf(WX_CODE)) + ")");
            // Cleared after delivery so later resumes do not call wxloginresults again.
            isWXLogin = false;
        }
    }
}
