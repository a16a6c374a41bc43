/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {

	void pay(Activity activity, String orderID, String userID, OrderInfo orderInfo,
			GameRoleInfo gameRoleInfo);

	void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);

	String getPayParams();
}
