/*
 * Wraps a SQLite database holding a Stories table of rows with price, name, image, URL,
 * description, version, size and type, following the same open/close pattern as DBUtil. After
 * open, callers can query rows by apptype or fetch all rows, insert one row built from separate
 * arguments, and delete all rows of a table. Every method uses the single SQLiteDatabase set in
 * open, so open must come first and close last.
 */
package com.cg.shiwu.flybird.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoHangUtil {
	private static final int DB_VERSION = 1;

	// 故事表
	public static final String TABLE_STORIES = "Stories";
	public static final String KEY_ID = "id";
	public static final String KEY_APPPRICE = "appprice";
	public static final String KEY_APPNAME = "appname";
	public static final String KEY_APPIMAGE = "appimage";
	public static final String KEY_APPURL = "appurl";
	public static final String KEY_APPDESC = "appdesc";
	public static final String KEY_APPVERSION = "appversion";
	public static final String KEY_APPSIZE = "appsize";
	public static final String KEY_APPTYPE = "apptype";
	
	//用户信息表

	public static final String TABLE_USERINFO = "UserInfo";
	public static final String KEY_DOWNLOADED = "downloaded";
	public static final String KEY_PURCHASE = "purchased";
	public static final String KEY_PURCHASEID = "purchaseid";
	public static final String KEY_DBNAME = "dbname";

	private Context mContext = null;
	private SQLiteDatabase mSQLiteDatabase = null;
	private DatabaseHelper mDatabaseHelper = null;
	private String dbName;

	public DaoHangUtil(Context context, String dbName) {
		this.mContext = context;
		this.dbName = dbName;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context, String database) {
			super(context, database, null, DB_VERSION);
		}

		/**
		 * Creates no tables, so Stories must already exist in the file before insert or fetchData
		 * runs.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS notes");
			onCreate(db);
		}
	}

	// 打开数据库
	public void open() throws SQLException {
		// A new helper is made on each open; getWritableDatabase creates the file if it is missing
		// and may throw SQLException.
		mDatabaseHelper = new DatabaseHelper(mContext, dbName);
		mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
	}

	// 关闭数据库
	public void close() {
		// Both fields are null until open runs, so close is only valid after open.
		mSQLiteDatabase.close();
		mDatabaseHelper.close();
	}

	// 根据apptype获取Cursor
	public Cursor fetchData(String tableName, int appType) {
		// appType 4 gives the selection "apptype=4".
		return mSQLiteDatabase.query(tableName, null, KEY_APPTYPE + "="
				+ appType, null, null, null, null);
	}

	// 获取Cursor
	public Cursor fetchData(String tableName) {
		// A null selection returns all rows and columns.
		return mSQLiteDatabase
				.query(tableName, null, null, null, null, null, null);
	}

	// 插入一条记录
	public long insert(String tableName, int id, String appPrice,
			String appName, String appImage, String appUrl, String appDesc,
			String appVersion, int appType, String appSize) {
		// Values are keyed by column name, so the order of the put calls has no effect on the
		// stored row.
		ContentValues createValues = new ContentValues();
		createValues.put(KEY_APPPRICE, appPrice);
		createValues.put(KEY_ID, id);
		createValues.put(KEY_APPNAME, appName);
		createValues.put(KEY_APPURL, appUrl);
		createValues.put(KEY_APPIMAGE, appImage);
		createValues.put(KEY_APPDESC, appDesc);
		createValues.put(KEY_APPVERSION, appVersion);
		createValues.put(KEY_APPTYPE, appType);
		createValues.put(KEY_APPSIZE, appSize);
		// Returns the new row id, or -1 if the insert fails. KEY_ID serves as the null-column
		// hack, which matters only for empty values, and that never happens here since nine
		// columns are always put.
		return mSQLiteDatabase.insert(tableName, KEY_ID, createValues);
	}

	// 删除全部数据
	public boolean delete(String tableName) {
		// A null where clause removes every row. delete returns the number of rows removed, which
		// is 0 for an empty table, and the method still returns true in that case.
		int cnt = mSQLiteDatabase.delete(tableName, null, null);
		return cnt >= 0;
	}
}
