/*
 * Serializable holder for one push: its numeric type, its version and the decoded PushData.
 * NotificationHandler builds it from the message extras and passes it whole inside an Intent to
 * the dialog activity.
 */
package com.tallevan.unitygcmplugin;

import java.io.Serializable;

public class Notification implements Serializable {
	/**
	 * Fixed so that instances serialized into an Intent read back as this class.
	 */
	private static final long serialVersionUID = -3534955125366348213L;
	private int pushType;
	private int version;
	private PushData pushData;

	// constructors

	public Notification() {
	}

	public Notification(int pushType, int version, PushData pushData) {
		this.pushType = pushType;
		this.version = version;
		this.pushData = pushData;
	}

	// Getters and Setters
	public int getPushType() {
		return pushType;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public PushData getPushData() {
		return pushData;
	}

	public void setPushData(PushData pushData) {
		this.pushData = pushData;
	}

	@Override
	public String toString() {
		return "Notification [pushType=" + pushType + ", version=" + version
				+ ", pushData=" + pushData + "]";
	}
}
