/* The start: plays the part of the host framework that loads the adapters, under Robolectric. */
package com.quicksdk.example;

import android.app.Activity;

import com.aiwu.sdk.admin.AiwuSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.aiwu.PayAdapter;
import com.quicksdk.apiadapter.aiwu.SdkAdapter;
import com.quicksdk.apiadapter.aiwu.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		setNotifiers();
		// The printed callback URL is built from the channel type and product code set here;
		// AdapterTest's orderHelpers expects channel type 251 and product code p1 to give
		// .../callback/251/p1.
		AppConfig.getInstance().setChannelType("251");
		AppConfig.getInstance().setProductCode("game01");
		// AiwuSDK.Login answers as signed in when accountId or token is set, and calls
		// Failure("not signed in") only when both are null.
		AiwuSDK.accountId = "10001";
		AiwuSDK.token = "tk-10001";

		// The calls run in this order: init, login, role report, pay, logout, exit. Each test in
		// AdapterTest runs one of these steps on its own.
		SdkAdapter.getInstance().init(activity);
		UserAdapter user = UserAdapter.getInstance();
		user.login(activity);
		// describe prints a null user as the text null.
		System.out.println("getUserInfo " + describe(user.getUserInfo(activity)));
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r1");
		role.setGameRoleName("Hero");
		role.setRoleCreateTime("1700000000");
		role.setGameRoleGender("2");
		role.setGameRoleLevel("12");
		role.setServerID("s1");
		role.setServerName("Server 1");
		role.setVipLevel("3");
		// The true flag marks the role as newly created. AiwuSDK.ReportRole keeps its arguments in
		// reportedRole, in parameter order, and the next line prints them.
		user.setGameRoleInfo(activity, role, true);
		System.out.println("ReportRole got " + AiwuSDK.reportedRole);

		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-1");
		order.setGoodsID("g1");
		order.setGoodsName("Gem");
		// AdapterTest's orderHelpers expects a count above one to be put in front of the goods
		// name, so this order's goods description should read "5Gem".
		order.setCount(5);
		order.setAmount(6.0);
		order.setExtrasParams("extras");
		PayAdapter pay = PayAdapter.getInstance();
		// "sdk-1" is the order ID. AiwuSDK.OrderPay calls PayFailure("unpaid") unless paid is set,
		// and paid is not set here.
		pay.pay(activity, "sdk-1", "10001", order, role);
		System.out.println("getOrderId " + pay.getOrderId());
		System.out.println("getGoodsDes " + pay.getGoodsDes());
		System.out.println("getCallbackURL " + pay.getCallbackURL());

		// After logout, getUserInfo is expected to give null, so the second printout should show
		// null.
		user.logout(activity);
		System.out.println("getUserInfo " + describe(user.getUserInfo(activity)));
		// AiwuSDK's LoginPresenter.Logout plays the exit dialog with the player confirming. It
		// sends 200 to the listener it keeps, and AdapterTest expects that to reach the game as
		// exit onSuccess.
		SdkAdapter.getInstance().exit(activity);
		System.out.println("isShowExitDialog " + SdkAdapter.getInstance().isShowExitDialog());
		System.out.println("getSdkSubVersion " + SdkAdapter.getInstance().getSdkSubVersion());
		System.out.println("getChannelSdkVersion " + SdkAdapter.getInstance().getChannelSdkVersion());
	}

	/**
	 * Sets on QuickSDK the game's six notifiers, each named by what it reports.
	 */
	public static void setNotifiers() {
		// One Notifier type implements every notifier interface, so the same class fits all six
		// setters. It fits setLoginNotifier because SwitchAccountNotifier extends LoginNotifier.
		// The name given here starts each recorded line, for example "login onSuccess ...".
		QuickSDK.getInstance().setInitNotifier(new Notifier("init"));
		QuickSDK.getInstance().setLoginNotifier(new Notifier("login"));
		QuickSDK.getInstance().setLogoutNotifier(new Notifier("logout"));
		QuickSDK.getInstance().setSwitchAccountNotifier(new Notifier("switchAccount"));
		QuickSDK.getInstance().setExitNotifier(new Notifier("exit"));
		QuickSDK.getInstance().setPayNotifier(new Notifier("pay"));
	}

	/**
	 * String concatenation prints a null field as the text null. So an expected "name=" with
	 * nothing after it means the user name was an empty string.
	 */
	public static String describe(UserInfo userInfo) {
		return userInfo == null ? "null" : "uid=" + userInfo.getUID() + " name="
				+ userInfo.getUserName() + " token=" + userInfo.getToken();
	}

	/**
	 * The game's notifier: prints each call it gets, and keeps the line in calls.
	 */
	public static class Notifier implements InitNotifier, SwitchAccountNotifier, LogoutNotifier,
			ExitNotifier, PayNotifier {

		/**
		 * calls is static and shared by every Notifier, and it lives across tests in the same JVM.
		 * A test that checks it must clear it first, as AdapterTest's setUp does.
		 */
		public static final List<String> calls = new ArrayList<String>();
		private final String name;

		public Notifier(String name) {
			this.name = name;
		}

		/**
		 * The same line is both recorded and printed, so the test assertions and the printed
		 * output always agree.
		 */
		private void call(String line) {
			calls.add(name + " " + line);
			System.out.println(name + " " + line);
		}

		public void onSuccess() {
			call("onSuccess");
		}

		/**
		 * This overload serves the login and switch-account notifiers. Which one called it shows
		 * only through name.
		 */
		public void onSuccess(UserInfo userInfo) {
			call("onSuccess " + describe(userInfo));
		}

		/**
		 * The arguments are recorded in the order SDK order ID, CP order ID, extras, so "pay
		 * onSuccess o1 cp1 x" means order o1, CP order cp1 and extras x.
		 */
		public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
			call("onSuccess " + sdkOrderID + " " + cpOrderID + " " + extrasParams);
		}

		public void onCancel() {
			call("onCancel");
		}

		/**
		 * This is the pay overload. The no-argument onCancel above serves login and switch
		 * account.
		 */
		public void onCancel(String cpOrderID) {
			call("onCancel " + cpOrderID);
		}

		/**
		 * The trace goes inside brackets, so an empty trace shows as "[]". That is the form the
		 * tests match.
		 */
		public void onFailed(String message, String trace) {
			call("onFailed " + message + " [" + trace + "]");
		}

		public void onFailed(String cpOrderID, String message, String trace) {
			call("onFailed " + cpOrderID + " " + message + " [" + trace + "]");
		}
	}
}
