import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

// 新游戏：教学、订单板，然后第一天
public class NewGameTest {
    private Game game;

    @After
    public void tearDown() {
        HeadlessHost.stop();
    }

    private void toMenu(boolean restart) {
        game = HeadlessHost.startGame(restart);
        HeadlessHost.toMenu();
    }

    // a new game's day 1, saved by the pause key: the menu then has a game in progress
    private void pauseDayOneToTheMenu() {
        toMenu(false);
        HeadlessHost.playIntoDayOne();
        HeadlessHost.sleep(6000);
        HeadlessHost.press(HeadlessHost.SOFT2);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
    }

    @Test
    public void pausedDayContinuesAfterARestart() {
        toMenu(false);
        HeadlessHost.playIntoDayOne();
        HeadlessHost.sleep(7000);
        GameScreen s = game.screen;
        s.enabledFlags[8] = s.buttonDown[1] = s.enabledFlags[9] = s.buttonDown[2] = true; // bought in the shop
        HeadlessHost.press(HeadlessHost.SOFT1);
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE); // 20 more seconds, double points
        HeadlessHost.press(HeadlessHost.SOFT1);
        HeadlessHost.press(HeadlessHost.UP);
        HeadlessHost.press(HeadlessHost.FIRE); // the helper
        assertTrue(s.animating && s.discountActive);
        s.startTime2 = s.helperStart = System.currentTimeMillis() - 10000; // both in use for ten seconds
        HeadlessHost.type("2245678#"); // a cup of five items, checked: no recipe
        int money = game.screen.pieceCounts[1];
        int[] stock = game.screen.ammo.clone(), cup = game.screen.cartItems.clone(), slots = s.finalSlots.clone();
        long clock = game.screen.timer.elapsedSeconds();
        assertTrue(clock > 0);
        HeadlessHost.press(HeadlessHost.SOFT2);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
        assertTrue(game.screen.isPlayed);
        HeadlessHost.stop();
        toMenu(true);
        assertTrue(game.screen.isPlayed);
        HeadlessHost.press(HeadlessHost.UP);
        assertEquals(0, game.screen.level);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 11, 2000));
        assertEquals(0, game.screen.dayIndex);
        assertEquals(money, game.screen.pieceCounts[1]);
        assertArrayEquals(stock, game.screen.ammo);
        assertArrayEquals(cup, game.screen.cartItems);
        assertArrayEquals(slots, game.screen.finalSlots);
        assertEquals(0, game.screen.bonusCounter); // the recipe the check found: none
        assertEquals(clock, game.screen.timer.elapsedSeconds());
        assertEquals(100000, game.screen.timer.limit);
        assertTrue(game.screen.startTime2 < System.currentTimeMillis());
        assertTrue(HeadlessHost.waitUntil(() -> !game.screen.paused2, 8000));
        HeadlessHost.sleep(300);
        assertTrue(game.screen.animating && game.screen.discountActive);
        game.screen.timer.limit = (clock + 1) * 1000; // the day plays on to its result
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 8, 60000));
    }

    @Test
    public void aLostDayLeftForTheMenuEndsTheGameAndClearsTheSave() {
        toMenu(false);
        HeadlessHost.playIntoDayOne();
        game.screen.jumpInterval = 1; // customers soon leave angry
        game.screen.timer.limit = 1000;
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 8, 30000));
        assertTrue(game.screen.pieceCounts[1] < game.screen.pieceCounts[0]);
        HeadlessHost.sleep(1200);
        HeadlessHost.press(HeadlessHost.FIRE); // play again or go to the menu?
        HeadlessHost.sleep(1200);
        HeadlessHost.press(HeadlessHost.RIGHT); // the menu
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 5000));
        assertEquals(0, game.screen.boardData.values[2]);
        HeadlessHost.stop();
        toMenu(true);
        assertFalse(game.screen.isPlayed);
        assertEquals(1, game.screen.level);
        HeadlessHost.press(HeadlessHost.UP);
        assertEquals(game.screen.cachedLevels.length - 1, game.screen.level); // wrapped past a missing Continue
    }

    @Test
    public void newGameOverAGameInProgressAsksFirstAndNoKeepsIt() {
        pauseDayOneToTheMenu();
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 6, 2000));
        assertEquals(0, game.screen.inputStage);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
        assertTrue(game.screen.isPlayed);
        assertEquals(1, game.screen.boardData.values[2]);
    }

    @Test
    public void storeNameIsTypedTrimmedAndKept() {
        pauseDayOneToTheMenu();
        game.screen.boardData.ranks_single[0] = 7; // the first store is done
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 6, 2000));
        HeadlessHost.press(HeadlessHost.LEFT);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertEquals(1, game.screen.inputStage);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() instanceof StoreNameForm, 2000));
        HeadlessHost.command("Cancel");
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() == game.screen, 2000));
        assertEquals("iGame Sushi", game.screen.boardData.strings[0]);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() instanceof StoreNameForm, 2000));
        ((javax.microedition.lcdui.TextField) ((StoreNameForm) HeadlessHost.current()).get(0)).setString(" Tuna Bar ");
        HeadlessHost.command("Confirm");
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() == game.screen, 2000));
        assertEquals("Tuna Bar", game.screen.boardData.strings[0]);
        HeadlessHost.press(HeadlessHost.RIGHT); // the OK button: the story, then the second store's first day
        HeadlessHost.press(HeadlessHost.FIRE);
        assertEquals(4, game.screen.inputStage);
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 11, 2000));
        assertEquals(7, game.screen.dayIndex);
        HeadlessHost.stop();
        toMenu(true);
        assertEquals("Tuna Bar", game.screen.boardData.strings[0]);
    }

    @Test
    public void newGameRunsTheTutorialAndTheOrderBoardIntoDayOne() {
        toMenu(false);
        HeadlessHost.playIntoDayOne();
        assertEquals(0, game.screen.dayIndex);
    }
}
