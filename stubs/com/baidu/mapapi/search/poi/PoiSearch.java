/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiSearch. The real SDK's AARs need
 * Android native libraries that cannot load on the JVM (Robolectric), and its search is Baidu's
 * online POI service, so this plain stand-in keeps only what the app calls: it matches the keyword
 * (and city) against the small place list places.tsv beside this file.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    /**
     * The city that stands for the whole country.
     */
    private static final String NATIONWIDE = "全国";

    private static List<PoiInfo> places;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places whose name or address contains the trimmed keyword. Those in the option's city come
     * first; with cityLimit(false) those of other cities follow. An empty city or "全国" takes
     * every city. Cities compare without a trailing "市". The requested page is delivered to the
     * listener on the main thread, later, as the real search answers. Returns false, delivering
     * nothing, when the keyword is empty.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (keyword.isEmpty()) {
            return false;
        }
        String city = cityName(option.city);
        boolean anyCity = city.isEmpty() || NATIONWIDE.equals(city);
        List<PoiInfo> found = new ArrayList<>();
        List<PoiInfo> otherCities = new ArrayList<>();
        for (PoiInfo place : places()) {
            if (!place.name.contains(keyword) && !place.address.contains(keyword)) {
                continue;
            }
            if (anyCity || cityName(place.city).equals(city)) {
                found.add(copy(place));
            } else if (!option.cityLimit) {
                otherCities.add(copy(place));
            }
        }
        found.addAll(otherCities);
        int from = Math.min(Math.max(option.pageNum, 0) * option.pageCapacity, found.size());
        int to = Math.min(from + option.pageCapacity, found.size());
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        final OnGetPoiSearchResultListener resultListener = listener;
        if (resultListener != null) {
            mainHandler.post(() -> resultListener.onGetPoiResult(result));
        }
        return true;
    }

    /**
     * Releases the search: a result not yet delivered is dropped and none follows.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static String cityName(String city) {
        String name = city == null ? "" : city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static PoiInfo copy(PoiInfo place) {
        PoiInfo info = new PoiInfo();
        info.name = place.name;
        info.address = place.address;
        info.city = place.city;
        info.location = new LatLng(place.location.latitude, place.location.longitude);
        return info;
    }

    /**
     * places.tsv: one place a line, tab-separated name, address, city, latitude, longitude
     * (BD09LL); lines starting with # and blank lines are skipped.
     */
    private static synchronized List<PoiInfo> places() {
        if (places != null) {
            return places;
        }
        List<PoiInfo> list = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.tsv")) {
            if (in == null) {
                throw new IllegalStateException("places.tsv is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                PoiInfo info = new PoiInfo();
                info.name = fields[0];
                info.address = fields[1];
                info.city = fields[2];
                info.location = new LatLng(Double.parseDouble(fields[3]), Double.parseDouble(fields[4]));
                list.add(info);
            }
        } catch (IOException e) {
            throw new IllegalStateException("places.tsv cannot be read", e);
        }
        places = list;
        return places;
    }
}
