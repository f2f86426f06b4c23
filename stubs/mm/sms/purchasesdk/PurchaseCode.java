/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: the last status code. */
package mm.sms.purchasesdk;

public class PurchaseCode {
    private static int statusCode;

    public static int getStatusCode() {
        return statusCode;
    }

    public static void setStatusCode(int code) {
        statusCode = code;
    }
}
