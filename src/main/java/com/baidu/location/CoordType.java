/*
 * Two constants, each overriding getValue() to return its own fixed coordinate-type string.
 */
package com.baidu.location;

/**
 * 
 * Description: 定位传递的坐标类型.
 * 
 */
@Deprecated
public enum CoordType {
	WORLD {
		@Override
		public String getValue() {
			return "mars";
		}
	},

	BAIDU {
		@Override
		public String getValue() {
			return "baidu";
		}
	};
	public abstract String getValue();
}
