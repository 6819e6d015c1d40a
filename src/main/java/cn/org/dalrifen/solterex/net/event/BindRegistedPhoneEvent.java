/*
 * Empty class with no fields and only the implicit default constructor.
 */
package cn.org.dalrifen.solterex.net.event;

public class BindRegistedPhoneEvent {


}
