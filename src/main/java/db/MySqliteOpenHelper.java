/*
 * Opens the app's SQLite database using the file name and version from the shared constants. On
 * first creation it builds the saved-article table with an integer primary key and four required
 * text columns.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import common.Constant;

public class MySqliteOpenHelper  extends SQLiteOpenHelper {


	
	public MySqliteOpenHelper(Context context) {
		// A null cursor factory makes the framework use its default cursors.
		super(context, Constant.DB_NAME, null, Constant.DB_VERSION);
		Log.w("myApp", "Created Database Created DatabaseCreated DatabaseCreated DatabaseCreated Database");
		
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		try
		{
		
			String sqlTblArticleSaveDetails = 
					"CREATE TABLE "
				            + Constant.tblSaveArticle
				            + " ( " 
				            + Constant.colID 
				            
				            + " INTEGER PRIMARY KEY NOT NULL, "
				            +Constant.colTitle
				            +" TEXT NOT NULL, "
				            +Constant.colFilePath
				            +" TEXT NOT NULL, "
				            +Constant.colArticlerelID
				            +" TEXT NOT NULL, "
				            +Constant.colLink
				            +" TEXT NOT NULL "		          
				            +")";
			
			// If this throws, the exception is only logged and onCreate returns normally, so the
			// table is not created.
			db.execSQL(sqlTblArticleSaveDetails);
									
			Log.w("Article", "Article Table Created");
			
		}
		catch (Exception e)
		{
			Log.w("Article", "Article Table not Created");
			Log.w("Image Exception", e);
			
		}
		
		
		
	}

	/**
	 * Version changes leave the existing schema as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
