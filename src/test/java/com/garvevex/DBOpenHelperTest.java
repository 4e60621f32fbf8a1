/*
 * Robolectric tests of DBOpenHelper's SQLite store, each opened on the application context: the
 * html cache keyed by type, the first-use flag that is true once per app version, the thirty-day
 * persistent login, and the upgrade from schema versions 1 and 2 to the current tables.
 */
package com.garvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garvevex.application.GarvevexApplication;
import com.garvevex.dao.DBOpenHelper;

@RunWith(RobolectricTestRunner.class)
public class DBOpenHelperTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final DBOpenHelper db = new DBOpenHelper(app);

	@Test
	public void saveReplacesAndSelectGivesEmptyForUnsavedType() {
		// A type that was never saved reads back as the empty string, not null.
		assertEquals("", db.select(DBOpenHelper.DB_TABLE_TYPE_SELLHOUSE));
		db.save(DBOpenHelper.DB_TABLE_TYPE_SELLHOUSE, "<p>one</p>");
		// Saving the same type twice leaves only the later text, and a different type is kept
		// apart from it.
		db.save(DBOpenHelper.DB_TABLE_TYPE_SELLHOUSE, "<p>two</p>");
		db.save(DBOpenHelper.DB_TABLE_TYPE_MYCOMMUNITY, "<p>community</p>");
		assertEquals("<p>two</p>", db.select(DBOpenHelper.DB_TABLE_TYPE_SELLHOUSE));
		assertEquals("<p>community</p>", db.select(DBOpenHelper.DB_TABLE_TYPE_MYCOMMUNITY));
		assertEquals("", db.select(DBOpenHelper.DB_TABLE_TYPE_REFRESHHOUSE));
	}

	@Test
	public void firstuseIsTrueOncePerAppVersion() {
		// localVersion is static, so the original value is restored in finally to keep the bump
		// below out of later tests.
		int version = GarvevexApplication.localVersion;
		try {
			// The second call for the same version gives false; raising localVersion to version +
			// 1 makes it true again, so the flag is tied to the app version.
			assertTrue(db.firstuse());
			assertFalse(db.firstuse());
			GarvevexApplication.localVersion = version + 1;
			assertTrue(db.firstuse());
		} finally {
			GarvevexApplication.localVersion = version;
		}
	}

	@Test
	public void persistentLoginLastsThirtyDays() {
		assertFalse(db.persistentlogin());
		db.dopersistentlogin();
		assertTrue(db.persistentlogin());
		db.dopersistentlogin();
		assertTrue(db.persistentlogin());
		// Moves the stored login day back 31 directly in SQL, one past thirty, after which
		// persistentlogin turns false; a repeated dopersistentlogin above still leaves it true.
		db.getWritableDatabase().execSQL("update firstlogin set loginday = loginday - 31");
		assertFalse(db.persistentlogin());
	}

	@Test
	public void upgradeFromVersionOneAndTwoAddsVersionThreeTables() {
		for (int version = 1; version <= 2; version++) {
			// Each pass deletes the database and builds the old schema by hand: version 1 has only
			// htmlcache, version 2 adds firstuse; setVersion stamps that version so opening
			// through DBOpenHelper runs its upgrade path and not its create path.
			app.deleteDatabase(DBOpenHelper.DB_NAME);
			SQLiteDatabase old = app.openOrCreateDatabase(DBOpenHelper.DB_NAME, Context.MODE_PRIVATE, null);
			old.execSQL("create table htmlcache(cachetype integer primary key, str text)");
			if (version == 2) {
				old.execSQL("create table firstuse(appversion integer primary key)");
			}
			old.setVersion(version);
			old.close();
			// Counts which of the three named tables exist; 3 means the upgrade added what was
			// missing and kept the old tables.
			Cursor tables = new DBOpenHelper(app).getReadableDatabase().rawQuery(
					"select name from sqlite_master where type = 'table' and name in (?, ?, ?)",
					new String[] {"htmlcache", "firstuse", "firstlogin"});
			assertEquals(3, tables.getCount());
			tables.close();
		}
	}
}
