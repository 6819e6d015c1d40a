/*
 * Request body carrying an article id and a cut-option-list flag that defaults to 1.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class ArticleCutOptionBody(
    private val articleId: Long,
    private val needCutOptionList: Int = 1
) : RequestBodyMarker
