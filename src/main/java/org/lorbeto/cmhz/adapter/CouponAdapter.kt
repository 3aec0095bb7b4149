/*
 * Lists coupons and checks the one whose id equals selectedId, which holds a coupon id rather than
 * a row index. setData loads the list together with the id to preselect, and setSelectedCoupon
 * changes the choice later. Both redraw every row, so the old check mark clears and the new one
 * appears in the same pass. A tap only reports the coupon to the listener; the check mark moves
 * only when setSelectedCoupon is called.
 */
package org.lorbeto.cmhz.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.lorbeto.cmhz.bean.CouponBean
import org.lorbeto.cmhz.databinding.AdapterCouponItemBinding
import org.lorbeto.cmhz.interface_.OnItemClick
import org.lorbeto.cmhz.utils.CommonUtils

/**
 * 优惠券列表适配器
 */
class CouponAdapter : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
    /**
     * onBindViewHolder compares this value with each coupon's id and checks a row only when the
     * two are equal.
     */
    var selectedId = ""
    var dataList = mutableListOf<CouponBean.Data>()
    var onItemClickListenner: OnItemClick<CouponBean.Data>? = null

    fun setData(list: List<CouponBean.Data>, cid: String) {
        dataList.clear()
        dataList.addAll(list)
        selectedId = cid
        notifyDataSetChanged()
    }

    fun setSelectedCoupon(id:String) {
        this.selectedId = id
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(
            AdapterCouponItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val dataBean = dataList[position]
        // The selection is worked out again on every bind, so after notifyDataSetChanged at most
        // the rows whose id matches show as checked.
        holder.bind(dataBean, selectedId == dataBean.id)
        holder.itemView.setOnClickListener {
            onItemClickListenner?.onItemClickListenner(dataBean)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class CouponViewHolder(
        private val itemBinding: AdapterCouponItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: CouponBean.Data, selected:Boolean) {
            // The amount is shown with a ¥ prefix, and the threshold is wrapped in the fixed text,
            // so a condition of 50 reads "满50元可用".
            itemBinding.actvMoney.text = "¥" + item.money
            itemBinding.actvCondition.text = "满" + item.condition + "元可用"
            itemBinding.actvTitle.text = item.name
            // Both times are converted to Long and multiplied by 1000, turning seconds into the
            // milliseconds that getDataToStringLite takes; for example 60 becomes 60000. Text that
            // is not a number makes toLong throw.
            itemBinding.actvTime.text =
                CommonUtils.getDataToStringLite((item.startTime.toLong() * 1000)) + " - " +
                        CommonUtils.getDataToStringLite((item.endTime.toLong() * 1000))
            itemBinding.accbState.isChecked = selected
        }
    }
}
