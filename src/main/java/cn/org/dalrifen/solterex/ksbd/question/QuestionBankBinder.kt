/*
 * A Binder carrying a question bank, its optional class items and an optional label.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Binder

class QuestionBankBinder(
    val data: QuestionBankBean,
    val list: List<KsbdContainQuestionClassItemData>?,
    val label: String?
) : Binder()
