/*
 * Holds a numeric hspid together with a name string.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class SearchHospitalBean {
    public int hspid;
    public String name;
}
