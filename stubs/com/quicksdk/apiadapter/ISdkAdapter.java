/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {

	void checkUpdate(Activity activity);

	void init(Activity activity);

	void exit(Activity activity);

	boolean isShowExitDialog();

	String getSdkSubVersion();

	String getChannelSdkVersion();
}
