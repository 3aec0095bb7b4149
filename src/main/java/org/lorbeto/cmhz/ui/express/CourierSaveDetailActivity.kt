/*
 * Shows the details of one stored parcel. onCreate binds the layout, then initView reads the "id"
 * extra, then courierView requests that record for the current user. The response fills the
 * address, recipient phone, tracking number, door number and status fields. initView must run
 * before courierView because the request sends the id it stores. The reply is parsed on the OkHttp
 * callback thread, and views are only changed inside runOnUiThread.
 */
package org.lorbeto.cmhz.ui.express

import android.os.Bundle
import com.google.gson.Gson
import java.io.IOException
import org.lorbeto.cmhz.App
import org.lorbeto.cmhz.BaseUI
import org.lorbeto.cmhz.R
import org.lorbeto.cmhz.bean.CabinetDetailBean
import org.lorbeto.cmhz.databinding.ActivityCourierSaveDetailBinding
import org.lorbeto.cmhz.utils.CommonUtils
import org.lorbeto.cmhz.utils.HttpUtils

class CourierSaveDetailActivity : BaseUI() {
    private lateinit var courierSaveDetailBinding: ActivityCourierSaveDetailBinding
    /**
     * Stays empty until initView copies the "id" extra into it. courierView sends whatever value
     * it holds at that moment.
     */
    private var id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courierSaveDetailBinding = ActivityCourierSaveDetailBinding.inflate(layoutInflater)
        setContentView(courierSaveDetailBinding.root)
        initView()
        courierView()
    }

    private fun initView() {
        courierSaveDetailBinding.toolbar.setNavigationOnClickListener { finish() }
        // The !! throws if the launching intent has no "id" extra, so every caller must put one.
        id = intent.getStringExtra("id")!!
    }

    private fun courierView() {
        showLoading()
        // The loading indicator shown above is hidden on each outcome: network failure, a caught
        // exception, or after the fields are updated.
        HttpUtils.courierView(App.mUserNUM, id, object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                hideLoading()
                CommonUtils.sendToast(resources.getString(R.string.network_error_hint))
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    // If the body is not valid JSON for the bean, fromJson throws, and the catch
                    // below shows the request-error toast instead.
                    val cabinetDetailBean: CabinetDetailBean = Gson().fromJson(response.body?.string(), CabinetDetailBean::class.java)
                    runOnUiThread {
                        // Only code 1 fills the fields. Any other code shows the server's msg and
                        // leaves the fields as they are.
                        if (cabinetDetailBean.code == 1) {
                            courierSaveDetailBinding.acetBoxAddress.setText(cabinetDetailBean.data.adderss)
                            courierSaveDetailBinding.acetExpressReceivePhone.setText(cabinetDetailBean.data.addresseePhone)
                            courierSaveDetailBinding.acetOrderNum.setText(cabinetDetailBean.data.courierNumber)
                            courierSaveDetailBinding.acetBoxNum.setText(cabinetDetailBean.data.doorNumber)

                            // Status "1" shows awaiting pickup and "2" shows picked up. "3" shows
                            // the handled label with the server's statusNote appended, so a note X
                            // becomes "处理：X". Any other value shows invalid.
                            when (cabinetDetailBean.data.status) {
                                "1" -> {
                                    courierSaveDetailBinding.acetStatus.setText("待取出")
                                }
                                "2" -> {
                                    courierSaveDetailBinding.acetStatus.setText("已取出")
                                }
                                "3" -> {
                                    courierSaveDetailBinding.acetStatus.setText("处理：" + cabinetDetailBean.data.statusNote)
                                }
                                else -> {
                                    courierSaveDetailBinding.acetStatus.setText("无效")
                                }
                            }
                        } else {
                            CommonUtils.sendToast(cabinetDetailBean.msg)
                        }
                        hideLoading()
                    }
                } catch (e: Exception) {
                    hideLoading()
                    CommonUtils.sendToast(resources.getString(R.string.request_error_hint))
                }
            }
        })
    }
}
