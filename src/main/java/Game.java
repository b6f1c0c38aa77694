/*
 * MIDlet entry point: startApp gets the Display and shows a GameScreen; destroyApp clears
 * GameScreen.mainThread before notifying the platform.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//游戏入口
public final class Game extends MIDlet
{
	public static Display display = null;

	public GameScreen screen = null;

	public final void startApp()
	{
		display = Display.getDisplay(this);
		// Built only once, so a later startApp call, such as after a pause, shows the same screen
		// again.
		if (screen == null)
			screen = new GameScreen(this);
		display.setCurrent(screen);
	}

	public final void pauseApp()
	{}

	public final void destroyApp(boolean unconditional)
	{
		GameScreen.mainThread = null;
		notifyDestroyed();
	}
}
