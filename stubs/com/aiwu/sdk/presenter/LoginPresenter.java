/* Stand-in for the channel's sign-in and billing SDK, which can't be had here. */
package com.aiwu.sdk.presenter;

import android.app.Activity;
import android.util.Log;

import com.aiwu.sdk.httplister.LogoutListener;

/**
 * Keeps the logout listener, which gets the exit dialog's answer and whatever the channel sends
 * by itself (a caller reaches it through getLogoutListener()).
 */
public class LoginPresenter {

	private static final LoginPresenter instance = new LoginPresenter();

	private LogoutListener logoutListener;

	public static LoginPresenter getInstance() {
		return instance;
	}

	public void SetLogoutListener(LogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public LogoutListener getLogoutListener() {
		return logoutListener;
	}

	/**
	 * Plays the exit dialog with the player confirming: the kept listener gets 200.
	 */
	public void Logout(Activity activity, String title, String cancelText, String confirmText) {
		Log.d("AiwuSDK", "exit dialog: " + title + " [" + cancelText + "] [" + confirmText + "]");
		logoutListener.Success(200, confirmText);
	}
}
