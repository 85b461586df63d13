/*
 * Stand-in for the "qianyou" channel SDK (not available here): only the members this project calls.
 */
package com.obmebex.sdkall.entity;

public class RoleInfos {
    private int infoType = -1;
    private String roleUpLevelTime;
    private String roleId;
    private String roleLevel;
    private String serverId;
    private String roleName;
    private String serverName;
    private String createRoleTime;
    private String balance;
    private String partyName;

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    @Override
    public String toString() {
        return "infoType=" + infoType + " roleUpLevelTime=" + roleUpLevelTime + " roleId=" + roleId
                + " roleLevel=" + roleLevel + " serverId=" + serverId + " roleName=" + roleName
                + " serverName=" + serverName + " createRoleTime=" + createRoleTime
                + " balance=" + balance + " partyName=" + partyName;
    }
}
