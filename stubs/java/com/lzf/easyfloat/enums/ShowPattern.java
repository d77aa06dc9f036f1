// Stand-in for EasyFloat's show patterns (when a float is visible).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
