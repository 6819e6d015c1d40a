/*
 * Holds a province name with its list of CityBean entries, each carrying a name, pinyin sort
 * letters and a list of area names.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class ProvinceBean  {

	private String name;
	/**
	 * The accessors are named getCityList and setCityList, but anything that maps by field name
	 * sees city.
	 */
	private List<CityBean> city;

	public List<CityBean> getCityList() {
		return city;
	}

	public String getName() {
		return name;
	}

	public void setCityList(List<CityBean> city) {
		this.city = city;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Static nested, so it can be built without a ProvinceBean instance; it inherits from
	 * EditBean.
	 */
	public static class CityBean extends EditBean {
		private String name;
		private String sortLetters;// 显示数据拼音的首字母
		private List<String> area;

		public List<String> getArea() {
			return area;
		}

		public String getName() {
			return name;
		}

		public String getSortLetters() {
			return sortLetters;
		}

		public void setArea(List<String> area) {
			this.area = area;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSortLetters(String sortLetters) {
			this.sortLetters = sortLetters;
		}
	}

}
