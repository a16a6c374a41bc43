/*
 * Bridges a game's payment request to the AiwuSDK order payment and reports the result back
 * through the QuickSDK pay notifier. pay() saves the order and order ID in this singleton's
 * fields, copies the game role into a RoleUserInfo, and starts AiwuSDK.OrderPay with a listener
 * whose callbacks move onto the UI thread before calling paySuccessed or payFailed. Those notifier
 * helpers read the saved orderInfo, so they refer to whichever pay() call ran last. An exception
 * thrown while the payment is built or started is reported to ExCollector and becomes a failure
 * notification.
 */
package com.quicksdk.apiadapter.aiwu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.aiwu.sdk.admin.AiwuSDK;
import com.aiwu.sdk.httplister.PayListener;
import com.aiwu.sdk.model.RoleUserInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

/**
 * Reached through getInstance, so every caller shares the two order fields below, and each pay()
 * call overwrites them.
 */
public class PayAdapter implements IPayAdapter {

	private OrderInfo orderInfo;
	private String orderID;
	/**
	 * Uses the same tag as ActivityAdapter, so log lines from all the adapters can be filtered
	 * together.
	 */
	private String tag = ActivityAdapter.tag;

	@Override
	public void pay(final Activity activity, final String orderID, String userID,
			final OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		Log.d(tag, "pay");
		// Returns before anything is saved or sent to the channel SDK.
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		this.orderID = orderID;
		this.orderInfo = orderInfo;
		try {
			CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
			RoleUserInfo info = new RoleUserInfo();
			 info.setRoleId(gameRoleInfo.getGameRoleID()); 
			info.setRoleName(gameRoleInfo.getGameRoleName()); 
			// A null or non-numeric creation time makes parseLong throw, so the current time in
			// milliseconds is used instead; for example, "abc" becomes System.currentTimeMillis().
			try {
				info.setRoleCreateTime(Long.parseLong(gameRoleInfo
						.getRoleCreateTime()));
			} catch (Exception e) {
				info.setRoleCreateTime(System.currentTimeMillis());
			}
			// Any gender string that is not an integer, such as "" or null, falls back to 1.
			try {
				info.setRoleGender(Integer.parseInt(gameRoleInfo
						.getGameRoleGender()));
			} catch (Exception e) {
				info.setRoleGender(1);
			}
			info.setRoleLevel(gameRoleInfo.getGameRoleLevel());
			info.setServerId(gameRoleInfo.getServerID());
			info.setServerName(gameRoleInfo.getServerName());
			// Coin, gems and currency always get the fixed string "1" rather than values taken
			// from the game.
			info.setCoin("1");
			info.setGems("1");
			info.setCurrency("1");
			info.setVipLevel(gameRoleInfo.getVipLevel());

			Log.d(tag, "pay=========");
			Log.d(tag, "roleUserInfo.getRoleId()========="+info.getRoleId());
			Log.d(tag, "roleUserInfo.getRoleName()========="+info.getRoleName());
			Log.d(tag, "roleUserInfo.getRoleCreateTime()========="+info.getRoleCreateTime());
			Log.d(tag, "roleUserInfo.getRoleGender()========="+info.getRoleGender());
			Log.d(tag, "roleUserInfo.getRoleLevel()========="+info.getRoleLevel());
			Log.d(tag, "roleUserInfo.getServerId()========="+info.getServerId());
			Log.d(tag, "roleUserInfo.getServerName()========="+info.getServerName());
			Log.d(tag, "roleUserInfo.getCoin()========="+info.getCoin());
			Log.d(tag, "roleUserInfo.getGems()========="+info.getGems());
			Log.d(tag, "roleUserInfo.getCurrency()========="+info.getCurrency());
			Log.d(tag, "roleUserInfo.getVipLevel()========="+info.getVipLevel());
			
			Log.d(tag, "orderInfo.getAmount()========="+orderInfo.getAmount());
			Log.d(tag, "orderInfo.getGoodsName()========="+orderInfo.getGoodsName());
			Log.d(tag, "orderInfo.getGoodsID()========="+orderInfo.getGoodsID());
			Log.d(tag, "getOrderId()========="+getOrderId());
			Log.d(tag, "orderInfo.getGameRoleID()========="+gameRoleInfo.getGameRoleID());
			Log.d(tag, "pay=========");
 
			// getOrderId() is passed in three argument positions. Each one uses the QuickSDK order
			// ID, or the CP order ID when that ID is empty.
			AiwuSDK.OrderPay(activity, orderInfo.getAmount(),
					getOrderId(), orderInfo.getGoodsName(),
					orderInfo.getGoodsID(), getOrderId(),getOrderId(), info,
					new PayListener() {
						// A warning is handled the same way as a failure: the SDK's response text
						// becomes the failure message.
						@Override
						public void PayWarning(final String responseResult) {
							// The notifier call is posted to the activity's UI thread, so the game
							// hears about the result there whatever thread the SDK calls back on.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									payFailed(responseResult); 
								}
							});

						}
						 
						@Override
						public void PayFailure(final String responseResult) {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									payFailed(responseResult);
								}
							});

						}
						
						@Override
						public void PaySuccess(String responseResult) {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									paySuccessed();
								}
							});
						} 
					});
		} catch (final Exception ce) {
			ExCollector.reportError(ce, ExNode.PAY);
			payFailed(ce);
		}

	}

	/**
	 * Does nothing, and getPayParams below returns null; all payment goes through pay().
	 */
	@Override
	public void charge(Activity activity, OrderInfo orderInfo, 
			GameRoleInfo gameRoleInfo) {
 
	}

	@Override
	public String getPayParams() {
		return null;
	}

	/**
	 * Needs a prior pay() so that orderInfo is set. A count of 1 gives just the goods name; a
	 * count of 5 with the name "Gems" gives "5Gems".
	 */
	public String getGoodsDes() {
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				+ orderInfo.getGoodsName();
	}

	public String getOrderId() { 
		// If orderID is "" and the CP order ID is "cp-9", this returns "cp-9".
		return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
	}

	/**
	 * Appends the channel type and the product code from AppConfig, separated by "/", to a fixed
	 * base address.
	 */
	public String getCallbackURL() {
		StringBuilder sb = new StringBuilder();
		sb.append("http://callback.sdk.quicksdk.net/callback/");
		sb.append(AppConfig.getInstance().getChannelType());
		sb.append("/");
		sb.append(AppConfig.getInstance().getProductCode());

		return sb.toString();
	}

	public void paySuccessed() {
		Log.d(tag, "pay success");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// Passes the saved orderID field as it is, not the getOrderId() fallback, along with
			// the CP order ID and the extra parameters.
			QuickSDK.getInstance()
					.getPayNotifier()
					.onSuccess(orderID, orderInfo.getCpOrderID(),
							orderInfo.getExtrasParams());
		}
	}

	/**
	 * Logs the full stack trace before notifying, and needs orderInfo to have been set by an
	 * earlier pay().
	 */
	public void payFailed(Throwable t) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), t.getMessage(), "");
		}
	}

	public void payFailed(String message) {
		Log.e(tag, "pay failed: " + message);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// no order may have been stored yet when pay() is called without order info
			String cpOrderID = orderInfo == null ? "" : orderInfo.getCpOrderID();
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(cpOrderID, message == null ? "" : message, "");
		}
	}

	/**
	 * Reports a cancel for the saved order's CP order ID, so it also needs an earlier pay().
	 */
	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
		}
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	/**
	 * The JVM creates the holder's instance once, the first time getInstance reads it.
	 */
	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}
}
