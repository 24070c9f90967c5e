/*
 * Holds the push type codes matched in switch statements and the bundle keys under which a push
 * message carries its type, data, version and text.
 */
package com.tallevan.unitygcmplugin;

public class NotificationConstants {

	public static final int NOTIFICATON_TYPE_ONE = 1;
	public static final int NOTIFICATON_TYPE_TWO = 2;
	public static final int NOTIFICATON_TYPE_THREE = 3;
	
	public static final String KEY_PUSH_TYPE = "pushType";
	public static final String KEY_PUSH_DATA = "pushData";
	public static final String KEY_PUSH_VERSION = "version";
	public static final String KEY_PUSH_MESSAGE = "message";
	
}
