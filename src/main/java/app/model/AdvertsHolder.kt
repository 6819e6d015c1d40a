/*
 * Holds a mutable API response wrapping an adverts bean.
 */
package app.model

import app.device.ApiResponse2
import app.device.BaseBean
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean

class AdvertsHolder (

        var  advertsBean: ApiResponse2<BaseBean<AdvertsBean> >
)
