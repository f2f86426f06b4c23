/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: the auth check, which passes once the app info and context are set. */
package mm.sms.purchasesdk.b;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.f.c;

public class a {
    public static boolean a(mm.sms.purchasesdk.a.a authManager) {
        if (c.o_2() != null && c.getContext() != null) {
            return true;
        }
        PurchaseCode.setStatusCode(1100); // not initialised
        return false;
    }
}
