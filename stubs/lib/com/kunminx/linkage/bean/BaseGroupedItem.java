/*
 * Stand-in for the linkage library's com.kunminx.linkage.bean.BaseGroupedItem, written from the
 * app's calls (HouseServerLinkBean, MoreShopLinkBean and the secondary adapters). One row of a
 * grouped list: either a group header (isHeader, header) or an item carrying its info.
 */
package com.kunminx.linkage.bean;

public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {

    public boolean isHeader;
    public String header;
    public T info;

    /** A group header row titled header. */
    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /** An item row. */
    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.info = info;
    }

    /** What an item row carries: its own title and the name of its group. */
    public static class ItemInfo {
        private final String title;
        private final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
