/*
 * Immutable menu-grid item: the name, the description and the icon value are fixed by the
 * constructor, and there are no setters.
 */
package com.qualeria.culturalTaizhou.object;

/**
 * 首页八宫格的一项
 */
public class ISquareMenuInfo {

	private String name;
	private String desc;
	private int iconRes;

	public ISquareMenuInfo(String name, String desc, int iconRes) {
		this.name = name;
		this.desc = desc;
		this.iconRes = iconRes;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public int getIconRes() {
		return iconRes;
	}
}
