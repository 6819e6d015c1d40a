/*
 * Int codes 0 to 6 for a comment's state: 0 authed, 1 and 2 authing with enough or too few
 * comments, 3 to 6 not authed, split by enough or lacking and valid or invalid.
 */
package cn.org.dalrifen.solterex.engine;

public class CommentStatus {
    // 已认证
    public static final int TYPE_AUTHED = 0;

    // 认证中评论充足
    public static final int TYPE_AUTHING_ENOUGH = 1;

    // 认证中评论不充足
    public static final int TYPE_AUTHING_LACK = 2;

    // 未认证评论充足有效
    public static final int TYPE_NO_AUTH_ENOUGH_VAILD = 3;

    // 未认证评论充足无效
    public static final int TYPE_NO_AUTH_ENOUGH_INVAILD = 4;

    // 未认证评论不充足有效
    public static final int TYPE_NO_AUTH_LACK_VAILD = 5;

    // 未认证评论不充足无效
    public static final int TYPE_NO_AUTH_LACK_INVAILD = 6;
}
