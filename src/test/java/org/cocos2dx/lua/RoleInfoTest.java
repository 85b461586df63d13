/*
 * Sends game events through interfaceHelper.SetGameEvent after a login and checks the role report
 * that reaches the channel. An entergame event gives info type 1 and one entry each in the
 * YouMeManager and YvLoginInit logs. A levelup event gives type 2, with the level-up time in whole
 * seconds. When the sign request goes to a path the sign server does not serve, no report is sent.
 * Calling submitUserInfo directly with CREATE_ROLE gives type 0. Reports from events arrive
 * asynchronously, so those tests poll with await.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lib.jsmaster.sdk.JSMasterSDK;
import com.midevio.master.contacts.JSMasterGameAction;
import com.midevio.master.entity.user.JSMasterPlatformSubUserInfo;

import org.GarreRen.interfaceHelper;
import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import signserver.SignServer;

public class RoleInfoTest extends GameTestBase {

    /**
     * Builds the event JSON with fixed role values; roleCTime 1700000000 is sent, yet the expected
     * report shows createRoleTime=0.
     */
    private static String event(String type) {
        return "{\"type\":\"" + type + "\",\"zoneId\":3,\"zoneName\":\"三区\",\"balance\":100,\"roleId\":1001,"
                + "\"roleName\":\"阿明\",\"vipLevel\":2,\"roleLevel\":12,\"roleCTime\":1700000000}";
    }

    @Test
    public void enterGameReportsTheRoleAsTypeOneAndStartsVoice() throws Exception {
        startGame();
        login();
        interfaceHelper.SetGameEvent(event("entergame"));
        idle();
        // The report is only sent after the sign step, so idle alone is not enough; await polls
        // until the entry appears.
        await(() -> !channel("sdkRoleInfo").isEmpty());

        // Besides the event's own values, the report carries fixed fields the event never sets:
        // roleUpLevelTime=null for this type, createRoleTime=0 and partyName=无.
        assertEquals("sdkRoleInfo infoType=1 roleUpLevelTime=null roleId=1001 roleLevel=12 serverId=3 roleName=阿明 "
                + "serverName=三区 createRoleTime=0 balance=100 partyName=无", channel("sdkRoleInfo").get(0));
        assertEquals(1, log("YouMeManager").size());
        assertEquals(1, log("YvLoginInit").size());
    }

    @Test
    public void levelUpReportsTypeTwoWithTheTimeInSeconds() throws Exception {
        startGame();
        login();
        // The lower bound is cut to whole seconds like the report, so the time is compared in the
        // same unit; for example, 1700000000999 ms becomes 1700000000.
        long before = System.currentTimeMillis() / 1000;
        interfaceHelper.SetGameEvent(event("levelup"));
        idle();
        await(() -> !channel("sdkRoleInfo").isEmpty());

        Matcher time = Pattern.compile("infoType=2 roleUpLevelTime=(\\d+) ").matcher(channel("sdkRoleInfo").get(0));
        assertTrue(channel("sdkRoleInfo").get(0), time.find());
        long at = Long.parseLong(time.group(1));
        assertTrue(at >= before && at <= System.currentTimeMillis() / 1000);
        // A level-up adds nothing to the YouMeManager log, unlike entering the game.
        assertTrue(log("YouMeManager").isEmpty());
    }

    @Test
    public void noReportWhenTheSignReplyHasNoCpSign() throws Exception {
        startGame();
        login();
        // Replacing SignServer.PATH in the sign URL sends the sign request to a path the server
        // does not serve.
        interfaceHelper.sign_url = interfaceHelper.sign_url.replace(SignServer.PATH, "/missing");
        interfaceHelper.SetGameEvent(event("levelup"));
        idle();
        // Nothing can be awaited when checking that something is absent, so a fixed sleep gives
        // the async path time to run, and the second idle then runs anything it posted.
        Thread.sleep(1000);
        idle();

        assertTrue(channel("sdkRoleInfo").isEmpty());
    }

    @Test
    public void createRoleIsTypeZeroAndAnEmptyBalanceIsSentAsZero() {
        // Only roleId and an empty balance are set, to show that "" is reported as balance=0.
        JSMasterPlatformSubUserInfo role = new JSMasterPlatformSubUserInfo.Builder().setRoleId("7").setBalance("").build();
        // This skips interfaceHelper and the sign step; the report is read at once, with no idle
        // or await.
        JSMasterSDK.getInstance().submitUserInfo(startGame(), JSMasterGameAction.CREATE_ROLE, role);

        String report = channel("sdkRoleInfo").get(0);
        assertTrue(report, report.startsWith("sdkRoleInfo infoType=0 roleUpLevelTime=null roleId=7 "));
        assertTrue(report, report.contains(" balance=0 "));
    }
}
