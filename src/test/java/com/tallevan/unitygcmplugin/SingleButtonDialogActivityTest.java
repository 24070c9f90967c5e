/*
 * Follows a push from its notification tap to the single-button dialog activity and checks what
 * pressing Ok does: type 2 opens the push's link in a viewer, while type 1 only closes the
 * activity.
 */
package com.tallevan.unitygcmplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SingleButtonDialogActivityTest {

	/** Pushes, taps the posted notification and presses the dialog's Ok. */
	static SingleButtonDialogActivity tapAndOk(String type) {
		PushReceiverTest.push(type, "{\"message\":\"Update out\",\"link\":\"http://localhost/store\"}");
		// The notification's content PendingIntent keeps the intent it would launch, and that
		// intent starts the activity the way a tap would.
		Intent tapped = shadowOf(PushReceiverTest.posted(Integer.parseInt(type)).contentIntent).getSavedIntent();
		SingleButtonDialogActivity activity = Robolectric.buildActivity(SingleButtonDialogActivity.class, tapped).setup().get();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Update out", shadowOf(dialog).getMessage().toString());
		// No app name is stored in this test, so the dialog shows the fallback title.
		assertEquals("un-Known", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets any work queued by the click run before the test checks that the activity is
		// finishing.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void okOnTypeTwoOpensLink() {
		Intent browser = shadowOf(tapAndOk("2")).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://localhost/store", browser.getDataString());
	}

	@Test
	public void okOnTypeOneOnlyCloses() {
		assertNull(shadowOf(tapAndOk("1")).getNextStartedActivity());
	}
}
