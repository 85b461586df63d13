/*
 * Starts the game with a small file in its files directory, then in each test asks
 * interfaceHelper.ShareGame for a share and taps a button on the sheet. It then inspects the
 * intent that was started. WeChat's presence is simulated by registering its package with
 * Robolectric's package manager; without it, only a toast appears. Whether or not anything is
 * sent, each share request produces one entry in the list the tests read through lua().
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.quavario.game.R;

import org.GarreRen.interfaceHelper;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ShareTest extends GameTestBase {
    /**
     * The JSON the Lua callback should carry, compared after dropping the first two characters of
     * the entry.
     */
    private static final String SHARED = "{\"type\":\"ShareGame\"}";
    private AppActivity game;
    private File image;

    @Before
    public void startWithAnImage() throws Exception {
        game = startGame();
        // The file has to exist because a missing path sends nothing; its three bytes need not be
        // a valid image.
        image = new File(game.getFilesDir(), "shot.png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
    }

    private void installWeChat() {
        // Only the package name is registered, which is enough for every check these tests make.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(game.getPackageManager()).installPackage(weChat);
    }

    /** Lua asks for a share, and the player taps a button of the sheet. */
    private Intent share(String type, String info, int button) {
        // The type goes into description and the path or text into imagepath; the JSON is built by
        // concatenation without escaping, so arguments must not contain quotes or backslashes.
        interfaceHelper.ShareGame("{\"description\":\"" + type + "\",\"imagepath\":\"" + info + "\"}");
        idle();
        // The share sheet is taken to be the most recent dialog, and the button id picks chat
        // (im_wx) or timeline (im_pyq).
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
        // Returns null when the tap started nothing; the intent is removed from the queue as it is
        // read.
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void anImageToAChatGoesThroughAChooserWithAContentUri() {
        installWeChat();
        Intent chooser = share("img", image.getPath(), R.id.im_wx);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // For a chat image, the real send intent is wrapped inside the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("content://com.quavario.game.fileprovider/files/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(SHARED, lua().get(0).substring(2));
    }

    @Test
    public void anImageToTheTimelineOpensWeChatDirectly() {
        installWeChat();
        Intent send = share("img", image.getPath(), R.id.im_pyq);

        // For the timeline there is no chooser: the send intent is started directly and names the
        // timeline screen.
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", send.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.quavario.game.fileprovider/files/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void textGoesToChatsOnly() {
        installWeChat();
        Intent send = share("text", "来玩吧", R.id.im_wx);

        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        assertEquals("来玩吧", send.getStringExtra(Intent.EXTRA_TEXT));
        // The same text sent to the timeline starts nothing.
        assertNull(share("text", "来玩吧", R.id.im_pyq));
    }

    @Test
    public void aMissingImageOrAnUnknownTypeSendsNothingButLuaIsStillTold() {
        installWeChat();

        assertNull(share("img", new File(game.getFilesDir(), "none.png").getPath(), R.id.im_wx));
        assertNull(share("video", image.getPath(), R.id.im_wx));
        // Neither share started an intent, yet each request still added one entry to lua().
        assertEquals(2, lua().size());
    }

    @Test
    public void withoutWeChatAToastAsksToInstallIt() {
        // WeChat is not installed in this test, so the tap shows a toast instead of starting an
        // intent, and Lua is still told.
        assertNull(share("text", "来玩吧", R.id.im_wx));
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(SHARED, lua().get(0).substring(2));
    }
}
