/*
 * Static dot product and length for VectorD, e.g. (3,4) has length 5.
 */
package com.talrazo.maptoollib.assistants.math;

/**
 * 向量计算工具类
 *
 */
public class VectorUtil{

    public static double vecDotProductD(VectorD a, VectorD b){
        return a.x * b.x + a.y * b.y;
    }

    public static double vecLength(VectorD a){
        return Math.sqrt(a.x * a.x + a.y * a.y);
    }
}
