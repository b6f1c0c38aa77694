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
        // Lets the day run before SOFT2 saves it and goes back to the menu.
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
        // Marks the double points item and the helper as bought, so SOFT1 can use them.
        s.ownedItems[8] = s.usableItems[1] = s.ownedItems[9] = s.usableItems[2] = true; // bought in the shop
        HeadlessHost.press(HeadlessHost.SOFT1);
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE); // 20 more seconds, double points
        HeadlessHost.press(HeadlessHost.SOFT1);
        HeadlessHost.press(HeadlessHost.UP);
        HeadlessHost.press(HeadlessHost.FIRE); // the helper
        assertTrue(s.doubleScoreActive && s.bigTipsActive);
        // Back-dates both items by ten seconds so their remaining time is carried over the
        // restart.
        s.doubleScoreStart = s.bigTipsStart = System.currentTimeMillis() - 10000; // both in use for ten seconds
        // Cup 2, base 2 and five toppings, the most a cup takes, then a check that finds no
        // recipe.
        HeadlessHost.type("2245678#"); // a cup of five items, checked: no recipe
        int money = game.screen.dayCounters[1];
        // Snapshots to compare after the restart.
        int[] stock = game.screen.ingredientStock.clone(), cup = game.screen.cupToppings.clone(), slots = s.cupContents.clone();
        long clock = game.screen.timer.elapsedSeconds();
        assertTrue(clock > 0);
        HeadlessHost.press(HeadlessHost.SOFT2);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
        assertTrue(game.screen.gameInProgress);
        HeadlessHost.stop();
        toMenu(true);
        assertTrue(game.screen.gameInProgress);
        // With a game in progress UP from 1 reaches 0, Continue.
        HeadlessHost.press(HeadlessHost.UP);
        assertEquals(0, game.screen.menuCursor);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 11, 2000));
        assertEquals(0, game.screen.dayIndex);
        assertEquals(money, game.screen.dayCounters[1]);
        assertArrayEquals(stock, game.screen.ingredientStock);
        assertArrayEquals(cup, game.screen.cupToppings);
        assertArrayEquals(slots, game.screen.cupContents);
        assertEquals(0, game.screen.matchedRecipe); // the recipe the check found: none
        assertEquals(clock, game.screen.timer.elapsedSeconds());
        // 80000 for day one plus the 20000 the item added.
        assertEquals(100000, game.screen.timer.limit);
        assertTrue(game.screen.doubleScoreStart < System.currentTimeMillis());
        assertTrue(HeadlessHost.waitUntil(() -> !game.screen.dayNotStarted, 8000));
        HeadlessHost.sleep(300);
        assertTrue(game.screen.doubleScoreActive && game.screen.bigTipsActive);
        // Ends the day one second after where it resumed.
        game.screen.timer.limit = (clock + 1) * 1000; // the day plays on to its result
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 8, 60000));
    }

    @Test
    public void aLostDayLeftForTheMenuEndsTheGameAndClearsTheSave() {
        toMenu(false);
        HeadlessHost.playIntoDayOne();
        // Short patience and a one-second day end it with angry customers and money below the
        // target in dayCounters[0].
        game.screen.patienceStepSeconds = 1; // customers soon leave angry
        game.screen.timer.limit = 1000;
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 8, 30000));
        assertTrue(game.screen.dayCounters[1] < game.screen.dayCounters[0]);
        // Each screen gets over a second before a key.
        HeadlessHost.sleep(1200);
        HeadlessHost.press(HeadlessHost.FIRE); // play again or go to the menu?
        HeadlessHost.sleep(1200);
        HeadlessHost.press(HeadlessHost.RIGHT); // the menu
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 5000));
        // Leaving a lost day for the menu clears the saved game flag.
        assertEquals(0, game.screen.boardData.values[2]);
        HeadlessHost.stop();
        toMenu(true);
        assertFalse(game.screen.gameInProgress);
        assertEquals(1, game.screen.menuCursor);
        HeadlessHost.press(HeadlessHost.UP);
        // UP from 1 wraps to the last item because Continue is gone.
        assertEquals(game.screen.firstStoreMenuItems.length - 1, game.screen.menuCursor); // wrapped past a missing Continue
    }

    @Test
    public void newGameOverAGameInProgressAsksFirstAndNoKeepsIt() {
        pauseDayOneToTheMenu();
        // From Continue, DOWN reaches New game, which asks first when a game exists.
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 6, 2000));
        assertEquals(0, game.screen.newGamePage);
        // FIRE on page 0 answers no and keeps the save (values[2] stays 1).
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
        assertTrue(game.screen.gameInProgress);
        assertEquals(1, game.screen.boardData.values[2]);
    }

    @Test
    public void storeNameIsTypedTrimmedAndKept() {
        pauseDayOneToTheMenu();
        // Marks the first store's seven days done, so the menu offers the second store.
        game.screen.boardData.dayProgress[0] = 7; // the first store is done
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 6, 2000));
        HeadlessHost.press(HeadlessHost.LEFT);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertEquals(1, game.screen.newGamePage);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() instanceof StoreNameForm, 2000));
        // Cancel keeps the default name.
        HeadlessHost.command("Cancel");
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() == game.screen, 2000));
        assertEquals("iGame Sushi", game.screen.boardData.strings[0]);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() instanceof StoreNameForm, 2000));
        ((javax.microedition.lcdui.TextField) ((StoreNameForm) HeadlessHost.current()).get(0)).setString(" Tuna Bar ");
        // Confirm stores the name with surrounding spaces trimmed.
        HeadlessHost.command("Confirm");
        assertTrue(HeadlessHost.waitUntil(() -> HeadlessHost.current() == game.screen, 2000));
        assertEquals("Tuna Bar", game.screen.boardData.strings[0]);
        HeadlessHost.press(HeadlessHost.RIGHT); // the OK button: the story, then the second store's first day
        HeadlessHost.press(HeadlessHost.FIRE);
        assertEquals(4, game.screen.newGamePage);
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 11, 2000));
        // Day 7 is the second store's first day, after the first store's seven.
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
