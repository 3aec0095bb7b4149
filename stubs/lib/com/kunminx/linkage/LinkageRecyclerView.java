/*
 * Stand-in for the linkage library's com.kunminx.linkage.LinkageRecyclerView, written from the
 * app's calls (init(items, primaryConfig, secondaryConfig) and setGridMode in HouseFragment and
 * MoreShopActivity). A view holding two lists side by side: the groups on the left, and on the
 * right every group's header, items and footer. Tapping a group scrolls the right list to that
 * group's header and selects the group; scrolling the right list selects the group shown at its top.
 */
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView extends LinearLayout {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /** View type of item rows in grid mode, so grid and linear rows never share a recycled view. */
    private static final int TYPE_GRID_ITEM = 3;

    private final RecyclerView primary;
    private final RecyclerView secondary;
    private final List<String> groupTitles = new ArrayList<>();
    /** Position in the secondary list of each group's header. */
    private final List<Integer> headerPositions = new ArrayList<>();
    private final List<Row<?>> rows = new ArrayList<>();
    private PrimaryAdapter primaryAdapter;
    private SecondaryAdapter<?> secondaryAdapter;
    private ILinkageSecondaryAdapterConfig<?> secondaryConfig;
    private boolean gridMode;
    private int selectedGroup;
    /** Set by a tap on a group, so the jump it causes does not reselect; cleared by a user drag. */
    private boolean selectedByTap;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        primary = new RecyclerView(context);
        primary.setLayoutManager(new LinearLayoutManager(context));
        addView(primary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        secondary = new RecyclerView(context);
        secondary.setLayoutManager(new LinearLayoutManager(context));
        addView(secondary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f));
        secondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    selectedByTap = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (selectedByTap || rows.isEmpty()) {
                    return;
                }
                int first = ((LinearLayoutManager) secondary.getLayoutManager()).findFirstVisibleItemPosition();
                if (first >= 0 && first < rows.size()) {
                    selectGroup(rows.get(first).group);
                }
            }
        });
    }

    /**
     * Shows items, a flat list where each header row opens a group and the item rows after it
     * belong to that group.
     */
    public <T extends BaseGroupedItem.ItemInfo> void init(List<? extends BaseGroupedItem<T>> items,
                                                          ILinkagePrimaryAdapterConfig primaryConfig,
                                                          ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        this.secondaryConfig = secondaryConfig;
        groupTitles.clear();
        headerPositions.clear();
        rows.clear();
        boolean footers = secondaryConfig.getFooterLayoutId() != 0;
        BaseGroupedItem<T> openHeader = null;
        for (BaseGroupedItem<T> item : items) {
            if (item.isHeader) {
                if (openHeader != null && footers) {
                    rows.add(new Row<>(TYPE_FOOTER, openHeader, groupTitles.size() - 1));
                }
                openHeader = item;
                groupTitles.add(item.header);
                headerPositions.add(rows.size());
                rows.add(new Row<>(TYPE_HEADER, item, groupTitles.size() - 1));
            } else {
                rows.add(new Row<>(TYPE_ITEM, item, Math.max(groupTitles.size() - 1, 0)));
            }
        }
        if (openHeader != null && footers) {
            rows.add(new Row<>(TYPE_FOOTER, openHeader, groupTitles.size() - 1));
        }
        selectedGroup = 0;
        selectedByTap = false;
        primaryAdapter = new PrimaryAdapter(primaryConfig);
        primary.setAdapter(primaryAdapter);
        secondaryAdapter = new SecondaryAdapter<>(secondaryConfig);
        applyLayoutManager();
        secondary.setAdapter(secondaryAdapter);
    }

    /** Grid mode lays items out getSpanCountOfGridMode() to a row; headers and footers span it. */
    public void setGridMode(boolean grid) {
        gridMode = grid;
        applyLayoutManager();
        if (secondaryAdapter != null) {
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    private void applyLayoutManager() {
        if (gridMode && secondaryConfig != null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), Math.max(secondaryConfig.getSpanCountOfGridMode(), 1));
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rows.get(position).type == TYPE_ITEM ? 1 : manager.getSpanCount();
                }
            });
            secondary.setLayoutManager(manager);
        } else {
            secondary.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    private void selectGroup(int group) {
        if (group == selectedGroup || group < 0 || group >= groupTitles.size()) {
            return;
        }
        int old = selectedGroup;
        selectedGroup = group;
        if (primaryAdapter != null) {
            primaryAdapter.notifyItemChanged(old);
            primaryAdapter.notifyItemChanged(group);
        }
        primary.scrollToPosition(group);
    }

    private void onGroupTapped(int group) {
        selectedByTap = true;
        selectGroup(group);
        ((LinearLayoutManager) secondary.getLayoutManager()).scrollToPositionWithOffset(headerPositions.get(group), 0);
    }

    private static final class Row<T extends BaseGroupedItem.ItemInfo> {
        final int type;
        final BaseGroupedItem<T> item;
        final int group;

        Row(int type, BaseGroupedItem<T> item, int group) {
            this.type = type;
            this.item = item;
            this.group = group;
        }
    }

    private static View inflate(ViewGroup parent, int layoutId) {
        if (layoutId == 0) {
            return new TextView(parent.getContext());
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    private final class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
        private final ILinkagePrimaryAdapterConfig config;

        PrimaryAdapter(ILinkagePrimaryAdapterConfig config) {
            this.config = config;
        }

        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LinkagePrimaryViewHolder(inflate(parent, config.getLayoutId()),
                    config.getGroupTitleViewId(), config.getRootViewId());
        }

        @Override
        public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
            String title = groupTitles.get(position);
            config.onBindViewHolder(holder, position == selectedGroup, title);
            holder.itemView.setOnClickListener(v -> {
                int group = holder.getBindingAdapterPosition();
                if (group == RecyclerView.NO_POSITION) {
                    return;
                }
                onGroupTapped(group);
                config.onItemClick(holder, v, groupTitles.get(group));
            });
        }

        @Override
        public int getItemCount() {
            return groupTitles.size();
        }
    }

    private final class SecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ILinkageSecondaryAdapterConfig<T> config;

        SecondaryAdapter(ILinkageSecondaryAdapterConfig<T> config) {
            this.config = config;
        }

        @Override
        public int getItemViewType(int position) {
            int type = rows.get(position).type;
            return type == TYPE_ITEM && gridMode ? TYPE_GRID_ITEM : type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflate(parent, config.getHeaderLayoutId()));
            }
            if (viewType == TYPE_FOOTER) {
                return new LinkageSecondaryFooterViewHolder(inflate(parent, config.getFooterLayoutId()));
            }
            boolean grid = viewType == TYPE_GRID_ITEM;
            int layoutId = grid ? config.getGridLayoutId() : config.getLinearLayoutId();
            if (layoutId == 0) {
                layoutId = grid ? config.getLinearLayoutId() : config.getGridLayoutId();
            }
            return new LinkageSecondaryViewHolder(inflate(parent, layoutId));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseGroupedItem<T> item = (BaseGroupedItem<T>) rows.get(position).item;
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                LinkageSecondaryHeaderViewHolder header = (LinkageSecondaryHeaderViewHolder) holder;
                View title = header.getView(config.getHeaderTextViewId());
                if (title instanceof TextView) {
                    ((TextView) title).setText(item.header);
                }
                config.onBindHeaderViewHolder(header, item);
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                config.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, item);
            } else {
                config.onBindViewHolder((LinkageSecondaryViewHolder) holder, item);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
