/*
 * Static page lists shared across the app; each one stays null until some code assigns it.
 */
package com.cg.shiwu.flybird.util;

import java.util.List;

public class BaseData {
	
	public static List<PageItem> pageListTong;
	public static List<PageItem> pageListYou;
	public static List<PageItem> pageListBao;
	
}
