/*
 * Exposes NameIDBean's id and name under the names cid and cname.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class CityBean extends NameIDBean {

    public int getCid() {
        return getId();
    }

    /**
     * Writes through setId and setName, so cid and cname are the same values as id and name, not
     * separate fields.
     */
    public void setCid(int cid) {
        setId(cid);
    }

    public String getCname() {
        return getName();
    }

    public void setCname(String cname) {
        setName(cname);
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "cid=" + id +
                ", cname='" + name + '\'' +
                '}';
    }
}
