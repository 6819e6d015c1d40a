/*
 * Retrofit interface in which each method is a POST to a path resolved against the Retrofit base
 * URL. The @Body argument is serialized by whatever converter that Retrofit instance uses. Four
 * methods are in Kotlin suspend form, taking a Continuation and returning Object, and one returns
 * an RxJava Observable. Every response arrives wrapped in Result.
 */
package cn.org.dalrifen.solterex.network.kt;

import cn.org.dalrifen.solterex.course.bean.CourseData;
import cn.org.dalrifen.solterex.course.bean.CourseInfoBody;
import cn.org.dalrifen.solterex.engine.bean.NewUserWelfareInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.database.SearchHistoryBean;
import cn.org.dalrifen.solterex.home.bean.GuideUpdateDateBean;
import cn.org.dalrifen.solterex.network.base.ListData;
import cn.org.dalrifen.solterex.network.base.NoBodyRequest;
import cn.org.dalrifen.solterex.network.base.Result;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Service {
    /**
     * This is a Kotlin suspend function as seen from Java: the result is delivered through the
     * Continuation. The returned Object can be the coroutine-suspended marker instead of a value,
     * so callers normally invoke it from Kotlin coroutines.
     */
    @POST("content/queryCourseInfo")
    @Nullable
    Object getCourseInfo(@Body @NotNull CourseInfoBody courseInfoBody, @NotNull Continuation<? super Result<CourseData>> continuation);

    @POST("guide/getLatestUpdateDate")
    @Nullable
    Object getGuideUpdateDate(@Body @NotNull NoBodyRequest noBodyRequest, @NotNull Continuation<? super Result<GuideUpdateDateBean>> continuation);

    @POST("user/getNewUserWelfareBannerInfo")
    @Nullable
    Object getNewUserActivityInfo(@Body @NotNull NoBodyRequest noBodyRequest, @NotNull Continuation<? super Result<NewUserWelfareInfoBean>> continuation);

    /**
     * The result type nests ListData inside Result, so the hot words come back as a paged list of
     * SearchHistoryBean.
     */
    @POST("content/searchHotWord")
    @Nullable
    Object searchHotWord(@Body @NotNull NoBodyRequest noBodyRequest, @NotNull Continuation<? super Result<ListData<SearchHistoryBean>>> continuation);

    /**
     * The only method here in RxJava form: the request is made when the returned Observable is
     * subscribed, not when this method is called.
     */
    @POST("wechat/oauth/app/login")
    @NotNull
    Observable<Result<UserInfo>> wxOpenAppLogin(@Body @NotNull NoBodyRequest noBodyRequest);
}
