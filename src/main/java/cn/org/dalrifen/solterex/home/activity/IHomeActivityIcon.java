package cn.org.dalrifen.solterex.home.activity;

/**
 * The parent decides whether the icon is expanded; children only report a change.
 */
public interface IHomeActivityIcon {

    /**
     * 内部父fragment通知有图标切换
     * icon图标展开状态由外部来决定
     *
     * @param isShow 是否展开
     */
    void onIconChange(boolean isShow);

}
