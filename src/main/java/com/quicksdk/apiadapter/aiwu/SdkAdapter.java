/*
 * Initializes the AiwuSDK channel and routes the results of its logout dialog to QuickSDK's init,
 * exit and logout notifiers. init() starts the SDK and registers one logout listener, whose state
 * code decides between a game exit and an account logout. exit() only opens the channel dialog,
 * and the outcome arrives later through that listener. Each notifier helper does nothing when
 * QuickSDK has no notifier set. printThrowableInfo is shared with the other adapters for logging
 * stack traces.
 */
package com.quicksdk.apiadapter.aiwu;

import android.app.Activity;
import android.util.Log;

import com.aiwu.sdk.admin.AiwuSDK;
import com.aiwu.sdk.httplister.LogoutListener;
import com.aiwu.sdk.presenter.LoginPresenter;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	private static String tag = ActivityAdapter.tag;

	/**
	 * Never changed in this class, so QuickSDK is always told that the channel shows its own exit
	 * dialog.
	 */
	private boolean channelHasExitDialog = true;

	@Override
	public void checkUpdate(Activity activity) {
		 
	}

	@Override
	public void init(final Activity activity) {
		Log.d(tag, "init");
		try {

			AiwuSDK.init(activity);
			// exit() depends on this listener, because it is the only place where exitSuccessed is
			// called.
			LoginPresenter.getInstance().SetLogoutListener(new LogoutListener() {
				
				@Override
				public void Success(int state, String message) {
					// 200: the game is exited, 201: only the account is logged out
					if(state==200)
					{
						exitSuccessed();
					}
					else if(state==201)
					{
						// Removes the channel's floating ball before reporting the logout, the
						// same way UserAdapter.logout does.
						AiwuSDK.FloatBallDestroy();
						UserAdapter.getInstance().logoutSuccessed();
					}
						
				}
				
				@Override
				public void Failure(String message) {
					UserAdapter.getInstance().logoutFailed(message);
				}
				
				@Override
				public void Error(Exception ce) {
					UserAdapter.getInstance().logoutFailed(ce.getMessage());
				}
			});
			// Reported right after the listener is registered, without waiting for any SDK
			// callback.
			initSuccessed();

		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(tag, "exit");
		try {
			// Only shows the channel's exit dialog. Success comes later as state 200 in the init
			// listener; only an exception thrown here produces an immediate exitFailed.
			LoginPresenter.getInstance().Logout(activity, "退出游戏", "暂不退出", "残忍退出");
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}
	@Override
	public boolean isShowExitDialog() {
		return channelHasExitDialog;
	}

	@Override
	public String getSdkSubVersion() {
		return "5";
	}

	@Override
	public String getChannelSdkVersion() {
		return "3.5";
	}

	public void initSuccessed() {
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	public void initFailed(Throwable t) {
		Log.e(tag, "init failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void initFailed(String message) {
		Log.e(tag, "init failed:" + message);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(message == null ? "" : message, "");
		}
	}

	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	public void exitFailed(Throwable t) {
		Log.e(tag, "exit failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void exitFailed(String message) {
		Log.e(tag, "exit failed :" + message);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(message == null ? "" : message, "");
		}
	}

	/**
	 * Prints the full stack trace into a string, then logs it in one call between begin and end
	 * markers. t must not be null.
	 */
	public static void printThrowableInfo(Throwable t) {
		Log.e(tag, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		Log.e(tag, sw.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}
}
