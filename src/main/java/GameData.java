/**
 * Holds the game's fixed tables as interface constants: screen coordinates and sizes, mostly {x,y}
 * or {w,h} pairs or rows of them, plus price, timing, per-day configuration, recipe, sound-name
 * and image-resource tables. A few tables come from static helper methods near the end, which run
 * when their field initializers run during interface initialization. Classes that implement the
 * interface, such as MessageBox, can read the constants by simple name. The final modifier fixes
 * only each array reference, so a write to an element is seen by every reader of that table.
 */
public interface GameData
{


   //[位置] 角色起始位置
   static final int  startPos[]=initStartPos();

   //[大小] 字符大小
   static final int  textLineHeights[]={12,14};

   //[表格] 颜色表格
   static final int color[]={

      0x52054B //off
      ,0xff3888 //on
      ,0x0190FE // light
      ,0 // black
      ,0xFFFFFF // white
   };

   //[位置] 背景图位置
   static final int backPos[]={0, 19};

   //[大小] 背景图大小
   static final int backSize[]={27, 14};

   //[位置] 按钮位置
   static final int    selBtnPos[]={176,220};

   //[大小] 图标大小
   static final int  iconSize[]={13,16};

   //[位置] 菜单位置
   static final int menuPos[]=initMenuPos();

   //[位置] 文字位置
   static final int menuTextPos[]={26,42};

   //[大小] 菜单大小
   static final int     menuItemH[]={44,37};

   //[位置] 选择框位置
   static final int    selItemPos[]={9,3};



   //[移动表格] 位置移动
   static final int    offsetListX[]={0,9,29};



   /**
    * Indexed first by row, then by axis; both rows share y=5 and differ only in x (111 against
    * 158).
    */
   static final int[][] loadingAniPos={

      {111,5},//on
      {158,5}//off

   }; 


   //[坐标表格] 价格位置
   static final int[] textPosPrice={ 15,75,55 };









   /**
    * Two {x,y} rows with the same x=16; row 0 sits 42 pixels lower than row 1 (133 against 91).
    */
   static final int[][] itemBtnPos={
      {16,133},
      {16,91}
   };


   //[大小] 暂停按钮大小(背景在clear.png上)
   static final int  pauseSize[]={21,21};

   //[位置] 月份对应的背景图位置索引
   static final int backIndex[]={50,148,149};


   //[位置] 菜单遮罩层
   static final int  msgOffsetXY[]=initDialogPos();


   //[位置] 描述位置
   static final int  marketPos[]={0,173};
   static final int  levelPos[]={36,109};
   static final int  older2Pos[]={10,43};



   /**
    * menuBG_W and menu_w_size below hold the same values {26,36}, but they are separate arrays, so
    * editing one leaves the other unchanged.
    */
   static final int menuBG_W[]={26,36};

   static final int menu_w_pos[]={6,83};
   static final int dialog_w[]={57,16};
   static final int menu_btn_pos[]={26,58};

   static final int menuTextOffset[]={6,36};
   static final int menu_w_size[]={26,36};
   static final int showBlack[]={6,119};










   //[位置] 关卡时显示位置
   static final int event_w_size[]={130,157};



   //[位置] 天数悬浮框的位置(距离border的位置)
   static final int setday_w_pos[]=initHintPos();


   //[位置] 天数剩余
   static final int autDayPos[]={14,34};


   static final int dialog1Pos[]={51,10};
   /**
    * Two points on the same row y=25, 88 pixels apart in x (25 and 113).
    */
   static final int dialog2Pos[][]={{25,25},{113,25}};
   static final int dialog2Size[]={24,60};


   /**
    * Four {x,y} points: three on y=88 spaced 34 apart (30, 64, 98), and a fourth lower down at
    * {42,123}.
    */
   static final int managPos[][] = {{30,88},{64,88},{98,88},{42,123} };

   /**
    * Built by initZoneTable, which returns three rows, against the four rows of managPos above.
    */
   static final int managZonePos[][] = initZoneTable();

   /**
    * Two points on y=90, 51 pixels apart in x.
    */
   static final int bonusPos[][] = {
      {30,90},
      {81,90}
   };




   /**
    * Both rows have x=0; only y differs (24 and 14).
    */
   static final int teachPos[][] = {
      {0,24},
      {0,14}
   };

   static final int minGraphicsPos[]={6,19};

   /**
    * Six {x,y} rows; rows 1 and 2 share y=118 and are 80 pixels apart in x.
    */
   static final int loadGraphicsframe[][]={{0,68},{26,118},{106,118},{0,55},{0,92},{0,128}};


   static final int logoPos[]={ 11,0 };
   /**
    * Two rows, one per logo text element, at {109,0} and {87,4}.
    */
   static final int logoFontPos[][]={{109,0},{87,4}};


   static final int waNingPos[]={0,93};


   static final int chooseDayPos[][]={  //相对于图标
      {16,47},
      {26,86},
      {88,38}
   };



   /**
    * Six values held in one flat array rather than in rows.
    */
   static final int clearTimePos[]={78,88,62,88,34,72};

   //信封动画关联

   static final int satanPos[] = {17,3};
   static final int satanOffset[] = {37,4};

   static final int speech_dialog_pos[]={123,0};


   //[位置] 时钟位置
   static final int buyPos[]={ 31,37};


   static final int txebin[]={ 130,12};


   static final int dayNum[]={4,43};
   static final int dayTextPos[]={18,47};





   /**
    * Two points on y=81, 52 pixels apart in x.
    */
   static final int payPos[][] = {
      {30,81},
      {82,81}
   };


   /**
    * Built by initbuildplate, which yields {70,118}.
    */
   static final int buildPlatePos[]=initbuildplate();




   //敌人速度列表
   static final  int enemyAniSpeed[][]={{46,0},{-10,0},{26,0}};




   static final int[] processPos={56,82}; //制作过程位置

   //---------清理提示语-----------------
   static final int[] clearSayPos={0,89};    


   static final int[] dropItemPos={75,82};


   //---------工程的等级-----------------
   static final int[] engerLevelPos={ 79,48 };  //競争对手动画位置


   //---------掉落订单动画停留位置------------

   static final int[] currentProPos={ 0, 104 };
   static final int[] need1Pos={7,51};

   //[位置] 所有订单的位置
   static final int[] allNeedPos={76,31};

   //[位置] 训练点基座
   static final int[] needPos=  {2,69};



   //[声音] 订单结算完的声音位置
   static final int[] needTimeSound={ 10, 20 };

   /**
    * Same values {23,10} as vanParkingPos further down, but a separate array.
    */
   static final int[] gapStartPos={23,10};

   //[表格] 间隔位置
   static final int gapItemPos[][]={ {2,11}, {-6,5} ,
      {10,18}, {10,11}, {-5,5}  };






   // 壮态值 时钟 信用卡托盘
   static final int[][] barPos={
      // Status bar border.
      {20,27}
      // Status frame, red/green.
      ,{1,27}

      // Geenrs  icon2
      ,{21,20}   //时钟

      // items border
      ,{40,27} //信用卡托盘

      // items frame.
      ,{21,36}  //信封

      //[0] Status bar.
      ,{21,27}
   };



   //[位置] 道具的位置
   static final int[] daoshuPos[]={ {0,36}, {34,36}, {0,68} };

   //[位置] 两个道具框的位置   和  信用卡框位置
   static final int[] pos_milk={ 9,31 };
   /**
    * The negative x puts this point 4 pixels left of the origin it is measured from.
    */
   static final int[] pos_order3={ -4,24 };
   static final int[] pos_order2={30,29};



   //信用卡价格
   static final int[] diamandPrice={ 139,70 };



   /**
    * The trailing comma after the third row is allowed in Java array initializers and adds no
    * element, so the table has exactly three rows.
    */
   static final int[][] headPos={
      {147,23},//第一个头像位置
      {120,26},
      {145,62},  //第3个头像位置


   };    








   static final int vanParkingPos[]={23,10}; // 车的停靠位置 订单的张号，



   static final int trapdoorPos[]={ 8,28 }; // 左下角地板的底部
   static final int trapdoorSize[]={ 25,106 }; // 左下角地板的底部
   static final int woodAltarPos[][]={{131,27},{0,105},{40,109}}; // 左下角地板的底部 0是黑板  1是柜子
   static final int something1Pos[]={ 56,10};//位置放了 机器人  和 厨余桶 0放的是厨余桶  1放的机器人
   static final int deliverGoodsGoodsCaseStartPos[]={0,63}; //当前卡片堵塞之后所需到达的位置
   static final int deliverCookPicStartPos[]={2,12}; //角色动画起始位置
   static final int kitchenAnimPos[]={89,119};   //灶台上的 煮锅、锅铲、和杯子
   static final int kitchenTipPos[]={170,8};
   static final int kitchenBtnPos[][]={{8,14},{76,14}};
   static final int foodChefStartPos[][]={{0,30},{0,86},{0,114}}; //厨师旁边的人物




   static final int fankareningPos[]={ 0,28 }; //厨师旁边的动画


   /**
    * initbuildBar returns {160,102}, the pair its own comment marks as the stove position.
    */
   static final int boyPlace[]= initbuildBar();  //array->门 垃圾桶  



   /**
    * Six {x,y} rows in three pairs; in each pair the second point is 7 pixels right of the first
    * on the same y, and each pair sits 4 pixels lower than the one before (121, 125, 129).
    */
   static final int  check_x[][]= {  {160,121}, {167,121},
         {161,125},  {168,125},
         {158,129},  {165,129} }; //左上 闪电的位置  右上 红点的位置  中间人物的位置


   /**
    * initBaseSlotPos returns three rows on y=114 with x stepping left: 124, 95, 68, gaps of 29
    * then 27.
    */
   static final int baseSlotPos[][]=initBaseSlotPos();


   /**
    * Nine rows; rows 6 to 8 repeat the coordinates of rows 3 to 5, so the three tip-sign entries
    * land on the same spots as those rows.
    */
   static final int upMoneyPos[][]={
      {41,114},
      {41,141},
      {68,141},
      {95,141},
      {122,141},
      {149,141},
      {95, 141},//tip牌子
      {122,141},//tip牌子
      {149,141}//tip牌子

   };


   /**
    * Built by initBuildTrayPos, which yields {83,52}.
    */
   static final int store_s_pos[]=  initBuildTrayPos();


   static final int customKongBai_off[]={ 78, 49 };
   static final int customTitlePos[]={ 0, 27 };
   static final int customBtnPos[]={ 35, 66 };
   static final int customIconPos[]={ 3, 66 };


   /**
    * From initBuildPanelPos: four text positions, three on y=41 spaced 25 apart (8, 33, 58) and a
    * fourth at {33,76}, under the middle one.
    */
   static final int customDataText[][]=initBuildPanelPos();


   /**
    * initOrderQueuePos returns two rows, {1,171} and {1,103}.
    */
   public final static int         orderQueuePos[][]=   initOrderQueuePos();



   /**
    * Three {x,y} offsets; effectOffsetXY below is a parallel table with the same row count.
    */
   static final int   bubbleOffsetXY[][]={
      {69,86},
      {67,112},
      {60,30}
   };



   static final int   effectOffsetXY[][]={
      {89,109},
      {81,135},
      {67,105}
   };



   /**
    * initDayLengthSeconds returns six values whose second half repeats the first: 80, 100, 120.
    */
   static final int    dayLengthSeconds[]=initDayLengthSeconds();    //一天的秒数，按店 (dayIndex / 7)








   static final int    digitOffsetX[]={18,16};

   /**
    * Twelve prices, each identified only by its index.
    */
   static final int    itemPrices[]={ 80,100,40,125,50,100,50,50,60,60,100,180};   // 分别是 采购、研发的价格
   /**
    * Eleven durations ranging from 150 to 5000, each identified only by its index.
    */
   static final int    costTime[]={ 1000,1800,2500,800,5000,500,1500,150,200,600,800};    //研发 采购 的时间



   //收益  价格   时间

   public final static int recipePrices[][]  ={
      {75,40,35},{85,44,41},{110,65,45},
      {125,49,76},{140,56,84},{0,0,0},{140,68,72},
      {230,102,128},{220,100,120},{180,85,95}
   };

   //处理次数      天数               每个事件的概率          kitchenStore        dritSwichNowEvent
   //                                                uperFootZoom         energyPoint
   //                                               发现优质食材，  触发需材物语           抽奖

   public final static int dayConfigs[][]  ={

      // 以下是第一类地图
      {2,150,50,50,0,0,0,0,0,0,0,0}
      ,{3,200,30,40,30,0,0,0,0,0,0,0}
      ,{4,250,20,10,40,30,0,0,0,0,0,0}
      ,{5,300,15,15,30,40,0,0,0,0,0,0} //hongtang

      ,{6,400,10,30,20,15,25,0,0,0,0,0} //kuaijie
      ,{7,500,10,20,10,20,20,20,0,0,0,0}

      // 以下是第2类地图
      ,{7,600,5,25,15,15,10,10,20,0,0,0}

      ,{2,100,50,50,0,0,0,0,0,0,0,0} //xiangcun

      ,{3,150,30,40,30,0,0,0,0,0,0,0} //nanfang

      ,{3,200,40,20,40,0,0,0,0,0,0,0} //xibu
      ,{4,300,20,10,40,30,0,0,0,0,0,0}

      ,{4,350,15,15,30,40,0,0,0,0,0,0} //juhui
      ,{4,400,10,30,20,15,25,0,0,0,0,0} //canting

      ,{5,450,20,20,20,20,20,0,0,0,0,0} //maimai
      ,{5,500,15,25,15,15,10,20,0,0,0,0} //shishi

      // 以下是第3类地图
      ,{5,600,10,20,10,20,20,20,0,0,0,0} //zhoubiandian

      ,{6,500,5,25,10,20,10,10,20,0,0,0} //meshi
      ,{6,600,5,15,25,5,15,30,5,0,0,0} //mingpintiandi
      ,{6,700,20,10,10,10,20,20,10,0,0,0} //yingpinmeishi
      ,{6,550,5,5,5,5,30,15,5,30,0,0} //jiudian

      ,{6,600,10,20,15,20,5,5,20,5,0,0} //luxianfandian
      ,{7,750,5,20,5,5,20,5,20,20,0,0} //shangjihanshi
      ,{7,800,10,5,15,15,0,15,15,10,15,0} //genghunliu

      ,{7,650,10,15,10,0,0,30,10,15,5,5} //xiangzhenfandian
      ,{7,750,5,20,0,0,5,20,5,5,30,10}
      ,{7,850,20,0,0,5,10,5,40,10,5,5} //yiduan

      // 以下是第4类的地图
      ,{7,900,0,10,10,10,5,10,15,10,20,10}  //datuokong

      ,{7,1000,5,5,10,10,10,15,10,15,10,10} //juweng

   };


   /**
    * Three rows of four values; every row starts with 0 and the last column reads 7, 7 and 6.
    */
   public final static int challengeConfigs[][]={{0,500,1000,7},{0,1000,30,7},{0,1500,20,6}};

   /**
    * Twelve entries: the first three are 0, then 4, 5, 6, and the last six run 7, 8, 9 twice.
    */
   public final static int ingredientSortOrder[]={0,0,0,4,5,6,7,8,9,7,8,9};

   /**
    * Ten rows of nine values, the same row count as recipePrices, and row 5 is all zeros in both
    * tables. From index 4 on, the non-zero values lie between 4 and 12, and each row is padded
    * with trailing zeros to nine columns.
    */
   public final static int recipes[][]={
      {2,2,0,0,7,8,0,0,0},{1,2,1,0,6,0,0,0,0},{2,2,0,0,4,7,8,0,0},
      {3,1,3,0,4,0,0,0,0},{3,1,3,0,10,11,0,0,0},{0,0,0,0,0,0,0,0,0},
      {1,2,1,0,5,7,9,0,0},{4,1,0,0,12,6,11,5,0},{3,1,2,3,12,11,0,0,0},
      {2,2,0,0,4,6,7,8,0}
   };

   /**
    * Eleven names; a sound is picked by its index here, so inserting a name shifts every later
    * index.
    */
   public final static String[] soundNames={
      "splash","newopen","open","start","mixfail","mixsuccess",
      "cashregister","cantbuy","dogdancing","dayfail","daysuccess"
   };


   //[图片来源表格][name,start,end]
   final static String[] gamePicRes={

      "btnWord,3,1",    "arrowMB,1,2", //begin page
      "menu,1,8", "no1,9,1", "num_get,11,1",    "num_lost,11,1",    "no,13,1",    "no2,10,1",
      "open_w,7,1",    "word,9,1",


      "list_w,1,5",          "btn2,4,2",    "ad,1,2", //成就
      "test_rw1,1,3", "test_rw2,1,3",

      "trash,2,1", "buy2_w1,1,5", "buy2_w2,1,5",
      "buy_bt,2,1", "buy3_w,2,1", "buy4_w1,4,1", "buy4_w2,1,4", 
      "cup,4,1",    "icon2,3,1", "arr2,2,1",

      "item_s,13,1",   "game,3,1",
      "item,13,3","item1,1,4", "item2,1,4", 
      "itembig1,9,1","itembig2,9,1","itembig3,9,1",

      "cup,4,1", "order,10,3", "order_ht,3,1", //十种左右的配料

      "cup_s,4,1","story_w,1,4", "order_w,1,10",


   };
   /**
    * Fourteen rows, one image-name list per index; empty rows are zero-length arrays rather than
    * null, so a loop over such a row runs zero times.
    */
   final static String[][] stateImages={{"0logo", "0sound"}, {"splash" },      new String[0],
         new String[0],     new String[0],      {"bg" },    {"bg" }, {"bg" }, {"bg" }, {"bg" }, {"bg" },
         new String[0],    new String[0],        new String[0]
   };




   //======== 布局常量 (positions for a 240x320 screen; origin = top-left of the play area) ========

   //[大小] 游戏区大小, origin = ((W-playAreaSize[0])/2, (H-playAreaSize[1])/2)
   static final int playAreaSize[]={240,320};
   //[大小] 屏幕大小 (240 宽时显示 menu_logo)
   static final int screenSize[]={240,320};

   //[时间] 顾客每级耐心秒数 [0]=前两店 [1]=dayIndex>13
   static final int basePatienceSeconds[]={10,20};

   //[位置] 声音开关选择框 相对 0sound
   static final int soundChoiceOffset[]={30,20};
   static final int soundChoiceSize[]={40,20};

   //[位置] 排行榜
   static final int recordsTitlePos[]={60,10};
   static final int recordsBoardPos[]={20,40,40};    // x, rank1 y, rank2 y
   static final int dayMarkPos[]={30,60,60};   // 过关标记 x, y(店1), y(店2-4)
   static final int dayMarkSpacing[]={26,20};         // 过关标记间距
   static final int recordTextOffsets[][]={{0,130},{0,130}};   // 名字/金钱文字 y
   static final int recordsArrowOffsets[][]={{4,150},{190,150}}; // 上下箭头
   static final int trophyPos[]={20,100,100};       // 奖杯 x, y, y

   //[位置] 名字输入/确认框/故事
   static final int dialogPos[][]={{5,60}};   // 对话框位置
   /**
    * Six row offsets; the first three are {0,0} and the rest step down to y=40, 70 and 110.
    */
   static final int nameFormRowOffsets[][]={{0,0},{0,0},{0,0},{0,40},{0,70},{0,110}};
   static final int checkArrowOffsets[][]={{30,60},{100,60}};  // board2 上的选择箭头
   static final int storyPeoplePos[]={10,100};
   static final int storyCaptionPos[][]={{60,40},{60,40}};
   static final int storyBoardPos[]={8,200};
   static final int introPos[][]={{0,60}};

   //[位置] 教学关场景 (绝对坐标)
   static final int titleBarPos[]={0,2};
   static final int orderPos[]={60,40};
   static final int orderDropOffsets[][]={{0,60}};
   static final int orderSlideOffsets[][]={{60,40}};
   static final int peoplePos[][]={{150,50},{100,50},{40,50}};   // 入场, 柜台, 收银
   static final int playerEnterPos[]={10,100};
   static final int playerCounterPos[]={80,100};
   static final int playerCheckoutPos[]={150,100};
   static final int cashierPos[]={170,60};
   static final int shelfPos[]={20,200};       // 注意: 代码把 shelfPos[0] 也当 y 用
   static final int item7Offset[]={10,180};
   static final int item4Offset[]={40,180};
   static final int cupFrameOffset[]={40,180};
   /**
    * cupFramePos, cupCursorPos and materialBoxes further down hold the same three points, each in
    * its own array.
    */
   static final int cupFramePos[][]={{20,230},{60,230},{100,230}};
   static final int cupCursorPos[][]={{20,230},{60,230},{100,230}};
   static final int itemBgPos[][]={{20,230}};
   static final int tablePos[]={70,130};
   static final int tableTopOffset[]={0,-8};
   static final int cupOffset[]={20,10};
   static final int drinkOffset[]={20,0};
   static final int itemBig1Offset[]={24,4};
   /**
    * itemBig2Offsets, itemBig3Offsets and tableSlots hold identical rows: one at {24,4}, then five
    * on y=20 spaced 14 apart from x=10.
    */
   static final int itemBig2Offsets[][]={{24,4},{10,20},{24,20},{38,20},{52,20},{66,20}};
   static final int itemBig3Offsets[][]={{24,4},{10,20},{24,20},{38,20},{52,20},{66,20}};
   static final int tableSlots[][]={{24,4},{10,20},{24,20},{38,20},{52,20},{66,20}};
   static final int materialBoxes[][]={{20,230},{60,230},{100,230}};
   static final int markPosA[]={60,150};
   static final int markPosB[]={100,170};
   static final int markOffset[]={0,0};
   static final int facePos[]={60,150};
   static final int faceAltPos[]={100,170};
   static final int faceOffset[]={0,0};
   static final int item5Pos[]={100,150};
   /**
    * item6Positions and hintDotPos share six points on y=170, 10 pixels apart starting at x=90.
    */
   static final int item6Positions[][]={{90,170},{100,170},{110,170},{120,170},{130,170},{140,170}};
   static final int hintPos[]={100,150};
   static final int hintDotPos[][]={{90,170},{100,170},{110,170},{120,170},{130,170},{140,170}};
   static final int trashPos[]={200,130};
   static final int busyPos[]={100,120};
   /**
    * Six slots on y=260, 30 pixels apart, from x=20 to x=170.
    */
   static final int toppingSlotPos[][]={{20,260},{50,260},{80,260},{110,260},{140,260},{170,260}};  // 材料格 (6 个)

   //[位置] 营业界面
   static final int shelfBackgroundPos[]={0,20};
   static final int moneyCounterPos[]={120,4};
   /**
    * The bar spans 120 pixels, from x=60 to x=180, both ends at y=8.
    */
   static final int timeBarEnds[][]={{60,8},{180,8}};  // 时间条 起点/终点
   static final int effectIconPos[][]={{4,4},{24,4},{44,4}};
   static final int toolPos[][]={{200,100}};
   /**
    * Three icons on x=200, 30 pixels apart from y=100; toolPos above repeats only the first.
    */
   static final int toolIconPos[][]={{200,100},{200,130},{200,160}};
   static final int calendarPos[]={200,24};
   static final int calendarNumberOffset[]={8,10};
   static final int openOffsets[][]={{40,80}};
   static final int openTextOffset[]={0,20};
   static final int weekdayOffset[]={20,100};
   static final int weekendOffset[]={20,20};     // 相对 board3
   static final int testOffset[]={20,20};        // 相对 board3
   static final int orderHeadPos[]={150,40};
   static final int peopleSidePos[]={170,60};
   static final int orderOffsets[][]={{60,40}};
   static final int orderStaticOffsets[][]={{60,40}};
   static final int tableHeadPos[]={80,100};
   static final int selectHeadPos[]={80,100};
   static final int listCursorOffset[]={4,20};   // y 相对 屏高-list 高
   static final int listWordOffset[]={10,20};
   static final int listErrorOffset[]={10,20};

   //[位置] 商店 (相对 board2)
   static final int arrowPos[]={10,40};          // + i*26
   static final int buy2TitlePos[]={20,10};
   static final int buy2TextPos[]={20,100};
   static final int buy3TextPos[]={20,100};
   static final int buy4TitlePos[]={20,10};
   static final int buy4TextPos[]={20,100};
   static final int moneyPos[]={120,10};
   static final int ownedIconPos[]={140,40};
   static final int winMoneyPos[]={60,80};       // 相对 win1

   //[位置] 结算
   static final int scoreBoardPos[]={30,40};
   /**
    * Six identical x values, one per row.
    */
   static final int scoreColumnX[]={110,110,110,110,110,110};  // 每行数字 x (6 行)
   static final int rowOffsets[][]={{0,0},{20,30},{100,30}};
   static final int rewardRowOffsets[][]={{0,0},{0,40}};
   static final int rewardFramePos[]={20,120};
   static final int winTextPos[]={20,150};
   static final int loseTextPos[]={20,150};
   static final int finalTextPos[]={20,30};
   static final int choiceArrowPos[][]={{20,100},{100,100}};
   static final int winnerPos[]={10,200};
   static final int winnerBlinkPos[]={10,5};
   static final int loserPos[]={10,200};
   static final int loserBlinkPos[]={10,5};

   //[位置] 订单板 / 菜谱
   static final int boardPos[]={20,40};
   static final int arrowOffsets[][]={{4,60},{180,60}};
   static final int orderBackOffset[]={10,10};
   static final int orderOffset[]={10,30};
   static final int orderSlots[][]={{20,70},{50,70},{80,70},{40,100}};  // 杯, item2, item1, 材料(+23*n)
   /**
    * Thirteen entries, every one of them 1.
    */
   static final int itemAmounts[]={1,1,1,1,1,1,1,1,1,1,1,1,1};        // 每种材料显示的份数 (按材料 id-1)
   static final int newMarkPos[]={170,40};
   static final int panelOffsets[][]={{0,100}};
   static final int promptOffsets[][]={{0,0},{0,0},{0,120}};
   static final int confirmLines[]={60,90};

   //[位置] 菜单/标题
   static final int menuOpenOffset[]={80,0};
   static final int soundOffOffset[]={80,20};
   static final int logoOffset[]={40,10};

   //[位置] 合成面板
   static final int panelOrigin[][]={{40,60}};
   static final int panelRows[][]={{0,0},{0,20},{0,60}};



   /**
    * Runs while startPos is initialized and returns a new array {8,10}.
    */
   static int[] initStartPos(){ 
      int temp[]={0,0};
      return new int[]{ 8,10 }; 
   }


   /**
    * Supplies menuPos; the returned value is {64,61}.
    */
   static int[] initMenuPos(){ 
      int temp[]={62,37};   
      return new int[]{ 64,61 }; 
   }

   /**
    * Supplies msgOffsetXY; the result is {-25,111}, whose negative x places the point left of its
    * origin.
    */
   static int[] initDialogPos(){ 

      int temp[]={24,-8};
      int temp2[][]={{18, 55}, {20,57}};//常顾客-  闪电顾客 
      int temp3[]={0,135};// 无 材料升级
      int temp4[]={0,158};
      int temp5[]={0,25};//  0  卡片栈满了或者卡片堵住 了
      int temp6[]={61,66}; // 压暗背景
      int temp7[]={50,158};//50 停电提示
      int temp8[][]={{0,88}, {158,158}};//双手 双脚
      int temp9[][]={{45,123},//灶台上的砂锅
         {80,17},//厨师
         {53,92},//垃圾桶
         {25,20},//供应商
         {68,143},//点燃的烟
         {60,104},//漏气的地方
         {0,154},//顾客的窗口
         {0,192},
         {0,111}//餐桌
      };
      return new int[]{ -25,111 }; 
   }

   /**
    * Supplies setday_w_pos with {42,10}.
    */
   static int[] initHintPos(){

      int temp[][]={
         {31,45},//低于多少
         {31,45},//保箱价
         {0,52},//血条的悬浮框
         };
      int temp_box[]={40,22};//常规悬浮框的大小
      int temp1[]={-20,3};//低于0的量
      int temp2[]={31,45};//最大值
      int temp3[][]={{0,122}, {158,122}};
      int temp4[][]={{0,140}, {0,115}};
      return new int[]{ 42,10 }; 
   }

   /*
    * 由左大门x y 点开始 逆时针偏移量。
    * 场景中除了中间第一层大门都是 逆时针 第一层大门重复加减了7
    *  
    */

   static int[][] initZoneTable(){ 
      int templeft[][]={
         {21,81},
         {57,81},
         {91,81},
         {25,115}};



      int temparrow[]={12,35};

      int temp[][]={
            {0,75},
            {0,96},
            {19,147}};

      // managZonePos receives this three-row table: {0,75}, {0,96} and {19,147}.
      return temp;
   }




   /**
    * Supplies buildPlatePos with a new array {70,118}.
    */
   static int[] initbuildplate(){ 
      int temp[]={0,93}; 
      int temp1[]={40,137}; 
      int temp2[]={40,126}; 
      return new int[]{ 70,118 }; 
   }



   static int[]  initbuildBar(){ int temp[][]=
   {//button up(剪枝)  //button down(雕刻)
      {0,33},// 按钮
      {0,53},//白板背景
      {0,73},//剪枝雕刻背景
      {26,0},//门
      {106,0}//垃圾桶

   };



   int temp1[]={0,170};// 展示草图的位置

   int temp2[]={160,102+0};//灶台的位置


   // The returned pair is {160,102}; the expression 102+0 evaluates to 102.
   return temp2;}






   static int[][] initBaseSlotPos(){ 
      int temp[]={0,26};//翻页的可操作区域 点击 和滑动
      int temp1[]={0,152};
      int temp2[][]={{50,0},{90,0}};
      int temp3[][]={ {132,62},{132,31} }; // -8 下拉旋转的图标
      int temp4[]={0,132}; // -8 下拉旋转的图标
      int temp5[]={24,25};//combo
      return new int[][]{ {124,114},{95,114},{68,114}};

   }


   static int[] initBuildTrayPos(){ 
      int temp[][]={{-1,-3}, //草图区域的位置
         {0,21},
      };
      int temp1[][]={{0,7}, //加码板
         {-2,-1},

      };
      int temp2[]={1,131};  //底部的大板子


      return new int[]{ 83,52 };
   }



   static int[][]  initBuildPanelPos(){ int temp[][]={//味道升级 和  处理升级 三个升级面板的文字位置 带了板
         {7,64},

         {32,64},

         {57,64},

         {32,99},

   }; int  temp1[][] ={//这个是存放三个面板上text位置的地方
         {8,41},
         {33,41},  
         {58,41},  
         {33,76},  
   };return temp1; }


   static int[][] initOrderQueuePos(){ int temp[]={4,-12};
      int temp1[]={0,55}; //乘以2
      int temp2[]={31,52};  // 乘以2

      int temp3[][]={{1,171}, // 雕刻的位置  第4个图标
         {1,103}, // 第一行第3个菜
   }; return temp3;}



   /**
    * Builds dayLengthSeconds; each call returns a new six-element array.
    */
   static int[] initDayLengthSeconds(){ int temp5[]={0,178};//没有用
      return     new int[]{ 80,100,120,     //一天的秒数
            80,100,120 };}

}
