/*
 * Bundles search parameters, words, association click details, status and time into a Parcelable;
 * @Parcelize generates the parceling code.
 */
package cn.org.dalrifen.solterex.search.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SearchSaveStateBean(
    val params: SearchParams,
    val searchWord: String,
    val inputKeyword: String,
    val associateNum: Int,
    val clickAssociatePosition: Int,
    val clickAssociationType: Int,
    val status: Int,
    val originalSearchType: Int,
    val searchTime: Long,
    ) : Parcelable
