/*
 * Holds one schedule entry: title, a formatted time string and the speaker name.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class ScheduleInfoBean {

    public String title ;
    public String time ;// 格式：-年-月-日 -点-分
    public String name ;//演讲人名字
}
