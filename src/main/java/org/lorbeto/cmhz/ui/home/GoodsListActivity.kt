/*
 * Shows one shop's goods in two lists: categories on one side and the goods of the selected
 * category on the other. onCreate reads the sid and fid extras, builds both adapters in initView,
 * and then getShopGoodsType fetches the categories. On success that request loads the first
 * category's goods through getShopTypeGoods, which category clicks also call. Both requests answer
 * on OkHttp's callback thread, so list changes are posted with runOnUiThread. Tapping a goods row
 * opens GoodsDetailActivity with the row's id as the gid extra.
 */
package org.lorbeto.cmhz.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import java.io.IOException
import org.lorbeto.cmhz.BaseUI
import org.lorbeto.cmhz.R
import org.lorbeto.cmhz.adapter.ShopGoodsAdapter
import org.lorbeto.cmhz.adapter.ShopGoodsTypeAdapter
import org.lorbeto.cmhz.bean.GoodsTypeBean
import org.lorbeto.cmhz.bean.HomeGoodsBean
import org.lorbeto.cmhz.databinding.ActivityGoodsListBinding
import org.lorbeto.cmhz.interface_.OnItemClick
import org.lorbeto.cmhz.ui.shopingcar.ShopingCarActivity
import org.lorbeto.cmhz.utils.CommonUtils
import org.lorbeto.cmhz.utils.HttpUtils

class GoodsListActivity : BaseUI() {
    private lateinit var goodsListBinding: ActivityGoodsListBinding
    private lateinit var sid: String
    private lateinit var fid: String
    private lateinit var typeAdapter: ShopGoodsTypeAdapter
    private lateinit var goodsAdapter: ShopGoodsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsListBinding = ActivityGoodsListBinding.inflate(layoutInflater)
        setContentView(goodsListBinding.root)
        sid = intent.getStringExtra("sid")!!
        fid = intent.getStringExtra("fid")!!
        // Only sid is checked here. An empty value shows a toast and closes the screen before any
        // view setup or request happens.
        if (sid.isEmpty()) {
            CommonUtils.sendToast("店铺信息异常")
            finish()
            return
        }

        // initView must run before getShopGoodsType, because the response callbacks use the
        // lateinit typeAdapter and goodsAdapter.
        initView()
        getShopGoodsType()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        goodsListBinding.toolbar.apply {
            setNavigationOnClickListener {
                finish()
            }
            // Any menu item opens the cart, but only when CommonUtils.isLogin returns true.
            // Returning true marks the click as handled either way.
            setOnMenuItemClickListener {
                if (CommonUtils.isLogin(this@GoodsListActivity)) {
                    startActivity(
                        Intent(
                            this@GoodsListActivity,
                            ShopingCarActivity::class.java
                        )
                    )
                }
                true

            }
        }
        goodsListBinding.recType.apply {
            typeAdapter = ShopGoodsTypeAdapter()
            typeAdapter.onItemClickListenner = object : OnItemClick<GoodsTypeBean.Data> {
                override fun onItemClickListenner(item: GoodsTypeBean.Data) {
                    // Every category row is rebound before the clicked category's goods are
                    // requested by its id.
                    typeAdapter.notifyDataSetChanged()
                    getShopTypeGoods(item.id)
                }

            }
            layoutManager = LinearLayoutManager(this@GoodsListActivity)
            adapter = typeAdapter
        }
        goodsListBinding.recGoods.apply {
            goodsAdapter = ShopGoodsAdapter(this@GoodsListActivity)
            goodsAdapter.onItemClickListenner = object : OnItemClick<HomeGoodsBean.Data> {
                override fun onItemClickListenner(item: HomeGoodsBean.Data) {
                    startActivity(
                        Intent(
                        this@GoodsListActivity,
                        GoodsDetailActivity::class.java
                    ).apply {
                        putExtra("gid", item.id)
                    })
                }
            }
            adapter = goodsAdapter
            layoutManager = LinearLayoutManager(this@GoodsListActivity)
        }
    }

    private fun getShopGoodsType() {
        // Both fid and sid are passed on. The reply is read and parsed on the callback thread, and
        // any exception while doing so ends in a request-error toast.
        HttpUtils.getShopGoodsType(fid, sid, object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                CommonUtils.sendToast(resources.getString(R.string.network_error_hint))
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    val json = response.body?.string()
                    val shopGoodsBean: GoodsTypeBean = Gson().fromJson(json, GoodsTypeBean::class.java)
                    runOnUiThread {
                        // A code of 1 is the success value. Any other code shows the server's msg
                        // and leaves both lists unchanged.
                        if (shopGoodsBean.code == 1) {
                            typeAdapter.setData(shopGoodsBean.data)
                            // Load the goods of the first category right away
                            if (shopGoodsBean.data.isNotEmpty())
                                getShopTypeGoods(shopGoodsBean.data.first().id)
                        } else {
                            CommonUtils.sendToast(shopGoodsBean.msg)
                        }
                    }
                } catch(e: Exception) {
                    CommonUtils.sendToast(resources.getString(R.string.request_error_hint))
                }
            }

        })
    }

    private fun getShopTypeGoods(cid: String) {
        // The loading indicator shown here is hidden on every path: network failure, a parsed
        // reply of either code, or an exception.
        showLoading()
        HttpUtils.getShopTypeGoods(cid, object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                hideLoading()
                CommonUtils.sendToast(resources.getString(R.string.network_error_hint))
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                try {
                    val json = response.body?.string()
                    val shopGoodsBean: HomeGoodsBean = Gson().fromJson(json, HomeGoodsBean::class.java)
                    runOnUiThread {
                        if (shopGoodsBean.code == 1) {
                            // When goods are already listed, the list jumps back to the top before
                            // the new category's data replaces them. This keeps a category switch
                            // from leaving the view scrolled partway down.
                            if (goodsAdapter.dataList.isNotEmpty()) goodsListBinding.recGoods.scrollToPosition(
                                0
                            )
                            goodsAdapter.setData(shopGoodsBean.data)
                        } else {
                            // On a non-success code the previous category's goods are cleared, so
                            // they are not shown under the newly selected category.
                            goodsAdapter.clearData()
                            CommonUtils.sendToast(shopGoodsBean.msg)
                        }
                    }
                    hideLoading()
                } catch (e:Exception){
                    hideLoading()
                    CommonUtils.sendToast(resources.getString(R.string.request_error_hint))
                }
            }

        })

    }
}
