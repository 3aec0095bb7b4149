/*
 * Stand-in for the city picker library's CustomCityPicker, written from the app's calls
 * (setCustomConfig, setOnCustomCityPickerItemClickListener, showCityPicker in HomeFragment,
 * HomeV2Fragment and AddressAddActivity). A dialog of three lists side by side: provinces, the
 * chosen province's cities and the chosen city's districts. Picking a row narrows the lists to its
 * right; confirming hands the chosen three to the listener.
 */
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.Collections;
import java.util.List;

/**
 * Shows an AlertDialog with three ListViews side by side for province, city and district, each
 * backed by a LevelAdapter that highlights its chosen row. Each level starts on the row whose name
 * matches the config's default, else its first row. Picking a province or city reloads the lists
 * to its right and scrolls them back to the top. Confirming passes the three chosen items to the
 * listener, and an item is null when its list is empty. With no city data the dialog is not shown
 * at all.
 */
public class CustomCityPicker {

    private static final int SELECTED_COLOR = 0xFFE0E0E0;

    private final Context context;
    private CustomConfig config = new CustomConfig.Builder().build();
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens the dialog, starting on the config's province, city and district (else the first). */
    public void showCityPicker() {
        List<CustomCityData> provinces = config.getCityData();
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        LevelAdapter provinceAdapter = new LevelAdapter();
        LevelAdapter cityAdapter = new LevelAdapter();
        LevelAdapter districtAdapter = new LevelAdapter();
        provinceAdapter.show(provinces, config.getDefaultProvince());
        cityAdapter.show(childrenOf(provinceAdapter.selectedItem()), config.getDefaultCity());
        districtAdapter.show(childrenOf(cityAdapter.selectedItem()), config.getDefaultDistrict());

        int rowHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        ListView provinceList = addList(lists, provinceAdapter, rowHeight);
        ListView cityList = addList(lists, cityAdapter, rowHeight);
        ListView districtList = addList(lists, districtAdapter, rowHeight);
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            provinceAdapter.select(position);
            cityAdapter.show(childrenOf(provinceAdapter.selectedItem()), null);
            districtAdapter.show(childrenOf(cityAdapter.selectedItem()), null);
            cityList.setSelection(0);
            districtList.setSelection(0);
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            cityAdapter.select(position);
            districtAdapter.show(childrenOf(cityAdapter.selectedItem()), null);
            districtList.setSelection(0);
        });
        districtList.setOnItemClickListener((parent, view, position, id) -> districtAdapter.select(position));

        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(lists)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelected(provinceAdapter.selectedItem(), cityAdapter.selectedItem(),
                                districtAdapter.selectedItem());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private ListView addList(LinearLayout parent, LevelAdapter adapter, int rowHeight) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setSelection(Math.max(adapter.selected, 0));
        parent.addView(list, new LinearLayout.LayoutParams(0, rowHeight * Math.max(config.getVisibleItems(), 1), 1f));
        return list;
    }

    private static List<CustomCityData> childrenOf(CustomCityData place) {
        if (place == null || place.getList() == null) {
            return Collections.emptyList();
        }
        return place.getList();
    }

    /** One level's rows, with the chosen one highlighted. */
    private final class LevelAdapter extends BaseAdapter {
        private List<CustomCityData> items = Collections.emptyList();
        private int selected = -1;

        void show(List<CustomCityData> items, String selectedName) {
            this.items = items;
            selected = items.isEmpty() ? -1 : 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName() != null && items.get(i).getName().equals(selectedName)) {
                    selected = i;
                    break;
                }
            }
            notifyDataSetChanged();
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        CustomCityData selectedItem() {
            return selected >= 0 && selected < items.size() ? items.get(selected) : null;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CustomCityData getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                int layout = config.getCustomItemLayout() != 0 ? config.getCustomItemLayout() : android.R.layout.simple_list_item_1;
                row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            }
            int textId = config.getCustomItemTextViewId() != 0 ? config.getCustomItemTextViewId() : android.R.id.text1;
            View text = row.findViewById(textId);
            if (text instanceof TextView) {
                ((TextView) text).setText(items.get(position).getName());
            }
            row.setBackgroundColor(position == selected ? SELECTED_COLOR : Color.TRANSPARENT);
            return row;
        }
    }
}
