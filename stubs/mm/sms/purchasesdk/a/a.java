/* Stand-in for China Mobile's MM SMS purchase SDK, not the SDK: the auth manager, which holds nothing here. */
package mm.sms.purchasesdk.a;

public class a {
}
