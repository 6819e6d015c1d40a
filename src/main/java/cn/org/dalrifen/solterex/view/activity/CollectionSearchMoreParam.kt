/*
 * Parcelable that carries nullable search text and a more-type code; @Keep keeps the class from
 * being shrunk.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
 class CollectionSearchMoreParam(val searchText: String?,
                                 val searchMoreType: Int? ) : Parcelable
