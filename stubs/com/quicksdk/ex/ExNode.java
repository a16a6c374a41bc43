/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, PAY, EXIT
}
