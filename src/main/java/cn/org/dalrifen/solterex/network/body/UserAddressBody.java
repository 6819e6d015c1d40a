/*
 * Mutable address holder with public fields plus getters and setters for most of them. Unlike the
 * sibling body classes, it does not implement RequestBody2. The int fields default to 0 and the
 * String fields to null.
 */
package cn.org.dalrifen.solterex.network.body;

public class UserAddressBody {
    /**
     * Public, so code can write it directly and bypass the setter; both routes reach the same
     * field.
     */
    public int ctyId;
    public String ctyName;
    public String detailaddrShort;
    public String name;
    public String phone;
    public int provinceId;
    public String provinceName;
    /**
     * Starts as an empty string rather than null, unlike the other String fields.
     */
    public String dstName = "";
    /**
     * Like dstName, this has no getter or setter and is reached only as a public field.
     */
    public int dstId;


    public int getCtyId() {
        return ctyId;
    }

    public String getCtyName() {
        return ctyName;
    }

    public String getDetailaddrShort() {
        return detailaddrShort;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCtyId(int ctyId) {
        this.ctyId = ctyId;
    }

    public void setCtyName(String ctyName) {
        this.ctyName = ctyName;
    }

    public void setDetailaddrShort(String detailaddrShort) {
        this.detailaddrShort = detailaddrShort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
