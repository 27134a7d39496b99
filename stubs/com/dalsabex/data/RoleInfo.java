// Stand-in for the channel SDK's role data.
package com.dalsabex.data;

public class RoleInfo {
	public long moneyNum, roleCreateTime, roleLevelUpTime;
	public int serverID;
	public String roleID, roleName, roleLevel, vip, roleGender, serverName, professionID, professionName, power;
	public String partyID, partyName, partyRoleId, partyRoleName, partyMasterID, partyMasterName, friendList;

	public void setMoneyNum(long moneyNum) { this.moneyNum = moneyNum; }
	public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleLevelUpTime(long roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setVip(String vip) { this.vip = vip; }
	public void setRoleGender(String roleGender) { this.roleGender = roleGender; }
	public void setServerID(int serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setProfessionID(String professionID) { this.professionID = professionID; }
	public void setProfessionName(String professionName) { this.professionName = professionName; }
	public void setPower(String power) { this.power = power; }
	public void setPartyID(String partyID) { this.partyID = partyID; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setPartyRoleId(String partyRoleId) { this.partyRoleId = partyRoleId; }
	public void setPartyRoleName(String partyRoleName) { this.partyRoleName = partyRoleName; }
	public void setPartyMasterID(String partyMasterID) { this.partyMasterID = partyMasterID; }
	public void setPartyMasterName(String partyMasterName) { this.partyMasterName = partyMasterName; }
	public void setFriendList(String friendList) { this.friendList = friendList; }
}
