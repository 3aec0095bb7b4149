/*
 * Stand-in for the linkage library's LinkageSecondaryFooterViewHolder, written from the app's calls
 * (getView, itemView in the secondary adapters). Holds a group footer row of the grouped item list.
 */
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinkageSecondaryFooterViewHolder extends RecyclerView.ViewHolder {

    public LinkageSecondaryFooterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The view with this id inside the row. */
    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
