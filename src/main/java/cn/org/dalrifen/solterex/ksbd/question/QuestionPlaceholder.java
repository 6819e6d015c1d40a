/*
 * Empty final class with no members; only its implicit default constructor can create it.
 */
package cn.org.dalrifen.solterex.ksbd.question;

public final class QuestionPlaceholder {
}
