package cn.org.dalrifen.solterex.network.kt;

import api.ApiResponse;

import cn.org.dalrifen.solterex.statistic.StatisticBody;

import call.ApiCall;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticApi {
    /**
     * The report is returned as an ApiCall, so nothing is sent until the caller runs it.
     */
    @POST("api/report")
    @NotNull
    ApiCall<ApiResponse> reportStatistic(@Body @NotNull StatisticBody body);
}
