/*
 * Holds request paths and page URLs; each page URL is built by appending a page name to
 * URL_WEB_HOST.
 */
package com.qualeria.culturalTaizhou.http;

public class HttpUrlList {
	/** 众筹列表，在 :8080 服务器上 */
	public static final String URL_CROWD_LIST = "/crowdFunding/queryCrowdFundingList.do";

	/**
	 * Ends with a slash, so page names are appended to it directly.
	 */
	public static final String URL_WEB_HOST = "http://203.0.113.10:8080/wechat/";
	/** 数字展馆 */
	public static final String URL_MAIN_DIGIT_VENUE = URL_WEB_HOST + "digitalVenue.html";
	/** 文化遗产 */
	public static final String URL_MAIN_WHYC = URL_WEB_HOST + "heritage.html";
	/** 文化志愿者 */
	public static final String URL_MAIN_ZYZ = URL_WEB_HOST + "volunteer.html";
	/** 文化团队 */
	public static final String URL_MAIN_WHTD = URL_WEB_HOST + "team.html";
	/** 服务联盟 */
	public static final String URL_MAIN_FWLM = URL_WEB_HOST + "alliance.html";
}
