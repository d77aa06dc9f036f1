// Stand-in for LogoPosition of the Baidu map SDK.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightBottom
}
