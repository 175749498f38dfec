/*
 * Plain bean for one support record, filled through its setters: the user's name and head image
 * URL, the number supported, and the time, which stays the string the server sent, with no date
 * parsing.
 */
package com.qualeria.culturalTaizhou.object;

/**
 * 助力记录
 */
public class HelpRecordBead {

	private String userName;
	private int supportNum;
	private String supportTime;
	private String userHeadImgUrl;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getSupportNum() {
		return supportNum;
	}

	public void setSupportNum(int supportNum) {
		this.supportNum = supportNum;
	}

	public String getSupportTime() {
		return supportTime;
	}

	public void setSupportTime(String supportTime) {
		this.supportTime = supportTime;
	}

	public String getUserHeadImgUrl() {
		return userHeadImgUrl;
	}

	public void setUserHeadImgUrl(String userHeadImgUrl) {
		this.userHeadImgUrl = userHeadImgUrl;
	}
}
