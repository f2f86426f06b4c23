/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: runs init, auth and order on TaskThread, sends no SMS and answers unpaid. */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mm.sms.purchasesdk.f.c;

public class SMSPurchase {
    private static SMSPurchase instance;
    private TaskThread thread;

    public static SMSPurchase getInstance() {
        if (instance == null) {
            instance = new SMSPurchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
        c.appId = appId;
        c.appKey = appKey;
    }

    public void smsInit(Context context, OnSMSPurchaseListener listener) {
        c.context = context;
        thread = new TaskThread("TaskThread");
        thread.start();
        thread.setResultHandler(new Handler(Looper.getMainLooper(), this::onResult));
        send(f_2.INIT, new b_2(listener));
    }

    public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
        send(f_2.AUTH, new b_2(listener));
    }

    // what=0: init finished; what=2: auth or order finished, and auth's success goes on to the order
    private boolean onResult(Message msg) {
        b_2 request = (b_2) msg.obj;
        if (msg.what == 0) {
            request.listener.onInitFinish(msg.arg1);
        } else if (msg.arg1 == 1202) {
            send(f_2.ORDER, request);
        } else {
            request.listener.onBillingFinish(msg.arg1, null);
        }
        return true;
    }

    private void send(int task, b_2 request) {
        thread.getTaskHandler().obtainMessage(task, request).sendToTarget();
    }

    public static String getReason(int code) {
        switch (code) {
            case 1000:
                return "初始化成功";
            case 1100:
                return "未初始化";
            case 1200:
                return "未付费";
            default:
                return "未知状态" + code;
        }
    }
}
