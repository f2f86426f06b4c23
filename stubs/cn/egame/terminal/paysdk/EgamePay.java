/* Stand-in for China Telecom's Egame pay SDK, not the SDK: no fee screen, no charge; every payment fails as unpaid. */
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay {
    public static void pay(Activity activity, String payAlias, EgamePayListener listener) {
        listener.payFailed(payAlias, -1); // -1: not paid
    }
}
