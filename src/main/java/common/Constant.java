/*
 * Names the SQLite database file, its schema version, and the saved-article table and columns that
 * the helper's CREATE statement uses.
 */
package common;

public class Constant {

	public static String DB_NAME = "pibweb.sqlite";
	public static int DB_VERSION = 1;

	public static String tblSaveArticle="Save_Article";
	public static String colID="ArticleID";
	public static String colTitle="Title";
	public static String colFilePath="FilePath";
	public static String colArticlerelID="ArticleRelID";
	public static String colLink="Link";
	

}
