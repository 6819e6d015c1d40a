/*
 * Maps the group name app to ARouter$$Group$$app. ARouter loads that group class only when a path
 * in the group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * The root index of the module's route groups, in the form ARouter's annotation processor writes it: every route of
 * the app lies in the one group "app" (ARouter$$Group$$app). ARouter reads it at init.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
  }
}
