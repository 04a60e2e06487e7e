/*
 * At startup, installs the book and navigation database files through DBHelper, then reads the
 * page table of each of the three books into static lists on BaseData. The install runs first
 * because loadPages opens files under Constant.DB_PATH. An IOException from the install is printed
 * and startup carries on to the loading step.
 */
package com.cg.shiwu.flybird;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import com.cg.shiwu.flybird.database.DBHelper;
import com.cg.shiwu.flybird.database.DBUtil;
import com.cg.shiwu.flybird.util.BaseData;
import com.cg.shiwu.flybird.util.Constant;
import com.cg.shiwu.flybird.util.PageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// 启动：复制数据库，读取三本书的页面
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(Constant.APPNAME);
		DBHelper dbHelper = new DBHelper(this);
		try {
			dbHelper.createDataBase();
			// This call shares the try block, so if createDataBase throws, the navigation file is
			// not installed.
			dbHelper.createNavigation(Constant.DAOHANG);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The tong, you and bao lists map to shiwu1, shiwu2 and shiwu3 in that order, as the
		// test's bg name prefixes confirm.
		BaseData.pageListTong = loadPages("shiwu1.sqlite");
		BaseData.pageListYou = loadPages("shiwu2.sqlite");
		BaseData.pageListBao = loadPages("shiwu3.sqlite");
	}

	// 读取一本书的全部页面
	private List<PageItem> loadPages(String sqlite) {
		// Each row of TABLE_PAGE becomes one PageItem, in cursor order, with only bgName filled
		// in; an empty table gives an empty list.
		List<PageItem> pageList = new ArrayList<PageItem>();
		DBUtil dbUtil = new DBUtil(this, Constant.DB_PATH + sqlite);
		dbUtil.open();
		Cursor cursor = dbUtil.fetchData(DBUtil.TABLE_PAGE);
		while (cursor.moveToNext()) {
			PageItem item = new PageItem();
			item.bgName = cursor.getString(cursor
					.getColumnIndex(DBUtil.KEY_SP_BGIMAGE));
			pageList.add(item);
		}
		cursor.close();
		dbUtil.close();
		return pageList;
	}
}
