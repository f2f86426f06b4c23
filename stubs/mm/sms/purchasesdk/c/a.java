/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: the step that the purchase is at. */
package mm.sms.purchasesdk.c;

import mm.sms.purchasesdk.f.d;

public class a {
    public static int n;

    public static void b_4() {
        d.c("Step", "step " + n);
    }
}
