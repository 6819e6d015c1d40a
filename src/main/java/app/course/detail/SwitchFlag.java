/*
 * Mutable wrapper around one int switch value, given at construction and changeable later through
 * setSwitchFlag.
 */
package app.course.detail;

public final class SwitchFlag {
    private int switchFlag;

    public SwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

    public final int getSwitchFlag() {
        return this.switchFlag;
    }

    public final void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }
}
