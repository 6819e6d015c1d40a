/*
 * Media actions for H5 pages. The four photo, image-selection and scan hooks default to empty
 * bodies, so implementers only have to supply saveImageByUrl and saveImage, which both take
 * non-null strings.
 */
package cn.org.dalrifen.solterex.module.web;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述：
 *  h5要获取媒体播放相关的操作
 */
public interface H5MediaInterface {
   default void onTakePhoto(){

    };

    default void onChoosePhoto(){

    };

    default void selectImage(){

    };
    default void scanCode(){

    };

    void saveImageByUrl(@NotNull String url);


    void saveImage(@NotNull String content);
}
