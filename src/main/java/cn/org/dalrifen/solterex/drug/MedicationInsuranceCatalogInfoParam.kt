/*
 * Catalog lookup arguments: catalogId is required, preId may be null; made parcelable through
 * @Parcelize.
 */
package cn.org.dalrifen.solterex.drug

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
@Keep
class MedicationInsuranceCatalogInfoParam(val preId: Long?, val catalogId: Long
) : Parcelable
