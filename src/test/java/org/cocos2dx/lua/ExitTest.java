/*
 * Verifies that the back key, after a login, calls the channel's exit and then its destroy, and
 * ends the process with status 0.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.security.Permission;
import java.util.Arrays;

public class ExitTest extends GameTestBase {

    @Test
    public void backKeyGoesThroughTheChannelsExitThenEndsTheProcess() {
        AppActivity game = startGame();
        login();
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // This manager permits everything but turns System.exit into a SecurityException that
        // records the status, so the JVM keeps running. The finally block puts the previous
        // manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit trapped");
            }
        });
        try {
            game.onBackPressed();
            fail("System.exit not reached");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }

        assertEquals(0, status[0]);
        // The first QYManager entry is skipped; the next two must be sdkExit then sdkDestroy.
        assertEquals(Arrays.asList("sdkExit", "sdkDestroy"), log("QYManager").subList(1, 3));
    }
}
