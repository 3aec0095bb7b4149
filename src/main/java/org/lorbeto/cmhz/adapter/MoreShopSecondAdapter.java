/*
 * Binds the grouped grid of shops shown next to the primary list. Each shop cell loads the shop's
 * image and name from its info object and starts ShopActivity with the shop id on tap. Section
 * headers show the group's header text; footers carry no data. Cells use adapter_more_shop_item,
 * three per row. setContext must come first, as Glide, resources and the Intent all rely on the
 * stored Context.
 */
package org.lorbeto.cmhz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import org.lorbeto.cmhz.R;
import org.lorbeto.cmhz.bean.MoreShopLinkBean;
import org.lorbeto.cmhz.ui.home.ShopActivity;

public class MoreShopSecondAdapter implements ILinkageSecondaryAdapterConfig<MoreShopLinkBean.MoreShopLinkItemBean> {
    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext=context;
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, final BaseGroupedItem<MoreShopLinkBean.MoreShopLinkItemBean> baseGroupedItem) {
        AppCompatImageView acivShopImage = (AppCompatImageView) holder.getView(R.id.aciv_shop_image);
        // While getShopImage() is loading, the cell shows icon_nopic.
        RequestOptions options = new RequestOptions().placeholder(mContext.getResources().getDrawable(R.drawable.icon_nopic));
        Glide.with(mContext).load(baseGroupedItem.info.getShopImage()).apply(options).into(acivShopImage);
        AppCompatTextView actvShopName = (AppCompatTextView) holder.getView(R.id.actv_shop_name);
        actvShopName.setText(baseGroupedItem.info.getShopName());
        // Each bind sets a fresh listener over the previous one, so a reused cell opens the shop
        // it now displays rather than an earlier one. The final parameter lets the listener
        // capture this item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                // The shop id is sent under the extra key "sid"; ShopActivity has to read that key
                // to find it.
                intent.putExtra("sid", baseGroupedItem.info.getShopID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getGridLayoutId() {
        return R.layout.adapter_more_shop_item;
    }

    @Override
    public int getSpanCountOfGridMode() {
        // Three cells per row; a group of five shops lays out as rows of 3 and 2.
        return 3;
    }

    @Override
    public int getLinearLayoutId() {
        // No layout is given for linear mode; only the grid layout is supplied.
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.adapter_more_shop_header;
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<MoreShopLinkBean.MoreShopLinkItemBean> item) {
        // Header text is item.header, the group's name, not data from info.
        AppCompatTextView actvTitle = (AppCompatTextView) holder.getView(R.id.actv_title);
        actvTitle.setText(item.header);
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.adapter_more_shop_footer;
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<MoreShopLinkBean.MoreShopLinkItemBean> item) {

    }

    @Override
    public int getHeaderTextViewId() {
        // Must name the title view in adapter_more_shop_header that onBindHeaderViewHolder sets.
        return R.id.actv_title;
    }

}
