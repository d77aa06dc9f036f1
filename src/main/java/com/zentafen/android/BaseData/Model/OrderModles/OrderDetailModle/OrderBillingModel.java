package com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle;

import java.io.Serializable;
import java.util.List;

/**
 * 行程中的实时计费：总费用，以及逐项的费用明细。
 */
public class OrderBillingModel implements Serializable {
    private String fee;
    private InfoBean info;

    public String getFee() {
        return fee;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The fee items: the ordinary ones, the added prices and the package items.
     */
    public static class InfoBean implements Serializable {
        private List<DetailBean> detail;
        private List<DetailBean> addprice;
        private List<DetailBean> combo;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public List<DetailBean> getAddprice() {
            return addprice;
        }

        public List<DetailBean> getCombo() {
            return combo;
        }

        /**
         * One fee item, shown as title, subtitle (linking to its rules when subtitle_url is set)
         * and fee with its unit; segments break it down further.
         */
        public static class DetailBean implements Serializable {
            private String title;
            private String subTitle;
            private String subtitle_url;
            private String fee;
            private String unit;
            private List<DetailBean> segments;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubtitle_url() {
                return subtitle_url;
            }

            public String getFee() {
                return fee;
            }

            public String getUnit() {
                return unit;
            }

            public List<DetailBean> getSegments() {
                return segments;
            }
        }
    }
}
