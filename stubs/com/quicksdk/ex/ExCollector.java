/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.ex;

import android.util.Log;

/**
 * Collects an adapter's error by writing it to the log.
 */
public class ExCollector {

	public static void reportError(Throwable t, ExNode node) {
		Log.e("ExCollector", "error in " + node, t);
	}
}
