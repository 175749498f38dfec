/*
 * Holds a user id, which starts empty rather than null.
 */
package com.qualeria.culturalTaizhou.object;

public class UserInfor {

	private String userId = "";

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
