/*
 * Saves game data in the MIDP record store "GM10Store" as comma-joined text records. There is one
 * UTF-serialized record for strings, and plain-byte records for values, day progress, cup, five
 * customer rows, timers, item flags and recipe. load() must run first because it opens the store
 * that readRecord and writeRecord use. On an empty store, load() first appends zeroed defaults in
 * that same order. setString and setInt change one slot and then rewrite that array's whole
 * record, and submitBestMoney keeps two best-money slots through setString.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class Board implements GameData {

	/**
	 * These array sizes only shape the first-run defaults; a successful load() replaces each
	 * array, or each customer row, with the parsed stored record.
	 */
	public Board(GameScreen _screen,int _baseId,int _sectionCount,int _extraCount,int _stringCount,int _intCount)
	{
		screen = _screen;
		baseId = _baseId;
		extraCount 	= _extraCount;
		stringCount = _stringCount;
		intCount	= _intCount;
		
		values = new int[intCount];
		strings = new String[stringCount];
		
		dayProgress = new int[20];
		savedCup = new int[20];
		savedCustomers = new int[5][7];
		savedTimers = new long[17];
		savedItemFlags  = new String[10];
		ownRecipe = new int[21];
		
	} 
	///////////////////// 档索引\数值申明		/////////////////////////
	// 用户自定义项	
	GameScreen screen;
	
	public int baseId = 0;
	
	public int extraCount = 0;
	public int stringCount = 0;
	public int[][] savedCustomers;
	
	public String[] strings;
	
	public int[] dayProgress;
	
	public int[] savedCup;
	
	public long[] savedTimers;
	
	public int[] ownRecipe;
	
	public String[] savedItemFlags;
	
	public int[] values =null;
	public int intCount = 0;
	
	public boolean firstRun = false;
	
	// 开场询问声音
	public boolean askSound = true;
	
	// 有进行中的游戏
	public boolean hasSavedGame = false;

	private RecordStore recordStore = null;
	
	//////////////////// 排行榜模块		/////////////////////////	
	// 提交新纪录
	public final void submitBestMoney(int _dayIndex ,int _money)
	{
		System.out.println("submitBestMoney: " + _money);
		// Slot 5 holds the best money for days up to 7 and slot 10 for later days. Example: day 9,
		// money 500, strings[10]="300" gives strings[9]=strings[0] and strings[10]="500".
		int index = 5;
		
		try {
			int compareScore = Integer.parseInt(strings[index + (_dayIndex <= 7 ? 0 : 5)]);
			if (_money > compareScore)
			{
				if (_dayIndex <= 7)
				{
					strings[index -1] = strings[0];
					setString(index, "" + _money);
				}
				else
				{
					index +=  5;
					// strings[index-1] reaches storage only through the next setString, which
					// rewrites the whole array.
					strings[index -1] = strings[0];
					setString(index, "" + _money);
				}
				System.out.println("submitBestMoney data good!");
			}		
		}
		catch(Exception _err)
		{
			// A non-numeric stored score or a short strings array ends here, before anything is
			// changed.
			System.out.println("submitBestMoney() error:"+_err.toString());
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
				firstRun = true;
				temp = "0";
				// Builds one zero per slot, e.g. three slots give "0,0,0".
				for (int i=0;i<stringCount -1; i++)
					temp += ",0";
				writeRecord(-1, temp, true);
				
				temp = "0";
				for (int i=0;i<values.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);

				temp = "0";
				for (int i=0;i<dayProgress.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);
				
				temp = "0";
				for (int i=0;i<savedCup.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);				
				
				temp = "0";
				for (int i=0;i<savedCustomers[0].length -1; i++)
					temp += ",0";
				
				for (int i=0; i<savedCustomers.length; i++)
				{
						writeRecord(-1, temp, false);
				} 
				
				temp = "0";
				for (int i=0;i<savedTimers.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);
				
				temp = "0";
				for (int i=0;i<savedItemFlags.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);				
				
				temp = "0";
				for (int i=0;i<ownRecipe.length -1; i++)
					temp += ",0";
				writeRecord(-1, temp, false);			
			}
			System.out.println("cnt:" + recordStore.getNumRecords());	

			String tmp[] ;
			tmp = GameScreen.splitStrings( readRecord(baseId+1, "", true) );

			strings = tmp;
			// The int records start extraCount slots past baseId+1, while strings stays at
			// baseId+1.
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+1, "", false) );

			values = GameScreen.parseInts( tmp );
			// A 1 in slot 2 of values marks a game in progress.
			hasSavedGame = values[2] == 1;
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+2, "", false) );

			dayProgress = GameScreen.parseInts( tmp );
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+3, "", false) );

			savedCup = GameScreen.parseInts( tmp );
			
			// savedCustomers 的每一行各占一条记录
			for (int i=0; i<savedCustomers.length; i++)
			{
				tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+4+i, "", false) );

				savedCustomers[i] = GameScreen.parseInts( tmp ); 
			} 

			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+9, "", false) );

			savedTimers = GameScreen.parseLongs( tmp );						
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+10, "", false) );

			savedItemFlags = tmp;
			tmp = GameScreen.splitStrings( readRecord(baseId+extraCount+11, "", false) );

			ownRecipe = GameScreen.parseInts( tmp );						
		}
		catch(Exception _err)
		{System.out.println("setRecord Fail:"+_err.getMessage());}		
	}
	
	////////////////////// 关闭相关档    ////////////////
	public final void close()
	{
		try {
			// Clearing the handle means later reads and writes fail into their catch blocks until
			// load() runs again.
			recordStore.closeRecordStore();
			recordStore = null;
		}
		catch(Exception _err)
		{System.out.println("colseStore Fail:"+_err.getMessage());}		
	}
	
	/////////////////////// 档读写服务类	/////////////////////////	
	
	
	
	// 读记录
	// utf : 序列化 (readUTF)
	public final String readRecord(int id, String fallback, boolean utf)
	{
		String read = fallback;
		try{
			// Any failure, such as a missing id or a closed store, leaves fallback as the result.
			byte[] record = recordStore.getRecord(id);
			
			if (!utf)
				read= new String(record);
			else
			{
				DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(record));
				// readUTF expects the two-byte length prefix that writeUTF adds in toBytes, so a
				// record must be read with the same utf flag it was written with.
				read = inputStream.readUTF();
			}
		} catch(Exception _err)
		{System.out.println("readStore id = " + id + ":" + _err) ;}
		return read;	
		
	}
	
	// 写入记录
	// utf : 序列化 (writeUTF)
	public final void writeRecord(int id, String data, boolean utf)
	{
		try{   
			byte[] bytes = toBytes(data, utf);
			
			// An id of -1, or one above the record count, appends and the store assigns the id;
			// any other id overwrites that record.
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
	 // utf : 序列化
	private final byte[] toBytes(String data,boolean utf)
	{  
		byte[] bytes = null;
		try
		{  
			// The plain branch uses the default charset, as readRecord's new String does.
			if (!utf)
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
			// Joins every slot with commas, e.g. {"a","b"} becomes "a,b".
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

			// Errors such as a bad index are dropped silently, unlike setString.
			writeRecord(baseId+extraCount+1,temp, false);

		}
		catch(Exception _err)
		{}
	}	
	
	/////////////////////////////////////////////////////////
	
}
/////////////////////////////////////////////////////////
