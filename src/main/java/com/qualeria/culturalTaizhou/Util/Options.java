/*
 * Builds image-loader display options. List pictures and avatars differ only in placeholder: each
 * uses one drawable while loading, for an empty URL and on failure, with memory and disk caching.
 */
package com.qualeria.culturalTaizhou.Util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.qualeria.culturalTaizhou.R;

/**
 * Display options of the image loader.
 */
public class Options {

	/** 列表图片 */
	public static DisplayImageOptions getListOptions() {
		// Each call builds a new options object.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.showImageOnFail(R.drawable.default_img)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	/** 头像 */
	public static DisplayImageOptions getLoginOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head)
				.showImageOnFail(R.drawable.default_head)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
