/*
 * Activity view that adds only a setter taking an image URL string.
 */
package cn.org.dalrifen.solterex.engine.view;

public interface ICommonInfoView extends IBaseActivity {

    void setImageUrl(String url);
}
