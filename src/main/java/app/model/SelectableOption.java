/*
 * Named option with a public selection flag that starts as false.
 */
package app.model;

public class SelectableOption {

    public String name;
    public boolean isSelected;

    public SelectableOption(String name) {
        this.name = name;
    }

}
