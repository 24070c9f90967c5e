/*
 * Checks two CommonUtilities helpers against Robolectric's application: reading the app name from
 * the package-named shared preferences, and sending the broadcast that shows a message.
 */
package com.tallevan.unitygcmplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilitiesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void getAppNameReadsStoredName() {
		// Before anything is stored, the fallback name comes back; once a value is stored, even an
		// empty one, it is returned unchanged.
		assertEquals("un-Known", CommonUtilities.getAppName(app));
		SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putString(CommonUtilities.APP_NAME_TITLE, "").commit();
		assertEquals("", CommonUtilities.getAppName(app));
		prefs.edit().putString(CommonUtilities.APP_NAME_TITLE, "Thunder Rider").commit();
		assertEquals("Thunder Rider", CommonUtilities.getAppName(app));
	}

	@Test
	public void displayMessageBroadcastsIt() {
		CommonUtilities.displayMessage(app, "hello");
		// Robolectric records every sent broadcast, so the first one recorded is the message
		// intent.
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(CommonUtilities.DISPLAY_MESSAGE_ACTION, sent.getAction());
		assertEquals("hello", sent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
	}
}
