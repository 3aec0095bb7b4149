/*
 * Backs an ExpandableListView of a shopping cart where each group is a shop, shown with its image
 * and name, and each child is one of its goods, shown with image, title, price, count and a
 * checkbox. Group and child counts, ids and views are all read from goodsData by position. Actions
 * on a child row are not applied here; they go by group and child position to checkInterface and
 * modifyCountInterface. Both must be assigned before the user touches a row, because they are
 * lateinit. setData or clearData replace the contents and refresh the list.
 */
package org.lorbeto.cmhz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.bumptech.glide.Glide
import org.lorbeto.cmhz.bean.ShopingCarBean
import org.lorbeto.cmhz.databinding.AdapterShopingcarGoodsBinding
import org.lorbeto.cmhz.databinding.AdapterShopingcarShopBinding

class ShopingCarAdapter(context: Context) : BaseExpandableListAdapter() {

    /**
     * A checkbox toggle before this is assigned throws UninitializedPropertyAccessException. The
     * same holds for modifyCountInterface.
     */
    lateinit var checkInterface: CheckInterface

    lateinit var modifyCountInterface: ModifyCountInterface

    private val mContext = context
    /**
     * Positions sent to the callbacks are indexes into this list as it stood when the row was
     * bound. This adapter never changes it except through setData and clearData.
     */
    private var goodsData = ArrayList<ShopingCarBean.Data>()
    fun setData(data: List<ShopingCarBean.Data>){
        goodsData.clear()
        goodsData.addAll(data)
        notifyDataSetChanged()
    }
    fun clearData(){
        goodsData.clear()
        notifyDataSetChanged()
    }
    /**
     * 获取组的个数
     *
     * @return
     */
    override fun getGroupCount(): Int {
        return goodsData.size
    }

    /**
     * 获取指定组中的子元素个数
     *
     * @param groupPosition
     * @return
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return goodsData[groupPosition].goods.size
    }

    /**
     * 获取指定组中的数据
     *
     * @param groupPosition
     * @return
     */
    override fun getGroup(groupPosition: Int): Any {
        TODO("Not yet implemented")
    }

    /**
     * 获取指定组中的指定子元素数据。
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        TODO("Not yet implemented")
    }

    /**
     * 获取指定组的ID，这个组ID必须是唯一的
     *
     * @param groupPosition
     * @return
     */
    override fun getGroupId(groupPosition: Int): Long {
        // Both this group id and the child id below are found with toLong on the item's id field.
        return goodsData[groupPosition].shopId.toLong();
    }

    /**
     * 获取指定组中的指定子元素ID
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return goodsData[groupPosition].goods[childPosition].id.toLong()
    }

    /**
     * 指定位置相应的组视图
     *
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call and convertView is not used, so each group row
        // starts from the layout's defaults.
        val groupHolder = AdapterShopingcarShopBinding.inflate(LayoutInflater.from(mContext), parent, false)

        Glide.with(mContext)
            .load(goodsData[groupPosition].shopImg).into(groupHolder.civShopImage)
        groupHolder.actvShopName.text = goodsData[groupPosition].shopName

        return groupHolder.root
    }

    /**
     * 获取一个视图用来显示给定组的给定子元素数据
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val itemHolder = AdapterShopingcarGoodsBinding.inflate(LayoutInflater.from(mContext), parent, false)

        Glide.with(mContext).load(goodsData[groupPosition].goods[childPosition].goodsImg)
            .into(itemHolder.acivGoodsImage)
        itemHolder.actvGoodsName.text = goodsData[groupPosition].goods[childPosition].goodsTitle
        // The price is prefixed with a yuan sign; for example, a goodsMoney of "12.5" shows as
        // "¥12.5".
        itemHolder.actvGoodsMoney.text = "¥" + goodsData[groupPosition].goods[childPosition].goodsMoney
        itemHolder.actvGoodsCount.text = goodsData[groupPosition].goods[childPosition].number
        // The checked state is set before the listener is attached. This way, filling in the row
        // doesn't call checkChild.
        itemHolder.accbState.isChecked = goodsData[groupPosition].goods[childPosition].select

        itemHolder.accbState.setOnCheckedChangeListener { _, isChecked ->
            checkInterface.checkChild(groupPosition, childPosition, isChecked)
        }

        // Decrease and increase send null for the count view. The receiver gets only the positions
        // and the checkbox's checked state, read at click time.
        itemHolder.actvReduce.setOnClickListener(View.OnClickListener {
            modifyCountInterface.doDecrease(
                groupPosition,
                childPosition,
                null,
                itemHolder.accbState.isChecked
            )
        })
        itemHolder.actvAdd.setOnClickListener(View.OnClickListener {
            modifyCountInterface.doIncrease(groupPosition, childPosition, null,itemHolder.accbState.isChecked)
        })
        // Delete sends only the positions. The row stays until new data arrives through setData or
        // clearData.
        itemHolder.acivDelete.setOnClickListener {
            modifyCountInterface.childDelete(groupPosition, childPosition)
        }

        return itemHolder.root
    }

    /**
     * 是否选中指定位置上的子元素。
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Every child is selectable, so the list can report clicks on child rows.
        return true
    }

    /**
     * 与隐藏组的ID是否是跨基础数据的更改稳定。
     * 也就是说，如果对象ID在基础数据中更改，则组的id不能更改。如果行为与此不匹配，则该方法应当返回false。
     * 重写活动返回id是否稳定
     * @return
     */
    override fun hasStableIds(): Boolean {
        // False tells the list that the ids from getGroupId and getChildId may not name the same
        // item after the data changes.
        return false
    }

    //check接口
    interface CheckInterface {
        /**
         * 判断是否选中
         * */
        fun checkChild(groupPosition: Int, childPosition: Int, isChecked: Boolean)
    }

    //改变商品数量接口
    interface ModifyCountInterface {
        /**
         * 增加商品数量
         * */
        fun doIncrease(groupPosition: Int, childPosition: Int, showCountView: View?, isChecked: Boolean)

        /**
         * 减少商品数量
         * */
        fun doDecrease(groupPosition: Int, childPosition: Int, showCountView: View?, isChecked: Boolean)

        /**
         * 输入商品数量
         * */
        fun doUpdate(groupPosition: Int, childPosition: Int, showCountView: View?, isChecked: Boolean)

        /**
         * 删除商品
         * */
        fun childDelete(groupPosition: Int, childPosition: Int)
    }


}
