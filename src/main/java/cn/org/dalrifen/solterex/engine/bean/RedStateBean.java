/*
 * Holds a flag that an array of child flags can override, and can be serialized.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

public class RedStateBean implements Serializable{
    private boolean[] childStatus;
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean[] getChildStatus() {

        return childStatus;
    }

    public void setChildStatus(boolean[] childStatus) {
        this.childStatus = childStatus;
    }

    // 有子状态时，任一子状态为true即为true；否则返回自身状态
    public boolean getStatus() {
        // An empty array returns false even when status is true, and isStatus still returns the
        // raw field. For example, {false, true} gives true and {} gives false.
        if(childStatus!=null){
            for(boolean childSta:childStatus){
                if(childSta==true){
                    return true;
                }
            }
            return false;
        }else {
            return status;
        }
    }
}
