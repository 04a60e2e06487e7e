/*
 * Plain holder pairing a background image name with an audio name for one page.
 */
package com.cg.shiwu.flybird.util;

public class PageItem {
	public String bgName;//背景图片名称
	
	public String audioName;
}
