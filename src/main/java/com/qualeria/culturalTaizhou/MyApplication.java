/*
 * Holds app-wide state for the whole process: the default coordinates, the logged-in user and a
 * static handle to the Application object. It also hands out the shared image loader and opens a
 * page in BannerWebView.
 */
package com.qualeria.culturalTaizhou;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qualeria.culturalTaizhou.activity.BannerWebView;
import com.qualeria.culturalTaizhou.object.UserInfor;

public class MyApplication extends Application {

	/** 首页菜单切换主界面标签的广播 */
	public static final String MAIN_ACTION_BROADCAST = "com.qualeria.culturalTaizhou.MAIN_ACTION_BROADCAST";

	/** 定位失败时使用的默认经纬度（台州） */
	public static String Location_latitude = "28.656386";
	public static String Location_longitude = "121.420757";

	/** 登录用户；登录不在本程序中，开始时未登录（userId 为空） */
	public static UserInfor loginUserInfor = new UserInfor();

	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set once the process starts, and getInstance returns null before this, so NetWorkUtil
		// and ToastUtil need it to have run.
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public static ImageLoader getImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader is a process singleton, so it is initialised with default settings on the
		// first call and returned unchanged afterwards.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return imageLoader;
	}

	public ImageLoader getImageLoader() {
		return getImageLoader(this);
	}

	/** 在 BannerWebView 中打开网页 */
	public static void selectWeb(Context context, String url, String title) {
		Intent intent = new Intent(context, BannerWebView.class);
		intent.putExtra("type", "banner");
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
}
