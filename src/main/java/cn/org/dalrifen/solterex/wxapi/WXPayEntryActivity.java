/*
 * Receives WeChat SDK callbacks for payment results and forwards them to the listener in
 * PayManager.mPayListener. onCreate creates the IWXAPI and hands the launching intent to
 * handleIntent. onNewIntent does the same for an intent sent to a running instance, calling
 * setIntent first so getIntent matches it. The SDK then calls onResp, which passes a failure,
 * success or cancel result to the listener when one is set. The activity finishes after every
 * response.
 */
package cn.org.dalrifen.solterex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.org.dalrifen.solterex.engine.manager.PayManager;

import cn.org.dalrifen.solterex.utils.LogUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public  static   final   String TAG  = "WXPayEntryActivity";
    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        LogUtils.print( "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only the common-error, success and user-cancel codes reach the listener; any other
            // code, or a missing listener, produces no callback.
            switch (resp.errCode){
                 case BaseResp.ErrCode.ERR_COMM: {
                     PayManager.OnPayListener callback = PayManager.mPayListener;
                     if(callback != null){
                        callback.onPayFailed();
                     }
                     break;
                 }
                case BaseResp.ErrCode.ERR_OK: {
                    PayManager.OnPayListener callback = PayManager.mPayListener;
                    if(callback != null){
                        callback.onPaySuccess();
                    }
                     break;
                }
                     case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    PayManager.OnPayListener callback = PayManager.mPayListener;
                    if(callback != null){
                        callback.onPayCancel();
                    }
                    break;
                     }
            }
        }
        // The activity finishes on every response, including types other than pay.
        finish();
    }
}
