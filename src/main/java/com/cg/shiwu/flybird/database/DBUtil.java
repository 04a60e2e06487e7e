/*
 * Opens a named SQLite database through SQLiteOpenHelper and runs queries against the StoryPage
 * and StoryPageDetail tables, returning raw Cursors. Callers pass a database name to the
 * constructor, call open before any fetchData, and call close afterwards. The helper's onCreate
 * does nothing, so the tables must already exist in the file.
 */
package com.cg.shiwu.flybird.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBUtil {
	/**
	 * Version passed to SQLiteOpenHelper; raising it runs onUpgrade on files that store a lower
	 * version.
	 */
	private static final int DB_VERSION = 1;

	// 故事页面描述表StoryPage
	public static final String TABLE_PAGE = "StoryPage";
	public static final String KEY_ID = "id";
	public static final String KEY_SP_ID = "sp_id";
	public static final String KEY_SP_BGIMAGE = "sp_bgimage";

	// 故事页面详情表StoryPageDetail
	public static final String TABLE_DETAIL = "StoryPageDetail";
	public static final String KEY_SPD_DATATYPE = "spd_datatype";
	public static final String KEY_SPD_DATAIMAGE = "spd_dataimage";
	public static final String KEY_SPD_IMAGEX = "spd_imagex";
	public static final String KEY_SPD_IMAGEY = "spd_imagey";
	public static final String KEY_SPD_IMAGEWIDTH = "spd_imagewidth";
	public static final String KEY_SPD_IMAGEHEIGHT = "spd_imageheight";
	public static final String KEY_SPD_DATASOUND = "spd_datasound";
	public static final String KEY_SPD_LANGTYPE = "spd_langtype";

	private Context mContext = null;
	private SQLiteDatabase mSQLiteDatabase = null;
	private DatabaseHelper mDatabaseHelper = null;
	/**
	 * File name handed to SQLiteOpenHelper, which looks for it in the app's databases directory.
	 */
	private String dbName;

	public DBUtil(Context context, String dbName) {
		this.mContext = context;
		this.dbName = dbName;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context, String database) {
			super(context, database, null, DB_VERSION);
		}

		/**
		 * Creates no tables, so if the file did not exist, queries on it fail with a no-such-table
		 * error.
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
		// Each open builds a new helper; getWritableDatabase creates the file if it is missing and
		// can throw SQLException.
		mDatabaseHelper = new DatabaseHelper(mContext, dbName);
		mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
	}

	// 关闭数据库
	public void close() {
		// close must come after open, because both fields stay null until open runs.
		mSQLiteDatabase.close();
		mDatabaseHelper.close();
	}

	// 根据datatype获取Cursor
	public Cursor fetchData(String tableName, int dataType) {
		// dataType is an int added unquoted; dataType 2 gives
		// "spd_datatype=2".
		return mSQLiteDatabase.query(tableName, null, KEY_SPD_DATATYPE
				+ "=" + dataType, null, null, null, null);
	}

	// 获取Cursor
	public Cursor fetchData(String tableName) {
		// A null selection returns every row and every column of tableName.
		return mSQLiteDatabase.query(tableName, null, null, null, null, null,
				null);
	}

	// 根据sp_id和datatype获取Cursor
	public Cursor fetchData(String tableName, int spId, int dataType) {
		// spId 3 and dataType 1 give "sp_id=3 AND spd_datatype=1". The caller closes the returned
		// Cursor.
		return mSQLiteDatabase.query(tableName, null, KEY_SP_ID + "="
				+ spId + " AND " + KEY_SPD_DATATYPE + "=" + dataType, null, null,
				null, null);
	}

}
