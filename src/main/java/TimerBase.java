//计时器的基类：游戏循环每帧调用 tick() 走时
public abstract class TimerBase
{
	public abstract void tick();
}
