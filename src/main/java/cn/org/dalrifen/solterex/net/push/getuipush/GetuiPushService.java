/*
 * Subclass of the GeTui SDK PushService that adds no behaviour beyond a public constructor.
 */
package cn.org.dalrifen.solterex.net.push.getuipush;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {
    public GetuiPushService() {
    }
}
