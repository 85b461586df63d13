/*
 * Logs in, sends one fixed order through interfaceHelper.Pay and checks what reaches the channel:
 * exactly one pay entry built from the order and the account, then a result with code -1. That
 * code comes from the channel stub, which answers every payment with -1. A second order sent
 * straight after the first is dropped and logged instead of reaching the channel.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.GarreRen.interfaceHelper;
import org.junit.Test;
public class PayTest extends GameTestBase {
    /**
     * Among the order's fields, amount 6, serverid 3, roleId 1001, roleName and cpExtend "x"
     * reappear in the channel entry as money=6, sid 3, the role fields and cpextend "x".
     */
    private static final String PAY = "{\"payId\":1,\"amount\":6,\"orderNo\":\"A1\",\"serverid\":3,\"productId\":60,"
            + "\"desc\":\"60钻石\",\"roleId\":1001,\"roleName\":\"阿明\",\"roleLevel\":12,\"vipLevel\":2,"
            + "\"balance\":100,\"count\":60,\"zoneName\":\"三区\",\"cpExtend\":\"x\"}";

    @Test
    public void payHandsThePublishersOrderToTheChannelWhichAnswersUnpaid() throws Exception {
        startGame();
        login();
        // The account is read before paying because the callback string sent to the channel must
        // carry it.
        String account = new org.json.JSONObject(interfaceHelper.GetAccountInfo()).getString("account");
        interfaceHelper.Pay(PAY);
        idle();

        assertEquals(1, channel("pay").size());
        String pay = channel("pay").get(0);
        // Only the qianyou prefix of cpOrderId is fixed; the digits vary from run to run, so the
        // entry is matched with a pattern.
        assertTrue(pay, pay.matches("pay cpOrderId=qianyou\\d+ money=6 productName=金钻 gameGold=金钻 rate=500 "
                + "payType=1 moreCharge=0 roleId=1001 roleName=阿明 .*"));
        assertTrue(pay, pay.contains("callBackStr={\"sid\":3,\"account\":\"" + account
                + "\",\"sdk_channel_id\":\"159\",\"cpextend\":\"x\"}"));
        assertTrue(log("libMaster").contains("code:-1"));
    }

    @Test
    public void aSecondPayTooSoonIsDroppedAndLogged() {
        startGame();
        login();
        interfaceHelper.Pay(PAY);
        idle();
        // A different order number (A2) shows the drop comes from the second pay following too
        // soon, not from a repeated order.
        interfaceHelper.Pay(PAY.replace("A1", "A2"));
        idle();

        assertEquals(1, channel("pay").size());
        assertTrue(log("libMaster").contains("支付操作频繁"));
    }
}
