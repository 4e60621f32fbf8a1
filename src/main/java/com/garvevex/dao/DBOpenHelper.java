/*
 * Keeps small records in a local SQLite file in three tables. One table caches HTML strings keyed
 * by an integer page type, one records the app version last run, and one records a day number for
 * the last login. save and select work as a pair on the cache table. firstuse compares the stored
 * version with GarvevexApplication.localVersion, and dopersistentlogin calls persistentlogin
 * before rewriting the login row.
 */
package com.garvevex.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvevex.application.GarvevexApplication;

/*
 * 本地数据库操作
 * 其中一张表作通用  用于读取本地离线数据，主要用于应用启动时的快速加载
 *
 */

public class DBOpenHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "garvevex.db";   //数据库的名字
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, and onUpgrade must
	 * then create every table added since the older number.
	 */
	public static final int DB_VERSION = 3;   //数据库的版本号，通过版本号来判断是否需要执行升级方法
	public static final String DB_TABLE_NAME = "htmlcache"; //表名
	public static final String DB_TABLE_CACHETYPE = "cachetype"; //表字段1
	public static final String DB_TABLE_STR = "str";//表字段2 
	public static final int DB_TABLE_TYPE_CATCHHOUSE_ALL = 12;   //我要租房页面html内容
	public static final int DB_TABLE_TYPE_CATCHHOUSE_MY = 11;     //我的我要租页面html内容
	public static final int DB_TABLE_TYPE_SELLHOUSE = 1;		  //我要卖页面html内容
	public static final int DB_TABLE_TYPE_REFRESHHOUSE = 2;		  //刷新列表保存刷新后的html
	public static final int DB_TABLE_TYPE_MYCOMMUNITY = 21;   //我的小区页面html内容
	public DBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {	
		//缓存表建表sql
		db.execSQL("create table if not exists "+DB_TABLE_NAME+"("+
				DB_TABLE_CACHETYPE+" integer primary key, "+
				DB_TABLE_STR +" text)");
		
		db.execSQL("delete from "+DB_TABLE_NAME+" where 1=1");
		
		//是否第一次使用建表sql
		db.execSQL("create table if not exists firstuse"+"("+
				"appversion integer primary key)");
		
		//静默登录表
		db.execSQL("create table if not exists firstlogin"+"("+
				"loginday integer primary key)");
		//清空数据库
		db.execSQL("delete from firstuse where 1=1");
		db.execSQL("delete from firstlogin where 1=1");
	}

	//升级方法 根据旧版本号补建新版本增加的表
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each block tests a version range, not one exact old version, so an install going
		// straight from 1 to 3 runs both blocks in order.
		if(oldVersion<2 && newVersion>=2)
		{
			db.execSQL("create table if not exists firstuse"+"("+
					"appversion integer primary key)");
			db.execSQL("delete from firstuse where 1=1");
		}
		
		if(oldVersion<3 && newVersion>=3)
		{
			db.execSQL("create table if not exists firstlogin"+"("+
					"loginday integer primary key)");
			db.execSQL("delete from firstlogin where 1=1");
		}
		
	}
	
	//判断是否第一次使用
	public boolean firstuse()
	{
		boolean result = false;
		//查询
		SQLiteDatabase readdb = getReadableDatabase();
		Cursor readcursor = 
		readdb.query("firstuse", new String[]{"appversion"}, "1 = 1", null, null, null, null);
		int appversion = 0;
		int versionindex = readcursor.getColumnIndex("appversion");
		readcursor.moveToFirst();
		// With several rows the loop keeps the last row's appversion. On an empty table appversion
		// stays 0, so a first run with a versionCode above 0 returns true.
		while(!readcursor.isAfterLast())
		{
			appversion = readcursor.getInt(versionindex);
			readcursor.moveToNext();
		}
		readcursor.close();
		readdb.close();
		
		//比较版本
		if(GarvevexApplication.localVersion == appversion)
		{
			result = false;
		}
		else
		{
			// On a mismatch the old row is replaced by the current version, so the next call
			// returns false. For example, stored 3 and installed 4 gives true once, then false.
			SQLiteDatabase writedb = getWritableDatabase();
			writedb.delete("firstuse", " 1 = 1", null);
			ContentValues cv = new ContentValues();
			cv.put("appversion", GarvevexApplication.localVersion);
			writedb.insert("firstuse", "1", cv);
			writedb.close();
			result = true;
		}
		
		return result;
	}

	/**
	 * @param cachetype,类型，在上面定义为表主键，指定写在哪一行
	 * @param str，html内容,写入那一行的字段2
	 */
	public void save(int cachetype,String str)
	{
		//首先查询是否存在该缓存
		String searchresult = select(cachetype);
		//保存 
		SQLiteDatabase db = getWritableDatabase();
		// select returns "" for a missing row, so both a missing row and an empty cached string
		// take the replace branch. replace inserts or overwrites by primary key, so each branch
		// leaves one row per cachetype.
		if(searchresult!=null && !"".equals(searchresult))
		{//已经存在则在update
			ContentValues cv = new ContentValues();
			cv.put(DB_TABLE_STR, str);
			db.update(DB_TABLE_NAME, cv, DB_TABLE_CACHETYPE+" = "+cachetype, null);
		}
		else
		{//没有或内容为空则replace（无行时即insert）
			ContentValues cv = new ContentValues();
			cv.put(DB_TABLE_CACHETYPE, cachetype);
			cv.put(DB_TABLE_STR, str);
			db.replace(DB_TABLE_NAME, DB_TABLE_STR, cv);
		}
		db.close();
	}
	/**
	 * 
	 * @param cachetype,查询某一行，若无则返回""
	 * @return 该行的html内容
	 */
	public String select (int cachetype)
	{
		String result = "";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = 
		db.query(DB_TABLE_NAME, new String[]{DB_TABLE_CACHETYPE,DB_TABLE_STR}, 
				DB_TABLE_CACHETYPE+" = "+cachetype, null, null, null, null);
		int strIndex = cursor.getColumnIndex(DB_TABLE_STR);
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			// cachetype is the primary key, so at most one row matches, and the result is that
			// row's string or "" when none exists.
			result += cursor.getString(strIndex);
			cursor.moveToNext();
		}
		
		cursor.close();
		db.close();
		return result;
	}
	
	
	
	
	/*****************************続けてログイン***********************/
	public boolean persistentlogin()
	{
		//查询
		SQLiteDatabase readdb = getReadableDatabase();
		Cursor readcursor = 
		readdb.query("firstlogin", new String[]{"loginday"}, "(cast(julianday('now') as int) - cast(julianday('2015-01-01') as int)) - loginday <= 30", null, null, null, null);
		int loginday = -1;
		int loginindex = readcursor.getColumnIndex("loginday");
		readcursor.moveToFirst();
		while(!readcursor.isAfterLast())
		{
			loginday += readcursor.getInt(loginindex);
			readcursor.moveToNext();
		}
		readcursor.close();
		System.out.println(loginday+"!!!!!!");
		// True when the summed row values moved loginday off its -1 start, that is when matching
		// rows exist and their values do not sum to zero.
		return loginday!=-1;
	}
	
	public void dopersistentlogin()
	{
		SQLiteDatabase writedb = getWritableDatabase();
		// A recent row is moved forward to today's day number. Otherwise the table is emptied and
		// one row for today is inserted.
		if(persistentlogin())
		{
			//修改
			String sql = "update firstlogin set loginday = (cast(julianday('now') as int) - cast(julianday('2015-01-01') as int))";
			writedb.execSQL(sql);
		}
		else
		{
			//插入
			String sqldelete = "delete from firstlogin where 1=1";
			writedb.execSQL(sqldelete);
			String sqlinsert = "insert into firstlogin values (cast(julianday('now') as int) - cast(julianday('2015-01-01') as int))";
			writedb.execSQL(sqlinsert);
		}
		
		writedb.close();
	}
}
