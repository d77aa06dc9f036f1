package com.talrazo.maptoollib.assistants.math;

/**
 * 简单几何计算
 *
 */
public class GeometryUtil {

    /**
     * 点与直线
     * @param pX 点X
     * @param pY 点Y
     * @param x1 线节点1_X
     * @param y1 线节点1_Y
     * @param x2 线节点2_X
     * @param y2 线节点2_Y
     * @return 点到直线距离
     */
    public static double distanceToLine(double pX, double pY, double x1, double y1, double x2, double y2){
        double mA = x2 - x1;
        double mB = y2 - y1;

        // u projects P onto the infinite line and is not clamped; identical nodes give 0/0, so the
        // result is NaN.
        double u = ((pX - x1) * mA + (pY - y1) * mB) / (mA * mA + mB * mB);
        double fX = x1 + u * mA;
        double fY = y1 + u * mB;

        double distanceX = pX - fX;
        double distanceY = pY - fY;
        // Example: P(0,1) and line (0,0)-(2,0) give u=0, foot (0,0), distance 1.
        return Math.sqrt(distanceX * distanceX + distanceY * distanceY);
    }

    /**
     * 两点距离
     * @param x1 第一点X
     * @param y1 第一点Y
     * @param x2 第二点X
     * @param y2 第二点Y
     * @return 计算两点间距离
     */
    public static double distanceToPoint(double x1, double y1, double x2, double y2){
        return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * 一点向直线做垂线，得到垂线脚坐标
     * @param pX 点X
     * @param pY 点Y
     * @param sX1 直线点1 X
     * @param sY1 直线点1 Y
     * @param sX2 直线点2 X
     * @param sY2 直线点2 Y
     * @param pedalCoord 垂足坐标，长度 >= 2
     * @return 是否已写入垂足坐标
     */
    public static boolean getPedalCoord(double pX, double pY,
                                     double sX1, double sY1,
                                     double sX2, double sY2,
                                     double[] pedalCoord){

        // Lines vertical within 1e-6 are treated as exactly vertical, which also keeps k from
        // dividing by zero.
        if (DoubleUtil.equals(sX1, sX2)){ // 为一条垂直 X 轴的直线
            if (pedalCoord != null && pedalCoord.length >= 2){
                pedalCoord[0] = sX1;
                pedalCoord[1] = pY;
                return true;
            }
        }else{
            double k = (sY1 - sY2) / (sX1 - sX2); // 该直线的斜率
            if (DoubleUtil.equals(0., k)){ // 为一条垂直 Y 轴的直线
                if (pedalCoord != null && pedalCoord.length >= 2){
                    // Horizontal line: the foot keeps P's x and takes the line's y.
                    pedalCoord[0] = pX;
                    pedalCoord[1] = sY1;
                    return true;
                }
            }
            if (pedalCoord != null && pedalCoord.length >= 2){
                // 两条直线：y-py=-(x-px)/k
                //         y-sy1=(x-sx1)(sy1-sy2)/(sx1-sx2)
                pedalCoord[0] = (pX / k + sX1 * k + pY - sY1) / (1/k + k);
                // Example: P(0,2) and line (0,0)-(2,2) give k=1, x=1, y=1.
                pedalCoord[1] = -1 / k * (pedalCoord[0] - pX) + pY;
                return true;
            }
        }
        // Returns false only when pedalCoord is null or shorter than 2; nothing is written then.
        return false;
    }
}
