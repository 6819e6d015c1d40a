package cn.org.dalrifen.solterex.engine.bean;

/**
 * 易米任务item
 */

public interface IYiMiTaskItem {
}
