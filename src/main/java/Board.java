import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class Board implements GameData {

	public Board(GameScreen _screen,int _baseId,int _sectionCount,int _extraCount,int _stringCount,int _intCount)
	{
		screen = _screen;
		baseId = _baseId;
		extraCount 	= _extraCount;
		stringCount = _stringCount;
		intCount	= _intCount;
		
		values = new int[intCount];
		strings = new String[stringCount];
		
		ranks_single = new int[20];
		ranks_team = new int[20];
		gamenum = new int[5][7];
		scores = new long[17];
		names  = new String[10];
		guans = new int[21];
		
	} 
	///////////////////// 档索引\数值申明		/////////////////////////
	// 用户自定义项	
	GameScreen screen;
	
	public int baseId = 0;
	
	public int extraCount = 0;
	public int stringCount = 0;
	public int[][] gamenum;
	
	public String[] strings;
	
	public int[] ranks_single;
	
	public int[] ranks_team;
	
	public long[] scores;
	
	public int[] guans;
	
	public String[] names;
	
	public int[] values =null;
	public int intCount = 0;
	
	public boolean fresh = false;
	
	// 开场询问声音
	public boolean askSound = true;
	
	// 有进行中的游戏
	public boolean hasSavedGame = false;

	private RecordStore recordStore = null;
	
	//////////////////// 排行榜模块		/////////////////////////	
	// 提交新纪录
	public final void addRecord(int _gameMode ,int _score)
	{
		System.out.println("addRecord: " + _score);
		int index = 5;
		
		try {
			int compareScore = Integer.parseInt(strings[index + (_gameMode <= 7 ? 0 : 5)]);
			if (_score > compareScore)
			{
				if (_gameMode <= 7)
				{
					index +=  0;
					strings[index -1] = strings[0];
					setString(index, "" + _score);
				}
				else
				{
					index +=  5;
					strings[index -1] = strings[0];
					setString(index, "" + _score);
				}
				System.out.println("addRecord data good!");
			}		
		}
		catch(Exception _err)
		{
			System.out.println("addRecord() error:"+_err.toString());
		}	
	}
	
	/////////////// 打开相关档 
	public final void load()
	{
		String temp = null,temp1 = null,temp2 = null;
		
		try {
			recordStore = RecordStore.openRecordStore("GM10Store", true);
			int cnt = 0;
			// 首次运行时写入默认记录
			if ((cnt = recordStore.getNumRecords()) == 0)
			{
				fresh = true;
				temp = "0";
				for (int i=0;i<stringCount -1; i++)
					temp += ",0";
				writeRecord(-1, temp, true);
				
				temp = "0";
				for (int i=0;i<values.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);

				temp = "0";
				for (int i=0;i<ranks_single.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);
				
				temp = "0";
				for (int i=0;i<ranks_team.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);				
				
				temp = "0";
				for (int i=0;i<gamenum[0].length -1; i++)
					temp += ",0";
				
				for (int i=0; i<gamenum.length; i++)
				{
						writeRecord(-1, temp, false);
				} 
				
				temp = "0";
				for (int i=0;i<scores.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);
				
				temp = "0";
				for (int i=0;i<names.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);				
				
				temp = "0";
				for (int i=0;i<guans.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);			
			}
			System.out.println("cnt:" + recordStore.getNumRecords());	

			String tmp[] ;
			tmp = GameScreen.splitStrings( readRecord(baseId+1, "", true) );

			strings = tmp;
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+1, "", false) );

			values = GameScreen.parseInts( tmp );
			hasSavedGame = values[2] == 1;
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+2, "", false) );

			ranks_single = GameScreen.parseInts( tmp );
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+3, "", false) );

			ranks_team = GameScreen.parseInts( tmp );
			
			// gamenum 的每一行各占一条记录
			for (int i=0; i<gamenum.length; i++)
			{
				tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+4+i, "", false) );

				gamenum[i] = GameScreen.parseInts( tmp ); 
			} 

			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+9, "", false) );

			scores = GameScreen.parseLongs( tmp );						
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+10, "", false) );

			names = tmp;
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+11, "", false) );

			guans = GameScreen.parseInts( tmp );						
		}
		catch(Exception _err)
		{System.out.println("setRecord Fail:"+_err.getMessage());}		
	}
	
	////////////////////// 关闭相关档    ////////////////
	public final void close()
	{
		try {
			recordStore.closeRecordStore();
			recordStore = null;
		}
		catch(Exception _err)
		{System.out.println("colseStore Fail:"+_err.getMessage());}		
	}
	
	/////////////////////// 档读写服务类	/////////////////////////	
	
	
	
	// 读记录
	// serialization : 序列化 (readUTF)
	public final String readRecord(int id, String debug, boolean serialization)
	{
		String read = debug;
		try{
			byte[] record = recordStore.getRecord(id);
			
			if (!serialization)
				read= new String(record);
			else
			{
				DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(record));
				read = inputStream.readUTF();
			}
		} catch(Exception _err)
		{System.out.println("readStore id = " + id + ":" + _err) ;}
		return read;	
		
	}
	
	// 写入记录
	// serialization : 序列化 (writeUTF)
	public final void writeRecord(int id, String data, boolean serialization)
	{
		try{   
			byte[] bytes = toBytes(data, serialization);
			
			if (id == -1 || 
			recordStore.getNumRecords() < id)			
		    	recordStore.addRecord(bytes, 0, bytes.length);
		    else
		    	recordStore.setRecord(id, bytes, 0, bytes.length);
		    
		}
		catch(Exception _err)
		{System.out.println("Store writeObject(): "+ _err.getMessage() ) ;}
	}
	
	
	
	
	// 从data取得byte
	 // serialization : 序列化
	private final byte[] toBytes(String data,boolean serialization)
	{  
		byte[] bytes = null;
		try
		{  
			if (!serialization)
				bytes=data.getBytes();
			else {
		   	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		   	DataOutputStream outputStream = new DataOutputStream(baos); 
		   	outputStream.writeUTF(data);
		    bytes = baos.toByteArray();
			}
		}  
		catch(Exception _err)
		{System.out.println("Store getBytes(): "+_err) ;}
		return bytes;
	}	   
	
	/////////////////////////////////////////////////////////
	
	
	/////////////////////////////////////////////////////////
	// 修改strings中的某个值
	public final void setString(int _i,String _s)
	{
		try
		{
			strings[_i] = _s;
			String temp = "" + strings[0];
			
			for (int i=1;i< strings.length; i++)
				temp += ","+ strings[i];
			
			writeRecord(baseId+1, temp, true);
		}
		catch(Exception _err)
		{System.out.println("setData Fail:"+_err.toString());}
	}
	/////////////////////////////////////////////////////////
	// 修改values中的某个值
	public final void setInt(int _i,int _s)
	{
		try
		{
			values[_i] = _s;
			String temp = "" + values[0];
			
			for (int i=1;i< values.length; i++)
				temp += ","+values[i];

			writeRecord(baseId+extraCount+1,temp, false);

		}
		catch(Exception _err)
		{}
	}	
	
	/////////////////////////////////////////////////////////
	
}
/////////////////////////////////////////////////////////
