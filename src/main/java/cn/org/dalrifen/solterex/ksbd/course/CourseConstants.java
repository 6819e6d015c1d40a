package cn.org.dalrifen.solterex.ksbd.course;

/**
 * @Description: 课程相关常量
 */

public final class CourseConstants {
    /**
     * 0.关闭
     */
    public final static int FLAG_OFF = 0;
    /**
     * 1.开启
     */
    public final static int FLAG_ON = 1;

}
