/*
 * Represents one bottom activity entry as a single flat record that has fields for all four
 * styles. It splits into a style-specific object on demand. getTypeData reads style_type and
 * copies only the fields that style needs into a picture, member, coupon or points-mall object.
 * equals and hashCode cover every field, including the nested LevelRightBean and ProductsBean
 * lists, so two entries are equal only when every field matches.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;
import java.util.List;

public class HomeBottomActivitiesEntity implements Serializable {

    //图片
    public static final int ALL_PIC_STYPE = 1;
    //会员
    public static final int MEMEBERS_STYPE = 2;
    //优惠券
    public static final int SELECT_COUPON_STYPE = 3;
    //积分商城
    public static final int SELECT_POINTS_MALL = 4;

    /**
     * Chooses the branch in getTypeData; any value outside 1 to 4 makes it return null.
     */
    private int style_type;
    /**
     * img, width and height are used only by the picture style, while url is shared by the
     * picture, member and points-mall styles.
     */
    private String img;
    private String url;

    private int width;
    private int height;

    /**
     * coupon_cnt and coupon_amount feed only the coupon style.
     */
    private int coupon_cnt;

    private int coupon_amount;

    /**
     * The fields from here to level_right feed only the member style.
     */
    private String format_level_name;
    private String format_level_validity;
    private String format_month_order_count;
    private String grade_background_image;
    private int month_complete;
    private String promote_guide_language;
    private List<LevelRightBean> level_right;

    /**
     * points and products feed only the points-mall style.
     */
    private int points;
    private List<ProductsBean> products;

    public int getStyle_type() {
        return style_type;
    }

    /**
     * Returns Object, so callers must cast according to style_type. Value 1 gives
     * HomeBottomActivityAllPicEntity, 2 gives HomeBottomActivityMemebersEntity, 3 gives
     * HomeBottomActivitySelectCouponEntity and 4 gives HomeBottomActivityPointMallEntity. Any
     * other value, such as the default 0, matches no case and returns null.
     */
    public Object getTypeData() {
        Object result = null;
        switch (style_type) {
            case ALL_PIC_STYPE:
                // A new object is built on each call, so repeated calls return separate instances.
                HomeBottomActivityAllPicEntity bottomActivityAllPicEntity = new HomeBottomActivityAllPicEntity();
                bottomActivityAllPicEntity.setImg(img);
                bottomActivityAllPicEntity.setUrl(url);
                bottomActivityAllPicEntity.setWidth(width);
                bottomActivityAllPicEntity.setHeight(height);
                result = bottomActivityAllPicEntity;
                break;
            case MEMEBERS_STYPE:
                HomeBottomActivityMemebersEntity memebersEntity = new HomeBottomActivityMemebersEntity();
                memebersEntity.setFormat_level_name(format_level_name);
                memebersEntity.setFormat_level_validity(format_level_validity);
                memebersEntity.setFormat_month_order_count(format_month_order_count);
                memebersEntity.setGrade_background_image(grade_background_image);
                // setLevel_right stores the given reference, so the member object and this entity
                // share the same list.
                memebersEntity.setLevel_right(level_right);
                memebersEntity.setMonth_complete(month_complete);
                memebersEntity.setUrl(url);
                memebersEntity.setPromote_guide_language(promote_guide_language);
                result = memebersEntity;
                break;
            case SELECT_COUPON_STYPE:
                HomeBottomActivitySelectCouponEntity couponEntity = new HomeBottomActivitySelectCouponEntity();
                couponEntity.setCoupon_amount(coupon_amount);
                couponEntity.setCoupon_cnt(coupon_cnt);
                result = couponEntity;
                break;
            case SELECT_POINTS_MALL:
                HomeBottomActivityPointMallEntity pointMallEntity = new HomeBottomActivityPointMallEntity();
                pointMallEntity.setPoints(points);
                pointMallEntity.setProducts(products);
                pointMallEntity.setUrl(url);
                result = pointMallEntity;
                break;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        HomeBottomActivitiesEntity otherEntiry = (HomeBottomActivitiesEntity) obj;

        if (style_type != otherEntiry.style_type) return false;

        if (width != otherEntiry.width) return false;

        if (height != otherEntiry.height) return false;

        if (coupon_cnt != otherEntiry.coupon_cnt) return false;

        if (coupon_amount != otherEntiry.coupon_amount) return false;

        if (month_complete != otherEntiry.month_complete) return false;

        if (points != otherEntiry.points) return false;

        // For each nullable field, two nulls count as equal, while one null and one value count as
        // unequal.
        if (!(img != null ? img.equals(otherEntiry.img) : (otherEntiry.img == null))) return false;

        if (!(url != null ? url.equals(otherEntiry.url) : (otherEntiry.url == null))) return false;

        if (!(format_level_name != null ? format_level_name.equals(otherEntiry.format_level_name)
                : (otherEntiry.format_level_name == null)))
            return false;

        if (!(format_level_validity != null ? format_level_validity.equals(otherEntiry.format_level_validity)
                : (otherEntiry.format_level_validity == null)))
            return false;

        if (!(format_month_order_count != null ? format_month_order_count.equals(otherEntiry.format_month_order_count)
                : (otherEntiry.format_month_order_count == null)))
            return false;

        if (!(grade_background_image != null ? grade_background_image.equals(otherEntiry.grade_background_image)
                : (otherEntiry.grade_background_image == null)))
            return false;

        if (!(promote_guide_language != null ? promote_guide_language.equals(otherEntiry.promote_guide_language)
                : (otherEntiry.promote_guide_language == null)))
            return false;

        // List equality is ordered and element by element, so it relies on LevelRightBean.equals.
        // The same rights in a different order make the entries unequal.
        if (!(level_right != null ? level_right.equals(otherEntiry.level_right)
                : (otherEntiry.level_right == null)))
            return false;

        // The same ordered comparison applies to products, which relies on ProductsBean.equals.
        return products != null ? products.equals(otherEntiry.products) : (otherEntiry.products == null);

    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals uses with multiplier 31, so equal entries hash equal,
        // and each null adds 0. For example, style_type 2 with a null img gives 2 and then 31*2+0
        // = 62. Overflow simply wraps around.
        int result = style_type;
        result = 31 * result + (img != null ? img.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + coupon_cnt;
        result = 31 * result + coupon_amount;
        result = 31 * result + (format_level_name != null ? format_level_name.hashCode() : 0);
        result = 31 * result + (format_level_validity != null ? format_level_validity.hashCode() : 0);
        result = 31 * result + (format_month_order_count != null ? format_month_order_count.hashCode() : 0);
        result = 31 * result + (grade_background_image != null ? grade_background_image.hashCode() : 0);
        result = 31 * result + month_complete;
        result = 31 * result + (promote_guide_language != null ? promote_guide_language.hashCode() : 0);
        result = 31 * result + (level_right != null ? level_right.hashCode() : 0);
        result = 31 * result + points;
        result = 31 * result + (products != null ? products.hashCode() : 0);
        return result;
    }

    /**
     * One entry in the member style's rights list, compared by name, logo and is_has.
     */
    public static class LevelRightBean implements Serializable {
        private String name;
        private String logo;
        private boolean is_has;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isIs_has() {
            return is_has;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;

            LevelRightBean otherEntiry = (LevelRightBean) obj;

            // The primitive is_has is checked first, then name and logo null-safely.
            if (is_has != otherEntiry.is_has) return false;

            if (!(name != null ? name.equals(otherEntiry.name) : (otherEntiry.name == null))) return false;

            return logo != null ? logo.equals(otherEntiry.logo) : (otherEntiry.logo == null);
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (logo != null ? logo.hashCode() : 0);
            // is_has adds 1 or 0 as the last fold step.
            result = 31 * result + (is_has ? 1 : 0);
            return result;
        }
    }

    /**
     * One product for the points-mall style. product_id has no getter but still takes part in
     * equals and hashCode, so products with equal visible fields but different ids are unequal.
     */
    public static class ProductsBean implements Serializable {
        private String product_id;
        private String name;
        private String img;
        private String url;
        private String format_price;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getFormat_price() {
            return format_price;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;

            ProductsBean otherEntiry = (ProductsBean) obj;

            if (!(product_id != null ? product_id.equals(otherEntiry.product_id) : (otherEntiry.product_id == null)))
                return false;

            if (!(name != null ? name.equals(otherEntiry.name) : (otherEntiry.name == null))) return false;

            if (!(img != null ? img.equals(otherEntiry.img) : (otherEntiry.img == null))) return false;

            if (!(url != null ? url.equals(otherEntiry.url) : (otherEntiry.url == null))) return false;

            return format_price != null ? format_price.equals(otherEntiry.format_price) : (otherEntiry.format_price == null);
        }

        @Override
        public int hashCode() {
            // The same 31-fold as the outer class, over all five fields and starting from
            // product_id.
            int result = product_id != null ? product_id.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (img != null ? img.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (format_price != null ? format_price.hashCode() : 0);
            return result;
        }
    }
}
