/*
 * Subclasses supply the Parcelable parts. typeId is nullable, so an argument may carry no subject.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable

/**
 * A route argument of the live-room editing pages that names the subject (live room) it belongs
 * to; the create-subject page forwards an event only when typeId is its own subject.
 */
abstract class LiveInfoId : Parcelable {
    abstract val typeId: Long?
}
