import java.util.Timer;
import java.util.TimerTask;

//计时器的走时：每 100 毫秒调用一次 tick()
public abstract class TimerBase extends TimerTask
{
	private static Timer clock = new Timer();

	public TimerBase()
	{
		clock.schedule(this, 100, 100);
	}

	public final void run()
	{
		tick();
	}

	public abstract void tick();
}
