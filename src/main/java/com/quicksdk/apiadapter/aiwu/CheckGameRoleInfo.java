package com.quicksdk.apiadapter.aiwu;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Checks the role that the game handed in and logs each field that the channel needs and that is
 * empty. It changes nothing and throws nothing for an empty field; a null role throws a
 * NullPointerException.
 */
public class CheckGameRoleInfo {

	public static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		check("gameRoleID", gameRoleInfo.getGameRoleID());
		check("gameRoleName", gameRoleInfo.getGameRoleName());
		check("gameRoleLevel", gameRoleInfo.getGameRoleLevel());
		check("serverID", gameRoleInfo.getServerID());
		check("serverName", gameRoleInfo.getServerName());
	}

	private static void check(String name, String value) {
		if (TextUtils.isEmpty(value)) {
			Log.e(ActivityAdapter.tag, "gameRoleInfo " + name + " is empty");
		}
	}
}
