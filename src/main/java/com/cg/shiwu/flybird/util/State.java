/*
 * Static, process-wide reading state: the current page index, the current database name, a
 * reading-mode flag and the current page list.
 */
package com.cg.shiwu.flybird.util;

import java.util.List;

public class State {
	public  static int pageIndex=0;//当前页
	public static String currentSqlite;
	
	public static boolean isReadForme=true;//是否是自己读
	
	public static List<PageItem> currentList;
}
