package com.ralmerio.cdac.pib;

/**
 * Plain holder for one saved article row. The fields are public, so callers may bypass the
 * setters.
 */
public class Contact {

	public int _id;
	public String _title;
	public String _filepath;
	public String _link;
	
	public Contact() {
	}

	public Contact(int id, String title, String filepath,String link) {
		this._id = id;
		this._title = title;
		this._filepath = filepath;
		this._link= link;
	}

	/**
	 * Leaves _id at 0 until setID is called.
	 */
	public Contact(String title, String filepath,String link) {		
		this._title = title;
		this._filepath = filepath;
		this._link = link;
	}

	// get article id
	public int getID() {
		return this._id;
	}

	// set article id
	public void setID(int id) {
		this._id = id;
	}

	// get article title
	public String getTitle() {
		return this._title;
	}

	// set article title
	public void setTitle(String title) {
		this._title = title;
	}

	// get file path
	public String getFilePath() {
		return this._filepath;
	}

	// set file path
	public void setFilePath(String filepath) {
		this._filepath = filepath;
	}
	
	// get link
	public String getLink() {
		return this._link;
	}

	// set link
	public void setLink(String link) {
		this._link = link;
	}
}
