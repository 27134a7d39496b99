// Stand-in for the game SDK framework's channel parameters bean.
package com.jumpw.util.bean;

public class QuDaoAppInfo {
	private String merId, channelId, gameID, appLoginkey, appPaykey, environment, developersInfoUrl, spareDevelopersInfoUrl;

	public String getMerId() { return merId; }
	public void setMerId(String merId) { this.merId = merId; }
	public String getChannelId() { return channelId; }
	public void setChannelId(String channelId) { this.channelId = channelId; }
	public String getGameID() { return gameID; }
	public void setGameID(String gameID) { this.gameID = gameID; }
	public String getAppLoginkey() { return appLoginkey; }
	public void setAppLoginkey(String appLoginkey) { this.appLoginkey = appLoginkey; }
	public String getAppPaykey() { return appPaykey; }
	public void setAppPaykey(String appPaykey) { this.appPaykey = appPaykey; }
	public String getEnvironment() { return environment; }
	public void setEnvironment(String environment) { this.environment = environment; }
	public String getDevelopersInfoUrl() { return developersInfoUrl; }
	public void setDevelopersInfoUrl(String developersInfoUrl) { this.developersInfoUrl = developersInfoUrl; }
	public String getSpareDevelopersInfoUrl() { return spareDevelopersInfoUrl; }
	public void setSpareDevelopersInfoUrl(String spareDevelopersInfoUrl) { this.spareDevelopersInfoUrl = spareDevelopersInfoUrl; }
}
