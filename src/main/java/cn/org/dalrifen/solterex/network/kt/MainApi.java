/*
 * Retrofit service interface: each method POSTs its @Body argument to a path relative to the
 * client's base URL and gets an ApiResponse2 wrapper back. Four methods take a Continuation and
 * return Object, the coroutine suspend convention, so the parsed response is delivered through the
 * continuation; wechatLogin instead returns an Observable. Most calls send an EmptyRequest;
 * queryCourseInfo sends a VideoNodeKey.
 */
package cn.org.dalrifen.solterex.network.kt;

import app.course.detail.CourseDetailState;
import app.course.detail.VideoNodeKey;
import app.device.ApiResponse2;
import app.device.BaseBean;
import app.device.EmptyRequest;
import cn.org.dalrifen.solterex.home.bean.GuideUpdateDateBean;
import app.model.PopupInfo;

import search.history.AdItem;

import cn.org.dalrifen.solterex.engine.bean.UserInfo;

import kotlin.coroutines.Continuation;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApi {

    @POST("guide/getLatestUpdateDate")
    Object getLatestUpdateDate(@Body @NotNull EmptyRequest body, @NotNull Continuation<? super ApiResponse2<GuideUpdateDateBean>> $completion);

    @POST("user/getNewUserWelfareBannerInfo")
    Object getWelfareBannerInfo(@Body @NotNull EmptyRequest body, @NotNull Continuation<? super ApiResponse2<PopupInfo>> $completion);

    /**
     * Returns an Observable rather than suspending, so the caller chooses when to run it.
     */
    @POST("wechat/oauth/app/login")
    @NotNull
    Observable<ApiResponse2<UserInfo>> wechatLogin(@Body @NotNull EmptyRequest body);

    /**
     * The hot-word result arrives wrapped twice: ApiResponse2 around a BaseBean of AdItem.
     */
    @POST("content/searchHotWord")
    Object searchHotWord(@Body @NotNull EmptyRequest body, @NotNull Continuation<? super ApiResponse2<BaseBean<AdItem>>> $completion);

    @POST("ysz-content/course/queryCourseInfoNew")
    Object queryCourseInfo(@Body @NotNull VideoNodeKey body, @NotNull Continuation<? super ApiResponse2<CourseDetailState>> $completion);

}
