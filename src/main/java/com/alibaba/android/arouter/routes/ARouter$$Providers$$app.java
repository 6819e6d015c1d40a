/*
 * Maps the DegradeService interface name to RouteDegradeServiceImpl, so ARouter's lookup of that
 * service by type finds this class.
 */
package com.alibaba.android.arouter.routes;

import cn.org.dalrifen.solterex.route.RouteDegradeServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/**
 * The module's providers by service type, in the form ARouter's annotation processor writes it; ARouter looks the
 * degrade service up here when a path has no route.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The meta gives the provider the path /app/degrade in group app, with no parameter types; the
    // last two numbers are stored as given.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, RouteDegradeServiceImpl.class, "/app/degrade", "app", null, -1, Integer.MIN_VALUE));
  }
}
