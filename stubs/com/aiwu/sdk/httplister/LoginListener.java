/* Stand-in for the channel's sign-in and billing SDK, which can't be had here. */
package com.aiwu.sdk.httplister;

public interface LoginListener {

	void Success(int state, String responseResult);

	void Failure(String message);

	void Error(Exception ce);
}
