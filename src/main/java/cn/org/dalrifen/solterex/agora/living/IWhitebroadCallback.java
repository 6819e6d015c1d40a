/*
 * A single callback signalling that sharing a file succeeded.
 */
package cn.org.dalrifen.solterex.agora.living;

public interface IWhitebroadCallback {
    void shareFileSuccess();

}
