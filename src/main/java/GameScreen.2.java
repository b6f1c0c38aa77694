//游戏内容界面
final class GameScreen extends GameBase implements Runnable {
	public static int currentState=0;//用于标记要跳转的场景
	public static int frameCounter=0;//计数器，用于标题滚动
	public int[] origin;
	public int[] cachedLevels=null;
	public int selection=0;
	public int phase=0;//用于场景切换
	public boolean confirmPending=false;
	public long time0;
	public int proportion=0;
	public String spriteName="";
	public boolean isOn=false;
	public int count=0;
	public int cupType=0;//顾客所选的杯子
	public int difficulty=0;
	public boolean gameOver=false;
	public boolean firstConfirm=false;
	public int listCount=0;//清单光标位置
	public int[] EnableFlag={5,5,5,5,5,5,5,5,5,5,5,5};
	public long t=0;
	public boolean chosen=false;
	public boolean finished=false;

	public final void drawScene(){
		switch(phase){
			case 0:
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);	//顶部横条与滚动标题
				drawSprite("h1", (getWidth()/3)-(frameCounter%((getWidth()/3)+spriteWidth("h1"))),GameData.titleBarPos[1]);
				if (getHeight()-(int)(System.currentTimeMillis()-time0)/50>(origin[1]+GameData.orderDropOffsets[0][1])) {
					drawSprite("order", GameData.orderPos[0]+6+proportion, getHeight()-(int)(System.currentTimeMillis()-time0)/25, 3); 
				}else {
					// 闪烁动画
					if (((System.currentTimeMillis()-time0)/600)%2==0) {
						drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 3); 	
						drawSprite("order_ht", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 0);  
					}  
				}
				break;
			case 1:
				drawSprite("people",GameData.peoplePos[0][0],GameData.peoplePos[0][1]);
				drawSprite("order",GameData.orderPos[0]+6+proportion,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+proportion, GameData.orderPos[1],0);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);	//顶部横条与滚动标题
				int k1=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h2"));
				if(k1==-spriteWidth("h2")){
					k1=(getWidth()/3);
				}
				drawSprite("h2", k1,GameData.titleBarPos[1]);
				drawSprite("item3", GameData.shelfPos[0], GameData.shelfPos[1]);
				drawSprite("item7", GameData.shelfPos[0]+GameData.item7Offset[0], GameData.shelfPos[0]+GameData.item7Offset[1]);		
				setColor(0xFFFF);
				switch (cupType) {
				case 0:
					painter.drawRect(GameData.cupFramePos[0][0], GameData.cupFramePos[0][1], spriteSize("item4"), spriteSize("item4"));
					painter.drawRect(GameData.cupFramePos[0][0]-1, GameData.cupFramePos[0][1]-1, spriteSize("item4")+2, spriteSize("item4")+2);
					break;
				case 1:
					painter.drawRect(GameData.cupFramePos[1][0], GameData.cupFramePos[1][1], spriteSize("item4"), spriteSize("item4"));
					painter.drawRect(GameData.cupFramePos[1][0]-1, GameData.cupFramePos[1][1]-1, spriteSize("item4")+2, spriteSize("item4")+2);
					break;
				case 2:
					painter.drawRect(GameData.cupFramePos[2][0], GameData.cupFramePos[2][1], spriteSize("item4"), spriteSize("item4"));
					painter.drawRect(GameData.cupFramePos[2][0]-1, GameData.cupFramePos[2][1]-1, spriteSize("item4")+2, spriteSize("item4")+2);
					break;
				case 3:
					painter.drawRect(GameData.shelfPos[0]+GameData.cupFrameOffset[0], GameData.shelfPos[0]+GameData.cupFrameOffset[1]+2, spriteSize("item4"), spriteSize("item4"));
					painter.drawRect(GameData.shelfPos[0]+GameData.cupFrameOffset[0]-1, GameData.shelfPos[0]+GameData.cupFrameOffset[1]-1+2, spriteSize("item4")+2, spriteSize("item4")+2);
					break;
				}																			//用于标记顾客所选的杯子
				drawSprite("people_h1", GameData.playerEnterPos[0], GameData.playerEnterPos[1]);
				break;
			case 2:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态二，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态二，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+proportion,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+proportion, GameData.orderPos[1],0);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k2=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h3"));	//顶部滚动标题
				if(k2==-spriteWidth("h3")){
					k2=(getWidth()/3);
				}
				drawSprite("h3", k2,GameData.titleBarPos[1]);										//跟h2相同
				drawSprite("cup", GameData.tablePos[0]+GameData.cupOffset[0],GameData.tablePos[1]+GameData.cupOffset[1],2);	
				if(((System.currentTimeMillis()-time0)/600)%2==0){
					System.currentTimeMillis();
				}
				switch (cupType) {
				case 0:
					spriteName="itembig2";
					break;
				case 1:
					spriteName="itembig2";
					break;
				case 2:
					spriteName="itembig1";
					break;
				case 3:
					spriteName="itembig3";
					break;
				}
				if(firstConfirm)
					drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],0);
				if(gameOver)
					drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],2);
				break;
			case 3:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态三，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态三，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+proportion,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+proportion, GameData.orderPos[1],0);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k3=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h4"));	//顶部滚动标题
				if(k3==-spriteWidth("h4")){
					k3=(getWidth()/3);
				}
				drawSprite("h4", k3,GameData.titleBarPos[1]);										//滚动效果同h2 h3
				drawSprite("cup",GameData.tablePos[0]+GameData.cupOffset[0],GameData.tablePos[1]+GameData.cupOffset[1],2);
				switch (cupType) {
				case 0:
					spriteName="itembig2";
					break;
				case 1:
					spriteName="itembig2";
					break;
				case 2:
					spriteName="itembig1";
					break;
				case 3:
					spriteName="itembig3";
					break;
				}
				drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],0);
				drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],2);
				if(((System.currentTimeMillis()-time0)/600)%2==0&&(System.currentTimeMillis()-time0)<=3000&&difficulty==3){
				}
				break;
			case 4:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态四，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态四，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+proportion,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+proportion, GameData.orderPos[1],0);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k4=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h5"));	//顶部滚动标题
				if(k4==-spriteWidth("h5")){
					k4=(getWidth()/3);
				}
				drawSprite("h5", k4,GameData.titleBarPos[1]);										//推移效果同上
				drawSprite("cup", GameData.tablePos[0]+GameData.cupOffset[0],GameData.tablePos[1]+GameData.cupOffset[1],2);
				switch (cupType) {
				case 0:
					spriteName="itembig2";
					break;
				case 1:
					spriteName="itembig2";
					break;
				case 2:
					spriteName="itembig1";
					break;
				case 3:
					spriteName="itembig3";
					break;
				}
				drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],0);
				drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],2);
				drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],3);
				break;
			case 5:
				drawSprite("people",GameData.peoplePos[2][0],GameData.peoplePos[2][1]);					//绘制状态五，CUS
				drawSprite("people_s",GameData.cashierPos[0],GameData.cashierPos[1]);
				drawSprite("people_h1",GameData.playerCheckoutPos[0],GameData.playerCheckoutPos[1]);	//绘制状态五，玩家
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k5=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h6"));	//顶部滚动标题
				if(k5==-spriteWidth("h6")){
					k5=(getWidth()/3);
				}
				drawSprite("h6", k5,GameData.titleBarPos[1]);										//推移效果同上
				if(confirmPending){
					drawSprite("money", GameData.orderPos[0]+proportion, GameData.orderPos[1]);
					drawCountDelta(GameData.priceTable[0][0], GameData.orderPos[0]+proportion+spriteWidth("money"), GameData.orderPos[1]-(int)(System.currentTimeMillis()-time0)/60, false);
				}else{
					painter.setClip(0, 0, getWidth(), getHeight());
					drawSprite("order", origin[0]+GameData.orderSlideOffsets[0][0], origin[1]+GameData.orderSlideOffsets[0][1]+count,3);
					
					// 闪烁动画
					if (((System.currentTimeMillis()-time0)/600)%2==0&&(System.currentTimeMillis()-time0)<=3000) {
						drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 3); 	
					}
					else if((System.currentTimeMillis()-time0)>3000){
						drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 3);
					}
					drawSprite("order_ht", GameData.orderPos[0]+6+proportion, GameData.orderPos[1],0);
					setColor(0xFF0000);
					painter.drawRect(GameData.orderPos[0]+proportion+6, GameData.orderPos[1], spriteLength("order"), spriteHeight("order"));
					painter.drawRect(GameData.orderPos[0]+proportion-1+6, GameData.orderPos[1]-1, spriteLength("order")+2, spriteHeight("order")+2);//由于该订单图片背景与整体背景颜色相同故将该框加大便于区分
					drawSprite("no1", GameData.orderPos[0]+proportion, GameData.orderPos[1],0);
				}
				break;
			case 6:
				drawSprite("people",GameData.peoplePos[2][0],GameData.peoplePos[2][1]);					//绘制状态六，CUS
				drawSprite("people_s",GameData.cashierPos[0],GameData.cashierPos[1]);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k6=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h7"));	//顶部滚动标题
				if(k6==-spriteWidth("h7")){
					k6=(getWidth()/3);
				}
				drawSprite("h7", k6,GameData.titleBarPos[1]);										//推移效果同上
				if(((System.currentTimeMillis()-time0)/600)%2==0){
					setColor(0xFFFFFF);
					painter.fillRect(GameData.itemBgPos[0][0], GameData.itemBgPos[0][1], spriteWidth("itembg"), spriteSize("itembg"));//闪烁的白色背景
				}
				break;
			case 7:
				drawSprite("busy",GameData.busyPos[0],GameData.busyPos[1]);
				if(EnableFlag[3]==0){
					if(((System.currentTimeMillis()-time0)/600)%2==0){
						setColor(0xFFFFFF);
						painter.fillRect(GameData.itemBgPos[0][0], GameData.itemBgPos[0][1], spriteWidth("itembg"), spriteSize("itembg"));//闪烁的白色背景
					}
					setColor(0x0090FF);
					painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
					int k7=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h8"));	//顶部滚动标题
					if(k7==-spriteWidth("h8")){
						k7=(getWidth()/3);
					}
					drawSprite("h8", k7,GameData.titleBarPos[1]);										//推移效果同上	
					break;		
				}else{
					setColor(0x0090FF);
					painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
					int k10=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h8"));	//顶部滚动标题
					if(k10==-spriteWidth("h8")){
						k10=(getWidth()/3);
					}
					drawSprite("h8", k10,GameData.titleBarPos[1]);										//推移效果同上
				}	
				break;
			case 8:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态八，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态八，玩家
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);	
				int k8=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h9"));	//顶部滚动标题
				if(k8==-spriteWidth("h9")){
					k8=(getWidth()/3);
				}
				drawSprite("h9", k8,GameData.titleBarPos[1]);		
				if(chosen==false){
					drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);                        //绘制状态八，桌子
					drawSprite("cup", GameData.tablePos[0]+GameData.cupOffset[0],GameData.tablePos[1]+GameData.cupOffset[1],2);		
					switch (cupType) {
					case 0:
						spriteName="itembig2";
						break;
					case 1:
						spriteName="itembig2";
						break;
					case 2:
						spriteName="itembig1";
						break;
					case 3:
						spriteName="itembig3";
						break;
					}
					switch (cupType) {
					case 0:
						drawSprite("itembig4", GameData.markPosA[0]+GameData.markOffset[0]+10, GameData.markPosB[1]);//标记识别杯子
						break;
					case 1:
						drawSprite("itembig4", GameData.markPosA[0]+GameData.markOffset[0]+10, GameData.markPosA[1]);
						break;
					case 2:
						drawSprite("itembig4", GameData.markPosB[0]+GameData.markOffset[0]+10, GameData.markPosA[1]-5);
						break;
					case 3:
						drawSprite("itembig4", GameData.markPosB[0]+GameData.markOffset[0]+10, GameData.markPosB[1]);
						break;
					}
				}else{//垃圾桶闪烁动画
					drawSprite("trash", origin[0]+GameData.trashPos[0], GameData.trashPos[1] , (int)(System.currentTimeMillis()-t)/500%2);
				}
				break;
			case 9:
				drawSprite("people",GameData.peoplePos[2][0],GameData.peoplePos[2][1]);					//绘制状态九，CUS
				drawSprite("people_s",GameData.cashierPos[0],GameData.cashierPos[1]);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k9=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h10"));	//顶部滚动标题
				if(k9==-spriteWidth("h10")){
					k9=(getWidth()/3);
				}
				drawSprite("h10", k9,GameData.titleBarPos[1]);										//推移效果同上							
				painter.setClip(0, 0, getWidth(), getHeight());
				if (((System.currentTimeMillis()-time0)/500)%2==0&&(System.currentTimeMillis()-time0)<2000) {
					//闪烁动画
					drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 3);
					drawSprite("order_ht", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 1);
				}
				else if((System.currentTimeMillis()-time0)>2000){
					drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 3);
					drawSprite("order_ht", GameData.orderPos[0]+6+proportion, GameData.orderPos[1], 1);
				}
				if (((System.currentTimeMillis()-time0)/500)%2==0&&(System.currentTimeMillis()-time0)>2000||
					(System.currentTimeMillis()-time0)<=2000||(System.currentTimeMillis()-time0)>5000){				
					drawSprite("btn2", 0, getHeight()-spriteHeight("btn2"), 4);
				}			
				break;
			case 10:
				drawSprite("people",GameData.peoplePos[2][0],GameData.peoplePos[2][1]);					//绘制状态十，CUS
				drawSprite("people_s",GameData.cashierPos[0],GameData.cashierPos[1]);
				painter.setClip(0, 0, getWidth(), getHeight());
				if(finished==true){
					if(((int)((System.currentTimeMillis()-time0)/500))%2==0&&(System.currentTimeMillis()-time0)<2000){
						drawSprite("item5", GameData.item5Pos[0], GameData.item5Pos[1]);
						for(int i=0;i<GameData.item6Positions.length-2;i++){
							drawSprite("item6", GameData.item6Positions[i][0], GameData.item6Positions[i][1]);
						}
					}
					break;
				}
				if(confirmPending){
					if(((System.currentTimeMillis()-time0)/1000)<4){
						drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1],3);
						drawSprite("order_ht", GameData.orderPos[0]+6+proportion, GameData.orderPos[1],1);
					}else{
						if(((System.currentTimeMillis()-time0)/600)%2==0){
							// 闪烁动画
							drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1],3);
							drawSprite("order_ht", GameData.orderPos[0]+6+proportion, GameData.orderPos[1],0);
						}
					}
					drawSprite("item5", GameData.item5Pos[0], GameData.item5Pos[1]);
					for(int i=0;i<GameData.item6Positions.length-2;i++){
						drawSprite("item6", GameData.item6Positions[i][0], GameData.item6Positions[i][1]);
					}
					break;
				}
				drawSprite("order", GameData.orderPos[0]+6+proportion, GameData.orderPos[1],3);
				drawSprite("order_ht", GameData.orderPos[0]+6+proportion, GameData.orderPos[1],1);
				drawSprite("list", origin[0], getHeight()-spriteSize("list"));
				drawSprite("list_b", GameData.listCursorOffset[0], getHeight()-spriteSize("list")+GameData.listCursorOffset[1]+18*listCount);
				int k=0;
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k11=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h11"));	//顶部滚动标题
				if(k11==-spriteWidth("h11")){
					k11=(getWidth()/3);
				}
				drawSprite("h11", k11,GameData.titleBarPos[1]);										//推移效果同上
				break;
			case 11:	
				drawSprite("people",GameData.peoplePos[2][0],GameData.peoplePos[2][1]);					//绘制状态十一，CUS
				drawSprite("people_s",GameData.cashierPos[0],GameData.cashierPos[1]);
				drawSprite("people_h1",GameData.playerCheckoutPos[0],GameData.playerCheckoutPos[1]);	//绘制状态十一，玩家
				drawSprite("h12",GameData.hintPos[0], GameData.hintPos[1]);
				drawText("Press confirm key .", (getWidth()-titleSmall.stringWidth("Press confirm key .") ) / 2, getHeight()- titleSmall.getHeight(),GameData.textColors[0],0xffffff);
				break;
		}//绘制场景切换
		if(currentState==5){
			drawSprite("btn2", getWidth()-spriteLength("btn2"),getHeight()-spriteHeight("btn2"),0);
		}else{
			drawSprite("skip", getWidth()-spriteWidth("skip"), getHeight()-spriteSize("skip"));//绘制SKIP标签
		}
		if(currentState==5){
			drawSprite("help",0,-3);															//绘制HELP标签
		}
	}
}
