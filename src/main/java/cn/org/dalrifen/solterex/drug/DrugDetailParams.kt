/*
 * Parcelable detail arguments keyed by typeId; from4 defaults to -100 and anchorFieldId to null.
 */
package cn.org.dalrifen.solterex.drug

import article.ArticleAuthorizable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DrugDetailParams(val typeId: Long, val from4: Int= -100, val anchorFieldId: String? = null) : Parcelable,
  ArticleAuthorizable
