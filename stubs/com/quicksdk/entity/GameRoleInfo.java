/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.entity;

public class GameRoleInfo {

	private String gameRoleID;
	private String gameRoleName;
	private String roleCreateTime;
	private String gameRoleGender;
	private String gameRoleLevel;
	private String serverID;
	private String serverName;
	private String vipLevel;

	public String getGameRoleID() {
		return gameRoleID;
	}

	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}

	public String getGameRoleName() {
		return gameRoleName;
	}

	public void setGameRoleName(String gameRoleName) {
		this.gameRoleName = gameRoleName;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public String getGameRoleGender() {
		return gameRoleGender;
	}

	public void setGameRoleGender(String gameRoleGender) {
		this.gameRoleGender = gameRoleGender;
	}

	public String getGameRoleLevel() {
		return gameRoleLevel;
	}

	public void setGameRoleLevel(String gameRoleLevel) {
		this.gameRoleLevel = gameRoleLevel;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
}
