final class GameScreen extends GameCanvas implements Runnable {
	// GAME STATES
	public static int currentState = 0;

	public static int frameCounter = 0;

	protected final void render() {
		if(!this.paused) {
			this.drawOrders2();
		}
		
		if(this.paused2) {
			if(currentState == 12) {
				this.loadSprite("bg1");
				this.loadSprite("board3");
				if(this.phase == 0) {
					this.drawSprite("weekend", (this.getWidth() - this.spriteWidth("board3"))/2 + Layout.weekendOffset[0], (this.getHeight() - this.spriteHeight("board3"))/2 + Layout.weekendOffset[1]);
					this.drawSprite(new StringBuffer().append("test").append(this.itemIndex + 1).toString(), (this.getWidth() - this.spriteWidth("board3"))/2 + Layout.testOffset[0], (this.getHeight() - this.spriteHeight("board3"))/2 + Layout.testOffset[1]);
					this.drawText("Press confirm key.", (this.getWidth() - this.font.stringWidth("Press confirm key."))/2, this.getHeight() - this.font.getHeight(), Layout.textColors[0], 0xFFFFFF);
				}
			}
			else if(-this.spriteHeight("people1") + frameCounter*frameCounter*frameCounter/4 < this.origin[1] + Layout.openOffsets[0][1]) {
				// the "open" sprite is still sliding in
				this.drawSprite("open", this.origin[0] + Layout.openOffsets[0][0], -this.spriteHeight("open") + frameCounter*frameCounter*frameCounter/4);
			}
			else {
				this.loadSprite("open");
				this.drawText(this.gameData.messages[0], (this.getWidth() - this.font.stringWidth(this.gameData.messages[0]))/2, this.origin[1] + Layout.openOffsets[0][1] + Layout.openTextOffset[1] + (20-this.font.getHeight())/2 + 30, Layout.textColors[0], 0xFFFFFF);
				this.drawSprite("open_w", this.origin[0] + Layout.openOffsets[0][0] + Layout.weekdayOffset[0], this.origin[1] + Layout.weekdayOffset[1], (this.dayIndex+1)%7);
				if(this.dayIndex < 7) {
					this.drawPriceLabel(this.dayIndex%21 + 1, this.pieceCounts[0]);
				}
				else {
					this.drawPriceLabel((this.dayIndex-7)%21 + 1, this.pieceCounts[0]);
				}
			}
		}
		else {
			if(this.paused && !this.finished2) {
				this.drawText("Paused", (this.getWidth() - this.font.stringWidth("Paused"))/2, (this.getHeight() - this.font.getHeight())/2, Layout.textColors[0], 0xFFFFFF);
			}
			else {
				if(currentState == 11) {
					// DRAW CALENDER
					this.drawSprite("calender", Layout.calendarPos[0], Layout.calendarPos[1]);
					if(this.dayIndex < 7) {
						this.drawNumber("no2", this.dayIndex%21 + 1, Layout.calendarPos[0] + Layout.calendarNumberOffset[0], Layout.calendarPos[1] + Layout.calendarNumberOffset[1], 0, false, true);
					} else {
						this.drawNumber("no2", (this.dayIndex-7)%21 + 1, Layout.calendarPos[0] + Layout.calendarNumberOffset[0], Layout.calendarPos[1] + Layout.calendarNumberOffset[1], 0, false, true);
					}
				}
	
				// DRAW THE STATES OF THE CURRENT STAGE
				switch(this.phase2) {
					case 1:
						this.drawSprite("people", Layout.peoplePos[0][0], Layout.peoplePos[0][1]);
						this.drawSprite("item3", Layout.shelfPos[0], Layout.shelfPos[1]);
						if((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
							this.drawSprite("item7", Layout.shelfPos[0] + Layout.item7Offset[0], Layout.shelfPos[0] + Layout.item7Offset[1]);
						}
						if((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) {
							this.drawSprite("item4", Layout.shelfPos[0] + Layout.item4Offset[0],Layout.shelfPos[0] + Layout.item4Offset[1]);
						}
						
						// DRAW CURSOR - CUPTYPE SELECTION
						this.setColor(0xFFFF);
						switch(this.cupType) {
							case 0:
								this.graphics.drawRect(Layout.cursorPos[0][0], Layout.cursorPos[0][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.graphics.drawRect(Layout.cursorPos[0][0]-1, Layout.cursorPos[0][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 1:
								this.graphics.drawRect(Layout.cursorPos[1][0], Layout.cursorPos[1][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.graphics.drawRect(Layout.cursorPos[1][0]-1, Layout.cursorPos[1][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 2:
								this.graphics.drawRect(Layout.cursorPos[2][0], Layout.cursorPos[2][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.graphics.drawRect(Layout.cursorPos[2][0]-1, Layout.cursorPos[2][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 3:
								this.graphics.drawRect(Layout.shelfPos[0] + Layout.item4Offset[0], Layout.shelfPos[0] + Layout.item4Offset[1] + 2, this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.graphics.drawRect(Layout.shelfPos[0] + Layout.item4Offset[0]-1, Layout.shelfPos[0] + Layout.item4Offset[1]-1 + 2, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
						}

						this.drawSprite("people_h1", Layout.selectHeadPos[0], Layout.selectHeadPos[1]);
						if(!this.paused) {
							this.drawOrders2();
						}
						break;
					case 2:
						this.drawSprite("people", Layout.peoplePos[1][0], Layout.peoplePos[1][1]);
						this.drawSprite("people_h2", Layout.tableHeadPos[0], Layout.tableHeadPos[1]);
						// DRAW TABLE
						this.drawSprite("table", Layout.tablePos[0], Layout.tablePos[1]);
						// DRAW CUP
						this.drawSprite("cup", Layout.tablePos[0] + Layout.cupOffset[0], Layout.tablePos[1] + Layout.cupOffset[1], this.cupType);
						// DRAW CUP STUFF
						switch(this.cupType) {
							case 0:
							case 1:
								this.spriteName = "itembig2";
								for(int i=0;i<this.competeCount;i++) {
									if(this.cupType == 2 && this.cupLevels[i] >= 10) {
										this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig2Offsets[0][0], Layout.tablePos[1] + Layout.itemBig2Offsets[0][1], this.cupLevels[i]-1 - 3);
									}
									else
										this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig2Offsets[0][0], Layout.tablePos[1] + Layout.itemBig2Offsets[0][1], this.cupLevels[i]-1);
								}
								for(int i=0;i<this.bonusIndex;i++) {
									switch(this.cartItems[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig2Offsets[i][0], Layout.tablePos[1] + Layout.itemBig2Offsets[i][1], this.cartItems[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig2Offsets[i][0], Layout.tablePos[1] + Layout.itemBig2Offsets[i][1], this.cartItems[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig2Offsets[i][0], Layout.tablePos[1] + Layout.itemBig2Offsets[i][1], this.cartItems[i]-1 - 3);
											break;
									}
								}
								break;
							case 2:
								this.spriteName = "itembig1";
								for(int i=0;i<this.competeCount;i++) {
									if(this.cupType == 2 && this.cupLevels[i] >= 10) {
										this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig1Offset[0], Layout.tablePos[1] + Layout.itemBig1Offset[1], this.cupLevels[i]-1 - 3);
									}
									else
										this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig1Offset[0], Layout.tablePos[1] + Layout.itemBig1Offset[1], this.cupLevels[i]-1);
								}
								for(int i=this.bonusIndex-1;i>-1;i--) {
									int offset = 0;
									switch(i) {
										case 0:
											offset = 2;
											break;
										case 1:
											offset = 1;
											break;
										case 2:
											offset = 0;
											break;
									}
									switch(this.cartItems[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig1Offset[0], Layout.tablePos[1] + Layout.itemBig1Offset[1]  - (offset-1)*5, this.cartItems[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig1Offset[0], Layout.tablePos[1] + Layout.itemBig1Offset[1]  - (offset-1)*5, this.cartItems[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig1Offset[0], Layout.tablePos[1] + Layout.itemBig1Offset[1]  - (offset-1)*5, this.cartItems[i]-1 - 3);
											break;
									}
								}
								break;
							case 3:
								this.spriteName = "itembig3";
								for(int i=0;i<this.competeCount;i++) {
									if(this.cupType == 2 && this.cupLevels[i] >= 10) {
										this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig3Offsets[0][0], Layout.tablePos[1] + Layout.itemBig3Offsets[0][1], this.cupLevels[i]-1 - 3);
									}
									else
										this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig3Offsets[0][0], Layout.tablePos[1] + Layout.itemBig3Offsets[0][1], this.cupLevels[i]-1);
								}
								for(int i=0;i<this.bonusIndex;i++) {
									switch(this.cartItems[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig3Offsets[i+1][0], Layout.tablePos[1] + Layout.itemBig3Offsets[i+1][1], this.cartItems[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig3Offsets[i+1][0], Layout.tablePos[1] + Layout.itemBig3Offsets[i+1][1], this.cartItems[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.spriteName, Layout.tablePos[0] + Layout.itemBig3Offsets[i+1][0], Layout.tablePos[1] + Layout.itemBig3Offsets[i+1][1], this.cartItems[i]-1 - 3);
											break;
									}
								}
								break;
						}
						if(!this.paused) {
							this.drawOrders2();
						}
						break;
					case 3:
						this.drawSprite("people", Layout.peoplePos[1][0], Layout.peoplePos[1][1]);
						this.drawSprite("people_h2", Layout.tableHeadPos[0], Layout.tableHeadPos[1]);
						// DRAW TABLE
						this.drawSprite("table", Layout.tablePos[0], Layout.tablePos[1]);
						// DRAW CUP
						this.drawSprite("cup", Layout.tablePos[0] + Layout.cupOffset[0], Layout.tablePos[1] + Layout.cupOffset[1], this.cupType);
						switch(this.cupType) {
							case 0:
								this.drawSprite("itembig4", Layout.facePos[0] + Layout.faceOffset[0] + 10, Layout.faceAltPos[1]);
								break;
							case 1:
								this.drawSprite("itembig4", Layout.facePos[0] + Layout.faceOffset[0] + 10, Layout.facePos[1]);
								break;
							case 2:
								this.drawSprite("itembig4", Layout.faceAltPos[0] + Layout.faceOffset[0] + 10, Layout.facePos[1] - 5);
								break;
							case 3:
								this.drawSprite("itembig4", Layout.faceAltPos[0] + Layout.faceOffset[0] + 10, Layout.faceAltPos[1]);
								break;	
						}
						if(!this.paused) {
							this.drawOrders2();
						}
						break;
					case 4:
						this.drawSprite("people", Layout.peoplePos[2][0], Layout.peoplePos[2][1]);
						this.drawSprite("people_s", Layout.peopleSidePos[0], Layout.peopleSidePos[1]);
						this.drawSprite("people_h1", Layout.orderHeadPos[0], Layout.orderHeadPos[1]);
						// DRAW ORDER BOARD
						if(this.gameData.settings[1] == 0) {
							this.graphics.setClip(0,0,this.getWidth(),this.getHeight());
							this.drawSprite("order", this.origin[0] + Layout.orderOffsets[0][0], this.origin[1] + Layout.orderOffsets[0][1] + this.flashCount, this.bonusCounter);
						}
						else {
							this.graphics.setClip(0,0,this.getWidth(),this.getHeight());
							if(!this.finished2)
								this.drawSprite("order", this.origin[0] + Layout.orderStaticOffsets[0][0], this.origin[1] + Layout.orderStaticOffsets[0][1], this.bonusCounter);
						}
	
						break;
					case 6:
						this.drawSprite("people", Layout.peoplePos[2][0], Layout.peoplePos[2][1]);
						this.drawSprite("list", this.origin[0], this.getHeight() - this.spriteHeight("list"));
						this.drawSprite("list_b", Layout.listCursorOffset[0], this.getHeight() - this.spriteHeight("list") + Layout.listCursorOffset[1] + this.listRow * 18);
						for(int i=0;i<4;i++) {
							if(!this.buttonDown[i])
								this.drawSprite("list_w", this.origin[0] + Layout.listWordOffset[0], this.getHeight() - this.spriteHeight("list") + Layout.listWordOffset[1] + i*18, i);
						}
						if(this.dayIndex < 7) {
							this.drawSprite("list_err", Layout.listErrorOffset[0], this.getHeight() - this.spriteHeight("list") + Layout.listErrorOffset[1]);
						}
						break;
					case 7:
						this.drawOrders();
						break;
				};
	
				if(this.phase2 != 7) {
					if(!(this.phase2 == 6)) {
						this.drawSprite("btn2", 0, this.getHeight() - this.spriteHeight2("btn2"), 4); 
					}
					if(currentState == 11) {
						this.drawSprite("btn2", this.getWidth() - this.spriteWidth2("btn2"), this.getHeight() - this.spriteHeight2("btn2"), 0);
					}		
					else {
						if(!this.paused) {
							this.drawSprite("btn2", this.getWidth() - this.spriteWidth2("btn2"), this.getHeight() - this.spriteHeight2("btn2"), 2);
						}					
					}
				}
	
				// blinks every 500 ms while finished2 is set
				if(this.finished2) {
					if((int)((System.currentTimeMillis()-this.startTime)/500L)%2 == 0) {
						this.drawSprite("item5", Layout.hintPos[0], Layout.hintPos[1]);
						for(int i=0;i<Layout.hintDotPos.length-this.bonusPair[0]*2;i++) {
							this.drawSprite("item6", Layout.hintDotPos[i][0], Layout.hintDotPos[i][1]);
						}
					}
				}
				else if(this.buttonDown[0]) {
					if(this.bonusPair[0] > 0) {
						this.drawSprite("item5", Layout.hintPos[0], Layout.hintPos[1]);
						for(int i=0;i<Layout.hintDotPos.length-this.bonusPair[0]*2;i++) {
							this.drawSprite("item6", Layout.hintDotPos[i][0], Layout.hintDotPos[i][1]);
						}
					}
				}
			} 
		}
	}

	// GAME VARIABLES
	public int[] origin;
	public int[] cachedLevels = null;
	public int selection = 0;
	public long startTime;
	public int phase = 0;
	public boolean paused = false;
	public int itemIndex = 0;
	public String spriteName = "";
	public int phase2 = 0;
	public int dayIndex = 0;
	public boolean paused2 = false;

	public int flashCount = 0;
	public int cupType = 0;
	public int listRow = 0;
	public int[] cupLevels = new int[3];
	public int[] cartItems = new int[5];
	public int bonusCounter = 0;
	public int competeCount = 0;
	public int bonusIndex = 0;
	public int[] bonusPair = new int[2];
	public boolean[] buttonDown = new boolean[4];
	public long startTime2 = 0;
	public boolean finished2 = false;

	public int flag = 0;
	public boolean ready = false;

	public int[] pieceCounts = new int[6];
}
