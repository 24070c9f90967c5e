/*
 * Turns one incoming push bundle into a system notification. The two-argument constructor stores
 * the bundle and application context, then runs manageNotification. That method parses the type,
 * version and JSON push data into a Notification and calls showNotification for types one to
 * three. showNotification packs the message, type and Notification into an Intent for
 * SingleButtonDialogActivity, so tapping the notification opens that dialog. The parsed
 * Notification and the target class stay in fields between those two calls.
 */
package com.tallevan.unitygcmplugin;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHandler {
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	Notification notificationData;

	private Bundle notificationBundle = null;
	/**
	 * Activity opened when the notification is tapped; each handled type sets it before
	 * showNotification reads it.
	 */
	private Class intentClass=SingleButtonDialogActivity.class;
	private Context mContext = null;
	private String notificationMessage = null;
	private String TAG = NotificationHandler.class.getSimpleName();
	private int notificationType = -1;
	private JSONObject notificationJSON;

	public NotificationHandler() {
	
	}

	
	
	/**
	 * Receives bundle messages and context from service/Activity
	 * @param extras
	 * @param context
	 */
	public NotificationHandler(Bundle extras,Context context) {

		notificationBundle = extras;
		// The application context is kept instead of the caller, so the handler does not hold the
		// calling service or activity.
		mContext = context.getApplicationContext();
		// Construction alone posts the notification. The no-argument constructor leaves the bundle
		// null, so manageNotification needs this constructor to run first.
		manageNotification();
	}

	
	//parsing bundle and showing a notification that opens the single button dialog
	public void manageNotification() {

		Bundle extras = notificationBundle;
		// A bundle without a pushType string is only logged, and nothing is shown.
		if(extras.getString(NotificationConstants.KEY_PUSH_TYPE)!=null){
			// The type arrives as text: "2" parses to 2 and takes the second case. A value outside
			// 1 to 3 falls to default and shows nothing, and non-numeric text throws
			// NumberFormatException, which the JSONException catch does not handle.
			notificationType = Integer.parseInt(extras.getString(NotificationConstants.KEY_PUSH_TYPE));
			switch (notificationType) {
			case NotificationConstants.NOTIFICATON_TYPE_ONE:
				
				intentClass = SingleButtonDialogActivity.class;

				try {

					// The pushData extra is read as JSON text and checked by JSONObject. It is
					// then turned back into a string for Gson to map onto PushData.
					JSONObject pushDataJSONObj = new JSONObject(extras.get(NotificationConstants.KEY_PUSH_DATA).toString()); //JSON Object of PushData
					// Type and version are read again from the bundle, and version must also be
					// numeric text.
					notificationData = new Notification(Integer.parseInt(extras.get(NotificationConstants.KEY_PUSH_TYPE).toString()),
							Integer.parseInt(extras.get(NotificationConstants.KEY_PUSH_VERSION).toString()),
							new Gson().fromJson(pushDataJSONObj.toString(), PushData.class));

					notificationMessage = notificationData.getPushData().getMessage();
					// The notification ID is the type, so a new push of the same type replaces the
					// one already shown.
					showNotification(notificationMessage, NotificationConstants.NOTIFICATON_TYPE_ONE);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;


			case NotificationConstants.NOTIFICATON_TYPE_TWO: 
				
				intentClass = SingleButtonDialogActivity.class;

				try {

					JSONObject pushDataJSONObj = new JSONObject(extras.get(NotificationConstants.KEY_PUSH_DATA).toString()); //JSON Object of PushData
					notificationData = new Notification(Integer.parseInt(extras.get(NotificationConstants.KEY_PUSH_TYPE).toString()),
							Integer.parseInt(extras.get(NotificationConstants.KEY_PUSH_VERSION).toString()),
							new Gson().fromJson(pushDataJSONObj.toString(), PushData.class));

					notificationMessage = notificationData.getPushData().getMessage();
					showNotification(notificationMessage, NotificationConstants.NOTIFICATON_TYPE_TWO);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;

			case NotificationConstants.NOTIFICATON_TYPE_THREE:
				intentClass = SingleButtonDialogActivity.class;

				try {

					JSONObject pushDataJSONObj = new JSONObject(extras.get(NotificationConstants.KEY_PUSH_DATA).toString()); //JSON Object of PushData
					notificationData = new Notification(Integer.parseInt(extras.get(NotificationConstants.KEY_PUSH_TYPE).toString()),
							Integer.parseInt(extras.get(NotificationConstants.KEY_PUSH_VERSION).toString()),
							new Gson().fromJson(pushDataJSONObj.toString(), PushData.class));

					notificationMessage = notificationData.getPushData().getMessage();
					showNotification(notificationMessage, NotificationConstants.NOTIFICATON_TYPE_THREE);

				} catch (JSONException e) {
					e.printStackTrace();
				} 
				break;


			default:
				break;
			}
		}else{
			Log.e(TAG, "type is null");
		}
	}



	// Creating notification with no dialog activity
	private void showNotificationWithNoDialogActivity(String msg, int notifyID) {
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(mContext).setSmallIcon(R.drawable.ic_launcher).setContentTitle("Eventi").setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setContentText(msg).setAutoCancel(true).setDefaults(android.app.Notification.DEFAULT_ALL);

		PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, new Intent(),
				PendingIntent.FLAG_UPDATE_CURRENT);

		mNotifyBuilder.setContentIntent(resultPendingIntent);
		mNotificationManager.notify(notifyID, mNotifyBuilder.build());	
	}
	
	// creating notification for unity 3d activity
		private void showNotification(String msg, int notifyID) {
			Log.e(TAG, ">>>>>MEssage REceived>>>>>>" + msg);
			mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			Activity _activity = UnityPlayer.currentActivity;
			
			Intent notificationIntent = new Intent(mContext, intentClass);
			
			// Concatenating with an empty string turns a null message into the text "null".
			notificationIntent.putExtra(CommonUtilities.EXTRAS_KEY_DIALOG_MESSAGE, ""+msg);
			// The type travels as a string because the dialog reads it with getString and parses
			// it back.
			notificationIntent.putExtra(CommonUtilities.EXTRAS_KEY_NOTIFICATION_TYPE, ""+notifyID);
			// The whole Serializable Notification is attached so the dialog can read the link from
			// its PushData.
			notificationIntent.putExtra(CommonUtilities.EXTRAS_KEY_BUNDLE, notificationData);

			// If the dialog activity is already on top, these flags deliver the intent to its
			// onNewIntent instead of starting another copy.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// unique action so each notification keeps its own PendingIntent
			notificationIntent.setAction("actionstring" + System.currentTimeMillis());
			PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, 
			        notificationIntent, 0);

			// The title comes from the name stored in preferences, and auto-cancel removes the
			// notification once it is tapped.
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(mContext)
			.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle(CommonUtilities.getAppName(mContext)).setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
			.setContentText(msg).setAutoCancel(true).setDefaults(android.app.Notification.DEFAULT_ALL);
			mBuilder.setContentIntent(contentIntent);
			mNotificationManager.notify(notifyID, mBuilder.build());

		}
}
