package com.ys7.enterprise.workbench.entity;

import java.util.List;

/**
 * One province of assets/province.json with its cities and their areas.
 */
public class ProvinceEntity {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }

    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> areaList;

        public String getName() {
            return name;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public static class AreaBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
