package cn.org.dalrifen.solterex.engine.bean;

/**
 * 课堂列表页
 */

public class ClassInfoBean {

    //视频id
    public long vdoid;

    //视频封面
    public String coverpicUrl;

    //视频时长
    public String duration;

    //视频名称
    public String title;

    //点击数
    public int clkCount;

    //评论数
    public int commNum;
}
