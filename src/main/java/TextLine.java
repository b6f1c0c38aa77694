final class TextLine
{
	public int color=0;
	public String text="";
	public TextLine(int _index, String _text,int temp)
	{
		color = _index;
		text = _text;
	}
}
