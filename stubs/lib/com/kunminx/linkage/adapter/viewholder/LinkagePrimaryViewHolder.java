/*
 * Stand-in for the linkage library's LinkagePrimaryViewHolder, written from the app's calls
 * (getGroupTitle, getLayout, itemView in the primary adapters). One row of the group list.
 */
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    private final View groupTitle;
    private final View layout;

    public LinkagePrimaryViewHolder(@NonNull View itemView, int groupTitleViewId, int rootViewId) {
        super(itemView);
        groupTitle = itemView.findViewById(groupTitleViewId);
        View root = itemView.findViewById(rootViewId);
        layout = root != null ? root : itemView;
    }

    /** The view showing the group's title. */
    public View getGroupTitle() {
        return groupTitle;
    }

    /** The row's root view. */
    public View getLayout() {
        return layout;
    }
}
