// Stand-in for EasyFloat's side patterns (which edge a float settles on).
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_RIGHT
}
