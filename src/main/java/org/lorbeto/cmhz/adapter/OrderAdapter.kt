/*
 * Binds a list of orders to RecyclerView rows, each showing the time, a status label, the goods
 * and the total, plus cancel and pay buttons for unpaid orders. The owner fills dataList through
 * setData (replace) or updateData (append) and registers two OnItemClick callbacks.
 * onBindViewHolder calls OrderViewHolder.bind to fill the row's views, then attaches click
 * handlers that capture that row's order. Cancelling goes through a confirmation dialog before
 * onItemCancelClickListenner fires, paying launches OrderPayActivity directly, and tapping the
 * goods strip or the row fires onItemClickListenner.
 */
package org.lorbeto.cmhz.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import org.lorbeto.cmhz.R
import org.lorbeto.cmhz.bean.OrderListBean
import org.lorbeto.cmhz.databinding.AdapterOrderItemBinding
import org.lorbeto.cmhz.databinding.AdapterOrderMoreGoodsItemBinding
import org.lorbeto.cmhz.interface_.OnItemClick
import org.lorbeto.cmhz.ui.order.OrderPayActivity
import org.lorbeto.cmhz.utils.CommonUtils

class OrderAdapter(private val mContext: Context): RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    /**
     * Backing list that onBindViewHolder reads by position and getItemCount counts; the adapter
     * methods change it in place and notify, while assigning a new list to the property sends no
     * notification.
     */
    var dataList: MutableList<OrderListBean.Data> = mutableListOf()
    /**
     * Fired with the row's order when the row or its goods strip is tapped; when null, those taps
     * do nothing.
     */
    var onItemClickListenner: OnItemClick<OrderListBean.Data>? = null
    /**
     * Fired only after the user confirms the dialog opened from the left button.
     */
    var onItemCancelClickListenner: OnItemClick<OrderListBean.Data>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<OrderListBean.Data>){
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<OrderListBean.Data>){
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Holds one order row's binding; the Context is used for image loading and for inflating goods
     * thumbnails.
     */
    class OrderViewHolder(
        private val mContext: Context,
        private val itemBinding: AdapterOrderItemBinding
        ): RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: OrderListBean.Data){
            itemBinding.actvOrderTime.text = item.orderTime

            // Maps the status code string to its label; a code outside "1" to "10" matches no
            // branch and leaves whatever label the recycled row showed before.
            when(item.orderStatus){
                "1" -> itemBinding.actvOrderState.text = "待付款"
                "2" -> itemBinding.actvOrderState.text = "待配送"
                "3" -> itemBinding.actvOrderState.text = "配送中"
                "4" -> itemBinding.actvOrderState.text = "已完成"
                "5" -> itemBinding.actvOrderState.text = "已评价"
                "6" -> itemBinding.actvOrderState.text = "退货中"
                "7" -> itemBinding.actvOrderState.text = "已退货"
                "8" -> itemBinding.actvOrderState.text = "已退款"
                "9" -> itemBinding.actvOrderState.text = "已取消"
                "10" -> itemBinding.actvOrderState.text = "待派发"
            }

            // A single-goods order shows its picture, title, "price x count" and price; for
            // example price 12.5 and count 2 give "12.5 x 2" and "¥12.5".
            if(item.goods.size == 1){
                Glide.with(mContext).load(item.goods[0].goodsPicurl).into(itemBinding.civOrderGoodsImage)
                itemBinding.actvOrderGoodsName.text = item.goods[0].goodsTitle
                itemBinding.actvOrderGoodsMoneyCount.text = "${item.goods[0].goodsMoney} x ${item.goods[0].goodsNumber}"
                itemBinding.actvOrderGoodsMoney.text = "¥"+item.goods[0].goodsMoney
                itemBinding.hsvGoods.visibility = View.INVISIBLE
                itemBinding.civOrderGoodsImage.visibility = View.VISIBLE
                itemBinding.actvOrderGoodsName.visibility = View.VISIBLE
                itemBinding.actvOrderGoodsMoneyCount.visibility = View.VISIBLE
                itemBinding.actvOrderGoodsMoney.visibility = View.VISIBLE
            }else{
                // Any other count, including zero, clears the thumbnails a recycled row may still
                // hold, then inflates one thumbnail per goods into the scroll strip.
                itemBinding.llcGoods.removeAllViews()
                for(i in item.goods.indices){
                    val goodsItemBinding = AdapterOrderMoreGoodsItemBinding.inflate(LayoutInflater.from(mContext), null ,false)
                    Glide.with(mContext).load(item.goods[i].goodsPicurl).into(goodsItemBinding.acivImage)
                    itemBinding.llcGoods.addView(goodsItemBinding.root)
                }
                itemBinding.hsvGoods.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the single-goods views' space in the layout
                // while the strip is shown.
                itemBinding.civOrderGoodsImage.visibility = View.INVISIBLE
                itemBinding.actvOrderGoodsName.visibility = View.INVISIBLE
                itemBinding.actvOrderGoodsMoneyCount.visibility = View.INVISIBLE
                itemBinding.actvOrderGoodsMoney.visibility = View.INVISIBLE
            }

            // Freight is compared as a string, so only exactly "0" drops the note; total 30 with
            // freight 5 reads "¥30(含运费5元)".
            if(item.orderFreight != "0"){
                itemBinding.actvOrderMoney.text = "¥"+item.orderTotal + "(含运费"+item.orderFreight+"元)"
            }else{
                itemBinding.actvOrderMoney.text = "¥"+item.orderTotal
            }

            // Only status "1" (awaiting payment) shows the cancel and pay buttons; every other
            // status sets both to GONE, which also hides buttons left visible by a recycled row.
            if(item.orderStatus == "1"){
                itemBinding.mbLeft.text = "取消订单"
                itemBinding.mbLeft.visibility = View.VISIBLE
                itemBinding.mbRight.text = "立即支付"
                itemBinding.mbRight.visibility = View.VISIBLE
            }else{
                itemBinding.mbLeft.visibility = View.GONE
                itemBinding.mbRight.visibility = View.GONE
            }

        }
    }

    /**
     * Inflated against parent with attachToParent false because RecyclerView attaches rows itself;
     * the holder gets the adapter's mContext, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val orderItem = AdapterOrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OrderViewHolder(mContext, orderItem)
    }

    /**
     * Listeners are set again on every bind so each one captures the order now at this position,
     * not one from an earlier use of the recycled row.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data)
        val mbCancel: MaterialButton = holder.itemView.findViewById(R.id.mb_left)
        mbCancel.setOnClickListener {
            // In this dialog the negative button carries the confirm label and is the one that
            // fires the cancel callback; the positive button only dismisses.
            AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("您确定要取消订单吗？")
                .setNegativeButton("确定") { _, _ ->
                    onItemCancelClickListenner?.onItemClickListenner(data)
                }
                .setPositiveButton("取消",null)
                .create()
                .show()
        }

        val mbPay: MaterialButton = holder.itemView.findViewById(R.id.mb_right)
        mbPay.setOnClickListener {
            // Passes the order number, total, the order time run through
            // CommonUtils.getStringToDate with the yyyy-MM-dd HH:mm:ss pattern and then
            // toString(), type "1" and isFirstPay false.
            val i = Intent(mContext, OrderPayActivity::class.java)
            i.putExtra("orderNum", data.orderNum)
            i.putExtra("orderMoney", data.orderTotal)
            i.putExtra("orderTime", CommonUtils.getStringToDate(data.orderTime, "yyyy-MM-dd HH:mm:ss").toString())
            i.putExtra("orderType", "1")
            i.putExtra("isFirstPay", false)
            mContext.startActivity(i)
        }

        // The goods strip gets the same item callback as the whole row.
        val goodsLayout: LinearLayoutCompat = holder.itemView.findViewById(R.id.llc_goods)
        goodsLayout.setOnClickListener {
            onItemClickListenner?.onItemClickListenner(data)
        }

        holder.itemView.setOnClickListener {
            onItemClickListenner?.onItemClickListenner(data)
        }
    }

    /**
     * The row count follows dataList; zero shows an empty list.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }
}
