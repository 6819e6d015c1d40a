/*
 * Plain tag record with IDs, a name and a category value. isSelected starts false unless the
 * three-argument constructor sets it.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class TagBean {

	public long _id;
	public long tagid;
	public String name;
	public long catids;
	public long refreshTime;
	public boolean isSelected = false;
	
	public TagBean() {
		
	}
	
	public TagBean(long tagid, String name) {
		this.tagid = tagid;
		this.name = name;
	}
	
	public TagBean(long tagid, String name, boolean isSelected) {
		this.tagid = tagid;
		this.name = name;
		this.isSelected = isSelected;
	}
}
