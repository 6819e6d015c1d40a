/*
 * Registers RouteInterceptorJump at priority 1 as the module's only interceptor. loadInto just
 * fills the map ARouter passes in; a second interceptor would need its own priority key.
 */
package com.alibaba.android.arouter.routes;

import cn.org.dalrifen.solterex.route.interceptor.RouteInterceptorJump;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import java.util.Map;

/**
 * The module's route interceptors by priority, in the form ARouter's annotation processor writes it; ARouter reads it at
 * init and runs them on every navigation that does not take the green channel.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, RouteInterceptorJump.class);
  }
}
