/*
 * Stand-in for the "qianyou" channel SDK (not available here): only the members this project calls.
 */
package com.obmebex.sdkall.entity;

public class QYPayInfo {
    private String callBackStr;
    private String cpOrderId;
    private String gameGold;
    private int moreCharge;
    private int payType;
    private String productName;
    private int rate;
    private String roleId;
    private String roleName;
    private int money;
    private String exStr;
    private String noticeUrl;

    public void setCallBackStr(String callBackStr) {
        this.callBackStr = callBackStr;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setGameGold(String gameGold) {
        this.gameGold = gameGold;
    }

    public void setMoreCharge(int moreCharge) {
        this.moreCharge = moreCharge;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setExStr(String exStr) {
        this.exStr = exStr;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    @Override
    public String toString() {
        return "cpOrderId=" + cpOrderId + " money=" + money + " productName=" + productName
                + " gameGold=" + gameGold + " rate=" + rate + " payType=" + payType
                + " moreCharge=" + moreCharge + " roleId=" + roleId + " roleName=" + roleName
                + " callBackStr=" + callBackStr + " exStr=" + exStr + " noticeUrl=" + noticeUrl;
    }
}
