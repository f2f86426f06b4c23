/* Stand-in for China Mobile's analytics agent, not the agent: it logs and sends nothing. */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
    public static void init(Context context, String appId, String appKey) {
        Log.d("MobileAgent", "init " + appId);
    }
}
