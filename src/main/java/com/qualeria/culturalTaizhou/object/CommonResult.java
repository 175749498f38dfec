/*
 * Generic reply envelope whose status and msg describe the outcome and whose data carries the
 * rows; in the stories test a reply sent with HTTP 200 but status 500 has its msg shown as a
 * toast.
 */
package com.qualeria.culturalTaizhou.object;

import java.util.List;

/**
 * The server's envelope. Parsed with the raw class, data is fastjson's JSONArray, whose
 * toString() is the JSON text of the array.
 */
public class CommonResult<T> {

	private int status;
	private String msg;
	private List<T> data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
