/*
 * Checks the first start and a restart. The game creates a plain XSDK and logs the expected
 * update-check entry under the log tag "tag", but delays channel init until the agreement. An
 * agreement given at the first login still holds after statics are reset.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.GarreRen.interfaceHelper;
import org.cocos2dx.lua.xsdk.XSDK;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GameStartTest extends GameTestBase {

    @Test
    public void gameStartsTheManifestsSdkAndChecksForUpdatesButWaitsForTheAgreement() {
        AppActivity game = startGame();

        // getInstance returns exactly XSDK, not a subclass.
        assertEquals(XSDK.class, XSDK.getInstance(game).getClass());
        assertTrue(log("tag").contains("没更新"));
        assertFalse("no channel init before the agreement", log("libMaster").contains("code:0"));
    }

    @Test
    public void theAgreementKeptAtTheFirstLoginIsThereAfterARestart() throws Exception {
        startGame();
        interfaceHelper.ShowLoginDialog("");
        idle();
        assertEquals(1, lua().size());

        // Statics are reset as for a new process while SharedPreferences stay, so the channel init
        // at the second start can come only from the stored agreement.
        clearStatics();
        ShadowLog.clear();
        startGame();
        assertTrue("channel init at start", log("libMaster").contains("code:0"));
        interfaceHelper.ShowLoginDialog("");
        idle();
        assertEquals(1, lua().size());
    }
}
