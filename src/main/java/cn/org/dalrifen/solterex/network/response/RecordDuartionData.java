/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cn.org.dalrifen.solterex.network.response;

public final class RecordDuartionData {
}
