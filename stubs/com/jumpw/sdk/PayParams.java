// Stand-in for the game SDK framework's pay request; the game fills its fields.
package com.jumpw.sdk;

public class PayParams {
	public String userid, orderSource, gameId, gameGuid, productId, productName, productDesc, gameName, serverName, roleId, roleName, extension;
	public int price, buyNum, currencyPoint;

	public String getUserid() { return userid; }
	public String getOrderSource() { return orderSource; }
	public String getGameId() { return gameId; }
	public String getGameGuid() { return gameGuid; }
	public String getProductId() { return productId; }
	public String getProductName() { return productName; }
	public int getPrice() { return price; }
	public String getProductDesc() { return productDesc; }
	public int getBuyNum() { return buyNum; }
	public int getCurrencyPoint() { return currencyPoint; }
	public String getGameName() { return gameName; }
	public String getServerName() { return serverName; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public String getExtension() { return extension; }
}
