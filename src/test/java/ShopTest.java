/*
 * Drives the game headlessly through day results, the shop and the start of the next day,
 * asserting balances, purchases, the store change and saved records. Each test calls startAt
 * first, ends days with endDay and moves between screens with key presses, waiting on
 * GameScreen.currentState after each change. tearDown stops the host so every test begins with a
 * new game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

// 一天的结算、商店、下一天、第一家店结束与第二家店
public class ShopTest {
    /**
     * The soft keys act as buy and back in the shop.
     */
    private static final int UP = HeadlessHost.UP, DOWN = HeadlessHost.DOWN, RIGHT = HeadlessHost.RIGHT,
            FIRE = HeadlessHost.FIRE, BUY = HeadlessHost.SOFT1, BACK = HeadlessHost.SOFT2;
    private Game game;
    private GameScreen s;

    @After
    public void tearDown() {
        HeadlessHost.stop();
    }

    private void keys(int... codes) {
        for (int k : codes) HeadlessHost.press(k);
    }

    private void await(int state) {
        // Polls for up to ten seconds; a timeout fails the test with the awaited state number.
        assertTrue("state " + state, HeadlessHost.waitUntil(() -> GameScreen.currentState == state, 10000));
    }

    // 结算页、订单板在一秒内不理按键
    private void showSurprise() {
        // Waits up to three seconds for more than 15 frames to pass.
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.frameCounter > 15, 3000));
    }

    // 新游戏进入第一天，从 day 天、带 money 开始
    private void startAt(int day, int money) {
        game = HeadlessHost.startGame(false);
        HeadlessHost.toMenu();
        s = game.screen;
        HeadlessHost.playIntoDayOne();
        // Day one is entered first, then dayIndex and the balance in dayCounters[5] are
        // overwritten.
        s.dayIndex = day;
        s.dayCounters[5] = money;
    }

    // 钟走完结束这一天，等结算页可按键
    private void endDay(int earned) {
        await(11);
        s.dayCounters[1] = earned;
        // With earnings stored in dayCounters[1], a zero timer limit ends the day without waiting
        // out the clock.
        s.timer.limit = 0;
        GameScreen.frameCounter = 100;
        await(8);
        showSurprise();
    }

    private void toShop() {
        keys(FIRE);
        await(10);
        showSurprise();
        keys(FIRE);
        await(9);
    }

    /**
     * The loop has no time limit, so row 3 must be reachable by pressing UP.
     */
    private void startNextDay() {
        while (s.shopRow != 3) keys(UP);
        keys(FIRE);
    }

    @Test
    public void wonDayAddsEarningsAndTipsLostDayAddsNothing() {
        startAt(0, 100);
        // A balance of 100 plus 200 earned and 30 in tips gives 330; the next day earns 50, which
        // keeps 330 and leaves dayIndex at 1.
        s.dayCounters[4] = 30;
        endDay(200);
        assertEquals(330, s.dayCounters[5]);
        toShop();
        startNextDay();
        endDay(50);
        assertEquals(1, s.dayIndex);
        assertEquals(330, s.dayCounters[5]);
        keys(FIRE);
        assertEquals(1, s.resultPage);
    }

    @Test
    public void onePurchaseSucceedsOneFailsAndTheNextDayHasTheTool() {
        startAt(0, 0);
        endDay(150);
        toShop();
        // From 150, item 2 costs 40, leaving 110, which is too little for item 3.
        keys(FIRE, DOWN, DOWN, BUY);
        assertTrue(s.ownedItems[2]);
        assertEquals(110, s.dayCounters[5]);
        keys(DOWN, BUY);
        assertFalse(s.ownedItems[3]);
        assertEquals(110, s.dayCounters[5]);
        keys(BACK);
        assertEquals(0, s.shopPage);
        startNextDay();
        await(11);
        assertEquals(1, s.dayIndex);
        for (int a : s.ingredientStock) assertEquals(10, a);
    }

    @Test
    public void firstStoreEndOpensTheSecondAndItsBestShowsInRecords() {
        // Day 6 ends at 1000 plus 700 and opens shop page 4, and the second store starts day 7 at
        // 850.
        startAt(6, 1000);
        endDay(700);
        keys(FIRE);
        await(9);
        assertEquals(4, s.shopPage);
        keys(FIRE);
        await(6);
        keys(DOWN, FIRE, DOWN, FIRE);
        await(11);
        assertEquals(7, s.dayIndex);
        assertEquals(850, s.dayCounters[5]);
        endDay(0);
        keys(FIRE);
        showSurprise();
        // The records screen shows 850 as the second store's best and a day progress of 7.
        keys(RIGHT, FIRE);
        await(2);
        assertEquals(s.boardData.strings[0], s.boardData.strings[4]);
        assertEquals("850", s.boardData.strings[5]);
        keys(DOWN, DOWN, FIRE);
        await(3);
        assertEquals(7, s.boardData.dayProgress[0]);
        keys(FIRE);
        await(2);
        keys(UP, UP, FIRE);
        await(11);
        assertEquals(7, s.dayIndex);
    }

    @Test
    public void dayAtTargetIsWonLostDayReplaysOrEndsTheGameAndItsBestIsKept() {
        startAt(0, 300);
        endDay(150);
        assertEquals(450, s.dayCounters[5]);
        toShop();
        startNextDay();
        // Earning 199 on day 1 loses and returns to the shop; losing the replay ends the game.
        endDay(199);
        keys(FIRE);
        showSurprise();
        keys(FIRE);
        await(9);
        startNextDay();
        endDay(0);
        assertEquals(1, s.dayIndex);
        keys(FIRE);
        showSurprise();
        keys(RIGHT, FIRE);
        await(2);
        assertFalse(s.gameInProgress);
        assertEquals("450", s.boardData.strings[5]);
        assertEquals("0", s.boardData.strings[10]);
        HeadlessHost.stop();
        // The best of 450 survives a restart.
        game = HeadlessHost.startGame(true);
        assertEquals("450", game.screen.boardData.strings[5]);
    }

    @Test
    public void pricesComeFromThePriceListAndOwnedItemsAreRefused() {
        startAt(7, 0);
        endDay(150);
        keys(FIRE);
        await(9);
        s.dayCounters[5] = 100;
        // Item 1 costs 100 and is refused once owned; items 5 and 6 cost 150 together, and item 10
        // costs 100.
        keys(FIRE, DOWN, BUY);
        assertTrue(s.ownedItems[1]);
        assertEquals(0, s.dayCounters[5]);
        s.dayCounters[5] = 500;
        keys(BUY);
        assertEquals(500, s.dayCounters[5]);
        keys(BACK, DOWN, FIRE, BUY, DOWN, BUY);
        assertTrue(s.ownedItems[5] && s.ownedItems[6]);
        assertEquals(350, s.dayCounters[5]);
        keys(BACK, DOWN, DOWN, FIRE, UP, BUY);
        assertTrue(s.ownedItems[10]);
        assertEquals(250, s.dayCounters[5]);
        keys(DOWN);
        s.dayIndex = 6;
        keys(UP);
        assertEquals(2, s.shopRow);
    }

    @Test
    public void dayOrderEventPagesAndTheLastDay() {
        startAt(1, 1000);
        endDay(1000);
        toShop();
        keys(DOWN, FIRE, BUY, BACK);
        startNextDay();
        // Starting day 2 passes event pages 5 and 7 before play.
        assertEquals(5, s.shopPage);
        keys(FIRE);
        assertEquals(7, s.shopPage);
        keys(FIRE);
        endDay(1000);
        assertEquals(2, s.dayIndex);
        keys(FIRE);
        await(12);
        HeadlessHost.stop();
        // Day 27 is the last day: it shows result page 3 and a record of 1000, then reaches state
        // 7.
        startAt(27, 0);
        endDay(1000);
        keys(FIRE);
        assertEquals(3, s.resultPage);
        await(2);
        assertEquals("1000", s.boardData.strings[10]);
        s.boardData.dayProgress[0] = 10;
        keys(UP, FIRE);
        await(7);
    }
}
