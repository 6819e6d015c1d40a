/*
 * Presenter contract with one operation, uploading an avatar from a path.
 */
package cn.org.dalrifen.solterex.engine.presenter;

public interface ICommonInfoPresenter extends IBasePresenter {

   /*
    * 保存头像到七牛上面
    */
    void uploadHeaderIcon(String path);

}
