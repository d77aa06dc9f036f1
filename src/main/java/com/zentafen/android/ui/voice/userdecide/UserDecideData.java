/*
 * Holds one driver and car offer parsed from a JSON object, using 0, 0.0 or an empty string for
 * any field that is missing or null. After parsing, the constructor looks up the city's price list
 * through PriceEntryData and keeps the first entry whose rank equals car_type_id. From that entry
 * it builds the per-kilometre and per-hour texts as red-font HTML. Distance and arrival time are
 * not stored. They are computed on each call from the car's coordinates and the user position held
 * by LatLongData, and the image getters map numeric ids to drawables.
 */
package com.zentafen.android.ui.voice.userdecide;

import com.zentafen.android.R;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.ui.userdecide.PriceEntryData;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DistanceUtil;
import com.zentafen.android.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDecideData {
    private final String TAG = "UserDecideData";
    private int car_id = 0;
    private String name = "";
    private int score = 0;
    private String brand = "";
    private int driver_id = 0;
    private double longitude = 0.0;
    private int car_type_id = 0;
    private double latitude = 0.0;
    private String per_hour = "";
    private String per_km = "";
    private String car_type = "";
    private String city = "";
    private int is_served;
    /**
     * Price entries for the car's city, looked up in the constructor.
     */
    private List<PriceEntry> carRankList;
    /**
     * The entry whose rank matches car_type_id. It stays null when none matches, which leaves
     * per_km and per_hour empty.
     */
    private PriceEntry carInfoPrice;
    private int recent_accepted_count;

    @SuppressWarnings("static-access")
    public UserDecideData(JSONObject object) {
        Logger.d(TAG, "---object==" + object.toString());
        try {
            car_id = object.isNull("car_id") ? 0 : object.getInt("car_id");
            // A present name gets a fixed suffix appended. A missing one stays empty, with no
            // suffix.
            name = object.isNull("name") ? "" : object.getString("name") + "师傅 ";
            score = object.isNull("score") ? 0 : object.getInt("score");
            brand = object.isNull("brand") ? "" : object.getString("brand");
            driver_id = object.isNull("driver_id") ? 0
                    : object.getInt("driver_id");
            longitude = object.isNull("longitude") ? 0.0
                    : object.getDouble("longitude");
            car_type_id = object.isNull("car_type_id") ? 0 : object
                    .getInt("car_type_id");
            latitude = object.isNull("latitude") ? 0.0
                    : object.getDouble("latitude");
            car_type = object.isNull("car_type") ? "" : object
                    .getString("car_type");
            city = object.isNull("city") ? "" : object.getString("city");
            Logger.d(TAG, "---city==" + city);
            is_served = object.isNull("is_served") ? 0 : object
                    .getInt("is_served");
            recent_accepted_count = object.isNull("recent_accepted_count") ? 0 : object
                    .getInt("recent_accepted_count");

            // The city name goes through hanzi_convert_short_pinyin before the lookup, so price
            // lists are keyed by that converted form rather than the raw city string.
            carRankList = PriceEntryData.getInstance()
                    .getPriceListByCity(CommonUtil.hanzi_convert_short_pinyin(city));

            Logger.d(TAG, "---carRankList==" + carRankList.toString());
            // Ranks are parsed as integers and the loop stops at the first match; for example,
            // car_type_id 3 picks the first entry whose rank is "3". A rank that is not an integer
            // throws NumberFormatException, which the JSONException catch below does not handle.
            for (int i = 0; i < carRankList.size(); i++) {
                if (car_type_id == Integer.parseInt(carRankList.get(i)
                        .getRank())) {

                    carInfoPrice = carRankList.get(i);
                    break;
                }
            }
            if (carInfoPrice != null) {
                // The fee per kilometre is divided by 100 before display. Both values are wrapped
                // in a font tag, so these texts must be rendered as HTML.
                per_km ="<font color='red'>"+ carInfoPrice.getFeePerKilometer() / 100
                        + "</font>";
                per_hour = "<font color='red'>"+ carInfoPrice.getAmount() +
                        "</font>";
            }

        } catch (JSONException e) {
            // A JSON error stops parsing at that field. Earlier fields keep their parsed values,
            // later ones keep their defaults, and the price lookup does not run.
            e.printStackTrace();
        }
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSijiXingjiImg() {

        return score == 1 ? R.drawable.about_image_bg
                : score == 2 ? R.drawable.about_image_bg
                : score == 3 ? R.drawable.about_image_bg
                : score == 4 ? R.drawable.about_image_bg
                : score == 5 ? R.drawable.about_image_bg
                : R.drawable.about_image_bg;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * The result is clamped to at least 1.0; for example, a computed 0.3 is returned as 1.0. Units
     * are those of DistanceUtil.getDistance.
     */
    public double getCarDistance() {
        double userLatitude = LatLongData.getInstance().getLatitude();
        double userLongitude = LatLongData.getInstance().getLongitude();
        double distance = DistanceUtil.getDistance(this.latitude, this.longitude,
                userLatitude, userLongitude);
        if (distance < 1.0) {
            distance = 1.0;
        }
        return distance;
    }

    /**
     * Converts the raw, unclamped distance with DistanceUtil.returnTime, then raises anything
     * below 13 to 13; for example, 5 becomes 13.
     */
    public long getCarTime() {
        long time;
        double userLatitude = LatLongData.getInstance().getLatitude();
        double userLongitude = LatLongData.getInstance().getLongitude();
        time = DistanceUtil.returnTime(DistanceUtil.getDistance(latitude, longitude,
                userLatitude, userLongitude));
        if (time < 13) {
            time = 13;
        }
        return time;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    /**
     * Ids 1, 2, 3 and 5 each have their own drawable. Any other id, including 4 and the default 0,
     * falls back to the id-1 image.
     */
    public int getChexingImg() {

        return car_type_id == 1 ? R.drawable.chexing_img_jinji
                : car_type_id == 2 ? R.drawable.chexing_img_shushi
                : car_type_id == 3 ? R.drawable.chexing_img_haohua
                : car_type_id == 5 ? R.drawable.chexing_img_shangwu
                : R.drawable.chexing_img_jinji;

    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public String getPer_hour() {
        return per_hour;
    }

    public void setPer_hour(String per_hour) {
        this.per_hour = per_hour;
    }

    public String getPer_km() {
        return per_km;
    }

    public void setPer_km(String per_km) {
        this.per_km = per_km;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIs_served() {
        return is_served;
    }

    public void setIs_served(int is_served) {
        this.is_served = is_served;
    }

    public PriceEntry getCarInfoPrice() {
        return carInfoPrice;
    }
    public int getRecent_accepted_count() {
        return recent_accepted_count;
    }

    public void setRecent_accepted_count(int recent_accepted_count) {
        this.recent_accepted_count = recent_accepted_count;
    }
}
