// Stand-in for the game SDK framework's role data; the game fills its fields.
package com.jumpw.sdk;

public class UserExtraData {
	public int dataType, serverID;
	public long moneyNum, roleCreateTime, roleLevelUpTime;
	public String roleID, roleName, roleLevel, vip, roleGender, serverName, professionID, professionName, power;
	public String partyID, partyName, partyMasterID, partyMasterName;

	public int getDataType() { return dataType; }
	public long getMoneyNum() { return moneyNum; }
	public long getRoleCreateTime() { return roleCreateTime; }
	public long getRoleLevelUpTime() { return roleLevelUpTime; }
	public String getRoleID() { return roleID; }
	public String getRoleName() { return roleName; }
	public String getRoleLevel() { return roleLevel; }
	public String getVip() { return vip; }
	public String getRoleGender() { return roleGender; }
	public int getServerID() { return serverID; }
	public String getServerName() { return serverName; }
	public String getProfessionID() { return professionID; }
	public String getProfessionName() { return professionName; }
	public String getPower() { return power; }
	public String getPartyID() { return partyID; }
	public String getPartyName() { return partyName; }
	public String getPartyMasterID() { return partyMasterID; }
	public String getPartyMasterName() { return partyMasterName; }
}
