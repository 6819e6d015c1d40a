/*
 * Stateless class; an instance carries no data, only its type.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 说明：科室改变事件
 */
public final class DepartmentChangeEvent {
    public DepartmentChangeEvent() {
    }
}
