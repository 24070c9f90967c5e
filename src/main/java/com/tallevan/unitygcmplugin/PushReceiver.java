package com.tallevan.unitygcmplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push (com.google.android.c2dm.intent.RECEIVE) and hands its extras to the handler.
 */
public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The handler is not kept, so its constructor must do all the work.
		new NotificationHandler(intent.getExtras(), context);
	}
}
