// Part of the Baidu map SDK stand-in (no class of the real SDK): the places that its searches, geocoder and
// location client answer from, read from the data file com/baidu/mapapi/search/places.txt on the class path.
// Each line: name|address|province|city|district|street|street number|latitude|longitude (bd09ll).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PlaceBook {
    public static final class Place {
        public String name, address, province, city, district, street, streetNumber;
        public LatLng location;

        public PoiInfo toPoiInfo() {
            PoiInfo p = new PoiInfo();
            p.name = name;
            p.address = address;
            p.city = city;
            p.location = location;
            return p;
        }
    }

    private static List<Place> places;

    private static synchronized List<Place> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (InputStream in = PlaceBook.class.getClassLoader().getResourceAsStream("com/baidu/mapapi/search/places.txt");
                 BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    String[] f = line.split("\\|");
                    if (f.length < 9 || line.startsWith("#")) {
                        continue;
                    }
                    Place p = new Place();
                    p.name = f[0];
                    p.address = f[1];
                    p.province = f[2];
                    p.city = f[3];
                    p.district = f[4];
                    p.street = f[5];
                    p.streetNumber = f[6];
                    p.location = new LatLng(Double.parseDouble(f[7]), Double.parseDouble(f[8]));
                    places.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("places data file unreadable", e);
            }
        }
        return places;
    }

    /** Places within maxMetres of the point, nearest first. */
    public static List<Place> near(final LatLng point, double maxMetres, int limit) {
        List<Place> out = new ArrayList<>();
        for (Place p : places()) {
            if (DistanceUtil.getDistance(point, p.location) <= maxMetres) {
                out.add(p);
            }
        }
        Collections.sort(out, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        return out.size() > limit ? out.subList(0, limit) : out;
    }

    /** Places in the city (any city when empty) whose name or address holds every word of the keyword. */
    public static List<Place> find(String city, String keyword, int limit) {
        List<Place> out = new ArrayList<>();
        String[] words = keyword == null ? new String[0] : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (Place p : places()) {
            if (city != null && !city.isEmpty() && !p.city.contains(city) && !city.contains(p.city)) {
                continue;
            }
            String text = (p.name + " " + p.address).toLowerCase(Locale.ROOT);
            boolean all = keyword != null && !keyword.trim().isEmpty();
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all && out.size() < limit) {
                out.add(p);
            }
        }
        return out;
    }
}
