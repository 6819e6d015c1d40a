/*
 * Wraps a single SubjectInfoBean as a read-only payload object, holding nothing else.
 */
package cn.org.dalrifen.solterex.live.create

import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean

class EditLiveEvent(val sib: SubjectInfoBean)
