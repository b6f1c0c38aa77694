final class TextLine
{
	public int color=0;
	public String text="";
	public int x=0;//在行里的横向位置
	public TextLine(int _index, String _text,int temp)
	{
		color = _index;
		text = _text;
		x = temp;
	}
}
