package app.model;

/**
 * 标记接口
 */
public interface Tagged {
}
