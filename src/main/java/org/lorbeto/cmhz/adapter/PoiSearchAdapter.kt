/*
 * Lists map POI search results as selectable rows, with a check mark on the chosen one. setData
 * replaces the results and sets the selection to -1. A row click reports the item through
 * onItemClickListenner and stores its position, and bind shows the mark on the row whose adapter
 * position matches. A "regeo" item in the first row is shown as a location entry.
 */
package org.lorbeto.cmhz.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import org.lorbeto.cmhz.databinding.AdapterPoiItemBinding
import org.lorbeto.cmhz.interface_.OnItemClick

class PoiSearchAdapter: RecyclerView.Adapter<PoiSearchAdapter.PoiItemViewHolder>() {

    var dataList: MutableList<PoiItem> = mutableListOf()
    /**
     * Index of the checked row; -1 means none, and the value is 0 until setData first runs.
     */
    var selectedPosition = 0
    var onItemClickListenner: OnItemClick<PoiItem>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<PoiItem>){
        this.dataList.clear()
        this.dataList.addAll(list)
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only stores the index; a row's check mark changes only when that row is next bound.
     */
    fun setPosition(i: Int){
        selectedPosition = i
    }

    class PoiItemViewHolder(private val itemBinding: AdapterPoiItemBinding): RecyclerView.ViewHolder(itemBinding.root){
        fun bind(selectedPosition: Int, item: PoiItem){
            // The location entry is recognised only at position 0, so a "regeo" item elsewhere
            // renders like any other result.
            if (bindingAdapterPosition == 0 && item.poiId == "regeo") {
                itemBinding.mtvTitle.text = "[位置]"
                itemBinding.mtvTitleSub.text = (item.provinceName
                        + item.cityName
                        + item.adName
                        + item.title)
            } else {
                itemBinding.mtvTitle.text = item.title
                itemBinding.mtvTitleSub.text = item.cityName + item.adName + item.snippet
            }
            itemBinding.acivCheck.visibility = if (bindingAdapterPosition == selectedPosition) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiItemViewHolder {
        val poiItemBinding = AdapterPoiItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PoiItemViewHolder(poiItemBinding)
    }

    override fun onBindViewHolder(holder: PoiItemViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(selectedPosition, item)
        holder.itemView.setOnClickListener {
            onItemClickListenner?.onItemClickListenner(item)
            // Stored after the callback, and nothing is notified here, so visible rows keep their
            // current marks until they are rebound.
            selectedPosition = position
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
