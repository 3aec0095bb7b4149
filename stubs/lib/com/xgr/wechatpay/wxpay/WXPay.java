/*
 * Stand-in for EasyPay's WeChat payment method com.xgr.wechatpay.wxpay.WXPay, written from the
 * app's calls (WXPay.getInstance(), passed to EasyPay.pay). Paying needs the WeChat app and a real
 * merchant account, neither of which exists here, so every payment answers unpaid: failed(), on the
 * main thread, and no money moves. The seam for tests is pay() itself, a plain public method that
 * a Robolectric shadow under src/test can replace.
 */
package com.xgr.wechatpay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    /** Code passed to failed() when WeChat cannot be reached. */
    public static final int WECHAT_NOT_INSTALLED = -1;

    private static final WXPay INSTANCE = new WXPay();

    private WXPay() {
    }

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.failed(WECHAT_NOT_INSTALLED, "WeChat is not installed"));
    }
}
