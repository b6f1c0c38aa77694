import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

//游戏画布：图片、文字、按键、声音与帧时间
abstract class GameBase extends Canvas implements GameData
{
	/**
	 * Static, and set from the small font in the constructor, so it keeps that height after
	 * setFont switches to medium.
	 */
	public static int lineH = 0;//对话框行高

	public Game midletHost = null;
	public Board boardData = null;
	public Graphics painter = null;
	public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	//已载入的图片，键为 名字.png
	public Hashtable images = new Hashtable();
	//帧格：gamePicRes 中的 "名字,列,行"，键为名字
	private Hashtable grids = new Hashtable();
	private Music music = new Music();

	/**
	 * 80 ms per frame is 12.5 frames a second.
	 */
	public long frameDelay = 80;//每帧毫秒
	public boolean repaintNeeded = true;
	public boolean resourcesLoaded = false;
	public boolean readyToProceed = false;
	public boolean locked = false;
	public boolean saveRequested = false;
	public long pointScale = 1;//宣传期间顾客加倍
	public String leftCommand = "";
	public String rightCommand = "";

	//对话框样式
	public int boxStyle = 0;
	public int portraitMode = 0;
	public int GX = 0;
	public int GW = 0;

	//按键：左软键确认，右软键取消/暂停
	public final int confirmKey = 6;
	/**
	 * cancelKey, pauseKey and exitKey share 7, and confirmKey and itemKey share 6, so a test
	 * against one matches the others too.
	 */
	public final int cancelKey = 7;
	public final int pauseKey = 7;
	public final int itemKey = 6;
	public final int exitKey = 7;
	public final int altExitKey = 8;
	public boolean keyBusy = false;
	public boolean keyLocked = false;
	public boolean keyTracking = false;
	public boolean debugKeys = false;

	public GameBase(Game _host)
	{
		midletHost = _host;
		// Full screen mode is set before getWidth, so GW is the width of the whole screen.
		setFullScreenMode(true);
		GW = getWidth();
		lineH = font.getHeight();
		// Each entry must split into a name, a column count and a row count; a missing part or a
		// non-number throws and the canvas is not built.
		for (int i = 0; i < GameData.gamePicRes.length; i++)
		{
			String[] parts = GameScreen.splitStrings(GameData.gamePicRes[i]);
			grids.put(parts[0], new int[]{Integer.parseInt(parts[1]), Integer.parseInt(parts[2])});
		}
	}

	public abstract void paintScreen();

	protected final void paint(Graphics g)
	{
		// The Graphics is kept only for this call; every draw helper goes through painter, so they
		// belong inside paintScreen.
		painter = g;
		paintScreen();
	}

	public final void requestRepaint()
	{
		repaint();
	}

	//开场：载入第一个场景的图片
	public final void loadLogoImages()
	{
		loadImageList(GameData.stateImages[0]);
	}

	//闪屏期间载入各场景共用的图片
	public final void loadSpriteSheets()
	{
		for (Enumeration e = grids.keys(); e.hasMoreElements();)
			loadImage((String) e.nextElement());
		// Set after the loop, so both turn true once every load has been tried, even if some
		// failed.
		resourcesLoaded = true;
		readyToProceed = true;
	}

	//载入一个场景的图片列表
	public final void loadImageList(String[] names)
	{
		for (int i = 0; i < names.length; i++)
			loadImage(names[i]);
	}

	public final Image loadImage(String name)
	{
		Image img = (Image) images.get(name + ".png");
		if (img == null)
		{
			try {
				img = Image.createImage("/" + name + ".png");
				images.put(name + ".png", img);
			} catch (Exception e)
			{
				// A failed load is logged and not cached, so the next call tries again; callers
				// get null.
				System.out.println("image " + name + ": " + e);
			}
		}
		return img;
	}

	//读出文本资源，每行一条
	public final String[] readStrings(String path)
	{
		Vector lines = new Vector();
		try {
			// Only the part after the last '/' is used, so the file is always read from the
			// resource root.
			InputStream is = getClass().getResourceAsStream("/" + path.substring(path.lastIndexOf('/') + 1));
			StringBuffer sb = new StringBuffer();
			byte[] buf = new byte[1024];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			for (int n; (n = is.read(buf)) > 0;)
				bos.write(buf, 0, n);
			is.close();
			// The whole stream is collected before decoding, so a UTF-8 character split across two
			// reads still decodes.
			String text = new String(bos.toByteArray(), "UTF-8");
			for (int i = 0; i < text.length(); i++)
			{
				char c = text.charAt(i);
				// Every '\r' is dropped, so "a\r\nb" gives "a" and "b"; a trailing '\n' adds no
				// empty line.
				if (c == '\n')
				{
					lines.addElement(sb.toString());
					sb.setLength(0);
				} else if (c != '\r')
					sb.append(c);
			}
			if (sb.length() > 0)
				lines.addElement(sb.toString());
		} catch (Exception e)
		{
			// Any failure, a missing resource included, is only logged; the result holds the lines
			// collected before it, often none.
			System.out.println("readStrings " + path + ": " + e);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	//图片的帧格，其余图片只有一帧
	private final int[] frameGrid(String name)
	{
		int[] g = (int[]) grids.get(name);
		return g == null ? new int[]{1, 1} : g;
	}

	public final int imageWidth(String name)
	{
		Image img = loadImage(name);
		return img == null ? 0 : img.getWidth();
	}

	public final int imageHeight(String name)
	{
		Image img = loadImage(name);
		return img == null ? 0 : img.getHeight();
	}

	public final int spriteWidth(String name)
	{
		// Integer division: a 100 px image with 3 columns gives 33.
		return imageWidth(name) / frameGrid(name)[0];
	}

	public final int spriteHeight(String name)
	{
		return imageHeight(name) / frameGrid(name)[1];
	}

	//整张图
	public final void drawSprite(String name, int x, int y)
	{
		Image img = loadImage(name);
		if (img != null)
			painter.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
	}

	//整张图居中于屏幕
	public final void drawCentered(String name)
	{
		// Centers the whole image, not one frame of its grid.
		drawSprite(name, (getWidth() - imageWidth(name)) / 2, (getHeight() - imageHeight(name)) / 2);
	}

	//图的第 frame 帧
	public final void drawSprite(String name, int x, int y, int frame)
	{
		Image img = loadImage(name);
		if (img == null)
			return;
		int[] g = frameGrid(name);
		int w = img.getWidth() / g[0];
		int h = img.getHeight() / g[1];
		// Negative frames become 0 and large ones wrap. With 4 columns and 2 rows, frame 9 becomes
		// 1; frame 5 is column 1, row 1, so on a 128×64 image it starts at 32,32.
		frame = Math.max(0, frame) % (g[0] * g[1]);
		painter.drawRegion(img, frame % g[0] * w, frame / g[0] * h, w, h, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public final void setColor(int color)
	{
		painter.setColor(color);
	}

	public final void setFont(int size)
	{
		// Size 0 picks the small font, any other value medium.
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size == 0 ? Font.SIZE_SMALL : Font.SIZE_MEDIUM);
		painter.setFont(font);
	}

	public final void drawText(String s, int x, int y)
	{
		painter.setFont(font);
		painter.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
	}

	//带描边的文字
	public final void drawText(String s, int x, int y, int color, int outline)
	{
		// The four one-pixel shifts in the outline colour go first so the text drawn last covers
		// them; painter is left on color.
		setColor(outline);
		drawText(s, x - 1, y);
		drawText(s, x + 1, y);
		drawText(s, x, y - 1);
		drawText(s, x, y + 1);
		setColor(color);
		drawText(s, x, y);
	}

	public final int alignCenter(int x, int width, int size)
	{
		// For x 10, width 100 and size 30 this gives 45.
		return x + (width - size) / 2;
	}

	public final void setBoxStyle(int style)
	{
		boxStyle = style;
	}

	public final void setLeftCommand(String label)
	{
		leftCommand = label;
	}

	public final void setRightCommand(String label)
	{
		rightCommand = label;
	}

	//进度变了：回到菜单时存档
	public final void requestSave()
	{
		saveRequested = true;
	}

	//菜单随进度重画
	public final void refreshMenu()
	{
		requestRepaint();
	}

	//声音：值 1 为开
	public final void playSound(int index)
	{
		// boardData must be set before any sound plays; only 1 means sound on.
		if (boardData.values[0] == 1)
			music.play(index, 0);
	}

	public final void stopMusic()
	{
		Music.stop();
	}
}
