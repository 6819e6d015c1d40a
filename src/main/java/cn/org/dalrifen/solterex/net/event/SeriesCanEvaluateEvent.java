/*
 * Empty class with no fields; an instance carries no data.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 相关系列可以评价
 */
public final class SeriesCanEvaluateEvent {
    public SeriesCanEvaluateEvent() {
    }
}
