package com.ralmerio.cdac.pib;

public interface Config {
	
	// used to share GCM regId with application server
	 static final String APP_SERVER_URL = "http://pib.example/gcm.php?shareRegId=1";

	// Google Project Number
	static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";	 
	
	/**
	 * Extras key that holds the message text in each received push.
	 */
	static final String MESSAGE_KEY = "m";

}
