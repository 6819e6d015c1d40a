package cn.org.dalrifen.solterex.ksbd.question

/**
 * Progress row at the top of the question bank list: total questions, how many were answered, and
 * the correct count, which QuestionAdapter shows as the row's title text.
 */
class QuestionStatsItem(val total: Int, val answered: Int, val extra: Int) : QuestionMarker
