/*
 * Receives WeChat's reply after the app's authorization request and turns it into state that
 * MainActivity reads. onCreate and onNewIntent hand the intent to the SDK, which calls onResp. A
 * successful authorization carrying the expected state stores its code in MainActivity.WX_CODE and
 * leaves MainActivity.isWXLogin true, so MainActivity.onResume passes the code to the page. Every
 * other outcome clears the flag and shows a toast, and the activity closes itself once the reply
 * is handled.
 */
package torbenex.com.yuku.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.renvovia.weixin.Wxkeys;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import torbenex.com.yuku.MainActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    
        // handleIntent dispatches the reply to onReq or onResp on this object.
        api = WXAPIFactory.createWXAPI(this, Wxkeys.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests initiated by WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Set before the switch; each branch except an accepted login resets it, so only that path
        // leaves it true.
        MainActivity.isWXLogin = true;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if(MainActivity.isWXLogin){
                    if (resp instanceof SendAuth.Resp) {
                        SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                        // A reply without the state sent by Pgwxlogin is not this app's login.
                        if (!"pgweixinlogin".equals(sendResp.state)) {
                            // Clearing the flag keeps onResume from delivering a stale code.
                            MainActivity.isWXLogin = false;
                            break;
                        }
                        MainActivity.WX_CODE = sendResp.code;
                        WXEntryActivity.this.finish();
                        break;
                    } else {
                        Toast.makeText(this, "分享成功!", Toast.LENGTH_LONG).show();
                        MainActivity.isWXLogin = false;
                    }
                }else{
                    Toast.makeText(this, "微信授权成功!", Toast.LENGTH_LONG).show();
                    MainActivity.isWXLogin = false;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "微信授权取消!", Toast.LENGTH_LONG).show();
                MainActivity.isWXLogin = false;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "微信授权被拒绝", Toast.LENGTH_LONG).show();
                MainActivity.isWXLogin = false;
                break;
            default:
                Toast.makeText(this, "微信授权失败!", Toast.LENGTH_LONG).show();
                MainActivity.isWXLogin = false;
                break;
        }
        WXEntryActivity.this.finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent current when a reply reaches an existing
        // instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    
}
