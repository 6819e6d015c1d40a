/*
 * Plain record of one feedback entry: its text, a creation time kept as a String, and an int
 * content type.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class FeedBackBean {
    public String content;
    public String createTime;
    public int contType;//内容类型

    public FeedBackBean(String content, String createTime, int contType) {
        this.content = content;
        this.createTime = createTime;
        this.contType = contType;
    }
}
