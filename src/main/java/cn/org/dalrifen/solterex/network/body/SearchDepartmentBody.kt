/*
 * Department search body; keyword is mutable and defaults to empty.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class SearchDepartmentBody(
    var keyword: String = ""
) : RequestBody2
