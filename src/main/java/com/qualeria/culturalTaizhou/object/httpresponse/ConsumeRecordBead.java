/*
 * Plain bean for one consumption record, filled through setters: the activity's name and icon URL,
 * the support value used, as an int, and the time, kept as the string the server sent.
 */
package com.qualeria.culturalTaizhou.object.httpresponse;

/**
 * 消耗记录
 */
public class ConsumeRecordBead {

	private String activityName;
	private int useSupportValue;
	private String supportTime;
	private String activityIconUrl;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public int getUseSupportValue() {
		return useSupportValue;
	}

	public void setUseSupportValue(int useSupportValue) {
		this.useSupportValue = useSupportValue;
	}

	public String getSupportTime() {
		return supportTime;
	}

	public void setSupportTime(String supportTime) {
		this.supportTime = supportTime;
	}

	public String getActivityIconUrl() {
		return activityIconUrl;
	}

	public void setActivityIconUrl(String activityIconUrl) {
		this.activityIconUrl = activityIconUrl;
	}
}
