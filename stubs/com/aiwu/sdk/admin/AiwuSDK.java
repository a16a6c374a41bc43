/* Stand-in for the channel's sign-in and billing SDK, which can't be had here. */
package com.aiwu.sdk.admin;

import android.app.Activity;

import com.aiwu.sdk.httplister.LoginListener;
import com.aiwu.sdk.httplister.PayListener;
import com.aiwu.sdk.model.RoleUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Notes what it was given. Login answers for the account that a caller has signed in; billing
 * answers unpaid unless a test sets paid.
 */
public class AiwuSDK {

	public static boolean initialized;
	public static boolean floatBallDestroyed;
	/** The signed-in account; both null: nobody is signed in. */
	public static String accountId;
	public static String token;
	/** Only a test's own call sets this. */
	public static boolean paid;
	public static List<Object> reportedRole;
	public static List<Object> order;

	public static void init(Activity activity) {
		initialized = true;
	}

	public static void FloatBallDestroy() {
		floatBallDestroyed = true;
	}

	/**
	 * Plays the login screen.
	 */
	public static void Login(Activity activity, LoginListener listener) {
		if (accountId == null && token == null) {
			listener.Failure("not signed in");
			return;
		}
		try {
			listener.Success(1, new JSONObject().putOpt("AccountId", accountId)
					.putOpt("Token", token).toString());
		} catch (JSONException e) {
			listener.Error(e);
		}
	}

	public static void ReportRole(Activity activity, String roleId, String roleName,
			long roleCreateTime, int roleGender, String roleLevel, String serverId,
			String serverName, String coin, String gems, String currency, String vipLevel) {
		reportedRole = Arrays.asList(roleId, roleName, roleCreateTime, roleGender, roleLevel,
				serverId, serverName, coin, gems, currency, vipLevel);
	}

	public static void OrderPay(Activity activity, double amount, String orderId,
			String goodsName, String goodsId, String extra1, String extra2, RoleUserInfo info,
			PayListener listener) {
		order = Arrays.asList(amount, orderId, goodsName, goodsId, extra1, extra2, info);
		if (paid) {
			listener.PaySuccess(orderId);
		} else {
			listener.PayFailure("unpaid");
		}
	}
}
