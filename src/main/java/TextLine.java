final class TextLine
{
	public int index=0;
	public String text="";
	public TextLine(int _index, String _text,int temp)
	{
		index = _index;
		text = _text;
	}
}
