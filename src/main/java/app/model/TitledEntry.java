/*
 * Plain record of three strings: a title, a time and a name.
 */
package app.model;

public class TitledEntry {
    public String title;
    public String time;
    public String name;
}
