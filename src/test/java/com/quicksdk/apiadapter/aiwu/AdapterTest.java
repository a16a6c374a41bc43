/*
 * Drives the three channel adapters against the AiwuSDK and QuickSDK classes under Robolectric. It
 * checks what reaches the notifiers, recorded in Notifier.calls, and what AiwuSDK kept from each
 * call. setUp sets the notifiers, signs in account u1 with token t1, clears any user left logged
 * in through logoutSuccessed, then empties calls, so each test starts from the same state. Static
 * fields and adapter singletons survive between tests. For that reason pay resets paid in a
 * finally block, and payFailures clears PayAdapter's stored order by reflection.
 */
package com.quicksdk.apiadapter.aiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aiwu.sdk.admin.AiwuSDK;
import com.aiwu.sdk.httplister.LogoutListener;
import com.aiwu.sdk.model.RoleUserInfo;
import com.aiwu.sdk.presenter.LoginPresenter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.example.Example;
import com.quicksdk.example.Example.Notifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

	private Activity activity;
	/**
	 * This is an alias of the shared static list, not a copy, so clearing it clears
	 * Notifier.calls.
	 */
	private final List<String> calls = Notifier.calls;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Example.setNotifiers();
		AiwuSDK.accountId = "u1";
		AiwuSDK.token = "t1";
		// logoutSuccessed runs before calls.clear(), so anything it reports is dropped, and
		// getUserInfo starts out null.
		UserAdapter.getInstance().logoutSuccessed();
		calls.clear();
	}

	/**
	 * Only the create time, gender and server name vary between roles. The ID r1, name Hero, level
	 * 12, server s1 and VIP level 3 stay fixed.
	 */
	private GameRoleInfo role(String createTime, String gender, String serverName) {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r1");
		role.setGameRoleName("Hero");
		role.setRoleCreateTime(createTime);
		role.setGameRoleGender(gender);
		role.setGameRoleLevel("12");
		role.setServerID("s1");
		role.setServerName(serverName);
		role.setVipLevel("3");
		return role;
	}

	/**
	 * Only the count varies. The CP order ID is always cp1 and the extras always x.
	 */
	private OrderInfo order(int count) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp1");
		order.setGoodsID("g1");
		order.setGoodsName("Gem");
		order.setCount(count);
		order.setAmount(6.0);
		order.setExtrasParams("x");
		return order;
	}

	@Test
	public void init() {
		// The flag is cleared first, so the assertion proves this init set it.
		AiwuSDK.initialized = false;
		SdkAdapter.getInstance().init(activity);
		assertTrue(AiwuSDK.initialized);
		assertEquals(Arrays.asList("init onSuccess"), calls);
	}

	@Test
	public void login() {
		UserAdapter.getInstance().login(activity);
		assertEquals(Arrays.asList("login onSuccess uid=u1 name= token=t1"), calls);
	}

	@Test
	public void loginAnswersWithoutAccountIdOrTokenOrAccount() {
		// Token t1 is still set, so AiwuSDK answers Success with a JSON object holding only Token,
		// because putOpt skips a null value. The adapter is expected to reject that as a failure.
		AiwuSDK.accountId = null;
		UserAdapter.getInstance().login(activity);
		assertEquals(Arrays.asList("login onFailed no AccountId in login response []"), calls);
		calls.clear();
		AiwuSDK.accountId = "u2";
		// Now the JSON holds only AccountId, and login is expected to succeed with an empty token.
		AiwuSDK.token = null;
		UserAdapter.getInstance().login(activity);
		assertEquals(Arrays.asList("login onSuccess uid=u2 name= token="), calls);
		calls.clear();
		// The token is still null from the step above, so both fields are null and AiwuSDK calls
		// Failure("not signed in").
		AiwuSDK.accountId = null;
		UserAdapter.getInstance().login(activity);
		assertEquals(Arrays.asList("login onFailed not signed in []"), calls);
	}

	@Test
	public void currentUser() {
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		UserAdapter.getInstance().login(activity);
		assertEquals("u1", UserAdapter.getInstance().getUserInfo(activity).getUID());
		assertEquals("t1", UserAdapter.getInstance().getUserInfo(activity).getToken());
	}

	@Test
	public void roleReport() {
		// Logs from earlier tests are cleared, so only this call's log lines are counted.
		ShadowLog.clear();
		// The server name is empty. CheckGameRoleInfo's check is expected to log exactly one error
		// naming serverName. Gender "2" is expected to be reported as 1 here.
		UserAdapter.getInstance().setGameRoleInfo(activity, role("1700000000", "2", ""), true);
		assertEquals(Arrays.<Object>asList("r1", "Hero", 1700000000L, 1, "12", "s1", "", "1", "1",
				"1", "3"), AiwuSDK.reportedRole);
		assertEquals(1, ShadowLog.getLogsForTag(ActivityAdapter.tag).stream()
				.filter(log -> log.msg.contains("serverName")).count());
	}

	@Test
	public void unparsableCreateTimeAndGenderFallBack() {
		// The time is read before and after the calls, because the unparsable create time "abc"
		// and the null create time are both expected to fall back to the current time in
		// milliseconds, which lands in that window. Gender "x" is expected to fall back to 1.
		long before = System.currentTimeMillis();
		UserAdapter.getInstance().setGameRoleInfo(activity, role("abc", "2", "S"), false);
		PayAdapter.getInstance().pay(activity, "o1", "u1", order(1), role(null, "x", "S"));
		long after = System.currentTimeMillis();
		// Index 2 of reportedRole is roleCreateTime, and index 6 of order is the RoleUserInfo,
		// following the parameter order of ReportRole and OrderPay.
		long reported = (Long) AiwuSDK.reportedRole.get(2);
		RoleUserInfo info = (RoleUserInfo) AiwuSDK.order.get(6);
		assertTrue(reported >= before && reported <= after);
		assertTrue(info.getRoleCreateTime() >= before && info.getRoleCreateTime() <= after);
		assertEquals(1, info.getRoleGender());
	}

	@Test
	public void pay() {
		// paid is static, so the finally block resets it. Otherwise every later pay in the run
		// would succeed.
		AiwuSDK.paid = true;
		try {
			PayAdapter.getInstance().pay(activity, "o1", "u1", order(1), role("1700000000", "2", "S"));
		} finally {
			AiwuSDK.paid = false;
		}
		RoleUserInfo info = (RoleUserInfo) AiwuSDK.order.get(6);
		// The expected order is amount, order ID, goods name, goods ID, then two extra fields,
		// with the order ID o1 in both extras.
		assertEquals(Arrays.asList(6.0, "o1", "Gem", "g1", "o1", "o1"), AiwuSDK.order.subList(0, 6));
		assertEquals(1700000000L, info.getRoleCreateTime());
		// Unlike the role report, pay is expected to pass gender "2" through as 2.
		assertEquals(2, info.getRoleGender());
		assertEquals(Arrays.asList("pay onSuccess o1 cp1 x"), calls);
	}

	@Test
	public void payFailures() throws Exception {
		// as in a new process: no earlier pay() has stored an order
		Field stored = PayAdapter.class.getDeclaredField("orderInfo");
		// The private orderInfo is set to null through reflection, because earlier tests leave an
		// order stored on the singleton.
		stored.setAccessible(true);
		stored.set(PayAdapter.getInstance(), null);
		// With no order passed and none stored, a failure is expected with an empty CP order ID
		// and the adapter's own message.
		PayAdapter.getInstance().pay(activity, "o2", "u1", null, role("1", "1", "S"));
		assertEquals(Arrays.asList("pay onFailed  没有订单信息 []"), calls);
		calls.clear();
		// paid is false, so AiwuSDK answers PayFailure("unpaid").
		PayAdapter.getInstance().pay(activity, "o1", "u1", order(1), role("1", "1", "S"));
		assertEquals(Arrays.asList("pay onFailed cp1 unpaid []"), calls);
		calls.clear();
		OrderInfo order = order(1);
		order.setCpOrderID("cp2");
		// A null role is expected to give exactly one failure for cp2, whose message is not pinned
		// down.
		PayAdapter.getInstance().pay(activity, "o3", "u1", order, null);
		assertEquals(1, calls.size());
		assertTrue(calls.get(0).startsWith("pay onFailed cp2 "));
	}

	@Test
	public void orderHelpers() {
		AppConfig.getInstance().setChannelType("251");
		AppConfig.getInstance().setProductCode("p1");
		PayAdapter adapter = PayAdapter.getInstance();
		adapter.pay(activity, "o1", "u1", order(1), role("1", "1", "S"));
		assertEquals("o1", adapter.getOrderId());
		assertEquals("Gem", adapter.getGoodsDes());
		assertEquals("http://callback.sdk.quicksdk.net/callback/251/p1", adapter.getCallbackURL());
		// An empty order ID is expected to make getOrderId fall back to the CP order ID. A count
		// of 5 is expected to make the goods description "5Gem".
		adapter.pay(activity, "", "u1", order(5), role("1", "1", "S"));
		assertEquals("cp1", adapter.getOrderId());
		assertEquals("5Gem", adapter.getGoodsDes());
	}

	@Test
	public void logout() {
		UserAdapter.getInstance().login(activity);
		// The flag is reset after login, so the assertion proves that logout destroyed the float
		// ball.
		AiwuSDK.floatBallDestroyed = false;
		calls.clear();
		UserAdapter.getInstance().logout(activity);
		assertTrue(AiwuSDK.floatBallDestroyed);
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		assertEquals(Arrays.asList("logout onSuccess"), calls);
	}

	@Test
	public void exit() {
		SdkAdapter.getInstance().init(activity);
		calls.clear();
		SdkAdapter.getInstance().exit(activity);
		assertEquals(Arrays.asList("exit onSuccess"), calls);
	}

	@Test
	public void channelSideLogout() {
		// channelListener() returns whatever listener LoginPresenter holds, which is null until
		// SetLogoutListener is called. The test relies on init to install it.
		SdkAdapter.getInstance().init(activity);
		UserAdapter.getInstance().login(activity);
		AiwuSDK.floatBallDestroyed = false;
		calls.clear();
		// State 201, sent by the channel on its own, is expected to log the user out just as
		// logout() does.
		channelListener().Success(201, "");
		assertTrue(AiwuSDK.floatBallDestroyed);
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		assertEquals(Arrays.asList("logout onSuccess"), calls);
	}

	@Test
	public void channelSideLogoutFailureErrorAndOtherStates() {
		SdkAdapter.getInstance().init(activity);
		calls.clear();
		channelListener().Failure("f");
		channelListener().Error(new Exception("e"));
		channelListener().Success(300, "");
		// Failure and Error are each expected to become a logout onFailed carrying their message.
		// State 300 is expected to report nothing.
		assertEquals(Arrays.asList("logout onFailed f []", "logout onFailed e []"), calls);
	}

	private LogoutListener channelListener() {
		return LoginPresenter.getInstance().getLogoutListener();
	}

	@Test
	public void switchAccountAndCancelReports() {
		// pay runs first so that a CP order cp1 is stored for payCanceled to report.
		PayAdapter.getInstance().pay(activity, "o1", "u1", order(1), role("1", "1", "S"));
		calls.clear();
		UserAdapter.getInstance().switchAccountSuccessed(activity, "u9", "", "t9");
		// A null message is expected to reach the notifier as an empty string.
		UserAdapter.getInstance().switchAccountFailed(null);
		UserAdapter.getInstance().switchAccountCanceled();
		UserAdapter.getInstance().loginCanceled();
		PayAdapter.getInstance().payCanceled();
		assertEquals("u9", UserAdapter.getInstance().getUserInfo(activity).getUID());
		assertEquals(Arrays.asList("switchAccount onSuccess uid=u9 name= token=t9",
				"switchAccount onFailed  []", "switchAccount onCancel", "login onCancel",
				"pay onCancel cp1"), calls);
	}

	@Test
	public void sdkFacts() {
		// These are the fixed values the adapter is expected to report: an exit dialog shown, SDK
		// sub-version 5 and channel SDK version 3.5.
		assertTrue(SdkAdapter.getInstance().isShowExitDialog());
		assertEquals("5", SdkAdapter.getInstance().getSdkSubVersion());
		assertEquals("3.5", SdkAdapter.getInstance().getChannelSdkVersion());
	}
}
