/*
 * Shows SDK purchase messages to the player as long toasts on the activity's UI thread, reacting
 * only to messages whose what is 10000.
 */
package com.SOLRIVIA.TTCS;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 把购买SDK的消息提示给玩家
 *
 */
public class IAPHandler extends Handler {
    private Activity context;

    public IAPHandler(Activity context) {
        // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
        // sends the message.
        super(context.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10000) {
            Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
        }
    }
}
