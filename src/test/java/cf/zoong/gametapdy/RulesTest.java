/*
 * Checks the game's rules tick by tick. Each object is built directly with the application context
 * and its update methods are called by hand. Expected numbers are derived from getSize, as the
 * game derives them. The last test creates the activity without resuming it, so no game thread
 * changes the values under test.
 */
package cf.zoong.gametapdy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game's rules, one tick at a time and without the game thread. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final getSize getSize = new getSize();

    @Test
    public void randomStaysInItsRangeAndAnswersMinusOneForAnEmptyOne() {
        random random = new random();
        for (int i = 0; i < 1000; i++) {
            // Both ends of 30..150 may come back, so the check is inclusive.
            int number = random.random(30, 150);
            assertTrue(number + " out of range", number >= 30 && number <= 150);
        }
        // A minimum above the maximum gives -1.
        assertEquals(-1, random.random(5, 4));
    }

    @Test
    public void grassRestartGivesTheConstructorsLayout() {
        grass grass = new grass(context);
        int[] layout = {grass.xGrass1, grass.xGrass2, grass.xGrass3, grass.xGrass4, grass.yGrass};
        // W rounds of both updates move the grass far from its start, so restart must restore each
        // position exactly.
        for (int i = 0; i < getSize.x(); i++) {
            grass.update0();
            grass.update1();
        }
        grass.restart();
        assertArrayEquals(layout,
                new int[] {grass.xGrass1, grass.xGrass2, grass.xGrass3, grass.xGrass4, grass.yGrass});
    }

    @Test
    public void cloudWrapsOnlyOnceFullyPastTheLeftEdge() {
        cloud cloud = new cloud(context);
        // For W = 1080 the limit is 75: from -75 one step gives -76, and only the next wraps x1 to
        // 1080.
        cloud.x1 = -(getSize.x()*70/1000);
        cloud.update0();
        assertEquals(-(getSize.x()*70/1000) - 1, cloud.x1);
        cloud.update0();
        assertEquals(getSize.x(), cloud.x1);
    }

    @Test
    public void missedLixiCostsExactlyOneTimeAndRespawnsAboveTheScreen() {
        lixi lixi = new lixi(context);
        int times = lixi.times, yLixi2 = lixi.yLixi2;
        // At H the next step of H/100 takes the top past the bottom edge; yLixi2 starts at -H/2
        // and only falls, so it costs nothing.
        lixi.yLixi1 = getSize.y();
        lixi.update2_1(0);
        lixi.update2_2(0);
        assertEquals(times - 1, lixi.times);
        assertTrue(lixi.yLixi1 >= -getSize.y()/4 - 150 && lixi.yLixi1 <= -getSize.y()/4 - 30);
        assertTrue(lixi.yLixi2 > yLixi2);
    }

    @Test
    public void lixiFallsFasterAsTheScoreRises() {
        lixi lixi = new lixi(context);
        int start = lixi.yLixi1;
        lixi.update2_1(0);
        // For H = 1920 the first step is 19, and at score 5 it is 24.
        int slow = lixi.yLixi1 - start;
        lixi.update2_1(5);
        assertTrue(lixi.yLixi1 - start - slow > slow);
    }

    @Test
    public void lixiRestartBringsBackTheStartingValues() {
        lixi lixi = new lixi(context);
        int[] start = {lixi.times, lixi.yLixi, lixi.yLixi1, lixi.yLixi2};
        lixi.update1();
        lixi.yLixi1 = getSize.y();
        // The miss at score 3 lowers times, which restart must put back.
        lixi.update2_1(3);
        lixi.update2_2(3);
        lixi.restart();
        assertArrayEquals(start, new int[] {lixi.times, lixi.yLixi, lixi.yLixi1, lixi.yLixi2});
    }

    @Test
    public void scoreRisesAtMostOnePerCheckAndANewGameStartsFromZero() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Only create runs, so the test calls update2 itself.
        surface surface = Robolectric.buildActivity(MainActivity.class).create().get().surface;
        surface.fakeScore = 3;
        surface.update2();
        // A fakeScore of 3 still raises score by only 1 in one check.
        assertEquals(1, surface.score);
        surface.restart();
        surface.update2();
        assertEquals(0, surface.score);
    }
}
