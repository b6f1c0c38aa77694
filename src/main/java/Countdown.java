/**
 * Counts wall-clock milliseconds against a limit given in seconds. It starts paused unless _start
 * is set. Only tick() advances elapsed, adding the time since the last tick or resume, so time
 * spent paused is skipped.
 */
public final class Countdown extends TimerBase
{
	public long limit;
	
	public long elapsed;
	
	public long lastTick;
	
	private boolean paused = false;
	
	public Countdown(int _seconds, boolean _start)
	{
		limit = _seconds * 1000;
		reset();
		if (_start)
			resume();
	}
	
	public final void pause()
	{		
		paused = true;
	}
	
	public final boolean isPaused()
	{
		return this.paused;
	}
	
	public final boolean isExpired()
	{
		return elapsed >= limit; 
	}
	
	public final void resume()
	{
		paused = false;
		lastTick = System.currentTimeMillis();
	}
	
	public final void tick()
	{
		if (paused) return;
		
		if (isExpired()) 
			return;
		
		// A late tick can pass the limit: limit 5000 and elapsed 4900 plus a 300 ms gap gives
		// 5200.
		elapsed += System.currentTimeMillis() - lastTick;
		lastTick = System.currentTimeMillis();
	}
	
	public final void reset()
	{
		paused = true;
		elapsed = 0;
		lastTick = System.currentTimeMillis();
	}
	
	
	public final void restart(long _elapsed)
	{
		paused = true;
		elapsed = _elapsed * 1000;
		lastTick = System.currentTimeMillis();
	}
	
	public final long elapsedSeconds()
	{
		return elapsed / 1000;
	}
}
