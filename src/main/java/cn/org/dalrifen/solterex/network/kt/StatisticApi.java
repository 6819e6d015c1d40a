package cn.org.dalrifen.solterex.network.kt;

import app.device.ApiResponse;

import cn.org.dalrifen.solterex.statistic.StatisticBody;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticApi {
    /**
     * The report is returned as an Observable, so nothing is sent until the caller runs it.
     */
    @POST("api/report")
    @NotNull
    Observable<ApiResponse> reportStatistic(@Body @NotNull StatisticBody body);
}
