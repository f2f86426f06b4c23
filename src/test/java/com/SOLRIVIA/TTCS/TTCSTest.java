/*
 * Robolectric tests that launch the TTCS activity with a chosen subscriber id, then drive its
 * static native-facing calls and its pay flows. ShadowTTCS replaces TTCS.callBack so that the flag
 * meant for native code is recorded instead, and resetFlag clears that flag before each test.
 * await pumps the main looper while the MM SDK's TaskThread answers from its own thread. NoExit
 * turns System.exit into a SecurityException, so the dialog's exit path can be checked without
 * ending the test JVM.
 */
package com.SOLRIVIA.TTCS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TTCSTest.ShadowTTCS.class)
public class TTCSTest {

    /** Sees the flag that TTCS.callC hands to the native side. */
    @Implements(TTCS.class)
    public static class ShadowTTCS extends ShadowActivity {
        /**
         * Static because callBack is static; null means no callback has arrived yet, which the
         * await conditions rely on.
         */
        static Integer flag;

        @Implementation
        protected static void callBack(int flag) {
            ShadowTTCS.flag = flag;
        }
    }

    /** Keeps the test JVM alive when the game calls System.exit. */
    @DoNotInstrument
    static class NoExit extends SecurityManager {
        boolean exited;

        /**
         * Allowing every other permission means installing and removing this manager only blocks
         * exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The exit is recorded before the throw, so the test can assert it even though the
            // throw is what stops the JVM from ending.
            exited = true;
            throw new SecurityException("exit " + status);
        }
    }

    @Before
    public void resetFlag() {
        // The flag is static and shared by all tests, so each test must start from null.
        ShadowTTCS.flag = null;
    }

    private static TTCS launch(String subscriberId) {
        ActivityController<TTCS> controller = Robolectric.buildActivity(TTCS.class);
        // The subscriber id is put on the telephony shadow before setup() runs the activity's
        // lifecycle, so any lookup made during creation sees it.
        TelephonyManager telephony =
                (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSubscriberId(subscriberId);
        return controller.setup().get();
    }

    /** Runs the main looper until done, while the SDK's TaskThread works on its own thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Idling runs the messages already queued, including results that TaskThread posts to
            // its main-looper handler.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void launchShowsGameViewAndMmInitResult() throws Exception {
        TTCS activity = launch(null);

        assertTrue(shadowOf(activity).getContentView() instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, TTCS.getActivity());
        assertSame(activity, TTCS.getContext());
        // The init result arrives through TaskThread, so the test waits for the toast instead of
        // idling just once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("初始化结果：" + SMSPurchase.getReason(1000), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeDialogCancelsOrExits() {
        TTCS activity = launch(null);

        TTCS.sayHello(new String[] {"标题", "内容"});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("标题", shadowOf(dialog).getTitle());
        assertEquals("内容", shadowOf(dialog).getMessage());
        // The negative button is expected to dismiss the dialog without finishing the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        TTCS.sayHello(new String[] {"标题", "内容"});
        shadowOf(Looper.getMainLooper()).idle();
        NoExit noExit = new NoExit();
        // The manager is installed only around the click; finally removes it even when the click
        // throws.
        System.setSecurityManager(noExit);
        try {
            // The click goes through the dialog fetched earlier, not through the one just shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(noExit.exited);
        // The positive path is expected to both exit and finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openUrlViewsStorePage() {
        TTCS activity = launch(null);

        activity.openUrl(1);
        // The shadow records the started intent without launching anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.play.cn", intent.getDataString());
    }

    @Test
    public void chinaMobileSimBuysThroughMmAndIsUnpaid() throws Exception {
        TTCS activity = launch("460001234567890");

        activity.showPayDialog(3);
        // smsOrder is answered from TaskThread via the main looper, so the flag is awaited; -1 is
        // the expected value for an unpaid order.
        await(() -> ShadowTTCS.flag != null);
        assertEquals("30000835907603", activity.payAlias);
        assertEquals(-1, (int) ShadowTTCS.flag);
    }

    @Test
    public void chinaTelecomSimBuysThroughEgameAndIsUnpaid() {
        TTCS activity = launch("460031234567890");
        shadowOf(Looper.getMainLooper()).idle();
        // With this subscriber id, launch is expected to show no toast, unlike the launch that
        // toasts the MM init result.
        assertEquals(0, ShadowToast.shownToastCount());

        // EgamePay.pay calls payFailed(payAlias, -1) at once, so a single idle is enough for the
        // toast and the flag.
        activity.showPayDialog(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("道具(5014064)支付失败：-1", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, (int) ShadowTTCS.flag);
    }

    @Test
    public void paidMmBillingReportsPaycodeAndTradeId() {
        TTCS activity = launch("460031234567890");
        // The listener is built directly, so billing results can be fed to it without the SDK.
        IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
        HashMap<String, String> info = new HashMap<>();
        info.put("Paycode", "30000835907601");
        info.put("TradeID", "T1");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // onBillingFinish reports through System.out, so output goes to an auto-flushing buffer,
        // and the original stream is restored in finally.
        System.setOut(new PrintStream(printed, true));
        try {
            listener.onBillingFinish(1001, info);
            // A blank Paycode with code 1214 is expected to print the success message without its
            // Paycode part.
            info.put("Paycode", " ");
            listener.onBillingFinish(1214, info);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("订购结果：订购成功,Paycode:30000835907601,tradeid:T1"));
        assertTrue(printed.toString().contains("订购结果：订购成功,tradeid:T1"));
        // After both billing calls, the flag is expected to be 1.
        assertEquals(1, (int) ShadowTTCS.flag);
    }
}
