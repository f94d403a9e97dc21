// Stand-in for the WeChat SDK (a sign-in service no registry serves): a reply from WeChat.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    /**
     * Fewer codes than the SDK defines.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
}
