package org.lorbeto.cmhz

import android.app.Activity
import com.xgr.easypay.callback.IPayCallback
import com.xgr.wechatpay.wxpay.WXPay
import com.xgr.wechatpay.wxpay.WXPayInfoImpli
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: makes the WeChat stand-in pay. The provider notifies the backend first, then the app
 * hears success, as with a real payment. Use with @Config(shadows = [ShadowWXPay::class]).
 */
@Implements(WXPay::class)
class ShadowWXPay {
    @Implementation
    fun pay(activity: Activity, payInfo: WXPayInfoImpli, callback: IPayCallback) {
        Thread { providerNotifies(payInfo.prepayId) }.apply { start(); join() }
        callback.success()
    }
}
