/*
 * Fixed strings: the app title, a database file name and two storage paths.
 */
package com.cg.shiwu.flybird.util;

public class Constant {
	public static final String APPNAME = "宝宝识飞鸟";
	
	public static final String DAOHANG = "nbStory.sqlite";

	/**
	 * Ends with a slash so that file names can be appended directly, as DBHelper does.
	 */
	public static final String DB_PATH = "/data/data/com.cg.shiwu.flybird/databases/";

	public static final String SDCAR_TEMP_PATH = "/sdcard/learnflybird/temp";

}
