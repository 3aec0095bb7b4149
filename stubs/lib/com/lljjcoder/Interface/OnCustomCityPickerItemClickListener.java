/*
 * Stand-in for the city picker library's OnCustomCityPickerItemClickListener, written from the
 * app's calls (HomeFragment, HomeV2Fragment, AddressAddActivity override onSelected). Written in
 * Java so Kotlin accepts both the nullable and the non-null override.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public abstract class OnCustomCityPickerItemClickListener {

    /** Called when the picker is confirmed, with the chosen province, city and district. */
    public abstract void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);
}
