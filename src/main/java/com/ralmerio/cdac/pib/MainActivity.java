/*
 * Opens the app's database when the activity is created and closes it when the activity is
 * destroyed.
 */
package com.ralmerio.cdac.pib;

import android.app.Activity;
import android.os.Bundle;

import db.MySqliteOpenHelper;

/**
 * The app's start and the tap target of every notification. Opening the database creates
 * Save_Article on the first start.
 */
public class MainActivity extends Activity {

	private MySqliteOpenHelper dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbHelper = new MySqliteOpenHelper(this);
		// Building the helper does not touch the file; this call opens it and creates it if it is
		// missing.
		dbHelper.getWritableDatabase();
	}

	@Override
	protected void onDestroy() {
		// Releases the connection opened in onCreate before the activity goes away.
		dbHelper.close();
		super.onDestroy();
	}

}
