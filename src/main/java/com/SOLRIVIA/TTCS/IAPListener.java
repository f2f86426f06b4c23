/*
 * Receives SMSPurchase callbacks and passes their results on. The init result is turned into text
 * and posted as message 10000 to the IAPHandler given at construction. A billing result is
 * reported to native code through TTCS.callC: 1 for a success code with an info map, and -1 for
 * any other code.
 */
package com.SOLRIVIA.TTCS;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 购买结果通知对象
 * 
 */
public class IAPListener implements OnSMSPurchaseListener {
    private final String TAG = "IAPListener";
    private IAPHandler iapHandler;
    private TTCS context;

    public IAPListener(Context context, IAPHandler iapHandler){
        // The cast requires the context to be a TTCS activity; any other Context throws
        // ClassCastException here.
        this.context = (TTCS)context;
        this.iapHandler = iapHandler;
    }
    
    
    @Override
    public void onInitFinish(int code) {
        Log.d(TAG, "Init finish, status code = " + code);
        Message m = iapHandler.obtainMessage(10000);
        m.obj = "初始化结果：" + SMSPurchase.getReason(code);
        m.sendToTarget();
    }

    @Override
    public void onBillingFinish(int code, HashMap info) {
        Log.d(TAG, "billing finish, status code = " + code);

        // 支付结果信息
        String result = "订购结果：订购成功";
        iapHandler.obtainMessage(10001);
        // Codes 1001 and 1214 both count as success; with a null info map no callback to native
        // code is made for them.
        if ((code == 1001) || (code == 1214)) {
            if (info != null) {
                // 取得paycode
                String paycode = (String) info.get("Paycode");
                // A missing or blank Paycode or TradeID is left out of the text, so a result with
                // only a trade id ends in ",tradeid:" plus that id.
                if (paycode != null && paycode.trim().length() != 0) {
                    result += ",Paycode:" + paycode;
                }

                // 取得tradeid
                String tradeid = (String) info.get("TradeID");
                if (tradeid != null && tradeid.trim().length() !=0 ) {
                    result += ",tradeid:" + tradeid;
                }
                TTCS.callC(1);
            }
        } else {
            result = "订购结果：" + SMSPurchase.getReason(code);
            TTCS.callC(-1);
        }
        System.out.println(result);
    }

}
