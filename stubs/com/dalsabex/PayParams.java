// Stand-in for the channel SDK's pay request.
package com.dalsabex;

public class PayParams {
	public float amount, price;
	public int count, roleLevel;
	public String productId, productName, productDesc, roleId, roleName, serverId, serverName, vip, cpOrderId, extension, cpNotifyUrl;

	public void setAmount(float amount) { this.amount = amount; }
	public void setPrice(float price) { this.price = price; }
	public void setCount(int count) { this.count = count; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public void setExtension(String extension) { this.extension = extension; }
	public void setCpNotifyUrl(String cpNotifyUrl) { this.cpNotifyUrl = cpNotifyUrl; }
}
