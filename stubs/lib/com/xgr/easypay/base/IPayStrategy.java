/*
 * Stand-in for EasyPay's payment-method contract, written from the app's calls (EasyPay.pay takes
 * a WXPay as its method). A way to pay with the given order info.
 */
package com.xgr.easypay.base;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public interface IPayStrategy<T> {

    void pay(Activity activity, T payInfo, IPayCallback callback);
}
