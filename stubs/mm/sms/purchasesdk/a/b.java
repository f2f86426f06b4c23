/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: the order, where the SDK would send the SMS; it sends none. */
package mm.sms.purchasesdk.a;

import android.os.Message;

public class b {
    public static void a(a authManager, Message msg) {
        msg.arg1 = 1200; // not paid
        msg.sendToTarget();
    }
}
