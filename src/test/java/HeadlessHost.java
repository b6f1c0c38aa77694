import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Config;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

/**
 * Test helper: runs a MIDlet in MicroEmulator's Headless host inside the test JVM.
 * Key codes are those of MicroEmulator's default device.
 */
public final class HeadlessHost {
    /**
     * MicroEmulator's default key codes; STAR and POUND are the character codes of '*' and '#',
     * and digits press as '0' to '9' (48 to 57), so type passes chars directly.
     */
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
    public static final int SOFT1 = -6, SOFT2 = -7, STAR = 42, POUND = 35;
    /** Pause after each key press/release, so the game thread can react (> a frame). */
    public static long keyDelayMs = 150;

    private static File rmsDir;

    private HeadlessHost() {}

    /** Starts the MIDlet with a fresh, empty record store. */
    public static MIDlet start(String midletClass) {
        stop();
        // Dropping the directory makes restart create a new one, so the record store starts empty.
        rmsDir = null;
        return restart(midletClass);
    }

    /** Stops the running MIDlet and starts the given one again, keeping the record store. */
    public static MIDlet restart(String midletClass) {
        stop();
        try {
            if (rmsDir == null) rmsDir = Files.createTempDirectory("microemu-rms").toFile();
            // FileRecordStoreManager keeps stores under Config.getConfigPath()/suite-<name>/
            Field home = Config.class.getDeclaredField("meHome");
            home.setAccessible(true);
            home.set(null, rmsDir);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Logger.setLocationEnabled(false);
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "file", midletClass});
        MIDlet m = midlet();
        // The started MIDlet is checked by class name.
        if (m == null || !m.getClass().getName().equals(midletClass)) {
            throw new IllegalStateException("MIDlet " + midletClass + " did not start (see log above)");
        }
        if (!waitUntil(() -> current() != null, 5000)) {
            throw new IllegalStateException("MIDlet " + midletClass + " set no Displayable");
        }
        return m;
    }

    /** Starts the game (keepRecords: with the last run's record store) and waits for its logo screen. */
    public static Game startGame(boolean keepRecords) {
        // currentState is static and outlives a run in this JVM; without the reset the wait below
        // could see the last run's state.
        GameScreen.currentState = 0; // a phone starts each run in a new VM
        final Game game = (Game) (keepRecords ? restart("Game") : start("Game"));
        if (!waitUntil(() -> game.screen != null && game.screen.isShown() && GameScreen.currentState == 0, 5000)) {
            throw new IllegalStateException("the game did not show its logo");
        }
        return game;
    }

    /** Goes on from the logo and waits for the main menu. */
    public static void toMenu() {
        press(FIRE);
        if (!waitUntil(() -> GameScreen.currentState == 2, 10000)) {
            throw new IllegalStateException("the game did not reach the menu");
        }
    }

    /** From the menu: New game, the tutorial skipped, the order board, into day 1 (state 11). */
    public static void playIntoDayOne() {
        press(FIRE);
        check(waitUntil(() -> GameScreen.currentState == 7, 2000), "no tutorial");
        press(SOFT1);
        check(waitUntil(() -> GameScreen.currentState == 10, 2000), "no order board");
        // The order board gets over a second before the first key, as fireLater does elsewhere.
        sleep(1100);
        press(FIRE);
        press(FIRE);
        check(waitUntil(() -> GameScreen.currentState == 11, 2000), "no day 1");
    }

    private static void check(boolean ok, String what) {
        if (!ok) throw new IllegalStateException(what);
    }

    /** The running MIDlet, or null. */
    public static MIDlet midlet() { return MIDletBridge.getCurrentMIDlet(); }

    /** The Displayable currently shown (Display.setCurrent is asynchronous: use waitUntil). */
    public static Displayable current() {
        MIDlet m = midlet();
        return m == null ? null : Display.getDisplay(m).getCurrent();
    }

    /** Presses and releases a key (MIDP key code), then waits keyDelayMs. */
    public static void press(int keyCode) {
        DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
        da.keyPressed(keyCode);
        // Half the delay between press and release, the full delay after, so the game sees both on
        // separate frames.
        sleep(keyDelayMs / 2);
        da.keyReleased(keyCode);
        sleep(keyDelayMs);
    }

    /** Presses the keys for the digits/'*'/'#' in the string, e.g. "123#". */
    public static void type(String keys) {
        for (char c : keys.toCharArray()) press(c);
    }

    /** Fires the Command with this label on the current Displayable (what a soft key does in the window). */
    public static void command(String label) {
        Displayable d = current();
        try {
            // getCommands is not public, hence reflection.
            Method m = Displayable.class.getDeclaredMethod("getCommands");
            m.setAccessible(true);
            for (Object o : (Vector<?>) m.invoke(d)) {
                Command c = (Command) o;
                if (label.equals(c.getLabel())) {
                    MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
                    sleep(keyDelayMs);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no command '" + label + "' on " + d);
    }

    /** Polls the condition every 10 ms; true if it became true within timeoutMs. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked before the clock, so a true condition returns at once; a
        // timeout can overshoot by about 10 ms.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            sleep(10);
        }
        return true;
    }

    /** Destroys the running MIDlet (destroyApp(true)); its own threads must stop themselves. */
    public static void stop() {
        MIDletAccess ma = MIDletBridge.getCurrentMIDlet() == null ? null : MIDletBridge.getMIDletAccess();
        // Does nothing when no MIDlet runs, so tearDown may call it after a test already stopped
        // one.
        if (ma == null) return;
        try {
            ma.destroyApp(true);
        } catch (Exception e) {
            // A failing destroyApp is only logged, so the context is still destroyed.
            Logger.error(e);
        }
        MIDletBridge.destroyMIDletContext(MIDletBridge.getMIDletContext());
    }

    public static void sleep(long ms) {
        // Restores the interrupt flag rather than dropping it.
        try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
