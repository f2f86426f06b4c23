/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: its state. */
package mm.sms.purchasesdk.f;

import android.content.Context;

public class c {
    public static Context context;
    public static String appId;
    public static String appKey;

    public static Context getContext() {
        return context;
    }

    public static String o_2() {
        return appId;
    }

    public static String v() {
        return appKey;
    }

    // The SDK keeps these for its own bookkeeping; nothing here reads them
    public static void f(int value) {
    }

    public static void d(Boolean value) {
    }
}
