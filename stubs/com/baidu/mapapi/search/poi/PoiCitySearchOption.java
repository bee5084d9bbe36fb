/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiCitySearchOption. The real SDK's
 * AARs need Android native libraries that cannot load on the JVM (Robolectric), so this plain
 * stand-in keeps only what the app calls.
 */
package com.baidu.mapapi.search.poi;

/**
 * A keyword search in a city. As in the real SDK the results stay in the city unless
 * cityLimit(false) lets other cities in, and a page holds 10 places unless set.
 */
public class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum = 0;
    int pageCapacity = 10;
    boolean cityLimit = true;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }
}
