/*
 * Plays the MIDI file /audio/<soundNames[index]>.mid, first stopping and releasing the one static
 * player.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class Music  implements GameData
{
	static Player player;

	static
	{
		new Music();
	}

	public Music()
	{}
	
	public final void play(int index, int flag)
	{		
		InputStream is = null;
		try
		{   
			stop();
			is= this.getClass().getResourceAsStream(
					"/audio/" + GameData.soundNames[index] + ".mid");
			player = Manager.createPlayer(is,"audio/midi");
			player.start();
		} catch(Exception e)
		{
			//播放器没建成时，流由这里关闭
			try
			{
				// stop() left player null, so null here means createPlayer failed and no player
				// owns the stream.
				if (player == null)
					is.close();
			} catch(Exception e2)
			{}
		}
	}
	
	public final static void stop()
	{
		try
		{
			player.stop();
			player.deallocate();
			player.close();
			player = null;
			System.gc();
		}
		catch(Exception e)
		{}
	}
}
