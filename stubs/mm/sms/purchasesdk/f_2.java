/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: runs TaskThread's tasks on its looper. */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class f_2 extends Handler {
    static final int INIT = 0;
    static final int AUTH = 1;
    static final int ORDER = 2;

    private final TaskThread thread;

    f_2(TaskThread thread, Looper looper) {
        super(looper);
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg) {
        b_2 request = (b_2) msg.obj;
        switch (msg.what) {
            case INIT:
                TaskThread.runInit(thread, request);
                break;
            case AUTH:
                thread.auth(request);
                break;
            case ORDER:
                thread.order(request);
                break;
        }
    }
}
