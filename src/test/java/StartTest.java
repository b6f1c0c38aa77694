/*
 * Checks the opening sequence: pressing LEFT on the first screen sets boardData.values[0] to 1,
 * and FIRE moves to state 1, which then passes on its own to the menu in state 2. There, DOWN and
 * UP move menuCursor by one step each way.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

// 开场：标志与声音询问，闪屏，然后主菜单
public class StartTest {
    @After
    public void tearDown() {
        HeadlessHost.stop();
    }

    @Test
    public void logoThenSplashThenMenuWithMovingCursor() {
        final Game game = HeadlessHost.startGame(false);
        HeadlessHost.press(HeadlessHost.LEFT);
        assertEquals(1, game.screen.boardData.values[0]);
        HeadlessHost.press(HeadlessHost.FIRE);
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 1, 3000));
        assertTrue(HeadlessHost.waitUntil(() -> GameScreen.currentState == 2, 10000));
        int first = game.screen.menuCursor;
        HeadlessHost.press(HeadlessHost.DOWN);
        assertEquals(first + 1, game.screen.menuCursor);
        HeadlessHost.press(HeadlessHost.UP);
        assertEquals(first, game.screen.menuCursor);
    }
}
