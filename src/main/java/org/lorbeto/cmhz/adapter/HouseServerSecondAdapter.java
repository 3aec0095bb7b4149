/*
 * Binds the grouped grid of house services shown beside the primary list. Each item cell loads the
 * service image and name from the item's info and opens HouseInfoActivity with the service id when
 * tapped. Group headers take their text from the item's header field, and footers bind nothing.
 * Items use adapter_more_shop_item three to a row. setContext must be called first, because image
 * loading, resources and the click Intent all use the stored Context.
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
import org.lorbeto.cmhz.bean.HouseServerLinkBean;
import org.lorbeto.cmhz.ui.house.HouseInfoActivity;

public class HouseServerSecondAdapter implements ILinkageSecondaryAdapterConfig<HouseServerLinkBean.MoreServerLinkItemBean> {
    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext=context;
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, final BaseGroupedItem<HouseServerLinkBean.MoreServerLinkItemBean> baseGroupedItem) {
        AppCompatImageView acivShopImage = (AppCompatImageView) holder.getView(R.id.aciv_shop_image);
        // icon_nopic is shown in the cell while Glide loads getServerImage().
        RequestOptions options = new RequestOptions().placeholder(mContext.getResources().getDrawable(R.drawable.icon_nopic));
        Glide.with(mContext).load(baseGroupedItem.info.getServerImage()).apply(options).into(acivShopImage);
        AppCompatTextView actvShopName = (AppCompatTextView) holder.getView(R.id.actv_shop_name);
        actvShopName.setText(baseGroupedItem.info.getServerName());
        // A new listener replaces the one from the cell's previous item on every bind. A recycled
        // cell therefore always opens the service it is showing now, which is why baseGroupedItem
        // is final and captured.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HouseInfoActivity.class);
                // The id travels under the extra key "sid", so the receiving screen must read that
                // same key.
                intent.putExtra("sid", baseGroupedItem.info.getServerID());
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
        // Grid mode places three item cells per row; for example, seven services in a group fill
        // rows of 3, 3 and 1.
        return 3;
    }

    @Override
    public int getLinearLayoutId() {
        // No linear-mode layout is given; only the grid layout above is supplied.
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.adapter_more_shop_header;
    }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<HouseServerLinkBean.MoreServerLinkItemBean> item) {
        // The header shows item.header, the group name, not any field of info.
        AppCompatTextView actvTitle = (AppCompatTextView) holder.getView(R.id.actv_title);
        actvTitle.setText(item.header);
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.adapter_more_shop_footer;
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<HouseServerLinkBean.MoreServerLinkItemBean> item) {

    }

    @Override
    public int getHeaderTextViewId() {
        // This id must match the title view in adapter_more_shop_header, the same one
        // onBindHeaderViewHolder fills.
        return R.id.actv_title;
    }

}
