/*
 * Mutable data holder: eight private fields, each read and written only through its own plain
 * getter and setter, with no checks, defaults or derived values, so whatever a setter receives,
 * null included, is exactly what the matching getter returns.
 */
package cn.org.dalrifen.solterex.drug.inventory;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class DrugInventoryBean {

    @Nullable
    private Long id;

    @Nullable
    private String company;

    @Nullable
    private String hcompany;

    @Nullable
    private String hshowName;

    @Nullable
    private String jmNumRemark;

    @Nullable
    private String routerUrl;

    @Nullable
    private String showName;

    /**
     * Boxed Integer rather than a boolean, so it can hold null when unset as well as any int
     * value; it is read through isUpload() and written through setUpload().
     */
    @Nullable
    private Integer isUpload;

    @Nullable
    public final String getCompany() {
        return company;
    }

    @Nullable
    public final String getHcompany() {
        return hcompany;
    }

    @Nullable
    public final String getHshowName() {
        return hshowName;
    }

    @Nullable
    public final Long getId() {
        return id;
    }

    @Nullable
    public final String getJmNumRemark() {
        return jmNumRemark;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    @Nullable
    public final String getShowName() {
        return showName;
    }

    @Nullable
    public final Integer isUpload() {
        return isUpload;
    }

    public final void setCompany(@Nullable String company) {
        this.company = company;
    }

    public final void setHcompany(@Nullable String hcompany) {
        this.hcompany = hcompany;
    }

    public final void setHshowName(@Nullable String hshowName) {
        this.hshowName = hshowName;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setJmNumRemark(@Nullable String jmNumRemark) {
        this.jmNumRemark = jmNumRemark;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setShowName(@Nullable String showName) {
        this.showName = showName;
    }

    public final void setUpload(@Nullable Integer isUpload) {
        this.isUpload = isUpload;
    }
}
