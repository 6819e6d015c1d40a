/*
 * Base class carrying one selection flag with a getter and setter; PlayHistoryBean extends it to
 * gain the flag.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class EditBean {

    private boolean isSelected;

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
