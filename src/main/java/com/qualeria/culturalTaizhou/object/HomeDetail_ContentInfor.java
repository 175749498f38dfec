/*
 * Plain bean for one recommended activity: name, icon URL, address and start time, all strings,
 * filled through setters. The start time is kept exactly as the server sent it, so any formatting
 * or comparison is left to the code that shows it.
 */
package com.qualeria.culturalTaizhou.object;

/**
 * 为您推荐的活动
 */
public class HomeDetail_ContentInfor {

	private String activityName;
	private String activityIconUrl;
	private String activityAddress;
	private String activityStartTime;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityIconUrl() {
		return activityIconUrl;
	}

	public void setActivityIconUrl(String activityIconUrl) {
		this.activityIconUrl = activityIconUrl;
	}

	public String getActivityAddress() {
		return activityAddress;
	}

	public void setActivityAddress(String activityAddress) {
		this.activityAddress = activityAddress;
	}

	public String getActivityStartTime() {
		return activityStartTime;
	}

	public void setActivityStartTime(String activityStartTime) {
		this.activityStartTime = activityStartTime;
	}
}
