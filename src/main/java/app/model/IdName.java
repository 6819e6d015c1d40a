package app.model;

/**
 * A plain id and name pair.
 */
public class IdName {
    public int id;
    public String name;
}
