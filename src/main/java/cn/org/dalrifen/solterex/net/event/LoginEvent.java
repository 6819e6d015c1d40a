/*
 * Login outcome: result code, failure message and whether login followed registration.
 */
package cn.org.dalrifen.solterex.net.event;

public class LoginEvent {
    public int result;
    public String failedMsg;
    public boolean isFromRegister;
}
