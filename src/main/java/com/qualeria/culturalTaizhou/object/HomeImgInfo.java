/*
 * Plain bean for one home-page advert: a title, the image to show, the URL it leads to, a type
 * string and a sort value, all filled through setters.
 */
package com.qualeria.culturalTaizhou.object;

/**
 * 首页广告
 */
public class HomeImgInfo {

	private String advertTitle;
	private String advertImgUrl;
	private String advertUrl;
	private String advertType;
	/**
	 * An int, so an advert whose reply never sets the sort value reads as 0.
	 */
	private int advertSort;

	public String getAdvertTitle() {
		return advertTitle;
	}

	public void setAdvertTitle(String advertTitle) {
		this.advertTitle = advertTitle;
	}

	public String getAdvertImgUrl() {
		return advertImgUrl;
	}

	public void setAdvertImgUrl(String advertImgUrl) {
		this.advertImgUrl = advertImgUrl;
	}

	public String getAdvertUrl() {
		return advertUrl;
	}

	public void setAdvertUrl(String advertUrl) {
		this.advertUrl = advertUrl;
	}

	public String getAdvertType() {
		return advertType;
	}

	public void setAdvertType(String advertType) {
		this.advertType = advertType;
	}

	public int getAdvertSort() {
		return advertSort;
	}

	public void setAdvertSort(int advertSort) {
		this.advertSort = advertSort;
	}
}
