/*
 * Realm accessor pairs for a user profile record that mixes scalar columns, single object links
 * and RealmList collections. Each realmGet$ and realmSet$ pair reads and writes one stored field
 * of the same name. The list fields hold CorporateEntity, LabelEntity, ROSavaStrings and
 * BannerBean objects. industryInfo, memberInfo and favor each link to a single object.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;
import com.zentafen.android.BaseData.Model.UserModel.BannerBean;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.Model.UserModel.FavorBean;
import com.zentafen.android.BaseData.Model.UserModel.LabelEntity;
import com.zentafen.android.BaseData.Model.UserModel.MemberInfoBean;

public interface UserInfoBeanRealmProxyInterface {
    /**
     * user_id is a primitive long, so it cannot hold null; callers cannot tell an unset id from 0
     * through this getter.
     */
    public long realmGet$user_id();
    public void realmSet$user_id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$bind_card_status();
    public void realmSet$bind_card_status(int value);
    /**
     * bind_card_status and bind_card_count are separate int columns, so writing one leaves the
     * other unchanged.
     */
    public int realmGet$bind_card_count();
    public void realmSet$bind_card_count(int value);
    public String realmGet$card_num_suffix();
    public void realmSet$card_num_suffix(String value);
    /**
     * total_km and active_time are long while total_hours is double, so only the hours value can
     * hold a fraction.
     */
    public long realmGet$total_km();
    public void realmSet$total_km(long value);
    public long realmGet$active_time();
    public void realmSet$active_time(long value);
    public double realmGet$total_hours();
    public void realmSet$total_hours(double value);
    public String realmGet$cellphone();
    public void realmSet$cellphone(String value);
    public String realmGet$countryshort();
    public void realmSet$countryshort(String value);
    public String realmGet$countrycode();
    public void realmSet$countrycode(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$birth_date();
    public void realmSet$birth_date(String value);
    public String realmGet$head_image();
    public void realmSet$head_image(String value);
    public String realmGet$head_image_thumb();
    public void realmSet$head_image_thumb(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$profession();
    public void realmSet$profession(String value);
    public int realmGet$finish_order_count();
    public void realmSet$finish_order_count(int value);
    /**
     * amount, capital_amount and coupon_amount are Strings, not numbers, so they must be parsed
     * before arithmetic. The same holds for discount_amount, invoiceable_amount, combo_cnt and
     * coupon_cnt.
     */
    public String realmGet$amount();
    public void realmSet$amount(String value);
    public String realmGet$capital_amount();
    public void realmSet$capital_amount(String value);
    public String realmGet$coupon_amount();
    public void realmSet$coupon_amount(String value);
    /**
     * corporate_list is a RealmList and has_corporate is a separate int column. Nothing here ties
     * the two, so writing one does not update the other.
     */
    public RealmList<CorporateEntity> realmGet$corporate_list();
    public void realmSet$corporate_list(RealmList<CorporateEntity> value);
    public int realmGet$has_corporate();
    public void realmSet$has_corporate(int value);
    public int realmGet$scan_times();
    public void realmSet$scan_times(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$top_background_img();
    public void realmSet$top_background_img(String value);
    /**
     * industryInfo links to a single ROIndustryEntry object rather than a list.
     */
    public ROIndustryEntry realmGet$industryInfo();
    public void realmSet$industryInfo(ROIndustryEntry value);
    public RealmList<LabelEntity> realmGet$label_list();
    public void realmSet$label_list(RealmList<LabelEntity> value);
    public String realmGet$discount_amount();
    public void realmSet$discount_amount(String value);
    public int realmGet$collect_driver_count();
    public void realmSet$collect_driver_count(int value);
    public String realmGet$combo_cnt();
    public void realmSet$combo_cnt(String value);
    public String realmGet$coupon_cnt();
    public void realmSet$coupon_cnt(String value);
    /**
     * roTags holds ROSavaStrings objects, each wrapping one String str column, instead of plain
     * strings.
     */
    public RealmList<ROSavaStrings> realmGet$roTags();
    public void realmSet$roTags(RealmList<ROSavaStrings> value);
    /**
     * is_activated is the only boolean field here; other flag-like fields such as status and
     * has_corporate are int.
     */
    public boolean realmGet$is_activated();
    public void realmSet$is_activated(boolean value);
    public long realmGet$favor_number();
    public void realmSet$favor_number(long value);
    public long realmGet$create_time();
    public void realmSet$create_time(long value);
    public String realmGet$invoiceable_amount();
    public void realmSet$invoiceable_amount(String value);
    /**
     * memberInfo and favor are single links, while favor_number is a separate long column that
     * neither setter touches.
     */
    public MemberInfoBean realmGet$memberInfo();
    public void realmSet$memberInfo(MemberInfoBean value);
    public FavorBean realmGet$favor();
    public void realmSet$favor(FavorBean value);
    /**
     * banner is a list link holding BannerBean objects.
     */
    public RealmList<BannerBean> realmGet$banner();
    public void realmSet$banner(RealmList<BannerBean> value);
}
