/*
 * Checks that the launcher opens MainActivity, which creates the pibweb.sqlite database with an
 * empty Save_Article table, and that the table rejects a row that leaves Link out.
 */
package com.ralmerio.cdac.pib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.Constant;
import db.MySqliteOpenHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherOpensMainActivityWhichCreatesTheDatabase() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, launch).setup();
		// The file is opened read-only, apart from the helper, so the check sees only what the
		// activity created.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("pibweb.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// Naming all five columns makes the query fail if any one of them is missing; a count of 0
		// shows the table exists and is empty.
		assertEquals(0, db.query("Save_Article", new String[] { "ArticleID", "Title", "FilePath", "ArticleRelID", "Link" },
				null, null, null, null, null).getCount());
		db.close();
	}

	@Test
	public void saveArticleRefusesRowWithoutNotNullColumn() {
		SQLiteDatabase db = new MySqliteOpenHelper(app).getWritableDatabase();
		ContentValues row = new ContentValues();
		row.put(Constant.colID, 1);
		row.put(Constant.colTitle, "Budget");
		row.put(Constant.colFilePath, "budget.html");
		row.put(Constant.colArticlerelID, "7");
		// insert reports the NOT NULL failure on Link as -1 instead of throwing, so no row with ID
		// 1 is stored.
		assertEquals(-1, db.insert(Constant.tblSaveArticle, null, row));
		row.put(Constant.colLink, "http://pib.example/7");
		// The same ID 1 is accepted now, because the first insert stored nothing.
		assertNotEquals(-1, db.insert(Constant.tblSaveArticle, null, row));
		db.close();
	}

}
