package com.dalrito.Arduino_HandBook_FREE.debug;

import android.util.Log;

/**
 * Writes its message to the debug log under the app's tag.
 */
public class DebugLog {
	public DebugLog(String message) {
		Log.d("myLogs", message);
	}
}
