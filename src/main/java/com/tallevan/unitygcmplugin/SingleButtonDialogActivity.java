/*
 * Shows the alert dialog opened by tapping a push notification. onCreate reads the message, the
 * serialized Notification and the type string from the intent extras, then builds a dialog with
 * one Ok button. For type two, Ok opens the push link in a browser; every other type just closes
 * the dialog and the activity. Cancelling the dialog also finishes the activity. onNewIntent
 * refreshes the same fields when another notification reaches the running instance.
 */
package com.tallevan.unitygcmplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

public class SingleButtonDialogActivity extends Activity {
	TextView dialogmessagetextView;
	Button okbutton;
	private int notificationType = 0;
	private String url = "";
	String message;
	Notification notificationData;
	AlertDialog dialog;
	private final static  String TAG = "SingleButtonDialogActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Removes the title bar before any content is shown.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, ">>>>>>> onCreateonCreate");

		Activity _activity = UnityPlayer.currentActivity;
		
		message = getIntent().getExtras().getString(CommonUtilities.EXTRAS_KEY_DIALOG_MESSAGE);///get single button dialog message passed by push notification
		// The extras must hold a Notification with PushData, because its link is read next.
		notificationData = (Notification) getIntent().getExtras().get(CommonUtilities.EXTRAS_KEY_BUNDLE);///get notification data passed by push notification
		
		url = notificationData.getPushData().getLink();
		// The type extra is text, so "2" becomes 2.
		notificationType = Integer.parseInt(getIntent().getExtras().getString(CommonUtilities.EXTRAS_KEY_NOTIFICATION_TYPE));///get notification type passed by push notification

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(getResources().getDrawable(R.drawable.ic_launcher));
		builder.setMessage(message).setTitle(CommonUtilities.getAppName(getApplicationContext()));
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) 
			{
				Log.i(TAG, "notifyType: " + notificationType);

				// The field is read at click time, so a type set later by onNewIntent decides what
				// Ok does.
				switch (notificationType) {
				case NotificationConstants.NOTIFICATON_TYPE_ONE:

					dialog.dismiss();
					finish();
					break;
				case NotificationConstants.NOTIFICATON_TYPE_TWO:
					// Opens the stored link with whatever app handles it, then closes the dialog
					// and the activity.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(browserIntent);
					dialog.dismiss();
					finish();

					break;
				case NotificationConstants.NOTIFICATON_TYPE_THREE:

						dialog.dismiss();
						finish();

					
					break;

				default:

					dialog.dismiss();
					finish();
					break;
				}
			}
		});
		// Back or a touch outside cancels the dialog; close the activity with it.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent and shows the newest message, link and type in the dialog
		// already on screen.
		setIntent(intent);
		message = intent.getExtras().getString(CommonUtilities.EXTRAS_KEY_DIALOG_MESSAGE);
		notificationData = (Notification) intent.getExtras().get(CommonUtilities.EXTRAS_KEY_BUNDLE);
		url = notificationData.getPushData().getLink();
		notificationType = Integer.parseInt(intent.getExtras().getString(CommonUtilities.EXTRAS_KEY_NOTIFICATION_TYPE));
		// Only the message text is redrawn; the title stays as it was built in onCreate.
		dialog.setMessage(message);
		Log.e(TAG, ">>>>>>> onNewIntent");
	}
	
	
}
