/*
 * Integer result codes for success, network error, server error and login-state error.
 */
package cn.org.dalrifen.solterex.network.base;

public interface NetConstant {
    int CODE_SUCCESS = 0;
    int CODE_NET_ERROR = 1;
    int CODE_SERVER_ERROR = 2;
    int CODE_LOGIN_STATUS_ERROR = 3;
}
