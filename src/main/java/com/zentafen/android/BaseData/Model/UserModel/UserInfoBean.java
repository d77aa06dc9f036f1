/*
 * Holds a user's profile, balances, counters and linked lists as a Realm-persisted object that is
 * also Serializable. Public getters and setters go through the realmGet$/realmSet$ accessors
 * declared by UserInfoBeanRealmProxyInterface. In this class those accessors only touch the
 * backing fields, so any subclass that overrides them supplies or stores the values instead. Two
 * @Ignore fields are not persisted: bound_id, and tags, a plain list that copyToROTags copies into
 * the persisted roTags and that getTags rebuilds from it. Some getters reshape values on read:
 * getCellphone adds a prefix, getCountryshort falls back to "CN", and getLongCoupon_cnt parses a
 * count string.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.UserInfoBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Money values such as amount, coupon_amount and capital_amount are kept as strings exactly as
 * they were set; nothing in this class does arithmetic on them.
 */
public class UserInfoBean extends RealmObject implements Serializable, UserInfoBeanRealmProxyInterface {
    private long user_id;
    @Ignore
    private String bound_id;// 解决userid尾数技巧
    private String cellphone;
    private String countryshort;// 国家缩写
    private String countrycode;// 国家电话区号：地区的电话区号  86:中国大陆  852--中国香港
    private String name;
    private int status;// 账户状态：0账户正常,其他位非正常
    private String amount;// 用户账户余额
    private String coupon_amount;// 优惠券余额
    /**
     * The value is stored as it is received, and the formula is not applied anywhere in this
     * class. By that formula, a total of 100 with 30 in coupons gives 70, and a total of 20 with
     * 30 in coupons gives 0.
     */
    private String invoiceable_amount;//可开票余额 可开票余额 = max(账户总额 — 优惠券余额，0);
    private String coupon_cnt;// 可用优惠券个数
    private String combo_cnt;// 可用套餐个数
    private int scan_times;// 扫码次数
    private FavorBean favor;

    /**
     * The instanceof check passes only for a RealmObjectProxy subclass, which needs its object
     * context injected before its accessors are used. A plain instance skips the check's body and
     * works on its own fields.
     */
    public UserInfoBean() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the list held by the accessor without a null check, so on an instance whose banner
     * was never set the result is null.
     */
    public RealmList<BannerBean> getBanner() {
        return realmGet$banner();
    }

    private RealmList<BannerBean> banner;

    private String card_num_suffix;// 绑定卡后四位数字：若无绑定则为零长度字符串

    private String top_background_img;// 个人中心背景图

    private MemberInfoBean memberInfo;
    private String head_image;
    private String head_image_thumb;//头像缩略图
    private int bind_card_count;// 已绑定银行卡数目
    private int bind_card_status;// 绑定支付宝状态，0 已绑定 1 未绑定

    @Ignore
    private List<String> tags;// 工作类型标签
    /**
     * This is the persisted form of the tags, with one ROSavaStrings wrapper per string.
     */
    private RealmList<ROSavaStrings> roTags;// 工作类型标签

    private RealmList<CorporateEntity> corporate_list;
    // 该字段表示用户的注册状态。 值为： 0.未激活（未设置密码）； 1.已激活（已设置了密码）。
    private boolean is_activated;
    // 性别：M,F,U
    private String gender;
    // 生日: yyyy-MM-dd
    private String birth_date;
    // 公司
    private String company;
    // 职业
    private String profession;
    // 注册时间
    private long create_time;

    private long total_km;// 用户全部历史行车里程里程，单位km

    private int finish_order_count; // 用户的剩余完成订单数

    private int collect_driver_count;

    private String discount_amount;// 用户账带优惠，是百分比
    private int has_corporate;// 是否之前在其他公司注册过信息，0：没有注册过，1：注册过
    private long favor_number;// 永车币
    private double total_hours; // 总乘车时间

    private RealmList<LabelEntity> label_list;// 认证标签
    /**
     * 行业信息
     */
    private ROIndustryEntry industryInfo;//可以为null

    public RealmList<ROSavaStrings> getRoTags() {
        return realmGet$roTags();
    }

    public ROIndustryEntry getIndustryInfo() {
        return realmGet$industryInfo();
    }

    public void setIndustryInfo(ROIndustryEntry industryInfo) {
        realmSet$industryInfo(industryInfo);
    }

    // 活跃时间
    private long active_time;
    private String capital_amount;

    public String getCapital_amount() {
        return realmGet$capital_amount();
    }

    public String getDiscount_amount() {
        return realmGet$discount_amount();
    }

    /**
     * Replaces the contents of roTags with one ROSavaStrings per tag, keeping order and
     * duplicates, so tags [a, b, a] gives three entries. A null or empty tags list leaves roTags
     * as it was, so this cannot be used to clear them. Call it after setTags and before saving,
     * because getTags overwrites tags from roTags.
     */
    public void copyToROTags() {
        if (tags != null && tags.size() > 0) {
            if (realmGet$roTags() == null) {
                // Creates a list when none exists yet, so the clear and add calls below always
                // have a target.
                realmSet$roTags(new RealmList<ROSavaStrings>());
            }
            // Clearing first stops a second call from appending the same tags again after the ones
            // already there.
            realmGet$roTags().clear();
            for (String s : tags) {
                ROSavaStrings strings = new ROSavaStrings();
                strings.setStr(s);
                realmGet$roTags().add(strings);
            }
        }
    }

    /**
     * Only the in-memory reference is stored here; roTags does not change until copyToROTags runs.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Replaces the tags field with a fresh list built from roTags on every call, so tags set
     * earlier but never copied are lost. A null roTags gives an empty list. Null entries in
     * roTags are skipped.
     */
    public List<String> getTags() {
        tags = new ArrayList<>();
        RealmList<ROSavaStrings> temps = getRoTags();
        for (int i = 0; temps != null && i < temps.size(); i++) {
            ROSavaStrings ro = temps.get(i);
            if (ro != null) {
                tags.add(ro.getStr());
            }
        }
        return tags;
    }

    public long getUser_id() {
        return realmGet$user_id();
    }

    /**
     * Both overloads of setUser_id end in the single long setter realmSet$user_id.
     */
    public void setUser_id(long user_id) {
        realmSet$user_id(user_id);
    }

    /**
     * The int argument is widened to long, so setUser_id(42) stores 42L; the overload lets int
     * callers pass a value without a cast.
     */
    public void setUser_id(int user_id) {
        realmSet$user_id(user_id);
    }

    /**
     * A number without '-' is returned with an "86-" prefix, e.g. "5551234" gives "86-5551234";
     * the stored value is left as it is, so reading a managed object needs no write transaction.
     * Any number that already contains a '-' is never prefixed. Null or empty values are returned
     * unchanged.
     */
    public String getCellphone() {
        // 手机号未带国家代码时补上默认的 86- 前缀
        if (!TextUtils.isEmpty(realmGet$cellphone()) && !realmGet$cellphone().contains("-")){
            // The prefix is always 86 and never reads countrycode or countryshort, so a
            // countrycode of "852" with cellphone "91234567" still gives "86-91234567".
            return "86" + "-" + realmGet$cellphone();
        }
        return realmGet$cellphone();
    }

    public void setCellphone(String cellphone) {
        realmSet$cellphone(cellphone);
    }

    public String getName() {
        return realmGet$name();
    }


    public void setName(String name) {
        realmSet$name(name);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getAmount() {
        return realmGet$amount();
    }

    public void setAmount(String amount) {
        realmSet$amount(amount);
    }

    public String getHead_image() {
        return realmGet$head_image();
    }

    public void setHead_image(String head_image) {
        realmSet$head_image(head_image);
    }

    public String getInvoiceable_amount() {
        return realmGet$invoiceable_amount();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public int getBind_card_status() {
        return realmGet$bind_card_status();
    }

    public void setBind_card_status(int bind_card_status) {
        realmSet$bind_card_status(bind_card_status);
    }

    public int getBind_card_count() {
        return realmGet$bind_card_count();
    }

    public void setBind_card_count(int bind_card_count) {
        realmSet$bind_card_count(bind_card_count);
    }

    /**
     * Per the field's comment, a user with no bound card gets a zero-length string here rather
     * than null, as long as the value was set that way.
     */
    public String getCard_num_suffix() {
        return realmGet$card_num_suffix();
    }

    /**
     * Returns the raw 0/1 flag described on the field; no conversion to boolean is done.
     */
    public int getHas_corporate() {
        return realmGet$has_corporate();
    }

    // 解决userid尾数技巧
    public String getBound_id() {
        return bound_id;
    }

    public void setBound_id(String bound_id) {
        this.bound_id = bound_id;
    }


    public FavorBean getFavor() {
        return realmGet$favor();
    }

    public void setFavor(FavorBean favor) {
        realmSet$favor(favor);
    }

    public MemberInfoBean getMemberInfo() {
        return realmGet$memberInfo();
    }

    public String getBirth_date() {
        return realmGet$birth_date();
    }

    public void setBirth_date(String birth_date) {
        realmSet$birth_date(birth_date);
    }


    public String getCompany() {
        return realmGet$company();
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public String getProfession() {
        return realmGet$profession();
    }

    public void setProfession(String profession) {
        realmSet$profession(profession);
    }

    public long getCreate_time() {
        return realmGet$create_time();
    }

    public void setCreate_time(long create_time) {
        realmSet$create_time(create_time);
    }

    public long getTotal_km() {
        return realmGet$total_km();
    }

    public String getCoupon_amount() {
        return realmGet$coupon_amount();
    }

    public String getCoupon_cnt() {
        return realmGet$coupon_cnt();
    }

    /**
     * Turns the coupon_cnt string into a number, defaulting to 0. For example "3" gives 3, while
     * null, "", "abc" and "3.0" all give 0, the last because Long.parseLong accepts no decimal
     * point.
     */
    public long getLongCoupon_cnt() {
        long c = 0;
        if (!TextUtils.isEmpty(realmGet$coupon_cnt())) {
            try {
                c = Long.parseLong(realmGet$coupon_cnt());
            } catch (NumberFormatException ignored) {

            }
        }
        return c;
    }

    /**
     * The RealmList is returned through the wider List type, so callers lose RealmList-only
     * methods; it is null if the list was never set.
     */
    public List<CorporateEntity> getCorporate_list() {
        return realmGet$corporate_list();
    }

    /**
     * Like getCellphone, this getter leaves the stored value as it is. A null or empty value is
     * returned as "CN", so callers never get an empty result.
     */
    public String getCountryshort() {
        if (TextUtils.isEmpty(realmGet$countryshort())) return "CN";
        return realmGet$countryshort();
    }

    /**
     * Unlike getCountryshort, this getter has no fallback, so it may return null or an empty
     * string.
     */
    public String getCountrycode() {
        return realmGet$countrycode();
    }

    public void setCountrycode(String countrycode) {
        realmSet$countrycode(countrycode);
    }

    public void setCountryshort(String countryshort) {
        realmSet$countryshort(countryshort);
    }

    public RealmList<LabelEntity> getLabel_list() {
        return realmGet$label_list();
    }



    /**
     * Each realmGet$ accessor returns its backing field unchanged. Several fields, such as
     * is_activated, scan_times, favor_number, total_hours and active_time, have no public getter
     * and can be read only through these accessors.
     */
    @Override
    public long realmGet$active_time() {
        return active_time;
    }

    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public RealmList<BannerBean> realmGet$banner() {
        return banner;
    }

    @Override
    public int realmGet$bind_card_count() {
        return bind_card_count;
    }

    @Override
    public int realmGet$bind_card_status() {
        return bind_card_status;
    }

    @Override
    public String realmGet$birth_date() {
        return birth_date;
    }

    @Override
    public String realmGet$capital_amount() {
        return capital_amount;
    }

    @Override
    public String realmGet$card_num_suffix() {
        return card_num_suffix;
    }

    @Override
    public String realmGet$cellphone() {
        return cellphone;
    }

    @Override
    public int realmGet$collect_driver_count() {
        return collect_driver_count;
    }

    @Override
    public String realmGet$combo_cnt() {
        return combo_cnt;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public RealmList<CorporateEntity> realmGet$corporate_list() {
        return corporate_list;
    }

    @Override
    public String realmGet$countrycode() {
        return countrycode;
    }

    @Override
    public String realmGet$countryshort() {
        return countryshort;
    }

    @Override
    public String realmGet$coupon_amount() {
        return coupon_amount;
    }

    @Override
    public String realmGet$coupon_cnt() {
        return coupon_cnt;
    }

    @Override
    public long realmGet$create_time() {
        return create_time;
    }

    @Override
    public String realmGet$discount_amount() {
        return discount_amount;
    }

    @Override
    public FavorBean realmGet$favor() {
        return favor;
    }

    @Override
    public long realmGet$favor_number() {
        return favor_number;
    }

    @Override
    public int realmGet$finish_order_count() {
        return finish_order_count;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public int realmGet$has_corporate() {
        return has_corporate;
    }

    @Override
    public String realmGet$head_image() {
        return head_image;
    }

    @Override
    public String realmGet$head_image_thumb() {
        return head_image_thumb;
    }

    @Override
    public ROIndustryEntry realmGet$industryInfo() {
        return industryInfo;
    }

    @Override
    public String realmGet$invoiceable_amount() {
        return invoiceable_amount;
    }

    @Override
    public boolean realmGet$is_activated() {
        return is_activated;
    }

    @Override
    public RealmList<LabelEntity> realmGet$label_list() {
        return label_list;
    }

    @Override
    public MemberInfoBean realmGet$memberInfo() {
        return memberInfo;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$profession() {
        return profession;
    }

    @Override
    public RealmList<ROSavaStrings> realmGet$roTags() {
        return roTags;
    }

    @Override
    public int realmGet$scan_times() {
        return scan_times;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$top_background_img() {
        return top_background_img;
    }

    @Override
    public double realmGet$total_hours() {
        return total_hours;
    }

    @Override
    public long realmGet$total_km() {
        return total_km;
    }

    @Override
    public long realmGet$user_id() {
        return user_id;
    }

    /**
     * Each realmSet$ accessor assigns its field directly, with no validation, so null is accepted
     * for every object-typed field.
     */
    @Override
    public void realmSet$active_time(long value) {
        active_time = value;
    }

    @Override
    public void realmSet$amount(String value) {
        amount = value;
    }

    @Override
    public void realmSet$banner(RealmList<BannerBean> value) {
        banner = value;
    }

    @Override
    public void realmSet$bind_card_count(int value) {
        bind_card_count = value;
    }

    @Override
    public void realmSet$bind_card_status(int value) {
        bind_card_status = value;
    }

    @Override
    public void realmSet$birth_date(String value) {
        birth_date = value;
    }

    @Override
    public void realmSet$capital_amount(String value) {
        capital_amount = value;
    }

    @Override
    public void realmSet$card_num_suffix(String value) {
        card_num_suffix = value;
    }

    @Override
    public void realmSet$cellphone(String value) {
        cellphone = value;
    }

    @Override
    public void realmSet$collect_driver_count(int value) {
        collect_driver_count = value;
    }

    @Override
    public void realmSet$combo_cnt(String value) {
        combo_cnt = value;
    }

    @Override
    public void realmSet$company(String value) {
        company = value;
    }

    @Override
    public void realmSet$corporate_list(RealmList<CorporateEntity> value) {
        corporate_list = value;
    }

    @Override
    public void realmSet$countrycode(String value) {
        countrycode = value;
    }

    @Override
    public void realmSet$countryshort(String value) {
        countryshort = value;
    }

    @Override
    public void realmSet$coupon_amount(String value) {
        coupon_amount = value;
    }

    @Override
    public void realmSet$coupon_cnt(String value) {
        coupon_cnt = value;
    }

    @Override
    public void realmSet$create_time(long value) {
        create_time = value;
    }

    @Override
    public void realmSet$discount_amount(String value) {
        discount_amount = value;
    }

    @Override
    public void realmSet$favor(FavorBean value) {
        favor = value;
    }

    @Override
    public void realmSet$favor_number(long value) {
        favor_number = value;
    }

    @Override
    public void realmSet$finish_order_count(int value) {
        finish_order_count = value;
    }

    @Override
    public void realmSet$gender(String value) {
        gender = value;
    }

    @Override
    public void realmSet$has_corporate(int value) {
        has_corporate = value;
    }

    @Override
    public void realmSet$head_image(String value) {
        head_image = value;
    }

    @Override
    public void realmSet$head_image_thumb(String value) {
        head_image_thumb = value;
    }

    @Override
    public void realmSet$industryInfo(ROIndustryEntry value) {
        industryInfo = value;
    }

    @Override
    public void realmSet$invoiceable_amount(String value) {
        invoiceable_amount = value;
    }

    @Override
    public void realmSet$is_activated(boolean value) {
        is_activated = value;
    }

    @Override
    public void realmSet$label_list(RealmList<LabelEntity> value) {
        label_list = value;
    }

    @Override
    public void realmSet$memberInfo(MemberInfoBean value) {
        memberInfo = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$profession(String value) {
        profession = value;
    }

    @Override
    public void realmSet$roTags(RealmList<ROSavaStrings> value) {
        roTags = value;
    }

    @Override
    public void realmSet$scan_times(int value) {
        scan_times = value;
    }

    @Override
    public void realmSet$status(int value) {
        status = value;
    }

    @Override
    public void realmSet$top_background_img(String value) {
        top_background_img = value;
    }

    @Override
    public void realmSet$total_hours(double value) {
        total_hours = value;
    }

    @Override
    public void realmSet$total_km(long value) {
        total_km = value;
    }

    @Override
    public void realmSet$user_id(long value) {
        user_id = value;
    }
}
