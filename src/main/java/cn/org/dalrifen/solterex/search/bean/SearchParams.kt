/*
 * Parcelable search arguments whose Gson JSON keys are the companion constants, so JSON with
 * searchType, searchSource and searchWord fills these fields. The constructor defaults are type
 * -1, source 1 and no word.
 */
package cn.org.dalrifen.solterex.search.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import article.ArticleAuthorizable

import kotlinx.parcelize.Parcelize

@Parcelize
class SearchParams(
    /**
     * 搜索类型
     */
    @SerializedName(value = SearchParams.TYPE)
    var searchType: Int = -1,

    /**
     * 搜索来源
     */
    @SerializedName(value = SearchParams.SOURCE)
    var searchSource: Int = 1,

    /**
     * 搜索词
     */
    @SerializedName(value = SearchParams.WORD)
    var searchWord: String? = null

) : Parcelable, ArticleAuthorizable {

    companion object {
        const val TYPE = "searchType"
        const val SOURCE = "searchSource"
        const val WORD = "searchWord"
    }

}
