/*
 * Copies bundled SQLite files from the app's assets into the directory Constant.DB_PATH. DBUtil
 * and DaoHangUtil open databases by file name through SQLiteOpenHelper. createDataBase copies
 * three fixed files, and createNavigation copies one file named by the caller. Both create the
 * directory first and then use a private byte-copy routine that deletes any old file and writes a
 * fresh one.
 */
package com.cg.shiwu.flybird.database;

import android.content.Context;

import com.cg.shiwu.flybird.util.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// 从assets复制SQLite数据库文件
public class DBHelper {
	/**
	 * Context whose AssetManager supplies the source files; it is kept for the helper's whole
	 * lifetime.
	 */
	private final Context myContext;

	public DBHelper(Context context) {
		this.myContext = context;
	}

	/**
	 * 创建数据库
	 * */
	public void createDataBase() throws IOException {
		// dbExist is set to false and never changed, so the else branch runs on every call and the
		// files are recopied each time.
		boolean dbExist = false;
		if (dbExist) {
			// 如果存在
		} else {
			// 如果不存在
			try {
				File destDir = new File(Constant.DB_PATH);
				// mkdirs also creates missing parent directories, and its result is not checked;
				// if it fails, the error shows up as an exception when the output file is opened.
				if (!destDir.exists()) {
					destDir.mkdirs();
				}
				// The three copies run in this order; an IOException stops the remaining copies
				// and is printed here, then rethrown.
				copyDataBase("shiwu1.sqlite");
				copyDataBase("shiwu2.sqlite");
				copyDataBase("shiwu3.sqlite");
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * 复制数据库
	 * */
	private void copyDataBase(String dbName) throws IOException {
		// Deleting first makes every copy start from an empty file; FileOutputStream would also
		// truncate an existing file.
		File file = new File(Constant.DB_PATH + dbName);
		if (file.exists()) {
			file.delete();
		}
		// 打开本地的数据库文件作为输入流
		InputStream myInput = myContext.getAssets().open(dbName);
		// The nested try/finally blocks close the output and then the input even when a read or
		// write throws, and the exception still reaches the caller.
		try {
			// 指定数据库文件地址
			String outFileName = Constant.DB_PATH + dbName;
			// 创建一个空的数据库文件
			OutputStream myOutput = new FileOutputStream(outFileName);
			try {
				// 以字节单位，1KB
				byte[] buffer = new byte[1024];
				int length;
				// 读取全部数据库赋值给新创建的数据库
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
			} finally {
				// 关闭流
				myOutput.close();
			}
		} finally {
			myInput.close();
		}
	}

	/**
	 * Works like createDataBase but for the single asset named dbName; that name is both the asset
	 * path and the file name under DB_PATH.
	 */
	public void createNavigation(String dbName) throws IOException {
		boolean dbExist = false;
		if (dbExist) {
			// 如果存在
		} else {
			// 如果不存在
			try {
				File destDir = new File(Constant.DB_PATH);
				if (!destDir.exists()) {
					destDir.mkdirs();
				}
				copyNavigation(dbName);
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * 复制数据库
	 * */
	private void copyNavigation(String dbName) throws IOException {
		// Repeats copyDataBase step for step, so any change to the copy logic must be made in both
		// methods to keep them alike.
		File file = new File(Constant.DB_PATH + dbName);
		if (file.exists()) {
			file.delete();
		}
		// 打开本地的数据库文件作为输入流
		InputStream myInput = myContext.getAssets().open(dbName);
		try {
			// 指定数据库文件地址
			String outFileName = Constant.DB_PATH + dbName;
			// 创建一个空的数据库文件
			OutputStream myOutput = new FileOutputStream(outFileName);
			try {
				// 以字节单位，1KB
				byte[] buffer = new byte[1024];
				int length;
				// 读取全部数据库赋值给新创建的数据库
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
			} finally {
				// 关闭流
				myOutput.close();
			}
		} finally {
			myInput.close();
		}
	}
}
