/*
 * Request body with a public mutable type id and pay type, taken as payType first and then typeId.
 */
package app.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

public class PayTypeBody implements RequestBodyMarker {
    public long typeId;
    public int payType; /* 支付类型 */
    
    public PayTypeBody(int payType, long typeId) {
        this.payType = payType;
        this.typeId = typeId;
    }
}
