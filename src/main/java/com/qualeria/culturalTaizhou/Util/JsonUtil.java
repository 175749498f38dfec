/*
 * Parses the server's JSON envelope: parseData records status and msg in the shared static fields,
 * then converts the data array into a list of the requested type with fastjson. Callers read
 * status and JsonMSG after a call, so these reflect only the most recent parse.
 */
package com.qualeria.culturalTaizhou.Util;

import com.alibaba.fastjson.JSON;
import com.qualeria.culturalTaizhou.object.HomeDetail_ContentInfor;
import com.qualeria.culturalTaizhou.object.HomeImgInfo;
import com.qualeria.culturalTaizhou.object.ICrowdFundingInfo;
import com.qualeria.culturalTaizhou.object.StoryTabBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Every answer of the server is an envelope {"status": 200, "msg": "...", "data": [...]}. Each
 * parse sets status and JsonMSG from it and returns data as a typed list.
 */
public class JsonUtil {

	public static Integer status = 0;
	public static String JsonMSG = "";

	private static <T> List<T> parseData(String json, Class<T> clazz) throws JSONException {
		// Reset first, so a failure in the constructor below leaves status 0 and an empty message
		// rather than the previous answer's values.
		status = 0;
		JsonMSG = "";
		JSONObject object = new JSONObject(json);
		status = object.optInt("status");
		JsonMSG = object.optString("msg");
		JSONArray data = object.optJSONArray("data");
		// A missing or non-array data gives an empty list; for example, {"status":200,"msg":"ok"}
		// yields status 200 and no rows.
		if (data == null) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(JSON.parseArray(data.toString(), clazz));
	}

	public static List<StoryTabBean> getStoryList(String json) {
		try {
			return parseData(json, StoryTabBean.class);
		} catch (Exception e) {
			// Only this parser swallows errors, while the others declare JSONException and pass
			// failures to their callers.
			JsonMSG = "数据解析失败";
			return new ArrayList<StoryTabBean>();
		}
	}

	public static List<HomeImgInfo> getHomeImgList(String json) throws JSONException {
		return parseData(json, HomeImgInfo.class);
	}

	public static List<ICrowdFundingInfo> getCrowList(String json) throws JSONException {
		return parseData(json, ICrowdFundingInfo.class);
	}

	public static List<HomeDetail_ContentInfor> getHomeDataList(String json) throws JSONException {
		return parseData(json, HomeDetail_ContentInfor.class);
	}
}
