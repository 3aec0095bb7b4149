/*
 * Lists the current user's stored parcels page by page, and opens the detail screen for a tapped
 * entry. initView wires the adapter, the layout manager, and the refresh and load-more listeners.
 * Every fetch goes through courierList2, which reads the shared page field to decide whether
 * results replace the list or are appended. Refresh resets page to 1 and load-more increments it,
 * in both cases before fetching. Response handling switches to the UI thread before touching the
 * adapter or refresh layout.
 */
package org.lorbeto.cmhz.ui.express

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import java.io.IOException
import org.lorbeto.cmhz.App
import org.lorbeto.cmhz.BaseUI
import org.lorbeto.cmhz.R
import org.lorbeto.cmhz.adapter.CourierSaveListAdapter
import org.lorbeto.cmhz.bean.CabinetSaveListBean
import org.lorbeto.cmhz.databinding.ActivityCourierSaveListBinding
import org.lorbeto.cmhz.interface_.OnItemClick
import org.lorbeto.cmhz.utils.CommonUtils
import org.lorbeto.cmhz.utils.HttpUtils

class CourierSaveListActivity : BaseUI() {
    private lateinit var courierSaveListBinding: ActivityCourierSaveListBinding
    private lateinit var saveAdapter: CourierSaveListAdapter
    /**
     * This 1-based page number is sent with each request. The response handler also reads it to
     * choose between replacing and appending.
     */
    var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courierSaveListBinding = ActivityCourierSaveListBinding.inflate(layoutInflater)
        setContentView(courierSaveListBinding.root)
        initView()
        // Only the first load shows the loading dialog. Refresh and load-more show the refresh
        // layout's own indicators, though hideLoading still runs after every response.
        showLoading()
        courierList2()

    }

    private fun initView() {
        courierSaveListBinding.toolbar.setNavigationOnClickListener { finish() }
        courierSaveListBinding.recList.apply {
            saveAdapter = CourierSaveListAdapter()
            saveAdapter.setOnItemClickListenner(object : OnItemClick<CabinetSaveListBean.Data> {
                override fun onItemClickListenner(item: CabinetSaveListBean.Data) {
                    val intent = Intent(this@CourierSaveListActivity, CourierSaveDetailActivity::class.java)
                    // CourierSaveDetailActivity reads this "id" extra with !!, so it must always
                    // be set.
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }
            })
            layoutManager = LinearLayoutManager(this@CourierSaveListActivity)
            adapter = saveAdapter
        }
        courierSaveListBinding.srl.apply {
            setOnRefreshListener {
                page = 1
                courierList2()
                // The refresh indicator is ended here with the 1000 passed in. This happens
                // independently of when the response arrives.
                finishRefresh(1000)
            }
            setOnLoadMoreListener {
                // Incrementing before the call makes the request ask for the next page. For
                // example, after page 1 has loaded, pulling up sets page to 2 and the results are
                // appended.
                page++
                courierList2()
            }
        }
    }

    private fun courierList2() {
        HttpUtils.courierList2(App.mUserNUM, page, object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                hideLoading()
                CommonUtils.sendToast(resources.getString(R.string.network_error_hint))
                // A failed load-more ends its indicator and steps back, so the next pull asks for
                // the same page again.
                runOnUiThread { if (courierSaveListBinding.srl.isLoading) { courierSaveListBinding.srl.finishLoadMore(false); page-- } }
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    val storeListBean: CabinetSaveListBean = Gson().fromJson(response.body?.string(), CabinetSaveListBean::class.java)
                    runOnUiThread {
                        when (storeListBean.code) {
                            1 -> {
                                // Page 1 replaces the whole list, so a refresh does not duplicate
                                // entries. Later pages are added to the end.
                                if (page == 1) {
                                    saveAdapter.setData(storeListBean.data)
                                } else {
                                    saveAdapter.updateData(storeListBean.data)
                                }
                                courierSaveListBinding.srl.finishLoadMore()
                            }
                            else -> {
                                // Any code other than 1 is treated as no data. On page 1 the list
                                // is emptied, so a refresh with no results shows nothing stale.
                                if (page == 1) {
                                    saveAdapter.clearData()
                                }
                                // Checking isLoading limits the no-more-data footer to load-more
                                // requests. The initial load and refreshes never set it.
                                if (courierSaveListBinding.srl.isLoading) {
                                    courierSaveListBinding.srl.finishLoadMoreWithNoMoreData()
                                }
                            }
                        }
                        hideLoading()
                    }
                } catch (e: Exception) {
                    hideLoading()
                    CommonUtils.sendToast(resources.getString(R.string.request_error_hint))
                    runOnUiThread { if (courierSaveListBinding.srl.isLoading) { courierSaveListBinding.srl.finishLoadMore(false); page-- } }
                }
            }

        })
    }
}
