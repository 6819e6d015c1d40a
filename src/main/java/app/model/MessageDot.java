/*
 * Two public booleans for message and feedback dots, false by default.
 */
package app.model;

public class MessageDot {

    public boolean msgDot;
    public boolean feedbackDot;
}
