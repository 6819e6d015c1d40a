/*
 * One Retrofit endpoint that POSTs a StatisticBody to api/report and emits a BaseResult through an
 * RxJava Observable once it is subscribed.
 */
package cn.org.dalrifen.solterex.network.kt;

import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.statistic.StatisticBody;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceV3 {
    @POST("api/report")
    @NotNull
    Observable<BaseResult> statistic(@Body @NotNull StatisticBody statisticBody);
}
