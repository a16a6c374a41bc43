/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.notifier;

public interface LogoutNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
