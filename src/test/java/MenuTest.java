import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

// 主菜单：声音开关、退出对话框、纪录、帮助、关于
public class MenuTest {
    private Game game;

    @After
    public void tearDown() {
        HeadlessHost.stop();
    }

    private void toMenu(boolean restart, int soundKey) {
        game = HeadlessHost.startGame(restart);
        // A key pressed on the logo screen; RIGHT turns sound on.
        if (soundKey != 0) HeadlessHost.press(soundKey);
        HeadlessHost.toMenu();
    }

    private void choose(int menuCursor) {
        while (game.screen.menuCursor != menuCursor) HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.FIRE);
    }

    @Test
    public void soundChoiceIsKeptAcrossRestarts() {
        toMenu(false, HeadlessHost.RIGHT);
        assertEquals(1, game.screen.boardData.values[0]);
        while (game.screen.menuCursor != 3) HeadlessHost.press(HeadlessHost.DOWN);
        HeadlessHost.press(HeadlessHost.LEFT);
        assertEquals(0, game.screen.boardData.values[0]);
        HeadlessHost.stop();
        // true keeps the record store, so the choice must come back from it.
        toMenu(true, 0);
        assertEquals(0, game.screen.boardData.values[0]);
    }

    @Test
    public void cursorWrapsOverTheList() {
        toMenu(false, 0);
        // With no game in progress the cursor starts on 1, past the missing Continue.
        assertEquals(1, game.screen.menuCursor);
        HeadlessHost.press(HeadlessHost.UP);
        assertEquals(game.screen.firstStoreMenuItems.length - 1, game.screen.menuCursor);
        HeadlessHost.press(HeadlessHost.DOWN);
        assertEquals(1, game.screen.menuCursor);
    }

    @Test
    public void exitDialogNoClosesItYesEndsTheGame() {
        toMenu(false, 0);
        // UP from 1 wraps to the last item, Exit.
        HeadlessHost.press(HeadlessHost.UP);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(game.screen.dialogOpen);
        assertEquals(1, game.screen.dialog.lineCount); // its question, before the button tag
        // SOFT2 answers no; DOWN then wraps to 1, showing the cursor stayed on Exit.
        HeadlessHost.press(HeadlessHost.SOFT2);
        assertFalse(game.screen.dialogOpen);
        HeadlessHost.press(HeadlessHost.DOWN);
        assertEquals(1, game.screen.menuCursor);
        HeadlessHost.press(HeadlessHost.UP);
        HeadlessHost.press(HeadlessHost.FIRE);
        HeadlessHost.press(HeadlessHost.SOFT1);
        // SOFT1 answers yes; a null main thread means the game loop ended.
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.mainThread == null, 2000));
    }

    @Test
    public void recordsTurnPagesAndGoBack() {
        toMenu(false, 0);
        choose(4);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 3, 2000));
        HeadlessHost.press(HeadlessHost.RIGHT);
        assertEquals(1, game.screen.recordsPage);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
    }

    @Test
    public void helpRunsTheTutorialAndConfirmSkipsBack() {
        toMenu(false, 0);
        choose(5);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 5, 2000));
        HeadlessHost.press(HeadlessHost.FIRE);
        assertEquals(1, game.screen.tutorialStep);
        // Key 3, then 1 and 3, each advance the tutorial one step.
        HeadlessHost.type("3");
        assertEquals(2, game.screen.tutorialStep);
        HeadlessHost.type("13");
        assertTrue(HeadlessHost.waitUntil(() -> game.screen.tutorialStep == 3, 2000));
        HeadlessHost.press(HeadlessHost.SOFT1);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
    }

    @Test
    public void aboutGoesBackOnAKey() {
        toMenu(false, 0);
        choose(6);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 13, 2000));
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 2000));
    }
}
