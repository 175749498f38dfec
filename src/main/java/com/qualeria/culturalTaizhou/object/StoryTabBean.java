/*
 * Bean for one story theme: its name, its url, a selected flag and the tagUrlFlag that picks what
 * a tap opens. It is Serializable because a whole list of themes rides in an Intent extra, and the
 * no-argument constructor lets a parser build it before calling the setters.
 */
package com.qualeria.culturalTaizhou.object;

import java.io.Serializable;

/**
 * 故事主题。tagUrlFlag "3" opens the theme's stories; any other theme opens its url.
 */
public class StoryTabBean implements Serializable {

	private String url;
	private String tagName;
	private boolean selected;
	private String tagUrlFlag;

	public StoryTabBean() {
	}

	public StoryTabBean(String url, String tagName, boolean selected, String tagUrlFlag) {
		this.url = url;
		this.tagName = tagName;
		this.selected = selected;
		this.tagUrlFlag = tagUrlFlag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getTagUrlFlag() {
		return tagUrlFlag;
	}

	public void setTagUrlFlag(String tagUrlFlag) {
		this.tagUrlFlag = tagUrlFlag;
	}
}
