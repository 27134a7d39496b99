// Stand-in for the game SDK framework's pay bean.
package com.jumpw.util.bean;

public class JPayInfo {
	private String userId, orderSource, gameInfo, gameGuid, reProductId, productName, productPrice, producrDescription;
	private String appName, zoneName, roleId, roleName, result;
	private int quantity, currencyPoint, zoneId;

	public void setUserId(String userId) { this.userId = userId; }
	public void setOrderSource(String orderSource) { this.orderSource = orderSource; }
	public void setGameInfo(String gameInfo) { this.gameInfo = gameInfo; }
	public String getGameGuid() { return gameGuid; }
	public void setGameGuid(String gameGuid) { this.gameGuid = gameGuid; }
	public String getReProductId() { return reProductId; }
	public void setReProductId(String reProductId) { this.reProductId = reProductId; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductPrice() { return productPrice; }
	public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
	public void setProducrDescription(String producrDescription) { this.producrDescription = producrDescription; }
	public int getQuantity() { return quantity; }
	public void setQuantity(int quantity) { this.quantity = quantity; }
	public int getCurrencyPoint() { return currencyPoint; }
	public void setCurrencyPoint(int currencyPoint) { this.currencyPoint = currencyPoint; }
	public void setAppName(String appName) { this.appName = appName; }
	public void setZoneId(int zoneId) { this.zoneId = zoneId; }
	public String getZoneName() { return zoneName; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setResult(String result) { this.result = result; }
}
