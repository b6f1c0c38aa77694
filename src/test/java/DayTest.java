import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

// 一天的营业：顾客、杯子、配料、配方检查、上菜、生气、补货、道具和时钟
public class DayTest {
    // day 1 serves recipe 0 (cup 2, base 2, 8 and 7) and recipe 1 (cup 1, bases 2 then 1, 6)
    private static final String[] MAKE = {"2278#", "1216#"};
    /**
     * The screen of the current run, replaced by each openDayOne.
     */
    private GameScreen s;

    @After
    public void tearDown() {
        HeadlessHost.stop();
    }

    private void openDayOne() {
        s = HeadlessHost.startGame(false).screen;
        HeadlessHost.toMenu();
        HeadlessHost.playIntoDayOne();
        assertEquals(80000, s.timer.limit);
        assertTrue(s.dayNotStarted); // the opening banner
        // Each test starts play only after the opening banner has gone.
        assertTrue(HeadlessHost.waitUntil(() -> !s.dayNotStarted, 8000));
    }

    // the slot of a waiting customer
    private int customer() {
        // A positive count is taken to mean some slot holds an order; orderedRecipes stores the
        // recipe number plus one, 0 for an empty slot.
        assertTrue(HeadlessHost.waitUntil(() -> s.customerCount > 0, 20000));
        int i = 0;
        while (s.orderedRecipes[i] == 0) i++;
        return i;
    }

    @Test
    public void aDayFromANewGameEndsInTheResultWithMatchingCounters() {
        openDayOne();
        // Pressing SOFT1, UP, FIRE then uses the helper and clears its usable flag.
        s.ownedItems[9] = s.usableItems[2] = true; // the helper bought in the shop: tips are half the price
        HeadlessHost.press(HeadlessHost.SOFT1);
        HeadlessHost.press(HeadlessHost.UP);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(s.bigTipsActive);
        assertFalse(s.usableItems[2]);
        int paid = 0, tips = 0;
        for (int k = 0; k < 2; k++) {
            int slot = customer(), recipe = s.orderedRecipes[slot] - 1;
            HeadlessHost.type(MAKE[recipe]);
            HeadlessHost.press('1' + slot);
            paid += GameData.recipePrices[recipe][0];
            tips += GameData.recipePrices[recipe][0] / 2;
        }
        assertEquals(paid, s.dayCounters[1]);
        // A cup matching no recipe leaves play stage 3; '0' throws it away and returns to stage 1.
        HeadlessHost.type("12#"); // no recipe
        assertEquals(3, s.playStage);
        HeadlessHost.press('0');
        assertEquals(1, s.playStage);
        // '*' opens restocking, '2' buys one of ingredient 2 (stock index 1), '*' closes it.
        HeadlessHost.press('*');
        HeadlessHost.press('2');
        HeadlessHost.press('*');
        assertEquals(5, s.ingredientStock[1]);
        int restock = paid - s.dayCounters[1];
        assertTrue(restock > 0);
        int left = s.dayCounters[1];
        // One-second patience steps make a waiting customer leave angry within seconds.
        s.patienceStepSeconds = 1;
        assertTrue(HeadlessHost.waitUntil(() -> s.dayCounters[1] < left, 20000));
        // Ends the day one second later.
        s.timer.limit = s.timer.elapsed + 1000;
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 8, 20000));
        // The gap between all customers and the two served is taken as those who left angry, each
        // costing 10.
        int showingAnger = s.dayCounters[2] - s.dayCounters[3];
        assertEquals(2, s.dayCounters[3]);
        assertTrue(showingAnger >= 1);
        assertEquals(paid - restock - 10 * showingAnger, s.dayCounters[1]);
        assertEquals(tips, s.dayCounters[4]);
    }

    @Test
    public void theCheckAcceptsOnlyAWholeRecipe() {
        openDayOne();
        HeadlessHost.type("1216#");
        assertEquals(4, s.playStage);
        assertEquals(1, s.matchedRecipe);
        HeadlessHost.press('0');
        HeadlessHost.type("121#"); // recipe 1 without its 6
        assertEquals(3, s.playStage);
        HeadlessHost.press('0');
        HeadlessHost.type("22876#"); // recipe 9 without its 4
        assertEquals(3, s.playStage);
    }

    @Test
    public void theRightOrderPaysAndAnotherDoesNotTakeIt() {
        openDayOne();
        int slot = customer(), recipe = s.orderedRecipes[slot] - 1;
        // The other day-one recipe is served first: no pay, and the order stays.
        HeadlessHost.type(MAKE[1 - recipe]);
        HeadlessHost.press('1' + slot);
        assertEquals(0, s.dayCounters[1]);
        assertEquals(recipe + 1, s.orderedRecipes[slot]);
        HeadlessHost.press('0');
        HeadlessHost.type(MAKE[recipe]);
        HeadlessHost.press('1' + slot);
        assertEquals(GameData.recipePrices[recipe][0], s.dayCounters[1]);
        // Without the helper the tip is a tenth of the price.
        assertEquals(GameData.recipePrices[recipe][0] / 10, s.dayCounters[4]);
        assertEquals(0, s.orderedRecipes[slot]);
        assertEquals(1, s.playStage);
    }

    @Test
    public void aCustomerLeftWaitingLeavesAngryAndCostsTen() {
        openDayOne();
        s.patienceStepSeconds = 1;
        int slot = customer();
        assertTrue(HeadlessHost.waitUntil(() -> s.customerMoods[slot] == 2, 3000));
        assertTrue(HeadlessHost.waitUntil(() -> s.customerMoods[slot] == 3, 3000));
        assertTrue(HeadlessHost.waitUntil(() -> s.showingAnger[slot], 3000));
        // Money started at 0, so the anger penalty alone gives -10.
        assertEquals(-10, s.dayCounters[1]);
        assertEquals(0, s.orderedRecipes[slot]);
    }

    @Test
    public void theFreezeToolStopsTheClockAndTheCustomers() {
        openDayOne();
        int slot = customer(); // still walking in
        s.ownedItems[7] = s.usableItems[0] = true; // bought in the shop
        HeadlessHost.press(HeadlessHost.SOFT1);
        HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(s.frozen && s.timer.isPaused());
        int walked = s.customerY[slot];
        HeadlessHost.sleep(500);
        assertEquals(walked, s.customerY[slot]);
        assertTrue(HeadlessHost.waitUntil(() -> !s.frozen && !s.timer.isPaused(), 4000));
    }

    @Test
    public void anIngredientTakesFromStockAndRestockNeedsMoney() {
        openDayOne();
        // Cup 1, base 2, ingredient 4: stock index is key minus one, each dropping from 5 to 4.
        HeadlessHost.type("124");
        assertEquals(4, s.ingredientStock[1]);
        assertEquals(4, s.ingredientStock[3]);
        HeadlessHost.press('4'); // once per cup
        assertEquals(4, s.ingredientStock[3]);
        HeadlessHost.press('*');
        HeadlessHost.press('2');
        assertEquals(4, s.ingredientStock[1]);
        s.dayCounters[1] = 100;
        HeadlessHost.press('2');
        assertEquals(5, s.ingredientStock[1]);
        assertEquals(100 - GameData.itemPrices[1] / 5, s.dayCounters[1]);
    }
}
