/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: what it tells the game. */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap info);
}
