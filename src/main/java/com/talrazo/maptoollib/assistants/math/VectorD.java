/*
 * Holds the displacement from start to end, e.g. (1,2)→(4,6) gives (3,4).
 */
package com.talrazo.maptoollib.assistants.math;

/**
 * 二维向量
 *
 */
public class VectorD{

    public double x = 0.;
    public double y = 0.;

    public VectorD(double startX, double startY,  double endX,  double endY){
        this.x = endX - startX;
        this.y = endY - startY;
    }

}
