/*
 * Immutable holder for one int id, fixed at construction, with no setter.
 */
package cn.org.dalrifen.solterex.search.bean;

public final class SearchIdBean {
    private final int id;

    public SearchIdBean(int id) {
        this.id = id;
    }


    public final int getId() {
        return this.id;
    }

}
