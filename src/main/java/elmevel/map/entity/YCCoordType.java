/*
 * Each constant overrides the abstract getValue to return its own string tag.
 */
package elmevel.map.entity;

/**
 * 代表各种坐标类型，便于转换
 */
public enum YCCoordType {

	GOOGLE {
		public String getValue() {
			return "mars";
		}
	},

	BAIDU {
		public String getValue() {
			return "baidu";
		}
	};

	public abstract String getValue();

}
