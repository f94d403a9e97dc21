// Stand-in for the WeChat SDK (a sign-in service no registry serves): a payment request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Empty, unlike the SDK's PayReq.
 */
public class PayReq extends BaseReq {
}
