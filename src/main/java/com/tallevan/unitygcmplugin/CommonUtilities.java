package com.tallevan.unitygcmplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public final class CommonUtilities {
	
	// give your server registration url here
	static final String SERVER_URL = "http://203.0.113.10/example_apps_dev/push_notifications/index.php/notify/register";
	
	// Google project id
	static final String SENDER_ID = "YOUR_SENDER_ID"; 
	
	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "GCM"; 

	/**
	 * Receivers must filter on this exact action string to get the broadcast from displayMessage.
	 */
	static final String DISPLAY_MESSAGE_ACTION =
			"com.androidhive.pushnotifications.DISPLAY_MESSAGE";
	
	static final String EXTRA_MESSAGE = "message";
	public static final String APP_NAME = "app_name";
	public static final String APP_PACKAGE_NAME = "app_package";
	public static final String DEVICE_TYPE = "device_type";
	public static final String DEVICE_ID = "device_id";
	public static final String DESCRIPTION = "description";
	public static final String DEVICE_NAME = "device_name";
	public static final String GCM_TOKEN = "gcm_token";
	/**
	 * Not final, so any code can reassign this key; the handler writes and the dialog reads
	 * through this field, so both must see the same value.
	 */
	public static String EXTRAS_KEY_NOTIFICATION_TYPE = "notify_type";
	/**
	 * Used as the preferences key for the app name, not as a display title; reassigning it changes
	 * which stored entry getAppName reads.
	 */
	public static String APP_NAME_TITLE = "unKnown";
	public static final String EXTRAS_KEY_BUNDLE = "notification_bundle";
	public static final String EXTRAS_KEY_DIALOG_MESSAGE = "dialog_message";// key for one button dialog message;

	/**
	 * Notifies UI to display a message.
	 * <p>
	 * This method is defined in the common helper because it's used both by
	 * the UI and the background service.
	 *
	 * @param context application's context.
	 * @param message message to be displayed.
	 */
	static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}

	/**
	 * Returns the app name stored in the preferences under APP_NAME_TITLE.
	 * 
	 * @return the stored name, "un-Known" if none is stored, or "" if it is empty
	 */
	@SuppressLint("NewApi")
	public static String getAppName(Context context) {
		final SharedPreferences prefs = getGcmPreferences(context);
		// The default applies only when the key is absent; a stored empty string returns "" below
		// instead.
		String appName = prefs.getString(APP_NAME_TITLE, "un-Known");
		if (appName.isEmpty()) {
			Log.i(TAG, "Registration not found.");
			return "";
		}
		return appName;
	}
	/**
	 * Gets the application's preferences.
	 * <p>
	 * This method uses the application's package as the preferences filename.
	 */
	private static SharedPreferences getGcmPreferences(Context context) {
		// Preferences file is named after the package, so every component of the app shares it.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
}
