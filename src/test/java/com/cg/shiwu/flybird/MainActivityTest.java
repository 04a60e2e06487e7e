/*
 * Starts MainActivity under Robolectric and checks the whole startup path: the window title, that
 * all four database files exist under Constant.DB_PATH, and that each of the three BaseData book
 * lists was filled from its own file.
 */
package com.cg.shiwu.flybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cg.shiwu.flybird.util.BaseData;
import com.cg.shiwu.flybird.util.Constant;
import com.cg.shiwu.flybird.util.PageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startInstallsDatabasesAndLoadsBooks() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class)
				.setup().get();
		assertEquals(Constant.APPNAME, activity.getTitle().toString());
		for (String name : new String[] { "shiwu1.sqlite", "shiwu2.sqlite",
				"shiwu3.sqlite", Constant.DAOHANG }) {
			assertTrue(name, new File(Constant.DB_PATH + name).isFile());
		}
		assertPages("tong", BaseData.pageListTong);
		assertPages("you", BaseData.pageListYou);
		assertPages("bao", BaseData.pageListBao);
	}

	/**
	 * Each bundled book has three page rows named in cursor order by book prefix, so for the tong
	 * list index 0 must read tong_bg1 and index 2 tong_bg3.
	 */
	private static void assertPages(String book, List<PageItem> pages) {
		assertEquals(3, pages.size());
		for (int i = 0; i < pages.size(); i++) {
			assertEquals(book + "_bg" + (i + 1), pages.get(i).bgName);
		}
	}
}
