/* Stand-in for the channel's sign-in and billing SDK, which can't be had here. */
package com.aiwu.sdk.httplister;

public interface PayListener {

	void PaySuccess(String responseResult);

	void PayFailure(String responseResult);

	void PayWarning(String responseResult);
}
