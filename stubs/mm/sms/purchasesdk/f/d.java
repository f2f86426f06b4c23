/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: its log. */
package mm.sms.purchasesdk.f;

import android.util.Log;

public class d {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.e(tag, msg);
    }
}
