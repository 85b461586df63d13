/*
 * Drives SplashActivity through Robolectric and checks four launch cases. A normal splash shows
 * its image, then two seconds later starts AppActivity and finishes. A second splash created while
 * the first is still alive finishes at once and leaves the game start to the first. Once the first
 * splash is destroyed, a new one runs the full delay again. When no splash art is found under the
 * package name, the game opens during onCreate. Time passes only through idleFor on the main
 * looper, so each test decides exactly when delayed work runs.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LaunchTest extends GameTestBase {

    @Test
    public void splashShowsItsImageForTwoSecondsThenOpensTheGame() {
        // setup() runs the whole create, start and resume sequence, so any delayed start the
        // splash posts is queued when this returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The id is looked up by name against the activity's own package name, the same lookup
        // NoArtSplashActivity redirects below.
        int imageId = splash.getResources().getIdentifier("iv_splash", "id", splash.getPackageName());
        assertNotNull(((ImageView) splash.findViewById(imageId)).getDrawable());

        // 1900 ms is just short of the delay, so nothing may have started yet;
        // getNextStartedActivity also removes the intent it returns, so a null here consumes
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra 100 ms brings the total to 2000 ms, so the start must fire after 1900 ms and
        // no later than 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSecondSplashFinishesAtOnce() {
        // The first splash is left alive, neither finished nor destroyed, which is what makes the
        // next one a duplicate.
        Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The duplicate is already finishing before any time passes.
        assertTrue(second.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric keeps one started-activity queue for the application, so reading it through
        // the second splash's shadow also sees the first splash's intent; the follow-up null shows
        // there was exactly one start.
        assertNotNull("the first splash opens the game", shadowOf(second).getNextStartedActivity());
        assertNull("the second does not", shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void aRelaunchAfterTheSplashClosedShowsItAgain() {
        // The controller is kept so the first splash can be taken through pause, stop and destroy
        // before the relaunch.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(shadowOf(first.get()).getNextStartedActivity());
        first.pause().stop().destroy();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After the first splash is destroyed, the new one is not treated as a duplicate and goes
        // on to open the game after the usual two seconds.
        assertFalse(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(AppActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** A build whose package holds no splash art: the resources are looked up by name there. */
    public static class NoArtSplashActivity extends SplashActivity {
        @Override
        public String getPackageName() {
            // getIdentifier calls that pass this name search a package where no resource of that
            // name exists, so they return 0.
            return "com.quavario.noart";
        }
    }

    @Test
    public void missingSplashArtGoesStraightToTheGame() {
        // Only create() is run, so the redirect to the game has to happen inside onCreate, before
        // start or resume.
        NoArtSplashActivity splash = Robolectric.buildActivity(NoArtSplashActivity.class).create().get();

        // No idleFor comes first: the game is started without waiting out the splash delay.
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
