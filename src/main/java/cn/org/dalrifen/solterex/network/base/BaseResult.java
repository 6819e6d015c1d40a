/*
 * Common response status with code, message and time, where success means the code equals 200.
 */
package cn.org.dalrifen.solterex.network.base;

public class BaseResult {
    public int code;
    public String msg;

    public long time;
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                '}';
    }
}
