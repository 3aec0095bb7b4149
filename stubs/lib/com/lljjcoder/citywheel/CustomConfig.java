/*
 * Stand-in for the city picker library's com.lljjcoder.citywheel.CustomConfig, written from the
 * app's calls (the Builder chains in HomeFragment, HomeV2Fragment and AddressAddActivity). Holds
 * the picker's data, title, initial choice and row layout. The cyclic, shadow and wheel-type
 * settings are accepted but have no effect: the stand-in always shows three plain lists.
 */
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public class CustomConfig {

    /** How many levels the picker shows; the app uses all three. */
    public enum WheelType {
        PRO_CITY_DIS
    }

    private String title = "";
    private int visibleItems = 5;
    private List<CustomCityData> cityData = new ArrayList<>();
    private String defaultProvince;
    private String defaultCity;
    private String defaultDistrict;
    private int customItemLayout;
    private int customItemTextViewId;

    public String getTitle() {
        return title;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public List<CustomCityData> getCityData() {
        return cityData;
    }

    public String getDefaultProvince() {
        return defaultProvince;
    }

    public String getDefaultCity() {
        return defaultCity;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            config.cityData = data;
            return this;
        }

        public Builder province(String name) {
            config.defaultProvince = name;
            return this;
        }

        public Builder city(String name) {
            config.defaultCity = name;
            return this;
        }

        public Builder district(String name) {
            config.defaultDistrict = name;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder drawShadows(boolean shadows) {
            return this;
        }

        /** Row layout of the lists, with setCustomItemTextViewId naming its text view. */
        public Builder setCustomItemLayout(int layoutId) {
            config.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int viewId) {
            config.customItemTextViewId = viewId;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
