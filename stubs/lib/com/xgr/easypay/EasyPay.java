/*
 * Stand-in for EasyPay's com.xgr.easypay.EasyPay, written from the app's calls
 * (OrderPayActivity: EasyPay.pay(wxPay, activity, payInfo, callback)). Hands the order to the
 * given payment method, which answers through the callback.
 */
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public final class EasyPay {

    private EasyPay() {
    }

    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
