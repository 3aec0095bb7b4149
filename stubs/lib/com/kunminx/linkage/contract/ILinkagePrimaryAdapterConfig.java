/*
 * Stand-in for the linkage library's ILinkagePrimaryAdapterConfig, written from the app's calls
 * (HouseServerPrimaryAdapter, MoreShopPrimaryAdapter). Supplies the row layout of the group list and
 * binds each group title.
 */
package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {

    void setContext(Context context);

    int getLayoutId();

    int getGroupTitleViewId();

    int getRootViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
