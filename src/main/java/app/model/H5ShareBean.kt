/*
 * Holds an optional list of share icon beans.
 */
package app.model

import cn.org.dalrifen.solterex.engine.bean.ShareIconBean

data class H5ShareBean(
        val shareList:ArrayList<ShareIconBean>?
)
