/*
 * Mutable event holder with a public boolean flag and integer time.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

public class LuckMoneyEvent {

    public boolean redFlag;
    public int redTime;
}
