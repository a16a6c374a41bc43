/* Stand-in for the channel's sign-in and billing SDK, which can't be had here. */
package com.aiwu.sdk.httplister;

public interface LogoutListener {

	void Success(int state, String message);

	void Failure(String message);

	void Error(Exception ce);
}
