import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

// 新订单板上的自创菜谱，以及周末挑战
public class RecipeChallengeTest {
    private static final int FIRE = HeadlessHost.FIRE, UP = HeadlessHost.UP, LEFT = HeadlessHost.LEFT,
            RIGHT = HeadlessHost.RIGHT, DOWN = HeadlessHost.DOWN, SOFT1 = HeadlessHost.SOFT1, SOFT2 = HeadlessHost.SOFT2;
    private Game game;
    private GameScreen s;

    @After
    public void tearDown() {
        HeadlessHost.stop();
    }

    private static void press(int... keys) {
        for (int k : keys) HeadlessHost.press(k);
    }

    private static boolean at(int state, long ms) {
        return HeadlessHost.waitUntil(() -> GameScreen.currentState == state, ms);
    }

    private static void fireLater() {
        // Waits over a second before FIRE, as playIntoDayOne does on the order board.
        HeadlessHost.sleep(1100);
        press(FIRE);
    }

    private void start(boolean keep) {
        game = HeadlessHost.startGame(keep);
        s = game.screen;
        HeadlessHost.toMenu();
    }

    // a new game whose first day ends, target met, as the given day; fire on the result
    private void endDay(int day) {
        start(false);
        HeadlessHost.playIntoDayOne();
        // Money of 10000 meets any target and dayOver ends the day at once as the chosen day.
        s.dayIndex = day;
        s.dayCounters[1] = 10000;
        s.dayOver = true;
        assertTrue(at(8, 8000));
        fireLater();
    }

    private void toChallenge(int day, int item) {
        endDay(day);
        // State 12 is the challenge offer after the result.
        assertTrue(at(12, 3000));
        assertEquals(item, s.challengeIndex);
    }

    @Test
    public void ownRecipeIsMadeKeptAfterARestartAndServedForItsPrice() {
        endDay(4);
        assertTrue(at(10, 3000));
        fireLater();
        HeadlessHost.type("4789#");
        press(FIRE);
        // The last value is the price paid when the recipe is served.
        int[] recipe = {4, 1, 0, 0, 4, 10, 11, 12, 0, 109, 209};
        assertArrayEquals(recipe, Arrays.copyOf(s.boardData.ownRecipe, 11));
        fireLater();
        assertTrue(at(9, 3000));
        press(UP, FIRE); // the next day
        assertTrue(at(11, 3000));
        HeadlessHost.stop();
        start(true);
        press(UP, FIRE);
        assertTrue(at(11, 3000));
        // The save written on the board brings the next day, 5, after the restart.
        assertEquals(5, s.dayIndex);
        assertArrayEquals(recipe, Arrays.copyOf(s.boardData.ownRecipe, 11));
        assertTrue(HeadlessHost.waitUntil(() -> !s.dayNotStarted, 8000));
        HeadlessHost.type("414789#");
        assertEquals(4, s.playStage);
        int patience = s.patienceStepSeconds;
        // One-second patience turns customers over fast until one orders 6.
        s.patienceStepSeconds = 1; // customers come and go fast until one asks for the recipe
        assertTrue(HeadlessHost.waitUntil(() -> Arrays.stream(s.orderedRecipes).anyMatch(x -> x == 6), 60000));
        s.patienceStepSeconds = patience;
        int slot = 0;
        while (s.orderedRecipes[slot] != 6) slot++;
        int earned = s.dayCounters[1];
        press('1' + slot);
        assertEquals(earned + 209, s.dayCounters[1]);
    }

    @Test
    public void recipeTakesFiveDifferentItemsAndNoGoesBackUnsaved() {
        endDay(13);
        assertTrue(at(10, 3000));
        fireLater();
        HeadlessHost.type("44");
        // A repeated item is ignored, so "44" counts one.
        assertEquals(1, s.toppingCount);
        HeadlessHost.type("56789"); // a sixth item starts again
        // A sixth item starts the cup again.
        assertEquals(0, s.toppingCount);
        HeadlessHost.type("450");
        // '0' clears the cup.
        assertEquals(0, s.toppingCount);
        HeadlessHost.type("9");
        press(RIGHT, FIRE);
        HeadlessHost.type("#");
        press(RIGHT, FIRE);
        assertEquals(2, s.orderBoardPage);
        // The recipe was not kept, so ownRecipe stays empty.
        assertEquals(0, s.boardData.ownRecipe[0]);
        HeadlessHost.type("#");
        press(LEFT, FIRE);
        assertEquals(0, s.orderBoardPage);
        assertTrue(s.boardData.readRecord(12, "", false).startsWith("4,1,0,0,4,12,0,0,0,77,177,"));
    }

    @Test
    public void challengeIsBoughtAndWonAndItsTrophyKept() {
        endDay(9);
        assertTrue(at(10, 3000));
        // Stands for a trophy from the first store.
        s.boardData.setString(1, "1"); // a trophy from the first store
        fireLater();
        assertTrue(at(12, 3000));
        int money = s.dayCounters[5];
        press(FIRE);
        // A half-second limit ends the challenge at once.
        s.timer.limit = 500;
        assertTrue(at(8, 8000));
        assertTrue(s.challengeWon);
        // The challenge costs configs[0][0] and a win pays configs[0][1].
        assertEquals(money - GameData.challengeConfigs[0][0] + GameData.challengeConfigs[0][1], s.dayCounters[5]);
        HeadlessHost.stop();
        start(true);
        // The won trophy is still there after the restart.
        assertEquals("1", s.boardData.strings[6]);
    }

    @Test
    public void challengeIsLostWithACustomerUnserved() {
        toChallenge(16, 1);
        int money = s.dayCounters[5];
        press(FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> s.customerCount > 0, 20000));
        s.timer.limit = 500;
        assertTrue(at(8, 8000));
        assertFalse(s.challengeWon);
        // A loss keeps only the entry cost.
        assertEquals(money - GameData.challengeConfigs[1][0], s.dayCounters[5]);
        assertEquals("0", s.boardData.strings[7]);
    }

    @Test
    public void challengeIsRefusedForWantOfMoney() {
        toChallenge(23, 2);
        // One short of the entry cost.
        s.dayCounters[5] = GameData.challengeConfigs[2][0] - 1;
        press(FIRE);
        // The offer is refused and moves to phase 1; FIRE then goes on without charging.
        assertFalse(s.challengeEntered);
        assertEquals(1, s.offerPhase);
        press(FIRE);
        assertTrue(at(9, 2000));
        assertEquals(GameData.challengeConfigs[2][0] - 1, s.dayCounters[5]);
    }

    @Test
    public void weekendChallengePausesAndEndsLostOnAThrownDish() {
        toChallenge(2, 0);
        // SOFT2 pauses the clock and a second SOFT2 resumes it.
        press(FIRE, SOFT2);
        long clock = s.timer.elapsed;
        HeadlessHost.sleep(1000);
        assertEquals(clock, s.timer.elapsed);
        press(SOFT2);
        assertTrue(HeadlessHost.waitUntil(() -> s.timer.elapsed > clock, 1000));
        HeadlessHost.type("11#");
        assertEquals(3, s.playStage);
        // Throwing a dish away ends the challenge lost before its time is up.
        HeadlessHost.type("0");
        assertTrue(at(8, 5000));
        assertTrue(s.timer.elapsed < s.timer.limit);
        assertFalse(s.challengeWon);
        assertEquals("0", s.boardData.strings[1]);
    }

    @Test
    public void freezeToolOfTheLastChallengeEnds() {
        toChallenge(23, 2);
        press(FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> s.customerCount > 0, 20000));
        // No item is set here; this challenge provides the freeze tool, which wears off within
        // four seconds.
        press(SOFT1, DOWN, FIRE);
        assertTrue(s.frozen && s.timer.isPaused());
        assertTrue(HeadlessHost.waitUntil(() -> !s.frozen && !s.timer.isPaused(), 4000));
    }
}
