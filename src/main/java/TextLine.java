/**
 * Holds one text string with its color and horizontal position.
 */
final class TextLine
{
	public int color=0;
	public String text="";
	public int x=0;//在行里的横向位置
	public TextLine(int _color, String _text,int _x)
	{
		color = _color;
		text = _text;
		x = _x;
	}
}
