// Plain stand-in for the Unity engine's UnityPlayer, which the game that loads this plug-in supplies.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	/**
	 * Stays null here unless set; in Unity the player assigns its activity.
	 */
	public static Activity currentActivity;
}
