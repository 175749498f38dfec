/*
 * Bean for one crowdfunding project: identity and display fields, a start and an end Date, whether
 * it has ended, and the countdown values. Every field is set through a setter and read back as
 * stored. Nothing here derives one field from another, so whoever fills outDate, endDateStr and
 * finalTime must keep them consistent with each other and with the dates.
 */
package com.qualeria.culturalTaizhou.object;

import java.util.Date;

/**
 * 众筹项目
 */
public class ICrowdFundingInfo {

	/**
	 * Has the single constant NONE; a timeType that is never set stays null.
	 */
	public enum TimeType {
		NONE
	}

	private String id;
	private String imageUrl;
	/** 标签，逗号分隔 */
	private String type;
	private String title;
	/**
	 * The getters hand back the stored Date objects themselves, so changing a returned Date
	 * changes this bean.
	 */
	private Date biginTime;
	private Date lastTime;
	private String address;
	private boolean outDate;
	private String endDateStr;
	/** 距结束的毫秒数 */
	private long finalTime;
	private TimeType timeType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getBiginTime() {
		return biginTime;
	}

	public void setBiginTime(Date biginTime) {
		this.biginTime = biginTime;
	}

	public Date getLastTime() {
		return lastTime;
	}

	public void setLastTime(Date lastTime) {
		this.lastTime = lastTime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean isOutDate() {
		return outDate;
	}

	public void setOutDate(boolean outDate) {
		this.outDate = outDate;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public long getFinalTime() {
		return finalTime;
	}

	public void setFinalTime(long finalTime) {
		this.finalTime = finalTime;
	}

	public TimeType getTimeType() {
		return timeType;
	}

	public void setTimeType(TimeType timeType) {
		this.timeType = timeType;
	}
}
