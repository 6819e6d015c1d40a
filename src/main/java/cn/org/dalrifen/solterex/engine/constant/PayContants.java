/*
 * Payment result codes; interface fields are implicitly public, static and final.
 */
package cn.org.dalrifen.solterex.engine.constant;

public interface PayContants {

    int SUCCESS = 2; //成功
    int CANCEL = 3;        //取消
    int FAILED = 4;        //支付错误
}
