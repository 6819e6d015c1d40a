/*
 * Plain holder for one camera live-stream chat line: the sender's nickname and the message text.
 */
package cn.org.dalrifen.solterex.engine.bean;

//摄影直播聊天内容
public class CameraChatBean {

    //发送者的昵称
    public String nickName;

    //发送的内容
    public String content;


    public CameraChatBean(String nickName, String content) {
        this.nickName = nickName;
        this.content = content;
    }
}
