/*
 * Stand-in for EasyPay's com.xgr.easypay.callback.IPayCallback, written from the app's calls
 * (OrderPayActivity overrides success, failed and cancel). Written in Java so Kotlin accepts both
 * the nullable and the non-null override of msg.
 */
package com.xgr.easypay.callback;

public interface IPayCallback {

    void success();

    void failed(int code, String msg);

    void cancel();
}
