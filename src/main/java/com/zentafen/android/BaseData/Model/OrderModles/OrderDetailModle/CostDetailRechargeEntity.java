/*
 * Serializable holder for two styled text lines, line_up and line_bottom, plus a url; toString
 * joins them in braces, nesting each line's own toString and printing null for unset parts.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle;

import java.io.Serializable;

public class CostDetailRechargeEntity implements Serializable {
    public CostDetailRechargeFontEntity line_up;
    public CostDetailRechargeFontEntity line_bottom;
    public String url;

    @Override
    public String toString() {
        return
                "{" +
                        "line_up:" + line_up +
                        ", line_bottom:" + line_bottom +
                        ", url:" + url +
                        "}";
    }
}
