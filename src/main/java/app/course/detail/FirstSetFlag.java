/*
 * Mutable wrapper around a single boolean, given at construction and changeable later through
 * setFirstSet.
 */
package app.course.detail;

public final class FirstSetFlag {
    private boolean isFirstSet;

    public FirstSetFlag(boolean isFirstSet) {
        this.isFirstSet = isFirstSet;
    }

    public final boolean isFirstSet() {
        return this.isFirstSet;
    }

    public final void setFirstSet(boolean isFirstSet) {
        this.isFirstSet = isFirstSet;
    }
}
