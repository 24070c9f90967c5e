/*
 * Drives pushes through the broadcast path into the receiver and checks what reaches Robolectric's
 * notification manager. A push posts a notification under an id equal to its push type. The
 * notification is titled with the stored app name and carries the message from the pushData JSON.
 * Pushes with no type, an unknown type or unparsable data post nothing.
 */
package com.tallevan.unitygcmplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotification;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

	/** Delivers a push to the registered receiver the way the system does; null values are left out. */
	static void push(String type, String pushData) {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		if (type != null) intent.putExtra(NotificationConstants.KEY_PUSH_TYPE, type);
		intent.putExtra(NotificationConstants.KEY_PUSH_VERSION, "1");
		intent.putExtra(NotificationConstants.KEY_PUSH_DATA, pushData);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so idling it runs the receiver before the
		// caller checks the results.
		ShadowLooper.idleMainLooper();
	}

	static NotificationManager manager() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Looks up a notification by id; tests pass the push type here, so type "3" is read back from
	 * id 3.
	 */
	static android.app.Notification posted(int id) {
		return shadowOf(manager()).getNotification(id);
	}

	@Test
	public void pushPostsNotification() {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
				.putString(CommonUtilities.APP_NAME_TITLE, "Thunder Rider").commit();

		push("3", "{\"message\":\"New level\",\"link\":\"http://localhost/\"}");

		ShadowNotification notification = shadowOf(posted(3));
		assertEquals("New level", notification.getContentText());
		assertEquals("Thunder Rider", notification.getContentTitle());
	}

	@Test
	public void badPushesPostNothing() {
		// A missing type, type 7 and non-JSON data must each be dropped without posting a
		// notification.
		push(null, "{\"message\":\"m\"}");
		push("7", "{\"message\":\"m\"}");
		push("1", "not json");
		assertEquals(0, shadowOf(manager()).size());
	}
}
