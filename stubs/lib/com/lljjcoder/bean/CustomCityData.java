/*
 * Stand-in for the city picker library's com.lljjcoder.bean.CustomCityData, written from the app's
 * calls (HomeFragment, HomeV2Fragment, AddressAddActivity). One place of the picker's tree: id,
 * name and the places under it.
 */
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CustomCityData {

    private final String id;
    private final String name;
    private List<CustomCityData> list = new ArrayList<>();

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The places one level below. */
    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }
}
