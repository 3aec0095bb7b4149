/*
 * Shows communities as a list of names and reports the tapped one through onItemClickListenner.
 * setData replaces the list, updateData appends to it and clearData empties it, each redrawing
 * every row. onBindViewHolder fills in the name and attaches a listener that captures that row's
 * item.
 */
package org.lorbeto.cmhz.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.lorbeto.cmhz.bean.CommunityBean
import org.lorbeto.cmhz.databinding.AdapterRegionSelectItemBinding
import org.lorbeto.cmhz.interface_.OnItemClick

class RegionSelectAdapter (): RecyclerView.Adapter<RegionSelectAdapter.RegionViewHolder>() {

    var dataList: MutableList<CommunityBean.Data> = mutableListOf()
    /**
     * Read at tap time, so it can be set after the data arrives; when it is null, taps do nothing.
     */
    var onItemClickListenner: OnItemClick<CommunityBean.Data>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CommunityBean.Data>){
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<CommunityBean.Data>){
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Holds one row's binding; bind sets only the name text.
     */
    class RegionViewHolder(
        private val itemBinding: AdapterRegionSelectItemBinding
    ): RecyclerView.ViewHolder(itemBinding.root){
        fun bind(item: CommunityBean.Data){
            itemBinding.actvName.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val regionItem = AdapterRegionSelectItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RegionViewHolder(regionItem)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data)
        // Set again on each bind so a recycled row reports the item now at its position.
        holder.itemView.setOnClickListener {
            onItemClickListenner?.onItemClickListenner(data)
        }
    }

    override fun getItemCount(): Int {
        // The row count follows dataList; zero shows an empty list.
        return dataList.size
    }
}
