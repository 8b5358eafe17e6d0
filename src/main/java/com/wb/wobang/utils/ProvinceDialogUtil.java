package com.wb.wobang.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.wb.wobang.mode.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker data from assets/province.json: provinces, the city names of each province, and
 * the district names of each city. The lists stay null until proviceDialog has run.
 */
public class ProvinceDialogUtil {

    public static List<ProvinceBean> options1Items;
    public static List<List<String>> options2Items;
    public static List<List<List<String>>> options3Items;

    public static void proviceDialog(Context context) {
        List<ProvinceBean> provinces = JSON.parseArray(new GetJsonDataUtil().getJson(context, "province.json"), ProvinceBean.class);
        if (provinces == null) {
            return;
        }
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (ProvinceBean.CityBean city : province.getCity()) {
                cityNames.add(city.getName());
                cityAreas.add(city.getArea());
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        options1Items = provinces;
        options2Items = cities;
        options3Items = areas;
    }
}
