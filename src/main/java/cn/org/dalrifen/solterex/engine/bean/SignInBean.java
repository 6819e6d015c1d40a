package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * The daily sign-in result: num is the points it earned.
 */
public class SignInBean implements Serializable {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
