package com.talrazo.maptoollib.assistants.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeometryUtilTest {
    @Test
    public void pedalFootIsTheNearestPointOfASlopedLine() {
        double[] foot = new double[2];
        assertTrue(GeometryUtil.getPedalCoord(1, 3, 0, 0, 4, 2, foot));
        assertEquals(2.0, foot[0], 1e-9);
        assertEquals(1.0, foot[1], 1e-9);
        // the way from the point to its foot is square to the line, and as long as the distance to it
        VectorD toFoot = new VectorD(1, 3, foot[0], foot[1]);
        assertEquals(0.0, VectorUtil.vecDotProductD(toFoot, new VectorD(0, 0, 4, 2)), 1e-9);
        assertEquals(GeometryUtil.distanceToLine(1, 3, 0, 0, 4, 2), VectorUtil.vecLength(toFoot), 1e-9);
    }
}
