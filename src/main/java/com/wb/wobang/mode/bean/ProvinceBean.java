/*
 * Three-level region data for a picker. Provinces hold cities, and cities hold district names as
 * plain strings. Every getter replaces a missing value with an empty string or a fresh empty list.
 * Only the province level implements the picker's text interface.
 */
package com.wb.wobang.mode.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of assets/province.json, with its cities and their districts.
 */
public class ProvinceBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city == null ? new ArrayList<>() : city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the province name, or an empty string if it is missing.
        return getName();
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area == null ? new ArrayList<>() : area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
