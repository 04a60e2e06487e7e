package com.cg.shiwu.flybird.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads and writes Stories and UserInfo rows in the database file named by dbName.
 */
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

	/**
	 * onCreate creates no tables, so the tables used here must already exist in the opened file.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context, String database) {
			super(context, database, null, DB_VERSION);
		}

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
		// close, fetchData, insert and delete use the fields set here, so open must be called
		// first.
		mDatabaseHelper = new DatabaseHelper(mContext, dbName);
		mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
	}

	// 关闭数据库
	public void close() {
		mSQLiteDatabase.close();
		mDatabaseHelper.close();
	}

	// 根据apptype获取Cursor
	public Cursor fetchData(String databaseName, int cnt) {
		// cnt 4 gives the selection "apptype=4".
		return mSQLiteDatabase.query(databaseName, null, KEY_APPTYPE + "="
				+ cnt, null, null, null, null);
	}

	// 获取Cursor
	public Cursor fetchData(String databaseName) {
		return mSQLiteDatabase
				.query(databaseName, null, null, null, null, null, null);
	}

	// 插入一条记录
	public long insert(String databaseName, int cnt8, String cnt1,
			String cnt2, String cnt3, String cnt4, String cnt5, String cnt6,
			int cnt7, String cnt9) {
		ContentValues createValues = new ContentValues();
		createValues.put(KEY_APPPRICE, cnt1);
		createValues.put(KEY_ID, cnt8);
		createValues.put(KEY_APPNAME, cnt2);
		createValues.put(KEY_APPURL, cnt4);
		createValues.put(KEY_APPIMAGE, cnt3);
		createValues.put(KEY_APPDESC, cnt5);
		createValues.put(KEY_APPVERSION, cnt6);
		createValues.put(KEY_APPTYPE, cnt7);
		createValues.put(KEY_APPSIZE, cnt9);
		// Returns the new row id, or -1 if the insert fails. KEY_ID is used only when the values
		// are empty, which never happens here.
		return mSQLiteDatabase.insert(databaseName, KEY_ID, createValues);
	}

	// 删除全部数据
	public boolean delete(String databaseName) {
		// A null where clause removes every row. The count is never negative, so this returns true
		// whenever delete returns normally.
		int cnt = mSQLiteDatabase.delete(databaseName, null, null);
		return cnt >= 0;
	}
}
