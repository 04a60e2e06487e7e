/*
 * Tests DBHelper's asset install and the two query helpers against real files under
 * Constant.DB_PATH in a Robolectric app context: DBUtil for the book files and DaoHangUtil for the
 * navigation file. Installed files are compared with the bundled assets by byte length only. The
 * tests share nothing but the files on disk, so each one installs what it reads first, through
 * createDataBase or openNavigation.
 */
package com.cg.shiwu.flybird.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;

import com.cg.shiwu.flybird.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private Context context;
	private DBHelper dbHelper;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		dbHelper = new DBHelper(context);
	}

	@Test
	public void createDataBaseInstallsAndReplacesBooks() throws Exception {
		// The directory may not exist yet. A three-byte file is placed at shiwu2, so the length
		// check proves that createDataBase overwrites an existing book rather than keeping it.
		new File(Constant.DB_PATH).mkdirs();
		FileOutputStream stale = new FileOutputStream(Constant.DB_PATH
				+ "shiwu2.sqlite");
		stale.write("old".getBytes());
		stale.close();
		dbHelper.createDataBase();
		for (String name : new String[] { "shiwu1.sqlite", "shiwu2.sqlite",
				"shiwu3.sqlite" }) {
			assertEquals(name, asset(name), new File(Constant.DB_PATH + name).length());
		}
	}

	@Test
	public void createDataBaseReportsFailedCopy() throws Exception {
		File book = new File(Constant.DB_PATH + "shiwu1.sqlite");
		book.delete();
		// Making a folder inside the shiwu1 path turns that path into a directory, so writing the
		// book there must throw IOException.
		File blocked = new File(book, "page");
		assertTrue(blocked.mkdirs());
		try {
			dbHelper.createDataBase();
			fail("copy into a folder succeeded");
		} catch (IOException expected) {
		} finally {
			// The child is removed first because File.delete fails on a non-empty directory; this
			// frees the path for later installs.
			blocked.delete();
			book.delete();
		}
	}

	@Test
	public void createNavigationInstallsOneAsset() throws Exception {
		dbHelper.createNavigation(Constant.DAOHANG);
		assertEquals(asset(Constant.DAOHANG), new File(Constant.DB_PATH
				+ Constant.DAOHANG).length());
		try {
			// A name with no matching asset must throw FileNotFoundException and must leave no
			// partial file behind, which the next assertion checks.
			dbHelper.createNavigation("missing.sqlite");
			fail("missing asset installed");
		} catch (FileNotFoundException expected) {
		}
		assertFalse(new File(Constant.DB_PATH + "missing.sqlite").exists());
	}

	@Test
	public void fetchDataReadsBook() throws Exception {
		dbHelper.createDataBase();
		DBUtil dbUtil = new DBUtil(context, Constant.DB_PATH + "shiwu1.sqlite");
		dbUtil.open();
		assertEquals(3, count(dbUtil.fetchData(DBUtil.TABLE_PAGE)));
		// The one-number form with 1 yields three detail rows. The two-number form with 2, 2 below
		// narrows the result to a single row whose data image is tong_word2.
		assertEquals(3, count(dbUtil.fetchData(DBUtil.TABLE_DETAIL, 1)));
		Cursor cursor = dbUtil.fetchData(DBUtil.TABLE_DETAIL, 2, 2);
		assertTrue(cursor.moveToFirst());
		assertEquals("tong_word2", cursor.getString(cursor
				.getColumnIndex(DBUtil.KEY_SPD_DATAIMAGE)));
		assertEquals(1, cursor.getCount());
		cursor.close();
		dbUtil.close();
	}

	@Test
	public void fetchDataReadsNavigation() throws Exception {
		DaoHangUtil daoHang = openNavigation();
		assertEquals(3, count(daoHang.fetchData(DaoHangUtil.TABLE_STORIES)));
		assertEquals(3, count(daoHang.fetchData(DaoHangUtil.TABLE_USERINFO)));
		assertEquals(1, count(daoHang.fetchData(DaoHangUtil.TABLE_STORIES, 2)));
		daoHang.close();
	}

	@Test
	public void deleteAndInsertRewriteStories() throws Exception {
		DaoHangUtil daoHang = openNavigation();
		// delete returns true and leaves the stories table empty, so the insert below is the only
		// row.
		assertTrue(daoHang.delete(DaoHangUtil.TABLE_STORIES));
		assertEquals(0, count(daoHang.fetchData(DaoHangUtil.TABLE_STORIES)));
		// insert returns 7 here. The row is then looked up with 4, the later number passed to
		// insert, and its image and url must read back as written.
		assertEquals(7, daoHang.insert(DaoHangUtil.TABLE_STORIES, 7, "0",
				"name", "image", "url", "desc", "1.1", 4, "2M"));
		Cursor cursor = daoHang.fetchData(DaoHangUtil.TABLE_STORIES, 4);
		assertTrue(cursor.moveToFirst());
		assertEquals("image", cursor.getString(cursor
				.getColumnIndex(DaoHangUtil.KEY_APPIMAGE)));
		assertEquals("url", cursor.getString(cursor
				.getColumnIndex(DaoHangUtil.KEY_APPURL)));
		cursor.close();
		// The same insert a second time returns -1, so the duplicate row is refused rather than
		// added.
		assertEquals(-1, daoHang.insert(DaoHangUtil.TABLE_STORIES, 7, "0",
				"name", "image", "url", "desc", "1.1", 4, "2M"));
		daoHang.close();
	}

	private DaoHangUtil openNavigation() throws Exception {
		dbHelper.createNavigation(Constant.DAOHANG);
		DaoHangUtil daoHang = new DaoHangUtil(context, Constant.DB_PATH
				+ Constant.DAOHANG);
		daoHang.open();
		return daoHang;
	}

	/**
	 * The asset is read from the source tree through a relative path, so the test only finds it
	 * when run from the module root.
	 */
	private static long asset(String name) {
		return new File("src/main/assets/" + name).length();
	}

	/**
	 * Closes the cursor after counting, which lets callers pass a fetchData result inline without
	 * leaking it.
	 */
	private static int count(Cursor cursor) {
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
