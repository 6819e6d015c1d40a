/*
 * Lazily creates one SDK report service and one client on the first call with a non-null context;
 * both are kept in public static fields and reused, so later calls ignore their context and appId.
 * send converts ReportData to the SDK request, reports it and converts the response back. Call
 * getInstance before send or logCollect, since both use the static sdk field.
 */
package app.report2;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import entity.ReportConverter;
import entity.ReportData;
import entity.ReportResult;

import org.json.JSONException;

import sdk.ReportService;
import sdk.ReportServiceFactory;

public class ReportClientImpl implements ReportClient{
    public static ReportService sdk;

    public static ReportClient instance;

    public static ReportClient getInstance(Context context, String appId){

        // A null context returns null rather than an instance, so callers must check the result.
        if(context==null){ // 传入参数非法
            return null;
        }

        // 首次调用时创建 SDK 服务与单例
        if(instance==null){
            sdk = ReportServiceFactory.create(context, appId);
            instance = new ReportClientImpl();
        }

        return instance;
    }

    @Override
    public ReportResult send(ReportData data) throws InterruptedException {
        // 将data对象转成sdk需要的格式对象
        DataReportRequest reportRequest = ReportConverter.toRequest(data);

        // 通过SDK发送日志，并将响应转成 ReportResult
        return ReportConverter.toResult(sdk.report(reportRequest));
    }

    @Override
    public boolean logCollect(String summary) throws JSONException {
        return sdk.logCollect(summary);
    }
}
