/*
 * Declares lifecycle controls for a log service: start, stop, sleep, wake.
 */
package cn.org.dalrifen.solterex.engine.manager;

public interface LogServerManager {

    void sleep();

    void stop();
    void wake();

    void start();

}
