/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: one request to TaskThread, with the listener of its result. */
package mm.sms.purchasesdk;

class b_2 {
    final OnSMSPurchaseListener listener;

    b_2(OnSMSPurchaseListener listener) {
        this.listener = listener;
    }
}
