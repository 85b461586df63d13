/*
 * Checks the account flow as Lua sees it. A first login sends one login record and keeps it as the
 * account info. A repeat login resends that record without a new channel call. A login with no
 * network sends nothing. Logout shows LoadingDialog, reports loginout, dismisses the dialog and
 * makes the next login go to the channel again.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.quavario.game.R;

import org.GarreRen.interfaceHelper;
import org.cocos2dx.lua.xsdk.LoadingDialog;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends GameTestBase {

    @Test
    public void loginSendsTheAccountToLuaAndKeepsIt() throws Exception {
        startGame();
        interfaceHelper.ShowLoginDialog("");
        idle();

        assertEquals("a fresh install's first login inits and signs in", 1, lua().size());
        // Each Lua entry is "functionId json". Dropping two characters assumes a one-digit id
        // followed by one space.
        String sent = lua().get(0).substring(2);
        JSONObject json = new JSONObject(sent);
        assertEquals("login", json.getString("type"));
        assertTrue(json.getString("account").startsWith("guest"));
        // token_len must equal the token's length written as a decimal string.
        assertEquals(String.valueOf(json.getString("token").length()), json.getString("token_len"));
        assertEquals(sent, interfaceHelper.GetAccountInfo());
    }

    @Test
    public void aSecondLoginWhileLoggedInResendsTheAccount() {
        startGame();
        login();
        interfaceHelper.ShowLoginDialog("");
        idle();

        assertEquals(2, lua().size());
        // The resent message is identical to the first, and the channel was asked to log in only
        // once.
        assertEquals(lua().get(0), lua().get(1));
        assertEquals(1, channel("login").size());
    }

    @Test
    public void aFailedChannelLoginSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no active network makes the channel login fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        startGame();
        login();

        assertTrue(lua().isEmpty());
        assertNull(interfaceHelper.GetAccountInfo());
    }

    @Test
    public void logoutShowsTheLoadingDialogThenTellsLua() throws Exception {
        AppActivity game = startGame();
        login();
        interfaceHelper.LogoutAccount();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        assertEquals(game.getString(R.string.progressbar_dialog_txt),
                ((TextView) dialog.findViewById(R.id.progress_dialog_txt)).getText().toString());
        // Logout completes off the main thread, so the test polls for the second Lua message and
        // then idles so the dialog's dismissal is processed before the check.
        await(() -> lua().size() == 2);
        idle();
        assertEquals("{\"type\":\"loginout\"}", lua().get(1).substring(2));
        assertFalse(dialog.isShowing());

        interfaceHelper.ShowLoginDialog("");
        idle();
        assertEquals("logged out: the next login asks the channel", 2, channel("login").size());
    }
}
