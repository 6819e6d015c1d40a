/*
 * Single-field holder whose status starts at -1, so a bean never assigned reads -1 rather than 0.
 */
package app.model;

public class StatusBean {
    public int status = -1;

}
