package com.tallevan.unitygcmplugin;

import java.io.Serializable;

/**
 * The pushData JSON of a push, filled by Gson; Serializable as it travels inside Notification.
 */
public class PushData implements Serializable {
	/**
	 * Gson fills these by reflection; a key absent from the JSON leaves them null.
	 */
	private static final long serialVersionUID = 1L;
	private String message;
	private String link;

	public String getMessage() {
		return message;
	}

	public String getLink() {
		return link;
	}
}
