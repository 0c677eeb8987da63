/*
 * Plays the game through MainActivity under Robolectric, with ShadowScreen giving surface a Canvas
 * to draw into. Each test builds and resumes the activity in start and takes surface and its
 * private lixi by reflection. It then sends touch events and polls fields that the game thread
 * changes, using waitFor. leave pauses the activity again after every test.
 */
package cf.zoong.gametapdy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays the game from MainActivity as a player does, on the real game thread. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * Same screen sizes that lixi and the game read, so tap points and limits here match the
     * game's own.
     */
    private final getSize getSize = new getSize();
    private ActivityController<MainActivity> controller;
    private surface surface;
    private lixi lixi;

    @Before
    public void start() throws Exception {
        // The host's part: Robolectric's MediaPlayer plays only media it has been told of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // setup runs create through resume, so surface has had onResume before any test acts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        surface = controller.get().surface;
        // A shared object: the tests read its fields while the game thread writes them, so they
        // only poll and never set them.
        lixi = (lixi) field(surface, "lixi");
    }

    @After
    public void leave() {
        // The pause test shows this ends the game thread, so no thread keeps running into the next
        // test.
        controller.pause();
    }

    @Test
    public void startScreenRuns() throws Exception {
        cloud cloud = (cloud) field(surface, "cloud");
        sun sun = (sun) field(surface, "sun");
        grass grass = (grass) field(surface, "grass");
        int x1 = cloud.x1, alpha = sun.alpha, xGrass1 = grass.xGrass1;
        // Waits until all three start-screen animations have moved from their first values.
        waitFor(() -> cloud.x1 != x1 && sun.alpha != alpha && grass.xGrass1 != xGrass1);
        assertTrue(surface.begin);
        assertTrue(surface.backgroundMusic1.isPlaying());
        // A nonzero pixel in ShadowScreen's bitmap shows a frame was drawn.
        assertNotEquals(0, ((ShadowScreen) Shadow.extract(surface)).screen.getPixel(0, 0));
    }

    @Test
    public void startButtonStartsAGame() throws Exception {
        sun sun = (sun) field(surface, "sun");
        int alpha = sun.alpha;
        // For W = 1080 this taps x = 540 - 108 - 1 = 431, one pixel left of W/2 - W/10, just below
        // the button top.
        tap(getSize.x()/2 - getSize.x()/10 - 1, startButtonTop() + 1);
        // A sun change of more than 2 gives the thread ticks to react to that tap, and begin must
        // still hold after them.
        waitFor(() -> sun.alpha > alpha + 2);
        assertTrue(surface.begin);
        startGame();
        assertFalse(surface.backgroundMusic1.isPlaying());
        assertTrue(surface.backgroundMusic2.isPlaying());
    }

    @Test
    public void tapOnALixiCatchesIt() throws Exception {
        startGame();
        int score = surface.score;
        catchLeftLixi();
        assertEquals(score + 1, surface.score);
        // A caught lixi goes back above the screen.
        assertTrue(lixi.yLixi1 < 0);
        int y = lixi.yLixi1;
        tap(getSize.x()/2, getSize.y()/2);
        // Once the lixi has fallen more than H/50, ticks have passed, so an unchanged score shows
        // the centre tap was not counted.
        waitFor(() -> lixi.yLixi1 > y + getSize.y()/50);
        assertEquals(score + 1, surface.score);
    }

    @Test
    public void missedLixiCostsOneOfTimes() throws Exception {
        startGame();
        int times = lixi.times;
        // Nothing is tapped, so only a lixi falling past the bottom edge can lower times.
        waitFor(() -> lixi.times < times);
        assertEquals(times - 1, lixi.times);
    }

    @Test
    public void gameOverKeepsScoreAndReturnsToStart() throws Exception {
        // Read before any play, so it is the value a finished game must restore.
        int times = lixi.times;
        startGame();
        catchLeftLixi();
        // After one catch nothing more is tapped, so misses use up times; transforming2 and then
        // begin mark the way back to the start screen.
        waitFor(() -> surface.transforming2);
        waitFor(() -> surface.begin);
        assertEquals(1, surface.currentScore);
        assertTrue(surface.backgroundMusic1.isPlaying());
        assertFalse(surface.backgroundMusic2.isPlaying());
        assertEquals(times, lixi.times);
        startGame();
        // A new game zeroes score, but currentScore still holds the last game's 1.
        assertEquals(0, surface.score);
        assertEquals(1, surface.currentScore);
    }

    @Test
    public void pauseStopsTheGameAndResumeGoesOn() throws Exception {
        startGame();
        controller.pause();
        assertFalse(((Thread) field(surface, "gameThread")).isAlive());
        assertFalse(surface.backgroundMusic2.isPlaying());
        controller.resume();
        assertTrue(((Thread) field(surface, "gameThread")).isAlive());
        assertTrue(surface.playing);
        assertTrue(surface.backgroundMusic2.isPlaying());
        assertFalse(surface.backgroundMusic1.isPlaying());
    }

    private int startButtonTop() {
        // For H = 1920: 960 - 200 + 311 + 10 = 1081, with each division rounding down from left to
        // right.
        return getSize.y()/2 - getSize.y()*5/48 + getSize.y()*50/77/4 + 10;
    }

    /** Taps the middle of the START button until the opening slide begins, then waits for play. */
    private void startGame() throws Exception {
        waitFor(() -> {
            // For H = 1920 this taps y = 1081 + 200 = 1281, and it taps again on each poll until
            // begin goes false.
            tap(getSize.x()/2, startButtonTop() + getSize.y()*5/48);
            return !surface.begin;
        });
        waitFor(() -> surface.playing && surface.backgroundMusic2.isPlaying());
    }

    /** Taps the lower end of the left lixi once it is in view, again until the catch counts. */
    private void catchLeftLixi() throws Exception {
        // A top in the upper half keeps the lixi's lower end, H/4 further down, on screen.
        waitFor(() -> lixi.yLixi1 >= 0 && lixi.yLixi1 < getSize.y()/2);
        // The point is fixed once; as the lixi falls, the point stays inside its box until the top
        // passes it.
        int y = lixi.yLixi1 + getSize.y()/4, score = surface.score;
        waitFor(() -> {
            tap(getSize.x()/4, y);
            return surface.score > score;
        });
    }

    private void tap(int x, int y) {
        // Only an ACTION_DOWN is sent, with zero times and no meta state.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so each name must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void waitFor(BooleanSupplier condition) {
        // A 30 s limit turns a stuck game into a "timed out" failure instead of a hang.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Yielding lets the game thread run between checks.
            Thread.yield();
        }
    }
}
