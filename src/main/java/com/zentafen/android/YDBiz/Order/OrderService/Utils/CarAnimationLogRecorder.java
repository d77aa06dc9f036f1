/*
 * Defines the categories for logging car movement animation events, each carrying a short tag
 * string.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Utils;

public class CarAnimationLogRecorder {

    public enum LogType {
        /**
         * 车辆轨迹点触发车辆移动 hit
         */
        HIT("HIT"),
        /**
         * 路线数据渲染轨迹   Route_Line
         */
        Route_Line("R_L"),
        /**
         * 当前轨迹点从哪到哪
         */
        Receive_Point("R_P"),
        /**
         * 即将渲染的轨迹点不在已收到的行车轨迹点中
         */
        Not_In_Point("N_I_P"),
        /**
         * 接收到新的路线数据
         */
        Receive_Routing("R_R");

        private String flag;

        LogType(String flag) {
            this.flag = flag;
        }

        /**
         * Returns the tag instead of the constant name, so string concatenation prints it, for
         * example Receive_Point as R_P.
         */
        @Override
        public String toString() {
            return this.flag;
        }
    }

}
