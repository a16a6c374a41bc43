/*
 * Runs the channel login through AiwuSDK, turns its JSON response into a QuickSDK UserInfo, and
 * hands that to Connect for the QuickSDK server login, which then drives the login notifier. The
 * saved userInfo is the only shared state: a login or account-switch success replaces it, a logout
 * success clears it, and getUserInfo returns it. Listener callbacks are posted to the activity's
 * UI thread before any notifier is touched. setGameRoleInfo passes the game's role to the
 * channel's role report. The logout helpers are also called by SdkAdapter's logout listener.
 */
package com.quicksdk.apiadapter.aiwu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.aiwu.sdk.admin.AiwuSDK;
import com.aiwu.sdk.httplister.LoginListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAdapter implements IUserAdapter {

    /**
     * Null until a login succeeds, and null again after logoutSuccessed.
     */
    private UserInfo userInfo = null;
    private String tag = ActivityAdapter.tag;

    @Override
    public void login(final Activity activity) {
        Log.d(tag, "login");
        try {
            AiwuSDK.Login(activity, new LoginListener() {

                // The state code is not checked; only the response body decides between success
                // and failure.
                @Override
                public void Success(int state, final String responseResult) {
                    Log.d(tag, "login response received");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String uid = "";
                            // Never filled from the response, so the user name is always sent as
                            // "".
                            String userName = "";
                            String token = "";
                            // If AccountId is missing or the JSON does not parse, uid stays empty
                            // and login fails. If only Token is missing, uid is already set and
                            // login goes ahead with an empty token.
                            try {
                                JSONObject jsonObj = new JSONObject(responseResult);
                                uid = jsonObj.getString("AccountId");
                                token = jsonObj.getString("Token");
                            } catch (JSONException e) {

                            }
                            if (!TextUtils.isEmpty(uid)) {
                                loginSuccessed(activity, uid, userName, token);
                            } else {
                                loginFailed("no AccountId in login response");
                            }

                        }
                    });

                }

                // The inner catch stops an exception thrown by the notifier from escaping the
                // posted runnable.
                @Override
                public void Error(final Exception ce) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loginFailed(ce.getMessage());

                            } catch (Exception e) {

                            }
                        }
                    });

                }

                @Override
                public void Failure(final String message) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loginFailed(message);
                        }
                    });

                }
            });
        } catch (Exception e) {
            // Catches only exceptions that AiwuSDK.Login throws synchronously; later problems
            // arrive through the listener.
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }

    @Override
    public void logout(Activity activity) {
        Log.d(tag, "logout");
        try {

            // Makes no channel logout call: it removes the floating ball and reports success at
            // once, which also clears userInfo.
            AiwuSDK.FloatBallDestroy();
            logoutSuccessed();

        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }

    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        Log.d(tag, "setGameRoleInfo");

        CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);

        long roleCreateTime;
        Log.d(tag, "roleInfo.getRoleCreateTime()========="+gameRoleInfo.getRoleCreateTime());
        // A null or non-numeric creation time falls back to the current time in milliseconds, as
        // in PayAdapter.pay.
        try {
            roleCreateTime = Long.parseLong(gameRoleInfo.getRoleCreateTime());
        } catch (Exception e) {
            roleCreateTime = System.currentTimeMillis();
        }
        Log.d(tag, "roleCreateTime========="+roleCreateTime);

        // Gender is fixed at 1 here, while PayAdapter parses the game's value. Coin, gems and
        // currency are sent as "1".
        AiwuSDK.ReportRole(activity, gameRoleInfo.getGameRoleID(), gameRoleInfo.getGameRoleName(),
                roleCreateTime, 1,
                gameRoleInfo.getGameRoleLevel(), gameRoleInfo.getServerID(),
                gameRoleInfo.getServerName(), "1", "1", "1",
                gameRoleInfo.getVipLevel());

    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    /**
     * userInfo is replaced before the server has verified the login. Connect receives the login
     * notifier and reports the final success or failure itself, so this method never calls the
     * notifier.
     */
    public void loginSuccessed(Activity activity, String uid, String username, String token) {
        Log.d(tag, "login successed");

        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(username);
        userInfo.setToken(token);

		/* connect SDK server */
        Connect.getInstance().login(activity, userInfo,
                QuickSDK.getInstance().getLoginNotifier());
    }

    public void loginFailed(Throwable t) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier()
                    .onFailed(t.getMessage(), "");
        }
    }

    public void loginFailed(String message) {
        Log.e(tag, "login failed content：" + message);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier()
                    .onFailed(message == null ? "" : message, "");
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    /**
     * Works like loginSuccessed, but the server result goes to the switch-account notifier
     * instead.
     */
    public void switchAccountSuccessed(Activity activity, String uid, String username,
            String token) {
        Log.d(tag, "switchAccount successed");

        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(username);
        userInfo.setToken(token);

		/* connect SDK server */
        Connect.getInstance().login(activity, userInfo,
                QuickSDK
                        .getInstance()
                        .getSwitchAccountNotifier());
    }

    public void switchAccountFailed(String message) {
        Log.e(tag, "switchAccount failed content：" + message);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier()
                    .onFailed(message == null ? "" : message, "");
        }
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        // Cleared before the notifier runs, so getUserInfo called from onSuccess returns null.
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }

    }

    public void logoutFailed(Throwable t) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(t.getMessage(), "");
        }
    }

    public void logoutFailed(String message) {
        Log.e(tag, "logout failed content：" + message);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(message == null ? "" : message, "");
        }
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    /**
     * The JVM creates the single instance the first time getInstance reads this holder.
     */
    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }
}
