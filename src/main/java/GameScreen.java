import java.util.Random;

final class GameScreen extends GameBase implements Runnable {

    public static int currentState = 0;
    public static Thread mainThread = null;
    public static int frameCounter = 0;
    public static long sleepTime = 0L;
    public boolean active = true;
    public boolean stateReady = true;
    public boolean isPainting = false;
    public boolean dialogOpen = false;
    public MessageBox dialog = null;
    public int[] origin;
    public boolean splashFull = false;
    public int[] cachedLevels = null;
    public int[] altMenuItems = null;
    public int[] bonusMenu = null;
    public int level = 1;
    public boolean isPlayed = false;
    public int pageIndex = 0;
    public boolean confirmPressed = false;
    public boolean downPressed = false;
    public int selection = 0;
    public int choiceIndex = 0;
    public int inputStage = 0;
    public int cursor = 0;
    public int cursorBlink = 0;
    public int phase3 = 0;
    public boolean confirmPending = false;
    public long startTime;
    public int delayTicks = 0;
    public int purchaseState = 0;
    public boolean boughtItem = false;
    public int phase = 0;
    public boolean paused = false;
    public boolean finished = false;
    public boolean menuDirty = false;
    public int score = 0;
    public boolean paused2 = false;
    public int flashCount = 0;
    public int bonusIndex = 0;
    public int[] ammo = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    public long comboTime = 0L;
    public boolean comboActive = false;
    public long flashStartMs = 0L;
    public boolean finished2 = false;
    public int flag = 0;
    private Random rng = new Random();
    public int comboCount = 0;
	public String spriteName="";
	public int cupType=0;
//顾客所选的杯子
	public int difficulty2=0;
	public boolean overTime=false;
	public boolean newRecord=false;
	public int listRow=0;
    public int choiceIndex2 = 0;
    public int lines = 0;
    public int itemIndex = 0;
    public boolean hold = false;
    public int baselineScore = 0;
    public int phase2 = 0;
    public int dayIndex = 0;
    public boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false};
    public boolean freezeActive = false;
    public long startTime2 = 0L;
    public boolean animating = false;
    public boolean discountActive = false;
    public boolean alertActive = false;
    public int[] pieceCounts = new int[6];
    public long[] eventTimes;
    public int slotCount = 0;
    public int jumpInterval = 0;
    public boolean frontFacing = true;
    public int[] blockX = null;
    public int[] blockY = null;
    public int[] blockType = null;
    public int[] ghostY = null;
    public boolean confirmed = false;
    public int slotIndex = 0;
    public int focusSlot = -1;
    public int bonusCounter = 0;
    public long[] activeSince;
    public int[] delays;
    public long[] angerTimes;
    public boolean[] angry;
    public boolean boardChanged = false;
    public int[] frameStates;
    public boolean ready = false;
    public boolean[] pledgedSlots;
    public static boolean[] keyToggles = new boolean[4];
	public int[] cupLevels = new int[3];
	public int[] cartItems = new int[5];
	public int competeCount = 0;
	public int[] bonusPair = new int[2];
	public boolean[] buttonDown = new boolean[4];
    public int centerButton;
    public int lifeCount = 0;
    public int bonus = 0;
	public boolean awaitingConfirm = false;
	public boolean bonusArmed = false;
	public boolean lockedFlag = false;
	public int alertStep = 0;
	public int blinkPhase = 0;
	public boolean announceReady = false;
	public static int[] keyPressCounts = new int[4];
	public int actionCount = 0;
  public int activeCount = 0;
  public int difficulty = 2;
  public int[] finalSlots = { -1, -1, -1, -1, -1, -1, -1, -1, -1 };
  public boolean mute = false;
  public long helperStart = 0L;
  public long alertTime = 0L;
  public static int instanceCount;
	int previousState = 0;
	public int[] hitCounts;
    public int comboCount2 = 0;
    public int remainingRivals = 0;
    public int jumpCount = 0;
    public int dropRate = 0;
            public long[] noteTimes;
    public int[] gridCells;
    public String[] labels = null;
    int msgIndex = 0;
    public Countdown timer = null;
    public StoreNameForm nextScreen = null;
    public static int lastKey = 0;
    public boolean keyPending = false;
    public int lastKeyFrame = 0;


    public GameScreen(Game host) {
        super(host);
        timer = new Countdown(GameData.begin_pos[2], false);

        boardData = new Board(this, 0, 0, 1, 11, 3);
        boardData.load();

        if (boardData.values[2] == 1) {
            isPlayed = true;
        }

        cachedLevels = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
        altMenuItems = new int[]{3, 2, 6, 4, 7, 8, 9};
        bonusMenu = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
        dialog = new MessageBox(this);

        try {
            if (mainThread == null) {
                mainThread = new Thread(this);
                mainThread.start();
            }
        } catch (Exception e) {
        }
    }

    // Converts a duration in milliseconds into frame ticks.
    public final int toTicks(int ms) {
        return ms / (int) frameDelay;
    }

    public final void run() {
        loadLogoImages();
        long currentTimeMillis = System.currentTimeMillis();
        Thread thread = Thread.currentThread();
        while (thread == mainThread) {
            try {
                switch (currentState) {
                    case 0:
                        if (frameCounter >= toTicks(1500) && !boardData.askSound) {
                            setState(1);
                        }
                        break;
                    case 1:
                        if (!resourcesLoaded && splashFull && stateReady) {
                            stateReady = false;
                            loadSpriteSheets();
                        }
                        if (readyToProceed && resourcesLoaded && frameCounter >= toTicks(3000)) {
                            setState(2);
                            stateReady = true;
                        }
                        break;
                    case 2:
                        // A held key repeats every few ticks.
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handleMainMenuKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    case 5:
                    case 7:
                        if (phase3 == 0) {
                            if (getHeight() - (int) (System.currentTimeMillis() - startTime) / 50 > origin[1] + GameData.introPos[0][1]) {
                                delayTicks++;
                            } else if (System.currentTimeMillis() - startTime > 6000L) {
                                startTime = System.currentTimeMillis();
                                phase3 = 1;
                                frameCounter = 0;
                                confirmPending = false;
                            }
                        }
                        if (phase3 == 5 && flashCount < 15) {
                            flashCount++;
                        }
                        if (phase3 == 5 && confirmPending && System.currentTimeMillis() - startTime > 2000L) {
                            frameCounter = 0;
                            phase3 = 6;
                            confirmPending = false;
                            ammo[3] = 0;
                        }
                        if (phase3 == 8 && comboActive && System.currentTimeMillis() - comboTime >= 1000L) {
                            phase3 = 9;
                            frameCounter = 0;
                            startTime = System.currentTimeMillis();
                            comboActive = false;
                        }
                        if (phase3 == 10) {
                            if (finished2 && System.currentTimeMillis() - startTime > 1000L) {
                                finished2 = false;
                            } else if (confirmPending && System.currentTimeMillis() - startTime > 6000L) {
                                if (currentState == 5) {
                                    setState(2);
                                } else {
                                    frameCounter = 0;
                                    phase3 = 11;
                                }
                                confirmPending = false;
                            }
                        }
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handleTutorialKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    case 6:
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handleNewGameKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    case 8:
                        if (frameCounter > toTicks(7000) && purchaseState == 3) {
                            setState(2);
                        }
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handleDayResultKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    case 9:
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handleShopKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    case 10:
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handleOrderBoardKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    case 11:
                        if (frameCounter >= toTicks(5000)) {
                            if (paused2) {
                                timer.resume();
                                paused2 = false;
                                if (menuDirty) {
                                    lineUpCustomers();
                                }
                            }
                            if (!finished && !paused2) {
                                if (!timer.isPaused() && !paused) {
                                    timer.tick();
                                    updateDay();
                                }
                                if (finished2 && (System.currentTimeMillis() - flashStartMs) / 1000L > flag) {
                                    System.out.println("stop flashing!!!!!");
                                    finished2 = false;
                                    paused = false;
                                    timer.resume();
                                }
                            } else {
                                setState(8);
                            }
                        }
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handlePlayKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    case 12:
                        if (!finished && !paused2) {
                            if (timer.isPaused() || paused) {
                                if (finished2 && (System.currentTimeMillis() - flashStartMs) / 1000L > flag) {
                                    finished2 = false;
                                    paused = false;
                                    timer.resume();
                                }
                            } else {
                                timer.tick();
                                updateDay();
                            }
                        } else if (!paused2) {
                            setState(8);
                            boughtItem = false;
                        } else if (phase == 1 && frameCounter > toTicks(1000)) {
                            phase = 0;
                        }
                        if (keyPending && frameCounter - lastKeyFrame > 2) {
                            handlePlayKey(lastKey);
                            lastKeyFrame = frameCounter;
                        }
                        break;
                    default:
                        break;
                }
                if (stateReady && !isPainting) {
                    requestRepaint();
                }
                frameCounter++;
                frameCounter %= 100000;
                // Keep a steady frame rate; resync when the schedule drifts too far.
                sleepTime = (currentTimeMillis += frameDelay) - System.currentTimeMillis();
                if (Math.abs(sleepTime) > frameDelay) {
                    currentTimeMillis = System.currentTimeMillis();
                }
                Thread.sleep(Math.max(1L, sleepTime));
            } catch (Exception e) {
                System.out.println("run." + e);
            }
        }
    }

    public final void paintScreen() {
        try {
            isPainting = true;
            setColor(0);
            painter.fillRect(0, 0, getWidth(), getHeight());
            switch (currentState) {
                case 0:
                    paintLogo();
                    break;
                case 1:
                    paintSplash();
                    break;
                case 2:
                    drawMenu();
                    break;
                case 3:
                    drawRecords();
                    break;
                case 4:
                    drawTitle();
                    break;
                case 5:
                case 7:
                    drawBackdrop();
                    drawIngredients();
                    drawTutorial();
                    break;
                case 6:
                    drawBackdrop();
                    drawIngredients();
                    drawNewGame();
                    break;
                case 8:
                    drawBackdrop();
                    drawIngredients();
                    drawDayResult();
                    break;
                case 9:
                    drawBackdrop();
                    drawIngredients();
                    drawShop();
                    break;
                case 10:
                    drawBackdrop();
                    drawIngredients();
                    drawOrderBoard();
                    break;
                case 11:
                case 12:
                    drawBackdrop();
                    drawIngredients();
                    drawDay();
                    drawHud();
                    break;
                case 13:
                    paintAbout();
                    break;
                default:
                    break;
            }
            if (dialogOpen) {
                dialog.paint();
            }
            isPainting = false;
        } catch (Exception e) {
            System.out.println("paint Err:" + e + " " + currentState);
            isPainting = false;
        }
    }

    public final void paintLogo() {
        if (images.get("0logo.png") != null) {
            int[] drawLogoAt = {(getWidth() - imageWidth("0logo")) / 2, boardData.askSound ? 50 : (getHeight() - imageHeight("0logo")) / 2};
            int[] drawToggleAt = {drawLogoAt[0] + (imageWidth("0logo") - imageWidth("0sound")) / 2, drawLogoAt[1] + imageHeight("0logo") + 30};

            drawSprite("0logo", drawLogoAt[0], drawLogoAt[1]);

            if (boardData.askSound) {
                drawSprite("0sound", drawToggleAt[0], drawToggleAt[1]);
                setColor(0xffff);
                painter.drawRect(drawToggleAt[0] + GameData.gridOffset[0] + ((boardData.values[0] + 1) % 2) * 55, drawToggleAt[1] + GameData.gridOffset[1], GameData.boardSize[0], GameData.boardSize[1]);
            }
        } else {
            String loadingStr = "Loading.....";
            setFont(1);
            int len = font.stringWidth(loadingStr) + 2;
            setColor(0x6699);
            painter.fillRect(0, 0, getWidth(), getHeight());
            drawText(loadingStr, (getWidth() - len) / 2, getHeight() * 4 / 5, 0xffffff, 0xffffff);
        }
    }

    public final void paintSplash() {
        if (images.get("splash.png") != null) {
            drawCentered("splash");
            splashFull = true;
        }
    }

    public final void paintAbout() {
        drawCentered("bg1");
        drawCentered("about");
    }

    protected final void drawRecords() {
        drawSprite("bg1", origin[0], origin[1]);

        drawSprite("rank_t", GameData.ledgerPos[0], GameData.ledgerPos[1]);

        if (pageIndex == 0) {
            drawSprite("rank2", GameData.stepTable[0], GameData.stepTable[2]);

            for (int i = 0; i < 7; i++) {
                if (boardData.ranks_single[0] > i) {
                    drawSprite("arr3", GameData.priceTable[0] + i % 7 * GameData.padSize[0], GameData.stepTable[1] + GameData.priceTable[1] + i / 7 * GameData.padSize[1]);
                }
            }
            if (!boardData.strings[pageIndex == 0 ? 4 : 9].equals("001")) {
                drawText(boardData.strings[pageIndex == 0 ? 4 : 9], ((getWidth() - font.stringWidth(boardData.strings[pageIndex == 0 ? 4 : 9])) / 2), GameData.stepTable[2] + GameData.ringPos[1][1], GameData.color[0], GameData.color[4]);
                drawText("$" + boardData.strings[pageIndex == 0 ? 5 : 10], ((getWidth() - font.stringWidth("$" + boardData.strings[pageIndex == 0 ? 5 : 10])) / 2), GameData.stepTable[2] + GameData.ringPos[1][1] + font.getHeight(), GameData.color[0], GameData.color[4]);
            } else {
                drawText("E M P T Y", ((getWidth() - font.stringWidth("E M P T Y")) / 2), GameData.stepTable[2] + GameData.ringPos[1][1], GameData.color[0], 0xffffff);
            }
            drawSprite("arr2", GameData.stepTable[0] + GameData.hitBoxes[0][0] + (confirmPressed ? -1 : 0), GameData.stepTable[2] + GameData.hitBoxes[0][1], 0);
            drawSprite("arr2", GameData.stepTable[0] + GameData.hitBoxes[1][0] + (downPressed ? 1 : 0), GameData.stepTable[2] + GameData.hitBoxes[1][1], 1);
            int[] rank = new int[3];
            for (int i = 0; i < 1; i++) {
                rank[i] = Integer.parseInt(boardData.strings[(pageIndex == 0 ? 1 : 6) + i]);
                if (rank[i] > 0) {
                    drawSprite("game", GameData.stepTable[0] + GameData.rewardTable[0] + 26, GameData.stepTable[1] + GameData.rewardTable[1], i);
                }
            }
        } else {
            drawSprite("rank1", GameData.stepTable[0], GameData.stepTable[1]);

            for (int i = 0; i < 21; i++) {
                if (boardData.ranks_single[0] > i + 7) {
                    drawSprite("arr3", GameData.priceTable[0] + i % 7 * GameData.padSize[0], GameData.stepTable[1] + GameData.priceTable[2] + i / 7 * GameData.padSize[1]);
                }
            }
            if (!boardData.strings[pageIndex == 0 ? 4 : 9].equals("001")) {
                drawText(boardData.strings[pageIndex == 0 ? 4 : 9], ((getWidth() - font.stringWidth(boardData.strings[pageIndex == 0 ? 4 : 9])) / 2), GameData.stepTable[1] + GameData.ringPos[0][1], GameData.color[0], GameData.color[4]);
                drawText("$" + boardData.strings[pageIndex == 0 ? 5 : 10], ((getWidth() - font.stringWidth("$" + boardData.strings[pageIndex == 0 ? 5 : 10])) / 2), GameData.stepTable[1] + GameData.ringPos[0][1] + font.getHeight(), GameData.color[0], GameData.color[4]);
            } else {
                drawText("E M P T Y", ((getWidth() - font.stringWidth("E M P T Y")) / 2), GameData.stepTable[1] + GameData.ringPos[0][1], GameData.color[0], 0xffffff);
            }
            drawSprite("arr2", GameData.stepTable[0] + GameData.hitBoxes[0][0] + (confirmPressed ? -1 : 0), GameData.stepTable[1] + GameData.hitBoxes[0][1], 0);
            drawSprite("arr2", GameData.stepTable[0] + GameData.hitBoxes[1][0] + (downPressed ? 1 : 0), GameData.stepTable[1] + GameData.hitBoxes[1][1], 1);
            int[] rank = new int[3];
            for (int i = 0; i < 3; i++) {
                rank[i] = Integer.parseInt(boardData.strings[(pageIndex == 0 ? 1 : 6) + i]);
                if (rank[i] > 0) {
                    drawSprite("game", GameData.stepTable[0] + GameData.rewardTable[0] + i * 26, GameData.stepTable[2] + GameData.rewardTable[2], i);
                }
            }
        }
        confirmPressed = false;
        downPressed = false;
    }

    public final void drawNewGame() {
        drawCentered("bg1");
        switch (inputStage) {
            case 1:
                drawSprite("board2", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawSprite("open_w_2", origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("open_w_2")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[3][1]);
                drawSprite("cin_01", origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1]);
                if (!boardData.strings[0].equals("") && !boardData.strings[0].equals("null")) {
                    setColor(GameData.color[0]);

                    drawText(boardData.strings[0], (getWidth() - font.stringWidth(boardData.strings[0])) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1] + (imageHeight("cin_01") - font.getHeight()) / 2);
                }

                drawSprite("menu_bt_ok", origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[5][1]);
                setColor(GameData.color[1]);
                if (cursor == 0) {
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1], imageWidth("cin_01"), imageHeight("cin_01"));
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2 - 1, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1] - 1, imageWidth("cin_01") + 2, imageHeight("cin_01") + 2);
                } else {
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[5][1], imageWidth("menu_bt_ok"), imageHeight("menu_bt_ok"));
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2 - 1, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[5][1] - 1, imageWidth("menu_bt_ok") + 2, imageHeight("menu_bt_ok") + 2);
                }
                break;
            case 0:
            case 2:
                drawSprite("board2", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawSprite("check", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawSprite("arr1", (getWidth() - imageWidth("board2")) / 2 + GameData.edgePos[cursor][0], (getHeight() - imageHeight("board2")) / 2 + GameData.edgePos[cursor][1]);
                break;
            case 3:
                drawSprite("people", GameData.axisPos[0], GameData.axisPos[1]);
                drawSprite("story_w1", GameData.anchorPos[0][0], GameData.anchorPos[0][1]);
                drawSprite("board1", GameData.slotPos[0], GameData.slotPos[1]);
                drawSprite("story_w", GameData.slotPos[0], GameData.slotPos[1], cursorBlink);
                if (cursorBlink == 0) {
                    drawText("Press down key.", (getWidth() - font.stringWidth("Press down key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                if (cursorBlink == 1) {
                    drawText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                break;
            case 4:
                drawSprite("people", GameData.axisPos[0], GameData.axisPos[1]);
                drawSprite("story_w2", GameData.anchorPos[1][0], GameData.anchorPos[1][1]);
                drawSprite("board1", GameData.slotPos[0], GameData.slotPos[1]);
                drawSprite("story_w", GameData.slotPos[0], GameData.slotPos[1], cursorBlink + 2);
                if (cursorBlink == 0) {
                    drawText("Press down key.", (getWidth() - font.stringWidth("Press down key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                if (cursorBlink == 1) {
                    drawText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                break;
            default:
                break;
        }
    }

	public final void drawTutorial(){
		switch(phase3){
			case 0:
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);	//顶部横条与滚动标题
				drawSprite("h1", (getWidth()/3)-(frameCounter%((getWidth()/3)+spriteWidth("h1"))),GameData.titleBarPos[1]);
				if (getHeight()-(int)(System.currentTimeMillis()-startTime)/50>(origin[1]+GameData.orderDropOffsets[0][1])) {
					drawSprite("order", GameData.orderPos[0]+6+delayTicks, getHeight()-(int)(System.currentTimeMillis()-startTime)/25, 3); 
				}else {
					// 闪烁动画
					if (((System.currentTimeMillis()-startTime)/600)%2==0) {
						drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 3); 	
						drawSprite("order_ht", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 0);  
					}  
				}
				break;
			case 1:
				drawSprite("people",GameData.peoplePos[0][0],GameData.peoplePos[0][1]);
				drawSprite("order",GameData.orderPos[0]+6+delayTicks,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],0);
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
					painter.drawRect(GameData.cupFramePos[0][0], GameData.cupFramePos[0][1], spriteHeight("item4"), spriteHeight("item4"));
					painter.drawRect(GameData.cupFramePos[0][0]-1, GameData.cupFramePos[0][1]-1, spriteHeight("item4")+2, spriteHeight("item4")+2);
					break;
				case 1:
					painter.drawRect(GameData.cupFramePos[1][0], GameData.cupFramePos[1][1], spriteHeight("item4"), spriteHeight("item4"));
					painter.drawRect(GameData.cupFramePos[1][0]-1, GameData.cupFramePos[1][1]-1, spriteHeight("item4")+2, spriteHeight("item4")+2);
					break;
				case 2:
					painter.drawRect(GameData.cupFramePos[2][0], GameData.cupFramePos[2][1], spriteHeight("item4"), spriteHeight("item4"));
					painter.drawRect(GameData.cupFramePos[2][0]-1, GameData.cupFramePos[2][1]-1, spriteHeight("item4")+2, spriteHeight("item4")+2);
					break;
				case 3:
					painter.drawRect(GameData.shelfPos[0]+GameData.cupFrameOffset[0], GameData.shelfPos[0]+GameData.cupFrameOffset[1]+2, spriteHeight("item4"), spriteHeight("item4"));
					painter.drawRect(GameData.shelfPos[0]+GameData.cupFrameOffset[0]-1, GameData.shelfPos[0]+GameData.cupFrameOffset[1]-1+2, spriteHeight("item4")+2, spriteHeight("item4")+2);
					break;
				}																			//用于标记顾客所选的杯子
				drawSprite("people_h1", GameData.playerEnterPos[0], GameData.playerEnterPos[1]);
				break;
			case 2:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态二，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态二，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+delayTicks,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],0);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k2=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h3"));	//顶部滚动标题
				if(k2==-spriteWidth("h3")){
					k2=(getWidth()/3);
				}
				drawSprite("h3", k2,GameData.titleBarPos[1]);										//跟h2相同
				drawSprite("cup", GameData.tablePos[0]+GameData.cupOffset[0],GameData.tablePos[1]+GameData.cupOffset[1],2);	
				if(((System.currentTimeMillis()-startTime)/600)%2==0){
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
				if(newRecord)
					drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],0);
				if(overTime)
					drawSprite(spriteName,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],2);
				break;
			case 3:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态三，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态三，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+delayTicks,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],0);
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
				if(((System.currentTimeMillis()-startTime)/600)%2==0&&(System.currentTimeMillis()-startTime)<=3000&&difficulty2==3){
				}
				break;
			case 4:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态四，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态四，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+delayTicks,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],0);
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
					drawSprite("money", GameData.orderPos[0]+delayTicks, GameData.orderPos[1]);
					drawMoneyDelta(GameData.saleCut[0][0], GameData.orderPos[0]+delayTicks+spriteWidth("money"), GameData.orderPos[1]-(int)(System.currentTimeMillis()-startTime)/60, false);
				}else{
					painter.setClip(0, 0, getWidth(), getHeight());
					drawSprite("order", origin[0]+GameData.orderSlideOffsets[0][0], origin[1]+GameData.orderSlideOffsets[0][1]+flashCount,3);
					
					// 闪烁动画
					if (((System.currentTimeMillis()-startTime)/600)%2==0&&(System.currentTimeMillis()-startTime)<=3000) {
						drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 3); 	
					}
					else if((System.currentTimeMillis()-startTime)>3000){
						drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 3);
					}
					drawSprite("order_ht", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],0);
					setColor(0xFF0000);
					painter.drawRect(GameData.orderPos[0]+delayTicks+6, GameData.orderPos[1], spriteWidth("order"), spriteHeight("order"));
					painter.drawRect(GameData.orderPos[0]+delayTicks-1+6, GameData.orderPos[1]-1, spriteWidth("order")+2, spriteHeight("order")+2);//由于该订单图片背景与整体背景颜色相同故将该框加大便于区分
					drawSprite("no1", GameData.orderPos[0]+delayTicks, GameData.orderPos[1],0);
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
				if(((System.currentTimeMillis()-startTime)/600)%2==0){
					setColor(0xFFFFFF);
					painter.fillRect(GameData.itemBgPos[0][0], GameData.itemBgPos[0][1], spriteWidth("itembg"), spriteHeight("itembg"));//闪烁的白色背景
				}
				break;
			case 7:
				drawSprite("busy",GameData.busyPos[0],GameData.busyPos[1]);
				if(ammo[3]==0){
					if(((System.currentTimeMillis()-startTime)/600)%2==0){
						setColor(0xFFFFFF);
						painter.fillRect(GameData.itemBgPos[0][0], GameData.itemBgPos[0][1], spriteWidth("itembg"), spriteHeight("itembg"));//闪烁的白色背景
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
				if(comboActive==false){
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
					drawSprite("trash", origin[0]+GameData.trashPos[0], GameData.trashPos[1] , (int)(System.currentTimeMillis()-comboTime)/500%2);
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
				if (((System.currentTimeMillis()-startTime)/500)%2==0&&(System.currentTimeMillis()-startTime)<2000) {
					//闪烁动画
					drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 3);
					drawSprite("order_ht", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 1);
				}
				else if((System.currentTimeMillis()-startTime)>2000){
					drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 3);
					drawSprite("order_ht", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1], 1);
				}
				if (((System.currentTimeMillis()-startTime)/500)%2==0&&(System.currentTimeMillis()-startTime)>2000||
					(System.currentTimeMillis()-startTime)<=2000||(System.currentTimeMillis()-startTime)>5000){				
					drawSprite("btn2", 0, getHeight()-spriteHeight("btn2"), 4);
				}			
				break;
			case 10:
				drawSprite("people",GameData.peoplePos[2][0],GameData.peoplePos[2][1]);					//绘制状态十，CUS
				drawSprite("people_s",GameData.cashierPos[0],GameData.cashierPos[1]);
				painter.setClip(0, 0, getWidth(), getHeight());
				if(finished2==true){
					if(((int)((System.currentTimeMillis()-startTime)/500))%2==0&&(System.currentTimeMillis()-startTime)<2000){
						drawSprite("item5", GameData.item5Pos[0], GameData.item5Pos[1]);
						for(int i=0;i<GameData.item6Positions.length-2;i++){
							drawSprite("item6", GameData.item6Positions[i][0], GameData.item6Positions[i][1]);
						}
					}
					break;
				}
				if(confirmPending){
					if(((System.currentTimeMillis()-startTime)/1000)<4){
						drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],3);
						drawSprite("order_ht", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],1);
					}else{
						if(((System.currentTimeMillis()-startTime)/600)%2==0){
							// 闪烁动画
							drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],3);
							drawSprite("order_ht", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],0);
						}
					}
					drawSprite("item5", GameData.item5Pos[0], GameData.item5Pos[1]);
					for(int i=0;i<GameData.item6Positions.length-2;i++){
						drawSprite("item6", GameData.item6Positions[i][0], GameData.item6Positions[i][1]);
					}
					break;
				}
				drawSprite("order", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],3);
				drawSprite("order_ht", GameData.orderPos[0]+6+delayTicks, GameData.orderPos[1],1);
				drawSprite("list", origin[0], getHeight()-spriteHeight("list"));
				drawSprite("list_b", GameData.listCursorOffset[0], getHeight()-spriteHeight("list")+GameData.listCursorOffset[1]+18*listRow);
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
				drawText("Press confirm key .", (getWidth()-font.stringWidth("Press confirm key .") ) / 2, getHeight()- font.getHeight(),GameData.color[0],0xffffff);
				break;
		}//绘制场景切换
		if(currentState==5){
			drawSprite("btn2", getWidth()-spriteWidth("btn2"),getHeight()-spriteHeight("btn2"),0);
		}else{
			drawSprite("skip", getWidth()-spriteWidth("skip"), getHeight()-spriteHeight("skip"));//绘制SKIP标签
		}
		if(currentState==5){
			drawSprite("help",0,-3);															//绘制HELP标签
		}
	}

    
    public final void drawShop() {
        // 绘制对话
        this.drawCentered("bg1");
        // 对话框
        this.drawSprite("board2", (this.getWidth() - this.imageWidth("board2")) / 2,
                (this.getHeight() - this.imageHeight("board2")) / 2);
        switch (score) {
        case 0:
            this.drawSprite("buy1", (this.getWidth() - this.imageWidth("board2")) / 2,
                    (this.getHeight() - this.imageHeight("board2")) / 2);
            for (int i = 0; i < 4; ++i) {
                if (this.lines == i) {
                    this.drawSprite(
                            "arr",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.arrowPos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.arrowPos[1] + i * 26);
                }
            }
            break;
        case 1:
            this.drawSprite("buy2", (this.getWidth() - this.imageWidth("board2")) / 2,
                    (this.getHeight() - this.imageHeight("board2")) / 2);
            this.drawNumber("no", pieceCounts[5], (this
                    .getWidth() - this.imageWidth("board2")) / 2+GameData.moneyPos[0], (this.getHeight() - this.imageHeight("board2")) / 2
                    + GameData.moneyPos[1], 1, false, false);
            
            for (int i = 0; i < 5; ++i) {
                if (this.lines == i) {
                    this.drawSprite(
                            "buy2_w1",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy2TitlePos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy2TitlePos[1], i);
                    this.drawSprite(
                            "buy2_w2",
                            (this.getWidth() - this.imageWidth("board2")) / 2 +  GameData.buy2TextPos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy2TextPos[1], i);
                    if (enabledFlags[i]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawSprite("buy_bt", 0, this.getHeight()
                    - this.spriteHeight("buy_bt"), 1);
            this.drawSprite("buy_bt", this.getWidth()
                    - this.spriteWidth("buy_bt"), this.getHeight()
                    - this.spriteHeight("buy_bt"), 0);
            break;
        case 2:
            for (int i = 0; i < 2; ++i) {
                if (this.lines == i) {
                    this.drawSprite("buy3", (this.getWidth() - this.imageWidth("board2")) / 2,
                        (this.getHeight() - this.imageHeight("board2")) / 2);
                    this.drawSprite("buy3_w",
                        (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy3TextPos[0],
                        (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy3TextPos[1], i);
                    if (enabledFlags[i + 5]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawNumber("no", pieceCounts[5], (this
                    .getWidth() - this.imageWidth("board2")) / 2+GameData.moneyPos[0], (this.getHeight() - this.imageHeight("board2")) / 2
                    + GameData.moneyPos[1], 1, false, false);
            this.drawSprite("buy_bt", 0, this.getHeight()
                    - this.spriteHeight("buy_bt"), 1);
            this.drawSprite("buy_bt", this.getWidth()
                    - this.spriteWidth("buy_bt"), this.getHeight()
                    - this.spriteHeight("buy_bt"), 0);
            break;
        case 3:
            for (int i = 0; i < 4; ++i) {
                if (this.lines == i) {
                    //基底
                    this.drawSprite("buy3", (this.getWidth() - this.imageWidth("board2")) / 2,
                            (this.getHeight() - this.imageHeight("board2")) / 2);
                    this.drawSprite("buy4_w1",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy4TitlePos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy4TitlePos[1], i);
                    this.drawSprite("buy4_w2",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy4TextPos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy4TextPos[1], i);
                    if (enabledFlags[i + 5 + 2]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawNumber("no", pieceCounts[5], (this
                    .getWidth() - this.imageWidth("board2")) / 2+GameData.moneyPos[0], (this.getHeight() - this.imageHeight("board2")) / 2
                    + GameData.moneyPos[1], 1, false, false);
            this.drawSprite("buy_bt", 0, this.getHeight()
                    - this.spriteHeight("buy_bt"), 1);
            this.drawSprite("buy_bt", this.getWidth()
                    - this.spriteWidth("buy_bt"), this.getHeight()
                    - this.spriteHeight("buy_bt"), 0);
            break;
        case 4:
            this.drawCentered("bg1");
            if (dayIndex == 7) {
                this.drawCentered("win1");
                this.drawNumber("no", pieceCounts[5] / 2, (this.getWidth() - this.imageWidth("win1")) / 2 + GameData.winMoneyPos[0],
                        (this.getHeight() - this.imageHeight("win1")) / 2 + GameData.winMoneyPos[1],
                        1, false, false);
            }
            // 绘制提示
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.color[0], 0xffffff);
            break;
            
        case 5:
            this.drawCentered("board1");
            this.drawSprite("ad", (this.getWidth() - this.spriteWidth("ad")) / 2,
                    (this.getHeight() - this.spriteHeight("ad")) / 2, 0);
            // 绘制提示
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.color[0], 0xffffff);
            break;
            
        case 6:
            this.drawCentered("board1");
            this.drawSprite("ad", (this.getWidth() - this.spriteWidth("ad")) / 2,
                    (this.getHeight() - this.spriteHeight("ad")) / 2, 1);
            // 绘制提示
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.color[0], 0xffffff);
            break;
            
        case 7:
            this.drawCentered("board1");
            this.drawText("Import more materials,", (this.getWidth() - font
                    .stringWidth("Import more materials,")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.color[0], 0xffffff);
            this.drawText("you can make more", (this.getWidth() - font
                    .stringWidth("you can make more")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.color[0], 0xffffff);
            this.drawText("types of sushi!", (this.getWidth() - font
                    .stringWidth("types of sushi!")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight() * 2, GameData.color[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.color[0], 0xffffff);
            break;
        case 8:
            this.drawCentered("board1");
            this.drawText("Not enough customers,", (this.getWidth() - font
                    .stringWidth("Not enough customers,")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.color[0], 0xffffff);
            this.drawText("try to advertise!", (this.getWidth() - font
                    .stringWidth("try to advertise!")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.color[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.color[0], 0xffffff);
            break;
        case 9:
            this.drawCentered("board1");
            this.drawText("More customer,", (this.getWidth() - font
                    .stringWidth("More customer,")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.color[0], 0xffffff);
            this.drawText("and some with bad temper!", (this.getWidth() - font
                    .stringWidth("and some with bad temper!")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.color[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.color[0], 0xffffff);
            break;
        case 10:
            this.drawCentered("board1");
            this.drawText("Someone posts your,", (this.getWidth() - font
                    .stringWidth("Someone posts your,")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.color[0], 0xffffff);
            this.drawText("store on blog,", (this.getWidth() - font
                    .stringWidth("store on blog,")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.color[0], 0xffffff);
            this.drawText("more customer!", (this.getWidth() - font
                    .stringWidth("more customer!")) / 2, origin[1]
                    + GameData.customDataText[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight() * 2, GameData.color[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.color[0], 0xffffff);
        }
        
    }

    
    public final void drawDayResult() {
        switch (purchaseState) {
        case 0:
            // 得分入场
            if (-this.imageHeight("board2") + frameCounter * frameCounter * frameCounter / 4 < origin[1]+GameData.scoreBoardPos[1]&&frameCounter<15) {
                this.drawSprite("board2", origin[0] + GameData.scoreBoardPos[0], -185 + frameCounter * frameCounter * frameCounter / 4);
            }else{
                this.drawSprite("board2", origin[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                this.drawSprite("score", origin[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                for(int i=0 ;i<pieceCounts.length-1;i++){
                    this.drawNumber("no", pieceCounts[i], origin[0]+GameData.scoreBoardPos[0] + GameData.scoreColumnX[i], 
                        GameData.scoreBoardPos[1] + GameData.rowOffsets[2][1] + 18*i+2, 0, false, false);
                    
                }
                this.drawNumber("no", pieceCounts[1] + pieceCounts[4], origin[0]+GameData.scoreBoardPos[0] + GameData.scoreColumnX[pieceCounts.length-1],
                        GameData.scoreBoardPos[1] + GameData.rowOffsets[2][1] + (18*(pieceCounts.length-1))+8, 0, false, false);        
                if(pieceCounts[1]>=pieceCounts[0]){
                    this.drawSprite("score_w1", origin[0]+GameData.scoreBoardPos[0]+GameData.winTextPos[0], GameData.scoreBoardPos[1] +GameData.winTextPos[1]);
                    this.drawSprite("people1", GameData.winnerPos[0], GameData.winnerPos[1]);
                    if (frameCounter % 15 != 0 && frameCounter%15!=1) {
                        this.drawSprite("people11", GameData.winnerPos[0]+GameData.winnerBlinkPos[0], GameData.winnerPos[1]+GameData.winnerBlinkPos[1]);
                    }
                }else{
                    this.drawSprite("score_w2",origin[0]+GameData.scoreBoardPos[0]+GameData.loseTextPos[0] ,GameData.scoreBoardPos[1]+GameData.loseTextPos[1] );
                    this.drawSprite("people2", GameData.loserPos[0], GameData.loserPos[1]);
                    if (frameCounter % 7 == 0) {
                        this.drawSprite("people22", GameData.loserPos[0]+GameData.loserBlinkPos[0], GameData.loserPos[1]+GameData.loserBlinkPos[1]);
                    }
                }
                
                // 绘制确认提示
                if (frameCounter > this.toTicks(1000)) {
                    // 绘制提示
                    this.drawText("Press confirm key.", (this.getWidth() - font
                            .stringWidth("Press confirm key.")) / 2, this.getHeight()
                            - font.getHeight(), GameData.color[0], 0xffffff);
                }
            }
            break;
        case 1:
            this.drawSprite("board2", origin[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
            this.drawSprite("score_f", origin[0]+GameData.scoreBoardPos[0]+ GameData.finalTextPos[0], GameData.scoreBoardPos[1]+GameData.finalTextPos[1]);
            this.drawSprite("arr1", origin[0]+GameData.scoreBoardPos[0]+GameData.choiceArrowPos[choiceIndex2][0], GameData.scoreBoardPos[1]+GameData.choiceArrowPos[choiceIndex2][1]);
            this.drawSprite("people2", GameData.loserPos[0], GameData.loserPos[1]);
            if (frameCounter % 7 == 0) {
                this.drawSprite("people22", GameData.loserPos[0]+GameData.loserBlinkPos[0], GameData.loserPos[1]+GameData.loserBlinkPos[1]);
            }
            break;
        
        case 2:
            this.drawCentered("bg1");
            // 结算面板入场
            if (-this.imageHeight("board2") + frameCounter * frameCounter * frameCounter / 4 < GameData.customDataText[0][1]) {
                this.drawSprite("board2", origin[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
            }else{
                // 后面的结算面板
                this.drawSprite("board2", origin[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                // 得分栏
                
                switch(itemIndex){
                case 0:
                    this.drawSprite("test_rw1", origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[1][0],
                            GameData.customDataText[0][1]+GameData.rowOffsets[1][1]-25, 0);
                    break;
                case 1:
                    this.drawSprite("test_rw1", origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[1][0],
                            GameData.customDataText[0][1]+GameData.rowOffsets[1][1]-25, 1);
                    break;
                case 2:
                    this.drawSprite("test_rw1", origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[1][0],
                            GameData.customDataText[0][1]+GameData.rowOffsets[1][1]-25, 2);
                    break;
                }
                if (itemIndex == 0) {
                    this.drawNumber("no", pieceCounts[3] + comboCount,
                            origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0], GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]-25,
                            0, false, false);
                    this.drawNumber("no", pieceCounts[3], origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                            GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                }else if (itemIndex == 1) {
                    this.drawNumber("no", pieceCounts[2],origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                    GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]-25, 0, false, false);
                    this.drawNumber("no", pieceCounts[3],origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                            GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                } else {
                    this.drawNumber("no", pieceCounts[2],origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                    GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]-25, 0, false, false);
                    this.drawNumber("no", baselineScore,origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                            GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                }
                if (hold) {
                    this.drawSprite("score_w1", origin[0]+GameData.scoreBoardPos[0]+GameData.winTextPos[0], GameData.scoreBoardPos[1]+GameData.winTextPos[1]);
                    this.drawSprite("people1", GameData.winnerPos[0], GameData.winnerPos[1]);
                    if (frameCounter % 15 != 0&&frameCounter%15!=1) {
                        this.drawSprite("people11", GameData.winnerPos[0]+GameData.winnerBlinkPos[0], GameData.winnerPos[1]+GameData.winnerBlinkPos[1]);
                    }
                    // 绘制方框
                    switch (itemIndex) {
                    case 0:
                        this.drawSprite("test_rw2", origin[0]+GameData.scoreBoardPos[0]+GameData.rewardFramePos[0], GameData.scoreBoardPos[1]+GameData.rewardFramePos[1], 0);
                        break;
                    case 1:
                        this.drawSprite("test_rw2", origin[0]+GameData.scoreBoardPos[0]+GameData.rewardFramePos[0], GameData.scoreBoardPos[1]+GameData.rewardFramePos[1], 1);
                        break;
                    case 2:
                        this.drawSprite("test_rw2", origin[0]+GameData.scoreBoardPos[0]+GameData.rewardFramePos[0], GameData.scoreBoardPos[1]+GameData.rewardFramePos[1], 2);
                        break;
                    }
                } else {
                    this.drawSprite("score_w2", origin[0]+GameData.scoreBoardPos[0]+GameData.loseTextPos[0], GameData.scoreBoardPos[1]+GameData.loseTextPos[1]);
                    this.drawSprite("people2", GameData.loserPos[0], GameData.loserPos[1]);
                    if (frameCounter % 7 == 0) {
                        this.drawSprite("people22", GameData.loserPos[0]+GameData.loserBlinkPos[0], GameData.loserPos[1]+GameData.loserBlinkPos[1]);
                    }
                }
                // 绘制确认提示
                if (frameCounter > this.toTicks(1000)) {
                    // 绘制提示
                    this.drawText("Press confirm key.", (this.getWidth() - font
                            .stringWidth("Press confirm key.")) / 2, this.getHeight()
                            - font.getHeight(), GameData.color[0], 0xffffff);
                }
            }
            break;
        case 3:
            this.drawCentered("bg1");
            this.drawCentered("win2");
            break;
        }
    }

    
    /** 绘制背景*/
    protected final void drawBackdrop() {
        try {
            this.drawSprite("bg", origin[0], origin[1]);
            if(phase3 == 7){//绘制齿轮
                this.drawSprite("busy", GameData.busyPos[0], GameData.busyPos[1]);
            }
            
            if(!((currentState == 7) || (currentState == 5))){
                if (enabledFlags[0]) {
                    this.drawSprite("tool1", GameData.toolPos[0][0], GameData.toolPos[0][1]);
                }
                if(animating){
                    this.drawSprite("icon2", GameData.iconPos[0][0], GameData.iconPos[0][1], 1);
                }
                if (discountActive) {
                    this.drawSprite("icon2", GameData.iconPos[1][0], GameData.iconPos[1][1], 0);
                }
                if (alertActive) {
                    this.drawSprite("icon2", GameData.iconPos[2][0], GameData.iconPos[2][1], 2);
                }
            }
            this.confirmPressed = false;
            this.downPressed = false;
        } catch (Exception e) {
            System.out.println("1." + e.toString());
        }
    }

    
    /** 绘制时间条*/
    protected final void drawHud() {
        try {
            if (currentState != 12 || !paused2) {
                if (phase2 == 5 || phase3 == 7) {
                    this.drawSprite("busy", GameData.busyPos[0], GameData.busyPos[1]);
                }
                if (comboActive && (boardData.values[1] == 0||(currentState == 7 || currentState == 5))) {
                    this.drawSprite("trash", origin[0]+GameData.trashPos[0], GameData.trashPos[1],
                            (int) (System.currentTimeMillis() - comboTime) / 500 % 2);
                }
                if (currentState == 11) {
                    // 绘制时间条
                    this.drawSprite("top", 0, 0);
                    this.drawSprite("point", GameData.timeBarEnds[0][0] + (GameData.timeBarEnds[1][0] - GameData.timeBarEnds[0][0])
                            * (int) timer.elapsedSeconds() / (GameData.begin_pos[dayIndex / 7] + (freezeActive ? 20 : 0)),
                            GameData.timeBarEnds[0][1]);
                } else {
                    this.drawSprite("top", 0, 0);
                    this.drawSprite("point", GameData.timeBarEnds[0][0] + (GameData.timeBarEnds[1][0] - GameData.timeBarEnds[0][0])
                            * (int) timer.elapsedSeconds() / (GameData.begin_pos[2] + (freezeActive ? 20 : 0)),
                            GameData.timeBarEnds[0][1]);
                }
                this.drawMoneyAgainstTarget(pieceCounts[1], pieceCounts[0], GameData.counterPos[0], GameData.counterPos[1], true);
                if (currentState == 12) {
                    this.drawSprite("top1", this.getWidth() - this.imageWidth("top1"), 0);
                }
            }
            confirmPressed = false;
            downPressed = false;
        } catch (Exception e) {
            System.out.println("timebar." + e.toString());
        }
    }

    protected final void drawIngredients() {
        try {
            drawSprite("bg_t", GameData.ovenPos[0], GameData.ovenPos[1]);
            if (enabledFlags[1]) {
                drawSprite("tool2", GameData.shelfTable[1][0], GameData.shelfTable[1][1]);
            }
            if (enabledFlags[2]) {
                drawSprite("tool3", GameData.shelfTable[2][0], GameData.shelfTable[2][1]);
            }
            for (int i = 0; i < GameData.costPrice.length; i++) {
                if (i < 3) {
                    if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                        if (ammo[i] == 0) {
                            if (i == 2) {
                                drawSprite("itembg", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 1) {
                                drawSprite("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                        } else if (i == 2) {
                            int n = 0;
                            switch (ammo[i]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 2;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                            }
                            drawSprite("item", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 2 + n * 13);
                        } else {
                            int n = 0;
                            switch (ammo[i]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 1;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                                case 4:
                                    n = 0;
                                    break;
                                case 5:
                                    n = 0;
                                    break;
                            }
                            if (i == 1) {
                                drawSprite("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 1 + n);
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i + n);
                            }
                        }
                    } else {
                        if (ammo[i] == 0) {
                            if (i == 2) {
                                drawSprite("itembg", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 1) {
                                drawSprite("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                        } else if (i == 2) {
                            int n = 0;
                            switch (ammo[i]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 2;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                            }
                            drawSprite("item", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 2 + n * 13);
                        } else {
                            int n = 0;
                            switch (ammo[i]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 1;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                                case 4:
                                    n = 0;
                                    break;
                                case 5:
                                    n = 0;
                                    break;
                            }
                            if (i == 1) {
                                drawSprite("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 1 + n);
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i + n);
                            }
                        }
                        if (i == difficulty2) {
                            if (difficulty2 == 0) {
                                drawSprite("frame3", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                            } else if (difficulty2 == 1) {
                                drawSprite("frame2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                            } else if (difficulty2 == 2) {
                                drawSprite("frame1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                            }
                            confirmed = false;
                        }
                        drawSprite("no1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i);
                    }
                } else if (i > 2 && i < 6) {
                    int slot = i - 3;
                    if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                        if (ammo[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ammo[slot + 3]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 2;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                            }
                            if (cupType == 1) {
                                drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            } else {
                                drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                            }
                        }
                    } else {
                        if (ammo[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ammo[slot + 3]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 2;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                            }
                            if (cupType == 1) {
                                drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            } else {
                                drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                            }
                        }
                        if (slot + 3 == difficulty2) {
                            drawSprite("frame1", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            confirmed = false;
                        }
                        drawSprite("no1", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 3);
                    }
                    i = slot + 3;
                } else if (cupType != 0 && cupType != 1 || i <= 5 || i >= 9) {
                    if ((cupType == 2 || cupType == 3) && i > 8) {
                        int slot = i - 3 - 3;
                        if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                            if (ammo[slot + 6] == 0) {
                                drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                }
                            } else {
                                int n = 0;
                                switch (ammo[slot + 6]) {
                                    case 1:
                                        n = 2;
                                        break;
                                    case 2:
                                        n = 2;
                                        break;
                                    case 3:
                                        n = 1;
                                        break;
                                }
                                drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            }
                        } else {
                            if (ammo[slot + 6] == 0) {
                                drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                }
                            } else {
                                int n = 0;
                                switch (ammo[slot + 6]) {
                                    case 1:
                                        n = 2;
                                        break;
                                    case 2:
                                        n = 2;
                                        break;
                                    case 3:
                                        n = 1;
                                        break;
                                }
                                drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            }
                            if (difficulty2 > 5 && difficulty2 < 9) {
                                if (difficulty2 == 6) {
                                    drawSprite("frame1", GameData.guestTable[3][0], GameData.guestTable[3][1]);
                                    drawSprite("no1", GameData.guestTable[3][0], GameData.guestTable[3][1], 6);
                                    confirmed = false;
                                }
                                if (difficulty2 == 7) {
                                    drawSprite("frame1", GameData.guestTable[4][0], GameData.guestTable[4][1]);
                                    drawSprite("no1", GameData.guestTable[4][0], GameData.guestTable[4][1], 7);
                                    confirmed = false;
                                }
                                if (difficulty2 == 8) {
                                    drawSprite("frame1", GameData.guestTable[5][0], GameData.guestTable[5][1]);
                                    drawSprite("no1", GameData.guestTable[5][0], GameData.guestTable[5][1], 8);
                                    confirmed = false;
                                }
                            }
                            drawSprite("no1", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 3);
                        }
                        i = slot + 3 + 3;
                    }
                } else {
                    int slot = i - 3;
                    if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                        if (ammo[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ammo[slot + 3]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 2;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                            }
                            drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                        }
                    } else {
                        if (ammo[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ammo[slot + 3]) {
                                case 1:
                                    n = 2;
                                    break;
                                case 2:
                                    n = 2;
                                    break;
                                case 3:
                                    n = 1;
                                    break;
                            }
                            drawSprite("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                        }
                        if (slot + 3 == difficulty2) {
                            drawSprite("frame1", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            confirmed = false;
                        }
                        drawSprite("no1", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 3);
                    }
                    i = slot + 3;
                }
            }
        } catch (Exception e) {
            System.out.println("2." + e.toString());
        }
    }

    protected final void drawCustomerOrders() {
        try {
            for (int i = 0; i < slotCount; i++) {
                if (blockX[i] != 0 && !paused2) {
                    setColor(0xFF0000);
                    long count = (System.currentTimeMillis() - angerTimes[i]) / 500;
                    if (phase2 == 4) {
                        if (frontFacing && blockY[i] >= origin[0] + GameData.viewPortRankModelPt1CmdPos[0][0]) {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSprite("order", blockY[i], ghostY[i], blockX[i] - 1 + (frameStates[i] - 1) * 10);
                                if (blockType[slotIndex] != 0 && i == slotIndex) {
                                    painter.drawRect(blockY[i] - blockType[slotIndex] / 4, ghostY[i] - blockType[slotIndex], spriteWidth("order"), spriteHeight("order"));
                                }
                            } else if (count / 2 >= jumpInterval * 3 - 5 && count % 2 == 0) {
                                if (count % 2 == 0) {
                                    drawSprite("order", blockY[i] - 2, ghostY[i], blockX[i] - 1 + 10);
                                } else {
                                    drawSprite("order", blockY[i] + 2, ghostY[i], blockX[i] - 1 + 20);
                                }
                            } else if (count / 2 >= jumpInterval * 3 - 5 && count % 2 == 1) {
                                if (count % 2 == 0) {
                                    drawSprite("order", blockY[i] - 2, ghostY[i], blockX[i] - 1 + 10);
                                } else {
                                    drawSprite("order", blockY[i] + 2, ghostY[i], blockX[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", blockY[i], ghostY[i], frameStates[i] - 1);
                            if (blockY[slotIndex] != 0 && i == slotIndex) {
                                painter.drawRect(blockY[slotIndex], ghostY[i], spriteWidth("order"), spriteHeight("order"));
                                painter.drawRect(blockY[slotIndex] - 1, ghostY[i] - 1, spriteWidth("order") + 2, spriteHeight("order") + 2);
                            }
                            drawSprite("no1", blockY[i], ghostY[i], i);
                            if (ready && pledgedSlots[i]) {
                                drawSprite("jingya", blockY[i], ghostY[i]);
                            }
                        } else {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSprite("order", blockY[i], ghostY[i], blockX[i] - 1 + (frameStates[i] - 1) * 10);
                                if (blockY[slotIndex] != 0 && i == slotIndex) {
                                    painter.drawRect(blockY[slotIndex], ghostY[i], spriteWidth("order"), spriteHeight("order"));
                                    painter.drawRect(blockY[slotIndex] - 1, ghostY[i] - 1, spriteWidth("order") + 2, spriteHeight("order") + 2);
                                }
                            } else if (count / 2 >= jumpInterval * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSprite("order", blockY[i], ghostY[i], blockX[i] - 1 + 10);
                                } else {
                                    drawSprite("order", blockY[i], ghostY[i], blockX[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", blockY[i], ghostY[i], frameStates[i] - 1);
                            if (blockY[slotIndex] != 0 && i == slotIndex) {
                                painter.drawRect(blockY[slotIndex], ghostY[i], spriteWidth("order"), spriteHeight("order"));
                            }
                            if (ready && pledgedSlots[i]) {
                                drawSprite("jingya", blockY[i], ghostY[i]);
                            }
                            drawSprite("no1", blockY[i], ghostY[i], i);
                        }
                    } else {
                        if (frontFacing && blockY[i] >= origin[0] + GameData.viewPortRankModelPt1CmdPos[0][0]) {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSprite("order", blockY[i], ghostY[i], blockX[i] - 1 + (frameStates[i] - 1) * 10);
                            } else if (count / 2 >= jumpInterval * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSprite("order", blockY[i] - 2, ghostY[i], blockX[i] - 1 + 10);
                                } else {
                                    drawSprite("order", blockY[i] + 2, ghostY[i], blockX[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", blockY[i], ghostY[i], frameStates[i] - 1);
                        } else {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSprite("order", blockY[i], ghostY[i], blockX[i] - 1 + (frameStates[i] - 1) * 10);
                            } else if (count / 2 >= jumpInterval * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSprite("order", blockY[i] - 2, ghostY[i], blockX[i] - 1 + 10);
                                } else {
                                    drawSprite("order", blockY[i] + 2, ghostY[i], blockX[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", blockY[i], ghostY[i], frameStates[i] - 1);
                        }
                    }
                } else if (!paused2) {
                    if (angry[i]) {
                        if (frontFacing && blockY[i] >= origin[0] + GameData.viewPortRankModelPt1CmdPos[0][0]) {
                            drawSprite("anger", blockY[i], ghostY[i]);
                            drawMoneyDelta(-10, blockY[i] + imageWidth("anger"), ghostY[i] - (int) (System.currentTimeMillis() - angerTimes[i] - jumpInterval * 3000) / 70, false);
                        } else {
                            drawSprite("anger", blockY[i], ghostY[i]);
                            drawMoneyDelta(-10, blockY[i] + imageWidth("anger"), ghostY[i] - (int) (System.currentTimeMillis() - angerTimes[i] - jumpInterval * 3000) / 70, false);
                        }
                    } else if (boardChanged) {
                        if (frontFacing && blockY[focusSlot] >= origin[0] + GameData.viewPortRankModelPt1CmdPos[0][0]) {
                            drawSprite("money", blockY[focusSlot], ghostY[focusSlot]);
                            if (bonusCounter != 5) {
                                drawMoneyDelta(GameData.saleCut[bonusCounter][0] * (enabledFlags[1] ? 1 : 1), blockY[focusSlot] + imageWidth("money"), ghostY[focusSlot] - (int) (System.currentTimeMillis() - activeSince[focusSlot]) / 60, false);
                            } else {
                                drawMoneyDelta(boardData.guans[bonusCounter == 5 ? 10 : 20] * (enabledFlags[1] ? 1 : 1), blockY[focusSlot] + imageWidth("money"), ghostY[focusSlot] - (int) (System.currentTimeMillis() - activeSince[focusSlot]) / 60, false);
                            }
                        } else {
                            drawSprite("money", blockY[focusSlot], ghostY[i]);
                            if (bonusCounter != 5) {
                                drawMoneyDelta(GameData.saleCut[bonusCounter][0] * (enabledFlags[1] ? 1 : 1), blockY[focusSlot] + imageWidth("money"), ghostY[i] - (int) (System.currentTimeMillis() - activeSince[focusSlot]) / 60, false);
                            } else {
                                drawMoneyDelta(boardData.guans[bonusCounter == 5 ? 10 : 20] * (enabledFlags[1] ? 1 : 1), blockY[i] + imageWidth("money"), ghostY[i] - (int) (System.currentTimeMillis() - activeSince[focusSlot]) / 60, false);
                            }
                        }
                    }
                }
                // debug overlay with the order timers
                if (keyToggles[0]) {
                    setColor(0xFFFFFF);
                    if (frontFacing && blockY[i] >= GameData.viewPortRankModelPt1CmdPos[0][0]) {
                        if (angerTimes[i] != 0) {
                            drawText("" + (System.currentTimeMillis() - angerTimes[i]) / 1000, GameData.viewPortRankModelPt1CmdPos[0][0], origin[1] + GameData.viewPortRankModelPt1CmdPos[0][1] - blockType[i] + 40);
                        }
                        if (!paused2) {
                            drawText("" + (activeSince[i] == 0 ? 0 : (System.currentTimeMillis() - activeSince[i] - delays[i] * 1000) / 1000), GameData.viewPortRankModelPt1CmdPos[0][0], origin[1] + GameData.viewPortRankModelPt1CmdPos[0][1] - blockType[i] + 55);
                        }
                        if (paused) {
                            drawText("" + (System.currentTimeMillis() - eventTimes[i]) / 1000, GameData.viewPortRankModelPt1CmdPos[0][0], origin[1] + GameData.viewPortRankModelPt1CmdPos[0][1] - blockType[i] + 65);
                        }
                    } else {
                        if (angerTimes[i] != 0) {
                            drawText("" + (System.currentTimeMillis() - angerTimes[i]) / 1000, blockY[i], origin[1] + GameData.viewPortRankModelPt1CmdPos[0][1] + 40);
                        }
                        if (!paused2) {
                            drawText("" + (activeSince[i] == 0 ? 0 : (System.currentTimeMillis() - activeSince[i] - delays[i] * 1000) / 1000), blockY[i], origin[1] + GameData.viewPortRankModelPt1CmdPos[0][1] + 55);
                        }
                        if (paused) {
                            drawText("" + (System.currentTimeMillis() - eventTimes[i]) / 1000, blockY[i], origin[1] + GameData.viewPortRankModelPt1CmdPos[0][1] + 65);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("3." + e.toString());
        }
    }

	protected final void drawDay() {
		if(!this.paused) {
			this.drawCustomerOrders();
		}
		
		if(this.paused2) {
			if(currentState == 12) {
				this.drawCentered("bg1");
				this.drawCentered("board3");
				if(this.phase == 0) {
					this.drawSprite("weekend", (this.getWidth() - this.spriteWidth("board3"))/2 + GameData.weekendOffset[0], (this.getHeight() - this.spriteHeight("board3"))/2 + GameData.weekendOffset[1]);
					this.drawSprite("test" + (this.itemIndex + 1), (this.getWidth() - this.spriteWidth("board3"))/2 + GameData.testOffset[0], (this.getHeight() - this.spriteHeight("board3"))/2 + GameData.testOffset[1]);
					this.drawText("Press confirm key.", (this.getWidth() - this.font.stringWidth("Press confirm key."))/2, this.getHeight() - this.font.getHeight(), GameData.color[0], 0xFFFFFF);
				}
			}
			else if(-this.spriteHeight("people1") + frameCounter*frameCounter*frameCounter/4 < this.origin[1] + GameData.openOffsets[0][1]) {
				// the "open" sprite is still sliding in
				this.drawSprite("open", this.origin[0] + GameData.openOffsets[0][0], -this.spriteHeight("open") + frameCounter*frameCounter*frameCounter/4);
			}
			else {
				this.drawCentered("open");
				this.drawText(this.boardData.strings[0], (this.getWidth() - this.font.stringWidth(this.boardData.strings[0]))/2, this.origin[1] + GameData.openOffsets[0][1] + GameData.openTextOffset[1] + (20-this.font.getHeight())/2 + 30, GameData.color[0], 0xFFFFFF);
				this.drawSprite("open_w", this.origin[0] + GameData.openOffsets[0][0] + GameData.weekdayOffset[0], this.origin[1] + GameData.weekdayOffset[1], (this.dayIndex+1)%7);
				if(this.dayIndex < 7) {
					this.drawDayAndTarget(this.dayIndex%21 + 1, this.pieceCounts[0]);
				}
				else {
					this.drawDayAndTarget((this.dayIndex-7)%21 + 1, this.pieceCounts[0]);
				}
			}
		}
		else {
			if(this.paused && !this.finished2) {
				this.drawText("Paused", (this.getWidth() - this.font.stringWidth("Paused"))/2, (this.getHeight() - this.font.getHeight())/2, GameData.color[0], 0xFFFFFF);
			}
			else {
				if(currentState == 11) {
					// DRAW CALENDER
					this.drawSprite("calender", GameData.calendarPos[0], GameData.calendarPos[1]);
					if(this.dayIndex < 7) {
						this.drawNumber("no2", this.dayIndex%21 + 1, GameData.calendarPos[0] + GameData.calendarNumberOffset[0], GameData.calendarPos[1] + GameData.calendarNumberOffset[1], 0, false, true);
					} else {
						this.drawNumber("no2", (this.dayIndex-7)%21 + 1, GameData.calendarPos[0] + GameData.calendarNumberOffset[0], GameData.calendarPos[1] + GameData.calendarNumberOffset[1], 0, false, true);
					}
				}
	
				// DRAW THE STATES OF THE CURRENT STAGE
				switch(this.phase2) {
					case 1:
						this.drawSprite("people", GameData.peoplePos[0][0], GameData.peoplePos[0][1]);
						this.drawSprite("item3", GameData.shelfPos[0], GameData.shelfPos[1]);
						if((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
							this.drawSprite("item7", GameData.shelfPos[0] + GameData.item7Offset[0], GameData.shelfPos[0] + GameData.item7Offset[1]);
						}
						if((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) {
							this.drawSprite("item4", GameData.shelfPos[0] + GameData.item4Offset[0],GameData.shelfPos[0] + GameData.item4Offset[1]);
						}
						
						// DRAW CURSOR - CUPTYPE SELECTION
						this.setColor(0xFFFF);
						switch(this.cupType) {
							case 0:
								this.painter.drawRect(GameData.cursorPos[0][0], GameData.cursorPos[0][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.painter.drawRect(GameData.cursorPos[0][0]-1, GameData.cursorPos[0][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 1:
								this.painter.drawRect(GameData.cursorPos[1][0], GameData.cursorPos[1][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.painter.drawRect(GameData.cursorPos[1][0]-1, GameData.cursorPos[1][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 2:
								this.painter.drawRect(GameData.cursorPos[2][0], GameData.cursorPos[2][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.painter.drawRect(GameData.cursorPos[2][0]-1, GameData.cursorPos[2][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 3:
								this.painter.drawRect(GameData.shelfPos[0] + GameData.item4Offset[0], GameData.shelfPos[0] + GameData.item4Offset[1] + 2, this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.painter.drawRect(GameData.shelfPos[0] + GameData.item4Offset[0]-1, GameData.shelfPos[0] + GameData.item4Offset[1]-1 + 2, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
						}

						this.drawSprite("people_h1", GameData.selectHeadPos[0], GameData.selectHeadPos[1]);
						if(!this.paused) {
							this.drawCustomerOrders();
						}
						break;
					case 2:
						this.drawSprite("people", GameData.peoplePos[1][0], GameData.peoplePos[1][1]);
						this.drawSprite("people_h2", GameData.tableHeadPos[0], GameData.tableHeadPos[1]);
						// DRAW TABLE
						this.drawSprite("table", GameData.tablePos[0], GameData.tablePos[1]);
						// DRAW CUP
						this.drawSprite("cup", GameData.tablePos[0] + GameData.cupOffset[0], GameData.tablePos[1] + GameData.cupOffset[1], this.cupType);
						// DRAW CUP STUFF
						switch(this.cupType) {
							case 0:
							case 1:
								this.spriteName = "itembig2";
								for(int i=0;i<this.competeCount;i++) {
									if(this.cupType == 2 && this.cupLevels[i] >= 10) {
										this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig2Offsets[0][0], GameData.tablePos[1] + GameData.itemBig2Offsets[0][1], this.cupLevels[i]-1 - 3);
									}
									else
										this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig2Offsets[0][0], GameData.tablePos[1] + GameData.itemBig2Offsets[0][1], this.cupLevels[i]-1);
								}
								for(int i=0;i<this.bonusIndex;i++) {
									switch(this.cartItems[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig2Offsets[i][0], GameData.tablePos[1] + GameData.itemBig2Offsets[i][1], this.cartItems[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig2Offsets[i][0], GameData.tablePos[1] + GameData.itemBig2Offsets[i][1], this.cartItems[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig2Offsets[i][0], GameData.tablePos[1] + GameData.itemBig2Offsets[i][1], this.cartItems[i]-1 - 3);
											break;
									}
								}
								break;
							case 2:
								this.spriteName = "itembig1";
								for(int i=0;i<this.competeCount;i++) {
									if(this.cupType == 2 && this.cupLevels[i] >= 10) {
										this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1], this.cupLevels[i]-1 - 3);
									}
									else
										this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1], this.cupLevels[i]-1);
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
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1]  - (offset-1)*5, this.cartItems[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1]  - (offset-1)*5, this.cartItems[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1]  - (offset-1)*5, this.cartItems[i]-1 - 3);
											break;
									}
								}
								break;
							case 3:
								this.spriteName = "itembig3";
								for(int i=0;i<this.competeCount;i++) {
									if(this.cupType == 2 && this.cupLevels[i] >= 10) {
										this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig3Offsets[0][0], GameData.tablePos[1] + GameData.itemBig3Offsets[0][1], this.cupLevels[i]-1 - 3);
									}
									else
										this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig3Offsets[0][0], GameData.tablePos[1] + GameData.itemBig3Offsets[0][1], this.cupLevels[i]-1);
								}
								for(int i=0;i<this.bonusIndex;i++) {
									switch(this.cartItems[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig3Offsets[i+1][0], GameData.tablePos[1] + GameData.itemBig3Offsets[i+1][1], this.cartItems[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig3Offsets[i+1][0], GameData.tablePos[1] + GameData.itemBig3Offsets[i+1][1], this.cartItems[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.spriteName, GameData.tablePos[0] + GameData.itemBig3Offsets[i+1][0], GameData.tablePos[1] + GameData.itemBig3Offsets[i+1][1], this.cartItems[i]-1 - 3);
											break;
									}
								}
								break;
						}
						if(!this.paused) {
							this.drawCustomerOrders();
						}
						break;
					case 3:
						this.drawSprite("people", GameData.peoplePos[1][0], GameData.peoplePos[1][1]);
						this.drawSprite("people_h2", GameData.tableHeadPos[0], GameData.tableHeadPos[1]);
						// DRAW TABLE
						this.drawSprite("table", GameData.tablePos[0], GameData.tablePos[1]);
						// DRAW CUP
						this.drawSprite("cup", GameData.tablePos[0] + GameData.cupOffset[0], GameData.tablePos[1] + GameData.cupOffset[1], this.cupType);
						switch(this.cupType) {
							case 0:
								this.drawSprite("itembig4", GameData.facePos[0] + GameData.faceOffset[0] + 10, GameData.faceAltPos[1]);
								break;
							case 1:
								this.drawSprite("itembig4", GameData.facePos[0] + GameData.faceOffset[0] + 10, GameData.facePos[1]);
								break;
							case 2:
								this.drawSprite("itembig4", GameData.faceAltPos[0] + GameData.faceOffset[0] + 10, GameData.facePos[1] - 5);
								break;
							case 3:
								this.drawSprite("itembig4", GameData.faceAltPos[0] + GameData.faceOffset[0] + 10, GameData.faceAltPos[1]);
								break;	
						}
						if(!this.paused) {
							this.drawCustomerOrders();
						}
						break;
					case 4:
						this.drawSprite("people", GameData.peoplePos[2][0], GameData.peoplePos[2][1]);
						this.drawSprite("people_s", GameData.peopleSidePos[0], GameData.peopleSidePos[1]);
						this.drawSprite("people_h1", GameData.orderHeadPos[0], GameData.orderHeadPos[1]);
						// DRAW ORDER BOARD
						if(this.boardData.values[1] == 0) {
							this.painter.setClip(0,0,this.getWidth(),this.getHeight());
							this.drawSprite("order", this.origin[0] + GameData.orderOffsets[0][0], this.origin[1] + GameData.orderOffsets[0][1] + this.flashCount, this.bonusCounter);
						}
						else {
							this.painter.setClip(0,0,this.getWidth(),this.getHeight());
							if(!this.finished2)
								this.drawSprite("order", this.origin[0] + GameData.orderStaticOffsets[0][0], this.origin[1] + GameData.orderStaticOffsets[0][1], this.bonusCounter);
						}
	
						break;
					case 6:
						this.drawSprite("people", GameData.peoplePos[2][0], GameData.peoplePos[2][1]);
						this.drawSprite("list", this.origin[0], this.getHeight() - this.spriteHeight("list"));
						this.drawSprite("list_b", GameData.listCursorOffset[0], this.getHeight() - this.spriteHeight("list") + GameData.listCursorOffset[1] + this.listRow * 18);
						for(int i=0;i<4;i++) {
							if(!this.buttonDown[i])
								this.drawSprite("list_w", this.origin[0] + GameData.listWordOffset[0], this.getHeight() - this.spriteHeight("list") + GameData.listWordOffset[1] + i*18, i);
						}
						if(this.dayIndex < 7) {
							this.drawSprite("list_err", GameData.listErrorOffset[0], this.getHeight() - this.spriteHeight("list") + GameData.listErrorOffset[1]);
						}
						break;
					case 7:
						this.drawRecipeBook();
						break;
				};
	
				if(this.phase2 != 7) {
					if(!(this.phase2 == 6)) {
						this.drawSprite("btn2", 0, this.getHeight() - this.spriteHeight("btn2"), 4); 
					}
					if(currentState == 11) {
						this.drawSprite("btn2", this.getWidth() - this.spriteWidth("btn2"), this.getHeight() - this.spriteHeight("btn2"), 0);
					}		
					else {
						if(!this.paused) {
							this.drawSprite("btn2", this.getWidth() - this.spriteWidth("btn2"), this.getHeight() - this.spriteHeight("btn2"), 2);
						}					
					}
				}
	
				// blinks every 500 ms while finished2 is set
				if(this.finished2) {
					if((int)((System.currentTimeMillis()-this.startTime)/500L)%2 == 0) {
						this.drawSprite("item5", GameData.hintPos[0], GameData.hintPos[1]);
						for(int i=0;i<GameData.hintDotPos.length-this.bonusPair[0]*2;i++) {
							this.drawSprite("item6", GameData.hintDotPos[i][0], GameData.hintDotPos[i][1]);
						}
					}
				}
				else if(this.buttonDown[0]) {
					if(this.bonusPair[0] > 0) {
						this.drawSprite("item5", GameData.hintPos[0], GameData.hintPos[1]);
						for(int i=0;i<GameData.hintDotPos.length-this.bonusPair[0]*2;i++) {
							this.drawSprite("item6", GameData.hintDotPos[i][0], GameData.hintDotPos[i][1]);
						}
					}
				}
			} 
		}
	}

    // draw page
    public final void drawOrderBoard() {
        switch (this.selection) {
            case 0:
                drawCentered("bg");
                int iconIndex = 0;
                int orderIndex = 0;
                switch (dayIndex) {
                    case 0:
                    case 7:
                        if (lifeCount == 1) {
                            orderIndex = 2;
                        } else {
                            orderIndex = confirmPending ? 1 : 0;
                        }
                        break;
                    case 3:
                    case 11:
                        orderIndex = 4;
                        break;
                    case 1:
                    case 9:
                        orderIndex = 3;
                        break;
                    case 4:
                    case 13:
                        orderIndex = 5;
                        break;
                    case 5:
                    case 15:
                        orderIndex = 6;
                        break;
                    case 18:
                        orderIndex = 7;
                        break;
                    case 19:
                        orderIndex = 8;
                        break;
                    case 22:
                        orderIndex = 9;
                        break;
                }
                // 订单板从右侧滑入
                int slideX = getWidth() - GameScreen.frameCounter * 25;
                if (slideX < 0) {
                    slideX = 0;
                }
                drawSprite("board4", slideX + GameData.boardPos[0], GameData.boardPos[1]);
                drawSprite("order_w", slideX + GameData.boardPos[0] + GameData.orderBackOffset[0], GameData.boardPos[1] + GameData.orderBackOffset[1], orderIndex);
                drawSprite("order", slideX + GameData.boardPos[0] + GameData.orderOffset[0], GameData.boardPos[1] + GameData.orderOffset[1], orderIndex);
                if (dayIndex == 4 || dayIndex == 13) {
                    int extra = 0;
                    for (int j = 0; j < 9; ++j) {
                        if (boardData.guans[j] != 0) {
                            ++iconIndex;
                        }
                    }
                    int slot = (7 - iconIndex) / 2;
                    drawSprite("cup_s", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], boardData.guans[0] - 1);
                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, boardData.guans[0] - 1);
                    for (int k = 1; k < 9; ++k) {
                        if (boardData.guans[k] != 0) {
                            ++slot;
                            if (boardData.guans[k] == 1) {
                                drawSprite("item2_s", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                                drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, boardData.guans[k] - 1);
                            } else if (boardData.guans[k] == 2) {
                                drawSprite("item1_s", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                                drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, boardData.guans[k] - 1);
                            } else {
                                if (boardData.guans[k] < 10) {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.guans[k] - 3);
                                } else {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.guans[k]);
                                }
                                if (k < 4) {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, boardData.guans[k] - 1);
                                } else {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[boardData.guans[k] - 1] - 1);
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < GameData.recipeCfg[orderIndex].length; ++j) {
                        if (GameData.recipeCfg[orderIndex][j] != 0) {
                            ++iconIndex;
                        }
                    }
                    int slot = (7 - iconIndex) / 2;
                    drawSprite("cup_s", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], GameData.recipeCfg[orderIndex][0] - 1);
                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[orderIndex][0] - 1);
                    for (int k = 1; k < GameData.recipeCfg[orderIndex].length; ++k) {
                        if (GameData.recipeCfg[orderIndex][k] != 0) {
                            ++slot;
                            if (GameData.recipeCfg[orderIndex][k] == 1) {
                                if (orderIndex == 1 || orderIndex == 6) {
                                    drawSprite("item2_s", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[orderIndex][k] - 1);
                                } else {
                                    drawSprite("item2_s", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[orderIndex][k] - 1);
                                }
                            } else if (GameData.recipeCfg[orderIndex][k] == 2) {
                                if (orderIndex == 1 || orderIndex == 6) {
                                    drawSprite("item1_s", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[orderIndex][k] - 1);
                                } else {
                                    drawSprite("item1_s", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[orderIndex][k] - 1);
                                }
                            } else {
                                if (GameData.recipeCfg[orderIndex][k] < 10) {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipeCfg[orderIndex][k] - 3);
                                } else {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipeCfg[orderIndex][k]);
                                }
                                if (k < 4) {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[orderIndex][k] - 1);
                                } else {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[GameData.recipeCfg[orderIndex][k] - 1] - 1);
                                }
                            }
                        }
                    }
                }
                if (GameScreen.frameCounter > toTicks(1000)) {
                    drawText("Press any key.", (getWidth() - font.stringWidth("Press any key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 16777215);
                }
                drawSprite("new", slideX + GameData.newMarkPos[0], GameData.newMarkPos[1]);
                break;

            case 1:
                drawSprite("board4", GameData.boardPos[0], GameData.boardPos[1]);
                drawSprite("order_w", GameData.boardPos[0] + GameData.orderBackOffset[0], GameData.boardPos[1] + GameData.orderBackOffset[1], 5);
                drawSprite("order", GameData.boardPos[0] + GameData.orderOffset[0], GameData.boardPos[1] + GameData.orderOffset[1], 5);
                if (GameScreen.frameCounter > toTicks(1000)) {
                    drawText("Press any key to start!", (getWidth() - font.stringWidth("Press any key to start!")) / 2, origin[1] + GameData.panelOffsets[0][1] + GameData.promptOffsets[2][1] - 30, GameData.color[0], 16777215);
                }
                drawSprite("new", GameData.newMarkPos[0], GameData.newMarkPos[1]);
                break;

            case 2:
                drawSprite("people", GameData.peoplePos[1][0], GameData.peoplePos[1][1]);
                drawSprite("people_h2", GameData.tableHeadPos[0], GameData.tableHeadPos[1]);
                drawSprite("table", GameData.tablePos[0], GameData.tablePos[1]);
                drawSprite("table1", GameData.tablePos[0] + GameData.tableTopOffset[0], GameData.tablePos[1] + GameData.tableTopOffset[1]);
                drawSprite("cup", GameData.tablePos[0] + GameData.cupOffset[0], GameData.tablePos[1] + GameData.cupOffset[1], 3);
                cupLevels[0] = 1;
                spriteName = "itembig3";
                setColor(16777215);
                painter.fillRect(GameData.materialBoxes[2][0], GameData.materialBoxes[2][1], imageWidth("itembg"), imageHeight("itembg"));
                painter.fillRect(GameData.materialBoxes[1][0], GameData.materialBoxes[1][1], spriteWidth("item1"), spriteHeight("item1"));
                painter.fillRect(GameData.materialBoxes[0][0], GameData.materialBoxes[0][1], spriteWidth("item2"), spriteHeight("item2"));
                for (int i = 0; i < competeCount; ++i) {
                    if (cupType == 2 && cupLevels[i] >= 10) {
                        drawSprite(spriteName, GameData.tablePos[0] + GameData.tableSlots[0][0], GameData.tablePos[1] + GameData.tableSlots[0][1], cupLevels[i] - 1 - 3);
                    } else {
                        drawSprite(spriteName, GameData.tablePos[0] + GameData.tableSlots[0][0], GameData.tablePos[1] + GameData.tableSlots[0][1], cupLevels[i] - 1);
                    }
                }
                for (int i = 0; i < bonusIndex; ++i) {
                    switch (cartItems[i]) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            drawSprite(spriteName, GameData.tablePos[0] + GameData.tableSlots[i + 1][0], GameData.tablePos[1] + GameData.tableSlots[i + 1][1], cartItems[i] - 1);
                            break;
                        case 8:
                        case 9:
                            drawSprite(spriteName, GameData.tablePos[0] + GameData.tableSlots[i + 1][0], GameData.tablePos[1] + GameData.tableSlots[i + 1][1], cartItems[i] - 1);
                            break;
                        case 10:
                        case 11:
                        case 12:
                            drawSprite(spriteName, GameData.tablePos[0] + GameData.tableSlots[i + 1][0], GameData.tablePos[1] + GameData.tableSlots[i + 1][1], cartItems[i] - 1 - 3);
                            break;
                    }
                }
                drawText("Please choose 5 materials!", (getWidth() - font.stringWidth("Please choose 5 materials!")) / 2, GameData.hintPos[1], GameData.color[0], 16777215);
                confirmPressed = false;
                downPressed = false;
                break;

            case 3:
                drawSprite("board4", GameData.boardPos[0], GameData.boardPos[1]);

                drawText("confirm?", (getWidth() - font.stringWidth("confirm?")) / 2, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[0], GameData.color[0], 16777215);
                drawText("Y             N", (getWidth() - font.stringWidth("Y             N")) / 2, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[1], GameData.color[0], 16777215);
                setColor(GameData.color[1]);
                painter.drawRect((getWidth() - font.stringWidth("Y             N")) / 2 + font.stringWidth("Y            ") * choiceIndex - 3, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[1] - 1, font.stringWidth("Y ") + 3, font.getHeight());
                painter.drawRect((getWidth() - font.stringWidth("Y             N")) / 2 + font.stringWidth("Y            ") * choiceIndex - 5, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[1] - 3, font.stringWidth("Y ") + 7, font.getHeight() + 4);
                break;
        }
    }

    public final void drawRecipeBook() {
        drawSprite("board4", GameData.boardPos[0], GameData.boardPos[1]);
        drawSprite("arr2", GameData.boardPos[0] + GameData.arrowOffsets[0][0] + (confirmPressed ? -1 : 0), GameData.boardPos[1] + GameData.arrowOffsets[0][1], 0);
        drawSprite("arr2", GameData.boardPos[0] + GameData.arrowOffsets[1][0] + (downPressed ? 1 : 0), GameData.boardPos[1] + GameData.arrowOffsets[1][1], 1);
        int iconCount = 0;
        if (bonus == 5) {
            drawSprite("order_w", GameData.boardPos[0] + GameData.orderBackOffset[0], GameData.boardPos[1] + GameData.orderBackOffset[1], bonus);
            drawSprite("order", GameData.boardPos[0] + GameData.orderOffset[0], GameData.boardPos[1] + GameData.orderOffset[1], bonus);
            for (int j = 0; j < 9; ++j) {
                if (boardData.guans[j + 0] != 0) {
                    ++iconCount;
                }
            }
            int slot = (7 - iconCount) / 2;
            drawSprite("cup_s", GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], boardData.guans[0] - 1);
            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, boardData.guans[0] - 1);
            for (int k = 1; k < 9; ++k) {
                if (boardData.guans[k + 0] != 0) {
                    ++slot;
                    if (boardData.guans[k] == 1) {
                        drawSprite("item2_s", GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                        drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, boardData.guans[k + 0] - 1);
                    } else if (boardData.guans[k] == 2) {
                        drawSprite("item1_s", GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                        drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, boardData.guans[k + 0] - 1);
                    } else {
                        if (boardData.guans[k + 0] < 10) {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.guans[k + 0] - 3);
                        } else {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.guans[k + 0]);
                        }
                        if (k < 4) {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, boardData.guans[k + 0] - 1);
                        } else {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[boardData.guans[k + (bonus == 7 ? 10 : 0)] - 1] - 1);
                        }
                    }
                }
            }
        } else {
            drawSprite("order_w", GameData.boardPos[0] + GameData.orderBackOffset[0], GameData.boardPos[1] + GameData.orderBackOffset[1], bonus);
            drawSprite("order", GameData.boardPos[0] + GameData.orderOffset[0], GameData.boardPos[1] + GameData.orderOffset[1], bonus);
            for (int j = 0; j < GameData.recipeCfg[bonus].length; ++j) {
                if (GameData.recipeCfg[bonus][j] != 0) {
                    ++iconCount;
                }
            }
            int slot = (7 - iconCount) / 2;
            drawSprite("cup_s", GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], GameData.recipeCfg[bonus][0] - 1);
            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[bonus][0] - 1);
            for (int k = 1; k < GameData.recipeCfg[bonus].length; ++k) {
                if (GameData.recipeCfg[bonus][k] != 0) {
                    ++slot;
                    if (GameData.recipeCfg[bonus][k] == 1) {
                        if (bonus == 1 || bonus == 6) {
                            drawSprite("item2_s", GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[bonus][k] - 1);
                        } else {
                            drawSprite("item2_s", GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[bonus][k] - 1);
                        }
                    } else if (GameData.recipeCfg[bonus][k] == 2) {
                        if (bonus == 1 || bonus == 6) {
                            drawSprite("item1_s", GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[bonus][k] - 1);
                        } else {
                            drawSprite("item1_s", GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[bonus][k] - 1);
                        }
                    } else {
                        if (GameData.recipeCfg[bonus][k] < 10) {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipeCfg[bonus][k] - 3);
                        } else {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipeCfg[bonus][k]);
                        }
                        if (k < 4) {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.recipeCfg[bonus][k] - 1);
                        } else {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[GameData.recipeCfg[bonus][k] - 1] - 1);
                        }
                    }
                }
            }
        }
        confirmPressed = false;
        downPressed = false;
    }

    /** 绘制菜单。 */
    protected final void drawMenu() {
        GameData.menuPos[0] = (getWidth() - imageWidth("menu")) / 2;
        GameData.menuPos[1] = (getHeight() - imageHeight("menu")) / 2;

        drawSprite("bg1", origin[0], origin[1]);
        if (isPlayed) {
            drawCentered("menu");
            if (boardData.ranks_single[0] < 7) {
                for (int i = 0; i < cachedLevels.length; ++i) {
                    if (i == level) {
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + i * 20);
                    }
                }
                drawSprite("menu_open", GameData.menuPos[0] + GameData.menuOpenOffset[0], GameData.menuPos[1] + GameData.menuOpenOffset[1]);
            } else {
                for (int i = 0; i < bonusMenu.length; ++i) {
                    if (i == level) {
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + i * 20);
                    }
                }
            }
        } else {
            for (int i = 1; i < 8; ++i) {
                drawSprite("menu", (getWidth() - spriteWidth("menu")) / 2, (getHeight() - imageHeight("menu")) / 2 + i * spriteHeight("menu"), i);
            }
            if (boardData.ranks_single[0] >= 7) {
                for (int i = 0; i < altMenuItems.length; ++i) {
                    if (i == level) {
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + (i + 1) * 20);
                    }
                }
            } else {
                for (int i = 1; i < cachedLevels.length; ++i) {
                    if (i == level) {
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + i * 20);
                    }
                }
                drawSprite("menu_open", GameData.menuPos[0] + GameData.menuOpenOffset[0], GameData.menuPos[1] + GameData.menuOpenOffset[1]);
            }
        }

        if (boardData.values[0] == 0) {
            drawSprite("off", GameData.menuPos[0] + GameData.soundOffOffset[0], GameData.menuPos[1] + GameData.soundOffOffset[1]);
        }
    }

    protected final void drawTitle() {
        drawSprite("bg1", origin[0], origin[1]);

        if (GameData.screenSize[0] == 240) {
            drawSprite("menu_logo", origin[0] + GameData.logoOffset[0], origin[1] + GameData.logoOffset[1]);
        }
        drawSprite("btn2", getWidth() - spriteWidth("btn2"), getHeight() - spriteHeight("btn2"), 0);

        confirmPressed = false;
        downPressed = false;
    }

    /** 用数字图片绘制整数，帧 11、12 为正负号。 */
    public final void drawNumber(String imageName, int value, int x, int y, int align, boolean showSign, boolean padToThree) {
        String prefix = "";
        int remaining = Math.abs(value);
        int offset = 0;
        String text = prefix + remaining;
        int length = text.length();
        if (padToThree) {
            x += (3 - length) * spriteWidth(imageName) / 2;
        }
        if (showSign || value < 0) {
            int signX = (align == 0) ? x : (x - (length + 1) * spriteWidth(imageName));
            if (value < 0) {
                drawSprite(imageName, signX, y, 12);
            } else {
                drawSprite(imageName, signX, y, 11);
            }
        }
        int endX = (align == 0) ? (x + length * spriteWidth(imageName)) : x;
        if (showSign || value < 0) {
            if (align == 0) {
                endX += spriteWidth(imageName);
            }
        }
        for (int d = 0; d < length; ++d) {
            int digit = remaining % 10;
            remaining /= 10;
            drawSprite(imageName, endX - (d + 1) * spriteWidth(imageName), y, digit);
        }
    }

    public final void drawSoftKeyButtons(int leftLabel, int centerLabel, int rightLabel) {
        try {
            centerButton = centerLabel;
            int buttonY = getHeight() - imageHeight("btn");
            int centerX = (getWidth() - imageWidth("btn")) / 2;
            int rightX = getWidth() - imageWidth("btn");
            int labelY = getHeight() - spriteHeight("btnWord");
            if (leftLabel != -1) {
                drawSprite("btn", 0, buttonY);
                drawSprite("btnWord", 0, labelY, leftLabel);
            }
            if (centerButton != -1) {
                drawSprite("btn", centerX, buttonY);
                drawSprite("btnWord", centerX, labelY, centerButton);
            }
            if (rightLabel != -1) {
                drawSprite("btn", rightX, buttonY);
                drawSprite("btnWord", rightX, labelY, rightLabel);
            }
        } catch (Exception e) {
            System.out.println("drawButton err:" + e);
        }
    }

	public final void drawMoneyAgainstTarget(int value, int other, int x, int y, boolean flag) {
		int numbers[] = {
				Math.abs(other), Math.abs(value)
		};
		int digits[] = {
				0, 0
		};
		String as[] = {
				"" + numbers[0], "" + numbers[1]
		};
		int lengths[] = {
				as[0].length(), as[1].length()
		};
		for(int n = 0; n < lengths.length; n++) {
			for(int pos = 0; pos < lengths[n]; pos++) {
				digits[n] = numbers[n] % 10;
				numbers[n] /= 10;
				drawSprite("no", x - (pos + 1)
						* spriteWidth("no") - n * spriteWidth("no")
						* (lengths[0] + 2), y, digits[n]);
			}

			// minus sign
			if(value < 0)
				drawSprite("no", x - (lengths[1] + 1)
						* spriteWidth("no") - spriteWidth("no")
						* (lengths[0] + 2), y, 12);
			drawSprite("no", x - spriteWidth("no")
					* (lengths[0] + 1), y, 10);
		}

	}

	public final void drawMoneyDelta(int delta, int x, int y, boolean flag) {
		int rest = Math.abs(delta);
		int length = String.valueOf(rest).length();
		for(int pos = 0; pos < length; pos++) {
			int digit = rest % 10;
			rest /= 10;
			String as[];
			if(delta < 0) {
				as = new String[] {
					"num_lost", "num_lost"
				};
				drawSprite(as[0], x - (pos + 1)
						* spriteWidth(as[1]), y, digit);
				drawSprite(as[0], x - (length + 1)
						* spriteWidth(as[1]), y, 10);

			} else {
				as = new String[] {
					"num_get", "num_get"
				};
				drawSprite(as[0], x - (pos + 1)
						* spriteWidth(as[1]), y, digit);
				drawSprite(as[0], x - (length + 1)
						* spriteWidth(as[1]), y, 10);
			}
		}
	}

	public final void drawDayAndTarget(int upperValue, int lowerValue) {
		int length = String.valueOf(lowerValue).length();
		int upperX = origin[0] + GameData.panelOrigin[0][0]
				+ (imageWidth("bg1") - 2 * spriteWidth("word") - 3 * spriteWidth("no")) / 2 - 40;
		int lowerX = origin[0] + GameData.panelOrigin[0][0]
				+ (imageWidth("bg1") - 6 * spriteWidth("word") - length * spriteWidth("no") - 10) / 2;
		drawNumber("no2", upperValue, upperX + spriteWidth("word") + 25, origin[1]
				+ GameData.panelOrigin[0][1] + GameData.panelRows[1][1] + spriteHeight("word")
				- spriteHeight("no2") + 10, 0, false, true);
		drawNumber("no", lowerValue, lowerX + 6 * spriteWidth("word") + 10, origin[1]
				+ GameData.panelOrigin[0][1] + GameData.panelRows[2][1] + spriteHeight("word")
				- spriteHeight("no"), 0, false, false);
	}

	protected final void keyReleased(int keyCode) {
		keyPending = false;
	}

	protected final synchronized void keyPressed(int keyCode) {
		try {
			if(keyTracking) {
				// pressing '9' more than five times in a row flips a hidden toggle
				int slot = -1;
				switch(keyCode) {
					case KEY_NUM9:
						slot = 0;
						break;

					default:
						keyPressCounts[0] = 0;
						break;
				}
				if(slot != -1) {
					keyPressCounts[slot]++;
					if(keyPressCounts[slot] > 5) {
						keyPressCounts[slot] = 0;
						keyToggles[slot] = !keyToggles[slot];
					}
				}
			}
			if(!active)
				return;
			if(keyBusy)
				return;
			keyBusy = true;
			if(!keyLocked && Math.abs(keyCode) != confirmKey && Math.abs(keyCode) != cancelKey) {
				GameScreen.lastKey = keyCode;
				keyPending = true;
				lastKeyFrame = frameCounter;
			}
			if(dialogOpen) {
				dialog.handleKey(keyCode);
			} else
				switch(currentState) {
					case 0:
						handleLogoKey(keyCode);
						break;
					case 2:
						handleMainMenuKey(keyCode);
						break;

					case 3:
						handleRecordsKey(keyCode);
						break;

					case 5:
						handleTutorialKey(keyCode);
						break;
					case 6:
						handleNewGameKey(keyCode);
						break;
					case 7:
						handleTutorialKey(keyCode);
						break;
					case 8:
						handleDayResultKey(keyCode);
						break;
					case 9:
						handleShopKey(keyCode);
						break;

					case 10:
						handleOrderBoardKey(keyCode);
						break;
					case 11:
						handlePlayKey(keyCode);
						break;
					case 12:
						handlePlayKey(keyCode);
						break;
					case 13:
						setState(2);
						break;

					default:
						break;
				}
			keyBusy = false;
		} catch(Exception exception) {
			System.out.println("keyPressed ERR: " + exception);
			keyBusy = false;
		}
	}

	protected final void handleNewGameKey(int keyCode) {
		int gameAction = getGameAction(keyCode);
		switch(gameAction) {
			case UP:
			case LEFT:
			case RIGHT:
			case DOWN:
				if(inputStage > 2) {
					if(cursorBlink == 0) {
						cursorBlink = 1;
						return;
					}
					if(cursorBlink == 1) {
						cursorBlink = 0;
						return;
					}
					break;
				}
				cursor++;
				cursor %= 2;
				return;
			case FIRE:
				System.out.println("chooseKeyin======" + cursor);
				System.out.println("keyin_state========" + inputStage);
				if(cursor == 0) {
					if(inputStage == 2) {
						awaitingConfirm = true;
						inputStage = 1;
						return;
					}
					if(inputStage == 1) {
						if(nextScreen == null) {
							nextScreen = new StoreNameForm(midletHost);
							Game.display.setCurrent(nextScreen);
							keyReleased(keyCode);
							return;
						}
						break;
					}
					if(inputStage == 0) {
						inputStage = 3;
						return;
					}
					if(inputStage == 3 && cursorBlink == 1) {
						recordFinishedGame();
						cursorBlink = 0;
						if(!boardData.names[0].equals("")) {
							startNewGame();
							setState(7);
							return;
						}
					}
					break;
				}
				if(inputStage == 4 && cursorBlink == 1) {
					if(awaitingConfirm) {
						dayIndex = 7;
						startSecondStore();
						setState(11);
						awaitingConfirm = false;
					} else {
						startSecondStore();
						setState(11);
					}
				}
				if(inputStage != 0 && inputStage != 2) {
					if(!boardData.names[0].equals(""))
						inputStage = 4;
					break;
				}
				setState(2);
				return;
			default:
				break;
		}
	}

	protected final void handleDayResultKey(int keyCode) {
		if(frameCounter < toTicks(1000))
			return;
		int gameAction = getGameAction(keyCode);
		switch(purchaseState) {
			case 0:
				lockedFlag = false;
				switch(gameAction) {
					case FIRE:
						if(actionCount != 0)
							return;
						actionCount++;
						if(pieceCounts[1] >= pieceCounts[0]) {
							if(dayIndex == 6 && !bonusArmed || dayIndex == 27) {
								dayIndex++;
								requestSave();
								if(dayIndex == 7) {
									System.out.println("set SHOPPING-----------sun111--");
									bonusArmed = true;
									setState(9);
								} else {
									purchaseState = 3;
								}
							} else {
								switch(dayIndex) {
									case 2:
										itemIndex = 0;
										break;

									case 9:
										itemIndex = 0;
										break;

									case 16:
										itemIndex = 1;
										break;

									case 23:
										itemIndex = 2;
										break;

									default:
										break;
								}
								if(dayIndex != 0 && dayIndex != 1 && dayIndex != 3 && dayIndex != 4 && dayIndex != 5 && dayIndex != 9
										&& dayIndex != 11 && dayIndex != 13 && dayIndex != 15 && dayIndex != 18 && dayIndex != 19 && dayIndex != 22) {
									if(dayIndex != 2 && dayIndex != 9 && dayIndex != 16 && dayIndex != 23) {
										actionCount = 0;
										setState(9);
										System.out.println("set SHOPPING-----------sun222--");
									} else {
										setState(12);
									}
								} else {
									if(dayIndex == 7)
										lifeCount = 1;
									System.out.println("set SHOPPING--------------11111--");
									setState(10);
								}
							}
						} else {
							purchaseState = 1;
						}
						frameCounter = 0;
						menuDirty = true;
						if(bonusPair[0] > 0 && buttonDown[0]) {
							System.out.println("clean tool one-!!!!");
							bonusPair[0] = 0;
							buttonDown[0] = false;
							enabledFlags[7] = false;
						}
						break;
					default:
						break;
				}
				for(int j = 7; j < 11; j++)
					if(enabledFlags[j] && !buttonDown[j - 7])
						enabledFlags[j] = false;

				break;

			case 1:
				switch(gameAction) {
					case LEFT:
					case RIGHT:
						choiceIndex2++;
						choiceIndex2 %= 2;
						break;

					case FIRE:
						initDay();
						if(choiceIndex2 == 0) {
							lockedFlag = true;
							setState(9);
							System.out.println("set SHOPPING-----------sun444--");
							break;
						}
						setState(2);
						break;

					default:
						break;
				}
				break;

			case 2:
				switch(gameAction) {
					case FIRE:
						menuDirty = true;
						setState(9);
						System.out.println("set SHOPPING-----------sun555--");
						break;

					default:
						break;
				}
				break;

			default:
				break;
		}
		if(enabledFlags[5]) {
			enabledFlags[5] = false;
			alertStep = 0;
		}
		if(enabledFlags[6]) {
			enabledFlags[6] = false;
			blinkPhase = 0;
		}
	}

	protected final void handleShopKey(int keyCode) {
		int action = getGameAction(keyCode);
		switch(score) {
			case 0:
				switch(action) {
					case UP:
						lines--;
						if(lines < 0)
							lines = 3;
						break;

					case DOWN:
						lines++;
						lines %= 4;
						break;

					case FIRE:
						if(lines == 3) {
							if(!lockedFlag && actionCount == 0) {
								actionCount++;
								dayIndex++;
								initDay();
							}
							if(dayIndex == 2 || dayIndex == 9 || dayIndex == 10 || dayIndex == 14 || dayIndex == 21)
								announceReady = true;
							if(enabledFlags[5] && alertStep == 0 && enabledFlags[6] && blinkPhase == 0) {
								score = 5;
								alertStep = 1;
								frameCounter = 0;
								break;
							}
							if(enabledFlags[5] && alertStep == 0) {
								score = 5;
								alertStep = 1;
								frameCounter = 0;
								break;
							}
							if(enabledFlags[6] && blinkPhase == 0) {
								score = 6;
								blinkPhase = 1;
								frameCounter = 0;
								break;
							}
							if(announceReady) {
								if(dayIndex != 2 && dayIndex != 9 && dayIndex != 10 && dayIndex != 14 && dayIndex != 21)
									break;
								switch(dayIndex) {
									case 2:
										score = 7;
										break;

									case 9:
										score = 8;
										break;

									case 10:
										score = 7;
										break;

									case 14:
										score = 9;
										break;

									case 21:
										score = 10;
										break;

									default:
										break;
								}
								frameCounter = 0;
								break;
							}
							setState(11);
							break;
						}
						score = lines + 1;
						lines = 0;
						break;

					default:
						break;
				}
				return;

			case 1:
				if(Math.abs(keyCode) == cancelKey) {
					score = 0;
					lines = 0;
				}
				if(Math.abs(keyCode) == confirmKey) {
					int item = 0;
					if(score == 1) {
						item = lines;
					} else if(score == 3) {
						item = 7 + lines;
					}
					if(pieceCounts[5] < GameData.costPrice[item] || enabledFlags[item]) {
						playSound(7);
						return;
					}
					enabledFlags[item] = true;
					pieceCounts[5] -= GameData.costPrice[item];
					playSound(6);
				}
				switch(action) {
					case LEFT:
						confirmPressed = true;

					case UP:
						lines--;
						if(lines < 0)
							lines = 4;
						break;

					case RIGHT:
						downPressed = true;

					case DOWN:
						lines++;
						lines %= 5;
						break;

					default:
						break;
				}
				return;

			case 2:
				if(Math.abs(keyCode) == cancelKey) {
					score = 0;
					lines = 0;
				}
				if(Math.abs(keyCode) == confirmKey) {
					int item = 5 + lines;
					if(pieceCounts[5] < GameData.costPrice[item] || enabledFlags[item]) {
						playSound(7);
						return;
					}
					enabledFlags[item] = true;
					pieceCounts[5] -= GameData.costPrice[item];
					playSound(6);
				}
				switch(action) {
					case LEFT:
						confirmPressed = true;

					case UP:
						lines--;
						if(lines < 0)
							lines = 1;
						break;

					case RIGHT:
						downPressed = true;

					case DOWN:
						lines++;
						lines %= 2;
						break;

					default:
						break;
				}
				return;

			case 3:
				if(Math.abs(keyCode) == cancelKey) {
					score = 0;
					lines = 0;
				}
				if(Math.abs(keyCode) == confirmKey) {
					int item = 0;
					if(score == 1) {
						item = lines;
					} else if(score == 3) {
						item = 7 + lines;
					}
					if(pieceCounts[5] < GameData.costPrice[item] || enabledFlags[item]) {
						playSound(7);
						return;
					}
					enabledFlags[item] = true;
					pieceCounts[5] -= GameData.costPrice[item];
					playSound(6);
				}
				switch(action) {
					case LEFT:
						confirmPressed = true;

					case UP:
						lines--;
						if(dayIndex < 7) {
							if(lines < 0)
								lines = 2;
						} else if(lines < 0)
							lines = 3;
						break;

					case RIGHT:
						downPressed = true;

					case DOWN:
						lines++;
						if(dayIndex < 7) {
							lines %= 3;
							break;
						}
						lines %= 4;
						break;

					default:
						break;
				}
				return;

			case 4:
				switch(action) {
					case UP:
					case LEFT:
					case RIGHT:
					case DOWN:
					case FIRE:
						dayIndex++;
						setState(6);
						inputStage = 1;
						cursor = 0;
						break;

					default:
						break;
				}
				return;

			case 5:
				switch(action) {
					case FIRE:
						if(enabledFlags[6] && blinkPhase == 0) {
							score = 6;
							System.out.println("at 5---- go 6 ");
							blinkPhase = 1;
							frameCounter = 0;
							break;
						}
						if(announceReady) {
							System.out.println("at 5---- announce ");
							if(dayIndex != 2 && dayIndex != 9 && dayIndex != 10 && dayIndex != 14 && dayIndex != 21) {
								setState(11);
								announceReady = false;
								break;
							}
							switch(dayIndex) {
								case 2:
									score = 7;
									break;

								case 9:
									score = 8;
									break;

								case 10:
									score = 7;
									break;

								case 14:
									score = 9;
									break;

								case 21:
									score = 10;
									break;

								default:
									break;
							}
							frameCounter = 0;
							break;
						}
						System.out.println("at 5---- play ");
						setState(11);
						break;

					default:
						break;
				}
				return;

			case 6:
				switch(action) {
					case FIRE:
						if(announceReady) {
							System.out.println("at 6---- announce ");
							if(dayIndex != 2 && dayIndex != 9 && dayIndex != 10 && dayIndex != 14 && dayIndex != 21) {
								setState(11);
								announceReady = false;
								break;
							}
							switch(dayIndex) {
								case 2:
									score = 7;
									break;

								case 9:
									score = 8;
									break;

								case 10:
									score = 7;
									break;

								case 14:
									score = 9;
									break;

								case 21:
									score = 10;
									break;

								default:
									break;
							}
							frameCounter = 0;
							break;
						}
						System.out.println("at 6 ----play ");
						setState(11);
						break;

					default:
						break;
				}
				return;

			case 7:
			case 8:
			case 9:
			case 10:
				switch(action) {
					case FIRE:
						announceReady = false;
						setState(11);
						return;

					default:
						return;
				}

			default:
				break;
		}
	}

	protected final void handleTutorialKey(int keyCode) {
		if(Math.abs(keyCode) == confirmKey) {
			if(currentState == 7)
				setState(10);
			else
				setState(2);
			cupType = 0;
			phase3 = 0;
			for(int k = 0; k < ammo.length; k++)
				ammo[k] = 5;
			return;
		}
		if(!confirmPending && !finished2 && !comboActive) {
			int action = getGameAction(keyCode);
			confirmPending = false;
			switch(phase3) {
				case 0:
					startTime = System.currentTimeMillis();
					phase3 = 1;
					delayTicks = 30;
					cupType = 2;
					frameCounter = 0;
					difficulty2 = -1;
					return;

				case 1:
					difficulty2 = -1;
					overTime = false;
					newRecord = false;
					switch(keyCode) {
						case KEY_NUM2:
						case KEY_NUM4:
						case KEY_NUM6:
						case KEY_NUM8:
							return;

						case KEY_NUM3:
							confirmPending = true;
							break;

						default:
							break;
					}
					switch(action) {
						case UP:
						case LEFT:
							cupType--;
							if(cupType < 0)
								cupType = GameData.customDataText.length - 2;
							break;

						case RIGHT:
						case DOWN:
							cupType++;
							cupType %= GameData.customDataText.length - 1;
							break;

						case FIRE:
							if(cupType == 2)
								confirmPending = true;
							break;

						default:
							break;
					}
					if(confirmPending) {
						cupType = 2;
						phase3 = 2;
						startTime = System.currentTimeMillis();
						confirmPending = false;
						frameCounter = 0;
						return;
					}
					break;

				case 2:
					switch(keyCode) {
						case KEY_NUM1:
							difficulty2 = 0;
							confirmed = true;
							newRecord = true;
							break;

						case KEY_NUM3:
							difficulty2 = 2;
							confirmed = true;
							overTime = true;
							break;

						default:
							break;
					}
					switch(action) {
						case UP:
						case LEFT:
							difficulty2--;
							if(difficulty2 < 0)
								difficulty2 = GameData.costPrice.length - 3 - 1;
							break;

						case RIGHT:
						case DOWN:
							difficulty2++;
							difficulty2 %= GameData.costPrice.length - 3;
							break;

						case FIRE:
							if(difficulty2 == 0) {
								confirmed = true;
								newRecord = true;
							}
							if(difficulty2 == 2)
								overTime = true;
							break;

						default:
							break;
					}
					if(overTime && newRecord) {
						overTime = false;
						newRecord = false;
						try {
							Thread.sleep(500L);
						} catch(Exception ignored) { }
						phase3 = 3;
						frameCounter = 0;
						startTime = System.currentTimeMillis();
						return;
					}
					break;

				case 3:
					switch(keyCode) {
						case KEY_NUM4:
							confirmed = true;
							break;

						default:
							break;
					}
					switch(action) {
						case UP:
						case LEFT:
							difficulty2--;
							if(difficulty2 < 0)
								difficulty2 = GameData.costPrice.length - 1;
							break;

						case RIGHT:
						case DOWN:
							difficulty2++;
							difficulty2 %= GameData.costPrice.length;
							break;

						case FIRE:
							if(difficulty2 == 3)
								confirmed = true;
							break;

						default:
							break;
					}
					if(confirmed) {
						difficulty2 = 3;
						phase3 = 4;
						frameCounter = 0;
						startTime = System.currentTimeMillis();
						return;
					}
					break;

				case 4:
					switch(keyCode) {
						case KEY_POUND:
							phase3 = 5;
							frameCounter = 0;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 5:
					switch(keyCode) {
						case KEY_NUM1:
							confirmPending = true;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					switch(action) {
						case FIRE:
							confirmPending = true;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 6:
					switch(keyCode) {
						case KEY_STAR:
							phase3 = 7;
							frameCounter = 0;
							break;

						default:
							break;
					}
					return;

				case 7:
					switch(keyCode) {
						case KEY_STAR:
							if(ammo[3] == 5)
								phase3 = 8;
							frameCounter = 0;
							break;

						case KEY_NUM4:
							confirmed = true;
							break;

						default:
							break;
					}
					switch(action) {
						case UP:
						case LEFT:
							difficulty2--;
							if(difficulty2 < 0)
								difficulty2 = GameData.costPrice.length - 1;
							break;

						case RIGHT:
						case DOWN:
							difficulty2++;
							difficulty2 %= GameData.costPrice.length;
							break;

						case FIRE:
							if(difficulty2 == 3)
								confirmed = true;
							break;

						default:
							break;
					}
					if(confirmed) {
						difficulty2 = 3;
						ammo[difficulty2] = 5;
						startTime = System.currentTimeMillis();
						return;
					}
					break;

				case 8:
					switch(keyCode) {
						case KEY_NUM0:
							comboActive = true;
							comboTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 9:
					if(Math.abs(keyCode) == cancelKey) {
						phase3 = 10;
						frameCounter = 0;
						return;
					}
					break;

				case 10:
					switch(action) {
						case FIRE:
							finished2 = true;
							confirmPending = true;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 11:
					if(currentState == 7)
						setState(10);
					else
						setState(2);
					cupType = 0;
					break;

				default:
					break;
			}
			return;
		}
	}

	protected final void handleLogoKey(int keyCode) {
		if(!boardData.askSound)
			return;
		int gameAction = getGameAction(keyCode);
		switch(gameAction) {
			case LEFT:
			case RIGHT:
				boardData.values[0]++;
				boardData.values[0] %= 2;
				boardData.setInt(0, boardData.values[0]);
				return;

			case FIRE:
				setState(1);
				break;

			default:
				break;
		}
	}

	
	protected final void handlePlayKey(int keyCode) {
		if (debugKeys) {
			if (Math.abs(keyCode) == KEY_POUND) {
				++instanceCount;
				if (instanceCount > 5) {
					GameScreen.frameCounter = 0;
					if (this.dayIndex < 41) {
						++this.dayIndex;
					}
					this.menuDirty = true;
					this.initDay();
					this.setState(11);
					instanceCount = 0;
				}
			} else if (Math.abs(keyCode) == KEY_STAR) {
				++instanceCount;
				if (instanceCount > 5) {
					GameScreen.frameCounter = 0;
					if (this.dayIndex > 1) {
						--this.dayIndex;
					}
					this.menuDirty = true;
					this.initDay();
					this.setState(11);
					instanceCount = 0;
				}
			} else {
				instanceCount = 0;
			}
		}
		if ((GameScreen.currentState != 11 || !this.paused2) && !this.finished) {
			if (!this.finished2) {
				final int gameAction = this.getGameAction(keyCode);
				if (this.paused2) {
					switch (gameAction) {
						case LEFT:
						case RIGHT:
						case FIRE: {
							if (this.phase == 0) { // buy the item if there are enough points
								if (this.pieceCounts[5] < GameData.bonusEventCfg[this.itemIndex][0]) {
									this.phase = 1;
									GameScreen.frameCounter = 0;
									return;
								}
								final int[] pieceCounts = this.pieceCounts;
								final int n = 5;
								pieceCounts[n] -= GameData.bonusEventCfg[this.itemIndex][0];
								System.out.println("totalService[5]: " + this.pieceCounts[5]);
								this.boughtItem = true;
								this.paused2 = false;
								this.initDay();
								this.lineUpCustomers();
								timer.resume();
							} else { // back to shopping
								this.setState(9);
								System.out.println("set SHOPPING-----------user42--");
								this.boughtItem = false;
							}
							return;
						}
					}
				} else {
					boolean shouldShowAll = false;
					int old = 0;
					if (Math.abs(keyCode) == pauseKey) {
						if (GameScreen.currentState == 11 && this.phase2 < 5) {
							if (timer.isExpired()) {
								return;
							}
							timer.pause();
							this.isPlayed = true;
							this.level = 0;
							this.saveGame();
							this.saveRequested = false;
							this.setState(2);
						} else if (GameScreen.currentState == 12) {
							if (timer.isExpired()) {
								return;
							}
							this.paused = !this.paused;
							for (int n3 = 0; n3 < this.slotCount; ++n3) {
								if (this.paused) {
									this.eventTimes[n3] = System.currentTimeMillis();
								} else if (this.angerTimes[n3] != 0L) {
									final long[] angerTimes = this.angerTimes;
									final int n4 = n3;
									angerTimes[n4] += System.currentTimeMillis() - this.eventTimes[n3];
								} else {
									final int[] delays = this.delays;
									final int n5 = n3;
									delays[n5] += (int) ((System.currentTimeMillis() - this.eventTimes[n3]) / 1000L);
								}
							}
							if (timer.isPaused()) {
								timer.resume();
								return;
							}
							timer.pause();
						}
						return;
					}
					if (this.paused) {
						return;
					}
					if (Math.abs(keyCode) == itemKey
						&& this.phase2 != 5) {
						if (this.phase2 < 5) {
							this.listRow = 4;
							this.previousState = this.phase2;
							this.phase2 = 6;
						} else {
							this.phase2 = this.previousState;
						}
						return;
					}
					if (Math.abs(keyCode) == KEY_STAR) {
						if (this.phase2 < 5) {
							this.previousState = this.phase2;
							this.phase2 = 5;
						} else {
							this.phase2 = this.previousState;
						}
						return;
					}
					switch (this.phase2) {
						case 1: { // choose the cup
							switch (gameAction) {
								case LEFT: {
									--this.cupType;
									if (this.cupType < 0) {
										if ((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
											this.cupType = GameData.customDataText.length - (((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) ? 1 : 2);
											break;
										}
										this.cupType = GameData.customDataText.length - 3;
										break;
									}
									break;
								}
								case RIGHT: {
									++this.cupType;
									if ((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
										this.cupType %= GameData.customDataText.length - (((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) ? 0 : 1);
									} else {
										this.cupType %= GameData.customDataText.length - 2;
									}
									this.cupType %= GameData.customDataText.length - (((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) ? 0 : 1);
									break;
								}
								case FIRE: {
									this.phase2 = 2;
									break;
								}
							}
							switch (keyCode) {
								case KEY_NUM1: {
									this.cupType = 0;
									this.phase2 = 2;
									break;
								}
								case KEY_NUM2: {
									this.cupType = 1;
									this.phase2 = 2;
									break;
								}
								case KEY_NUM3: {
									if ((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
										this.cupType = 2;
										this.phase2 = 2;
										break;
									}
									break;
								}
								case KEY_NUM4: {
									if ((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) {
										this.cupType = 3;
										this.phase2 = 2;
										break;
									}
									break;
								}
							}
							break;
						}
						case 2: {
							int n13 = 0;
							int n2 = 0;
							int n19 = 0;
							this.confirmed = false;
							switch (gameAction) {
								case UP:
								case LEFT: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										++this.difficulty2;
									} else {
										--this.difficulty2;
									}
									if (this.difficulty2 < 0) {
										this.difficulty2 = GameData.costPrice.length - 3 - 1;
									}
									while (this.ammo[this.difficulty2] == 0 && old < GameData.costPrice.length) {
										++old;
										--this.difficulty2;
										if (this.difficulty2 < 0) {
											this.difficulty2 = GameData.costPrice.length - 3 - 1;
										}
									}
									break;
								}
								case RIGHT:
								case DOWN: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										--this.difficulty2;
										if (this.difficulty2 < 0) {
											this.difficulty2 = GameData.costPrice.length - 3 - 1;
										}
									} else {
										++this.difficulty2;
										this.difficulty2 %= GameData.costPrice.length - 3;
									}
									while (this.ammo[this.difficulty2] == 0 && old < GameData.costPrice.length) {
										++old;
										++this.difficulty2;
										this.difficulty2 %= GameData.costPrice.length - 3;
									}
									break;
								}
								case FIRE: {
									this.confirmed = true;
									if (this.difficulty2 < 3) {
										n19 = this.difficulty2 + 1;
										break;
									}
									if (this.difficulty2 == 3) {
										n19 = 4;
										break;
									}
									if (this.difficulty2 == 4) {
										n19 = 5;
										break;
									}
									if (this.difficulty2 == 5) {
										n19 = 6;
										break;
									}
									if (this.difficulty2 == 6) {
										if (this.cupType == 0 || this.cupType == 1) {
											n19 = 7;
											break;
										}
										if (this.cupType == 2 || this.cupType == 3) {
											n19 = 10;
											break;
										}
										break;
									} else if (this.difficulty2 == 7) {
										if (this.cupType == 0 || this.cupType == 1) {
											n19 = 8;
											break;
										}
										if (this.cupType == 2 || this.cupType == 3) {
											n19 = 11;
											break;
										}
										break;
									} else {
										if (this.difficulty2 != 8) {
											break;
										}
										if (this.cupType == 0 || this.cupType == 1) {
											n19 = 9;
											break;
										}
										if (this.cupType == 2 || this.cupType == 3) {
											n19 = 12;
											break;
										}
										break;
									}
								}
							}
							switch (keyCode) {
								case KEY_POUND: { // check the finished cup against the recipes
									this.downPressed = true;
									int matchCount = 0;
									final int[] array = new int[GameData.recipeCfg.length];
									int matchedCount = 0;
									final int[][] array2 = new int[GameData.recipeCfg.length][GameData.recipeCfg[0].length];
									boolean isIceRight = false;
									for (int i = 0; i < this.bonusIndex; ++i) {
										for (int j = 0; j < this.bonusIndex; ++j) {
											if (this.cartItems[i] > this.cartItems[j]) {
												final int tmp = this.cartItems[i];
												this.cartItems[i] = this.cartItems[j];
												this.cartItems[j] = tmp;
											}
										}
									}
									for (int i = 0; i < this.finalSlots.length; ++i) {
										if (i == 0) {
											this.finalSlots[i] = this.cupType + 1;
										} else if (i > 0 && i < 4) {
											this.finalSlots[i] = this.cupLevels[i - 1];
										} else {
											this.finalSlots[i] = this.cartItems[i - 4];
										}
										System.out.print(this.finalSlots[i] + ",");
									}
									// a recipe matches when its first four entries agree; recipe 5 comes from BoardData
									for (int i = 0; i < GameData.recipeCfg.length; ++i) {
										for (int j = 0; j < 4; ++j) {
											if (i != 5 && this.finalSlots[j] == GameData.recipeCfg[i][j]) {
												if (++matchCount >= 4) {
													isIceRight = true;
													array[matchedCount] = i;
													array2[matchedCount] = GameData.recipeCfg[i];
													++matchedCount;
												}
											} else if (i == 5 && this.finalSlots[j] == boardData.guans[j] && ++matchCount >= 4) {
												isIceRight = true;
												array[matchedCount] = i;
												for (int k = 0; k < GameData.recipeCfg[i].length; ++k) {
													array2[matchedCount][k] = boardData.guans[k];
												}
												++matchedCount;
											}
										}
										matchCount = 0;
									}
									if (isIceRight) {
										System.out.println("isIceRight " + isIceRight);
										int iceRightNum = 0;
										for (int i = 0; i < matchedCount; ++i) {
											for (int j = 4; j < array2[i].length; ++j) {
												for (int k = 4; k < array2[i].length; ++k) {
													if (array2[i][j] > array2[i][k]) {
														final int tmp = array2[i][j];
														array2[i][j] = array2[i][k];
														array2[i][k] = tmp;
													}
												}
											}
										}
										for (int i = 0; i < matchedCount; ++i) {
											for (int j = 4; j < GameData.recipeCfg[array[i]].length; ++j) {
												if (array[i] != 5 && this.finalSlots[j] == array2[i][j]) {
													if (++iceRightNum == 5) {
														this.mute = true;
														this.bonusCounter = array[i];
													}
												} else if (array[i] == 5 && this.finalSlots[j] == array2[i][j]) {
													if (++iceRightNum == 5) {
														this.mute = true;
														this.bonusCounter = array[i];
													}
												} else {
													iceRightNum = 0;
												}
											}
											iceRightNum = 0;
										}
									}
									if (this.mute) {
										while (this.blockX[this.slotIndex] == 0 && this.activeCount > 0) {
											++this.slotIndex;
											this.slotIndex %= this.slotCount;
										}
										this.phase2 = 4;
										this.flashCount = 0;
										this.playSound(5);
										break;
									}
									this.phase2 = 3;
									this.playSound(4);
									break;
								}
								case KEY_NUM0: {
									this.confirmPressed = true;
									shouldShowAll = true;
									if (this.cupLevels[0] != 0) {
										this.comboActive = true;
										this.comboTime = System.currentTimeMillis();
									}
									break;
								}
								case KEY_NUM1: {
									this.difficulty2 = 0;
									n19 = 1;
									this.confirmed = true;
									break;
								}
								case KEY_NUM2: {
									this.difficulty2 = 1;
									n19 = 2;
									this.confirmed = true;
									break;
								}
								case KEY_NUM3: {
									this.difficulty2 = 2;
									n19 = 3;
									this.confirmed = true;
									break;
								}
								case KEY_NUM4: {
									this.difficulty2 = 3;
									n19 = 4;
									this.confirmed = true;
									break;
								}
								case KEY_NUM5: {
									this.difficulty2 = 4;
									n19 = 5;
									this.confirmed = true;
									break;
								}
								case KEY_NUM6: {
									this.difficulty2 = 5;
									n19 = 6;
									this.confirmed = true;
									break;
								}
								case KEY_NUM7: {
									this.difficulty2 = 6;
									this.confirmed = true;
									if (this.cupType == 0 || this.cupType == 1) {
										n19 = 7;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										n19 = 10;
										break;
									}
									break;
								}
								case KEY_NUM8: {
									this.difficulty2 = 7;
									this.confirmed = true;
									if (this.cupType == 0 || this.cupType == 1) {
										n19 = 8;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										n19 = 11;
										break;
									}
									break;
								}
								case KEY_NUM9: {
									this.difficulty2 = 8;
									this.confirmed = true;
									if (this.cupType == 0 || this.cupType == 1) {
										n19 = 9;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										n19 = 12;
										break;
									}
									break;
								}
							}
							for (int n22 = 0; n22 < this.competeCount; ++n22) {
								if (this.cupLevels[n22] == n19 && n19 != 0) {
									n13 = 1;
								}
							}
							for (int n23 = 0; n23 < this.bonusIndex; ++n23) {
								if (this.cartItems[n23] == n19 && n19 != 0) {
									n2 = 1;
								}
							}
							if (n2 == 0 && n13 == 0 && n19 != 0) {
								if (this.difficulty2 < 3) {
									if (this.competeCount < 3 && this.ammo[this.difficulty2] > 0 && this.bonusIndex < 1) {
										this.cupLevels[this.competeCount++] = n19;
										final int[] ammo = this.ammo;
										final int n24 = n19 - 1;
										--ammo[n24];
										if (this.difficulty2 == 0) {
											if (this.enabledFlags[3] && GameScreen.currentState == 11) {
												final int[] pieceCounts2 = this.pieceCounts;
												final int n25 = 1;
												pieceCounts2[n25] -= GameData.costPrice[n19 - 1] / 5;
											}
											if (this.alertActive && GameScreen.currentState == 11) {
												final int[] pieceCounts3 = this.pieceCounts;
												final int n26 = 1;
												pieceCounts3[n26] -= GameData.costPrice[n19 - 1] / 5;
											}
										} else {
											if (this.enabledFlags[4] && GameScreen.currentState == 11) {
												final int[] pieceCounts4 = this.pieceCounts;
												final int n27 = 1;
												pieceCounts4[n27] -= GameData.costPrice[n19 - 1] / 5;
											}
											if (this.alertActive && GameScreen.currentState == 11) {
												final int[] pieceCounts5 = this.pieceCounts;
												final int n28 = 1;
												pieceCounts5[n28] -= GameData.costPrice[n19 - 1] / 5;
											}
										}
									}
								} else if (this.bonusIndex < 5 && this.ammo[n19 - 1] > 0 && this.competeCount != 0) {
									this.cartItems[this.bonusIndex++] = n19;
									final int[] ammo2 = this.ammo;
									final int n29 = n19 - 1;
									--ammo2[n29];
									if (this.enabledFlags[4] && GameScreen.currentState == 11) {
										final int[] pieceCounts6 = this.pieceCounts;
										final int n30 = 1;
										pieceCounts6[n30] -= GameData.costPrice[n19 - 1] / 5;
									}
									if (this.alertActive && GameScreen.currentState == 11) {
										final int[] pieceCounts7 = this.pieceCounts;
										final int n31 = 1;
										pieceCounts7[n31] -= GameData.costPrice[n19 - 1] / 5;
									}
								}
								this.confirmed = true;
							}
							if (this.cupType == 2) {
								for (int n32 = 0; n32 < this.bonusIndex; ++n32) {
									for (int n33 = 0; n33 < this.bonusIndex; ++n33) {
										if (this.cartItems[n32] > this.cartItems[n33]) {
											final int n34 = this.cartItems[n32];
											this.cartItems[n32] = this.cartItems[n33];
											this.cartItems[n33] = n34;
										}
									}
								}
								for (int n35 = 0; n35 < this.bonusIndex; ++n35) {
									if (this.cartItems[n35] == 12 && this.cartItems[n35 + 1] == 11) {
										this.cartItems[n35] = 11;
										this.cartItems[n35 + 1] = 12;
									}
								}
							}
							break;
						}
						case 3: {
							switch (keyCode) {
								case KEY_NUM0: {
									shouldShowAll = true;
									++this.comboCount;
									this.comboActive = true;
									this.comboTime = System.currentTimeMillis();
									break;
								}
							}
							break;
						}
						case 4: {
							int n9 = 0;
							switch (gameAction) {
								case UP:
								case RIGHT: {
									++this.slotIndex;
									this.slotIndex %= this.slotCount;
									while (this.blockX[this.slotIndex] == 0 && this.activeCount > 0) {
										++this.slotIndex;
										this.slotIndex %= this.slotCount;
									}
									break;
								}
								case LEFT:
								case DOWN: {
									--this.slotIndex;
									if (this.slotIndex < 0) {
										this.slotIndex = this.slotCount - 1;
									}
									while (this.blockX[this.slotIndex] == 0 && this.activeCount > 0) {
										--this.slotIndex;
										if (this.slotIndex < 0) {
											this.slotIndex = this.slotCount - 1;
										}
									}
									break;
								}
								case FIRE: {
									n9 = 1;
									break;
								}
							}
							switch (keyCode) {
								case KEY_NUM0: {
									shouldShowAll = true;
									this.comboActive = true;
									this.comboTime = System.currentTimeMillis();
									break;
								}
								case KEY_NUM1: {
									if (this.slotCount >= 1 && this.blockX[0] != 0) {
										n9 = 1;
										this.slotIndex = 0;
										break;
									}
									return;
								}
								case KEY_NUM2: {
									if (this.slotCount >= 2 && this.blockX[1] != 0) {
										n9 = 1;
										this.slotIndex = 1;
										break;
									}
									return;
								}
								case KEY_NUM3: {
									if (this.slotCount >= 3 && this.blockX[2] != 0) {
										n9 = 1;
										this.slotIndex = 2;
										break;
									}
									return;
								}
								case KEY_NUM4: {
									if (this.slotCount >= 4 && this.blockX[3] != 0) {
										n9 = 1;
										this.slotIndex = 3;
										break;
									}
									return;
								}
								case KEY_NUM5: {
									if (this.slotCount >= 5 && this.blockX[4] != 0) {
										n9 = 1;
										this.slotIndex = 4;
										break;
									}
									return;
								}
								case KEY_NUM6: {
									if (this.slotCount >= 6 && this.blockX[5] != 0) {
										n9 = 1;
										this.slotIndex = 5;
										break;
									}
									return;
								}
								case KEY_NUM7: {
									if (this.slotCount >= 7 && this.blockX[6] != 0) {
										n9 = 1;
										this.slotIndex = 6;
										break;
									}
									return;
								}
								case KEY_NUM8: {
									if (this.slotCount >= 8 && this.blockX[7] != 0) {
										n9 = 1;
										this.slotIndex = 7;
										break;
									}
									return;
								}
							}
							if (n9 != 0 && this.blockX[this.slotIndex] == this.bonusCounter + 1) {
								final int[] pieceCounts8 = this.pieceCounts;
								final int n10 = 3;
								++pieceCounts8[n10];
								if (this.bonusCounter == 5) {
									final int[] pieceCounts9 = this.pieceCounts;
									final int n11 = 1;
									pieceCounts9[n11] += boardData.guans[10];
								} else {
									final int[] pieceCounts10 = this.pieceCounts;
									final int n12 = 1;
									pieceCounts10[n12] += GameData.saleCut[this.bonusCounter][0] * (this.enabledFlags[1] ? 1 : 1);
								}
								if (this.frameStates[this.slotIndex] == 1) {
									if (this.bonusCounter == 5) {
										final int[] pieceCounts11 = this.pieceCounts;
										final int n13 = 4;
										pieceCounts11[n13] += boardData.guans[10] / (this.discountActive ? 2 : 10);
									} else {
										final int[] pieceCounts12 = this.pieceCounts;
										final int n14 = 4;
										pieceCounts12[n14] += GameData.saleCut[this.bonusCounter][0] * (this.enabledFlags[1] ? 1 : 1) / (this.discountActive ? 2 : 10);
									}
									++this.baselineScore;
								}
								--this.activeCount;
								this.focusSlot = this.slotIndex;
								this.blockX[this.focusSlot] = 0;
								this.activeSince[this.focusSlot] = System.currentTimeMillis();
								this.delays[this.focusSlot] = Math.abs(this.rng.nextInt() % 3) + 2;
								this.angerTimes[this.focusSlot] = 0L;
								this.boardChanged = true;
								this.angry[this.focusSlot] = false;
								shouldShowAll = true;
								break;
							}
							break;
						}
						case 5: {
							this.confirmed = false;
							int difficulty3 = 0;
							switch (gameAction) {
								case UP:
								case LEFT: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										++this.difficulty2;
									} else {
										--this.difficulty2;
									}
									if (this.difficulty2 < 0) {
										this.difficulty2 = GameData.costPrice.length - 3 - 1;
										break;
									}
									break;
								}
								case RIGHT:
								case DOWN: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										--this.difficulty2;
										if (this.difficulty2 < 0) {
											this.difficulty2 = GameData.costPrice.length - 3 - 1;
											break;
										}
										break;
									} else {
										++this.difficulty2;
										this.difficulty2 %= GameData.costPrice.length - 3;
										break;
									}
								}
								case FIRE: {
									if (this.difficulty2 < 3) {
										difficulty3 = this.difficulty2 + 1;
									} else if (this.difficulty2 == 3) {
										difficulty3 = 4;
									} else if (this.difficulty2 == 4) {
										difficulty3 = 5;
									} else if (this.difficulty2 == 5) {
										difficulty3 = 6;
									} else if (this.difficulty2 == 6) {
										if (this.cupType == 0 || this.cupType == 1) {
											difficulty3 = 7;
										} else if (this.cupType == 2 || this.cupType == 3) {
											difficulty3 = 10;
										}
									} else if (this.difficulty2 == 7) {
										if (this.cupType == 0 || this.cupType == 1) {
											difficulty3 = 8;
										} else if (this.cupType == 2 || this.cupType == 3) {
											difficulty3 = 11;
										}
									} else if (this.difficulty2 == 8) {
										if (this.cupType == 0 || this.cupType == 1) {
											difficulty3 = 9;
										} else if (this.cupType == 2 || this.cupType == 3) {
											difficulty3 = 12;
										}
									}
									this.confirmed = true;
									break;
								}
							}
							switch (keyCode) {
								case KEY_NUM1: {
									this.difficulty2 = 0;
									difficulty3 = 1;
									this.confirmed = true;
									break;
								}
								case KEY_NUM2: {
									this.difficulty2 = 1;
									difficulty3 = 2;
									this.confirmed = true;
									break;
								}
								case KEY_NUM3: {
									this.difficulty2 = 2;
									difficulty3 = 3;
									this.confirmed = true;
									break;
								}
								case KEY_NUM4: {
									this.difficulty2 = 3;
									difficulty3 = 4;
									this.confirmed = true;
									break;
								}
								case KEY_NUM5: {
									this.difficulty2 = 4;
									difficulty3 = 5;
									this.confirmed = true;
									break;
								}
								case KEY_NUM6: {
									this.difficulty2 = 5;
									difficulty3 = 6;
									this.confirmed = true;
									break;
								}
								case KEY_NUM7: {
									this.difficulty2 = 6;
									this.confirmed = true;
									if (this.cupType == 0 || this.cupType == 1) {
										difficulty3 = 7;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										difficulty3 = 10;
										break;
									}
									break;
								}
								case KEY_NUM8: {
									this.difficulty2 = 7;
									this.confirmed = true;
									if (this.cupType == 0 || this.cupType == 1) {
										difficulty3 = 8;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										difficulty3 = 11;
										break;
									}
									break;
								}
								case KEY_NUM9: {
									this.difficulty2 = 8;
									this.confirmed = true;
									if (this.cupType == 0 || this.cupType == 1) {
										difficulty3 = 9;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										difficulty3 = 12;
										break;
									}
									break;
								}
							}
							if (difficulty3 - 1 >= 0 && this.ammo[difficulty3 - 1] < 10 && this.confirmed) {
								if (this.enabledFlags[2] && this.ammo[difficulty3 - 1] <= 5) {
									if (this.pieceCounts[1] >= GameData.costPrice[difficulty3 - 1]) {
										final int[] ammo3 = this.ammo;
										final int n15 = difficulty3 - 1;
										ammo3[n15] += 5;
										final int[] pieceCounts13 = this.pieceCounts;
										final int n16 = 1;
										pieceCounts13[n16] -= GameData.costPrice[difficulty3 - 1];
										break;
									}
									break;
								} else {
									if (this.pieceCounts[1] >= GameData.costPrice[difficulty3 - 1] / 5 * ((this.enabledFlags[2] ? 10 : 5) - this.ammo[difficulty3 - 1])) {
										final int[] pieceCounts14 = this.pieceCounts;
										final int n17 = 1;
										pieceCounts14[n17] -= GameData.costPrice[difficulty3 - 1] / 5 * ((this.enabledFlags[2] ? 10 : 5) - this.ammo[difficulty3 - 1]);
										final int[] ammo4 = this.ammo;
										final int n18 = difficulty3 - 1;
										ammo4[n18] += (this.enabledFlags[2] ? 10 : 5) - this.ammo[difficulty3 - 1];
										break;
									}
									break;
								}
							}
							break;
						}
						case 6: {
							if (this.dayIndex < 7) {
								switch (gameAction) {
									case UP: {
										--this.listRow;
										if (this.listRow == 3) {
											this.listRow = 2;
										}
										if (this.listRow < 0) {
											this.listRow = 4;
										}
										while (this.listRow != 4 && !this.buttonDown[this.listRow]) {
											--this.listRow;
											if (this.listRow < 0) {
												this.listRow = 4;
											}
										}
										break;
									}
									case DOWN: {
										++this.listRow;
										this.listRow %= 5;
										if (this.listRow == 3) {
											this.listRow = 4;
										}
										while (this.listRow != 4 && !this.buttonDown[this.listRow]) {
											++this.listRow;
											this.listRow %= 5;
										}
										break;
									}
									case FIRE: {
										switch (this.listRow) {
											case 0: {
												if (!this.buttonDown[0]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.itemIndex != 2) {
													return;
												}
												timer.pause();
												this.finished2 = true;
												this.flashStartMs = System.currentTimeMillis();
												this.flag = 1;
												int[] array4 = { -1, -1 };
												final int[] array5 = new int[this.slotCount];
												final int[] array6 = new int[this.slotCount];
												final int n39 = 0;
												int n40 = 0;
												for (int i = n39; i < this.slotCount; ++i) {
													if (this.frameStates[i] > 1 && this.angerTimes[i] != 0L) {
														array6[n40] = i;
														array5[n40++] = this.frameStates[i];
													}
												}
												for (int n41 = 0; n41 < this.slotCount; ++n41) {
													for (int n42 = 0; n42 < this.slotCount; ++n42) {
														if (array5[n41] >= array5[n42]) {
															final int n43 = array5[n41];
															array5[n41] = array5[n42];
															array5[n42] = n43;
															final int n44 = array6[n41];
															array6[n41] = array6[n42];
															array6[n42] = n44;
														}
													}
												}
												while (this.blockX[array6[0]] == 0 && this.activeCount > 0) {
													array6[0] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												array4[0] = array6[0];
												while ((this.blockX[array6[1]] == 0 && this.activeCount > 1) || array6[0] == array6[1]) {
													array6[1] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												array4[1] = array6[1];
												for (int n45 = 0; n45 < 2; ++n45) {
													if (this.frameStates[array4[n45]] > 1) {
														final int[] frameStates = this.frameStates;
														final int n46 = array4[n45];
														--frameStates[n46];
														this.angerTimes[array4[n45]] = System.currentTimeMillis() - (this.frameStates[array4[n45]] - 1) * this.jumpInterval * 1000;
													} else {
														this.angerTimes[array4[n45]] = System.currentTimeMillis();
													}
												}
												for (int n47 = 0; n47 < this.slotCount; ++n47) {
													if (this.angerTimes[n47] != 0L) {
														final long[] angerTimes2 = this.angerTimes;
														final int n48 = n47;
														angerTimes2[n48] += (this.flag + 1) * 1000;
													} else {
														final int[] delays2 = this.delays;
														final int n49 = n47;
														delays2[n49] += this.flag + 1;
													}
												}
												++this.bonusPair[0];
												if (this.bonusPair[0] >= 3 || (GameScreen.currentState == 12 && this.bonusPair[0] >= 2)) {
													this.buttonDown[0] = false;
												}
												this.phase2 = this.previousState;
												break;
											}
											case 1: {
												if (GameScreen.currentState == 11 && !this.enabledFlags[8]) {
													return;
												}
												if (!this.buttonDown[1]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.itemIndex != 1) {
													return;
												}
												this.freezeActive = true;
												this.animating = true;
												this.startTime2 = System.currentTimeMillis();
												pointScale *= 2L;
												timer.limit += 20000L;
												this.buttonDown[1] = false;
												if (GameScreen.currentState == 11) {
													this.enabledFlags[8] = false;
												}
												this.phase2 = this.previousState;
												break;
											}
											case 2: {
												if (GameScreen.currentState == 12) {
													return;
												}
												if (this.enabledFlags[9]) {
													if (!this.buttonDown[2]) {
														return;
													}
													this.discountActive = true;
													this.helperStart = System.currentTimeMillis();
													this.buttonDown[2] = false;
													this.enabledFlags[9] = false;
													this.phase2 = this.previousState;
													break;
												} else {
													return;
												}
											}
											case 4: {
												this.phase2 = 7;
												break;
											}
										}
										break;
									}
								}
							} else {
								switch (gameAction) {
									case UP: {
										--this.listRow;
										if (this.listRow < 0) {
											this.listRow = 4;
										}
										while (this.listRow != 4 && !this.buttonDown[this.listRow]) {
											--this.listRow;
											if (this.listRow < 0) {
												this.listRow = 4;
											}
										}
										break;
									}
									case DOWN: {
										++this.listRow;
										this.listRow %= 5;
										while (this.listRow != 4 && !this.buttonDown[this.listRow]) {
											++this.listRow;
											this.listRow %= 5;
										}
										break;
									}
									case FIRE: {
										switch (this.listRow) {
											case 0: {
												if (!this.buttonDown[0]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.itemIndex != 2) {
													return;
												}
												timer.pause();
												this.finished2 = true;
												this.flashStartMs = System.currentTimeMillis();
												this.flag = 1;
												int[] array7 = { -1, -1 };
												final int[] array8 = new int[this.slotCount];
												final int[] array9 = new int[this.slotCount];
												final int n55 = 0;
												int n56 = 0;
												for (int j = n55; j < this.slotCount; ++j) {
													if (this.frameStates[j] > 1 && this.angerTimes[j] != 0L) {
														array9[n56] = j;
														array8[n56++] = this.frameStates[j];
													}
												}
												for (int n57 = 0; n57 < this.slotCount; ++n57) {
													for (int n58 = 0; n58 < this.slotCount; ++n58) {
														if (array8[n57] >= array8[n58]) {
															final int n59 = array8[n57];
															array8[n57] = array8[n58];
															array8[n58] = n59;
															final int n60 = array9[n57];
															array9[n57] = array9[n58];
															array9[n58] = n60;
														}
													}
												}
												while (this.blockX[array9[0]] == 0 && this.activeCount > 0) {
													array9[0] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												array7[0] = array9[0];
												while ((this.blockX[array9[1]] == 0 && this.activeCount > 1) || array9[0] == array9[1]) {
													array9[1] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												array7[1] = array9[1];
												for (int n61 = 0; n61 < 2; ++n61) {
													if (this.frameStates[array7[n61]] > 1) {
														final int[] frameStates2 = this.frameStates;
														final int n62 = array7[n61];
														--frameStates2[n62];
														this.angerTimes[array7[n61]] = System.currentTimeMillis() - (this.frameStates[array7[n61]] - 1) * this.jumpInterval * 1000;
													} else {
														this.angerTimes[array7[n61]] = System.currentTimeMillis();
													}
												}
												for (int n63 = 0; n63 < this.slotCount; ++n63) {
													if (this.angerTimes[n63] != 0L) {
														final long[] angerTimes3 = this.angerTimes;
														final int n64 = n63;
														angerTimes3[n64] += (this.flag + 1) * 1000;
													} else {
														final int[] delays3 = this.delays;
														final int n65 = n63;
														delays3[n65] += this.flag + 1;
													}
												}
												++this.bonusPair[0];
												if (this.bonusPair[0] >= 3 || (GameScreen.currentState == 12 && this.bonusPair[0] >= 2)) {
													this.buttonDown[0] = false;
												}
												this.phase2 = this.previousState;
												break;
											}
											case 1: {
												if (GameScreen.currentState == 11 && !this.enabledFlags[8]) {
													return;
												}
												if (!this.buttonDown[1]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.itemIndex != 1) {
													return;
												}
												this.freezeActive = true;
												this.animating = true;
												this.startTime2 = System.currentTimeMillis();
												pointScale *= 2L;
												timer.limit += 20000L;
												this.buttonDown[1] = false;
												if (GameScreen.currentState == 11) {
													this.enabledFlags[8] = false;
												}
												this.phase2 = this.previousState;
												break;
											}
											case 2: {
												if (GameScreen.currentState == 12) {
													return;
												}
												if (this.enabledFlags[9]) {
													if (!this.buttonDown[2]) {
														return;
													}
													this.discountActive = true;
													this.helperStart = System.currentTimeMillis();
													this.buttonDown[2] = false;
													this.enabledFlags[9] = false;
													this.phase2 = this.previousState;
													break;
												} else {
													return;
												}
											}
											case 3: {
												if (GameScreen.currentState == 12) {
													return;
												}
												if (this.enabledFlags[10]) {
													if (!this.buttonDown[3]) {
														return;
													}
													if (this.dayIndex % 7 != 5 && this.dayIndex % 7 != 6) {
														return;
													}
													System.out.println("right day to use helper");
													this.alertActive = true;
													this.alertTime = System.currentTimeMillis();
													this.buttonDown[3] = false;
													this.enabledFlags[10] = false;
													this.phase2 = this.previousState;
													break;
												} else {
													return;
												}
											}
											case 4: {
												this.phase2 = 7;
												break;
											}
										}
										break;
									}
								}
							}
							break;
						}
						case 7: {
							switch (gameAction) {
								case LEFT: {
									--this.bonus;
									if (this.bonus < 0) {
										this.bonus = this.difficulty - 1;
									}
									this.confirmPressed = true;
									break;
								}
								case RIGHT: {
									++this.bonus;
									this.bonus %= this.difficulty;
									this.downPressed = true;
									break;
								}
								case FIRE: {
									this.phase2 = this.previousState;
									break;
								}
							}
							break;
						}
					}
					if (shouldShowAll) {
						this.phase2 = 1;
						this.cupLevels = new int[3];
						this.cartItems = new int[5];
						this.cupType = 0;
						this.competeCount = 0;
						this.bonusIndex = 0;
						this.mute = false;
					}
				}
			}
		}
	}

	protected final void handleOrderBoardKey(int keyCode) {
        if (frameCounter < toTicks(1000)) {
            return;
        }
        int gameAction = this.getGameAction(keyCode);
        boolean resetFlag = false;
        switch(this.selection) {
            case 0:
                if (this.dayIndex == 0 && this.lifeCount == 0) {
                    if (this.confirmPending) {
                        this.setState(11);
                    }
                    this.confirmPending = true;
                    break;
                }
                if (this.dayIndex != 2 && this.dayIndex != 9 && this.dayIndex != 16 && this.dayIndex != 23) {
                    switch(gameAction) {
                        case FIRE:
                            this.actionCount = 0;
                            this.setState(9);
                            System.out.println("set SHOPPING-----------dev01--");
                            break;
                        default:
                            break;
                    }
                    break;
                }
                this.setState(12);
                break;
            default:
                break;
            case 1:
                this.selection = 2;
                this.cupLevels[0] = 1;
                this.cupLevels[1] = 0;
                this.cupLevels[2] = 0;
                this.boardData.guans[9] = 0;
                this.boardData.guans[10] = 0;
                this.competeCount = 3;
                this.cupType = 3;
                this.difficulty2 = 3;
                break;
            case 2:
                // ingredients selection
                boolean valid = false;
                int nextIngredientId = 0;
                this.confirmed = false;
                switch(gameAction) {
                    case UP:
                    case LEFT:
                        --this.difficulty2;
                        if (this.difficulty2 < 3) {
                            this.difficulty2 = GameData.costPrice.length - 3 - 1;
                        }
                        break;
                    case RIGHT:
                    case DOWN:
                        ++this.difficulty2;
                        if (this.difficulty2 > GameData.costPrice.length - 3 - 1) {
                            this.difficulty2 = 3;
                        }
                        break;
                    case FIRE:
                        this.confirmed = true;
                        if (this.difficulty2 < 3) {
                            nextIngredientId = this.difficulty2 + 1;
                        } else if (this.difficulty2 == 3) {
                            nextIngredientId = 4;
                        } else if (this.difficulty2 == 4) {
                            nextIngredientId = 5;
                        } else if (this.difficulty2 == 5) {
                            nextIngredientId = 6;
                        } else if (this.difficulty2 == 6) {
                            if (this.cupType != 0 && this.cupType != 1) {
                                if (this.cupType == 2 || this.cupType == 3) {
                                    nextIngredientId = 10;
                                }
                            } else {
                                nextIngredientId = 7;
                            }
                        } else if (this.difficulty2 == 7) {
                            if (this.cupType != 0 && this.cupType != 1) {
                                if (this.cupType == 2 || this.cupType == 3) {
                                    nextIngredientId = 11;
                                }
                            } else {
                                nextIngredientId = 8;
                            }
                        } else if (this.difficulty2 == 8) {
                            if (this.cupType != 0 && this.cupType != 1) {
                                if (this.cupType == 2 || this.cupType == 3) {
                                    nextIngredientId = 12;
                                }
                            } else {
                                nextIngredientId = 9;
                            }
                        }
                        break;
                }
                switch(keyCode) {
                    case KEY_POUND:
                        for(int i = 0; i < this.bonusIndex; ++i) {
                            System.out.println("chooseMaterial[" + i + "]===============" + this.cartItems[i]);
                            // 根据 unlockOrder 排序
                            for(int a = 0; a < this.bonusIndex; ++a) {
                                if (GameData.itemLevel[this.cartItems[i] - 1] < GameData.itemLevel[this.cartItems[a] - 1]) {
                                    int temp = this.cartItems[i];
                                    this.cartItems[i] = this.cartItems[a];
                                    this.cartItems[a] = temp;
                                }
                            }
                        }
                        this.downPressed = true;
                        this.selection = 3;
                        for(int a = 0; a < this.finalSlots.length; ++a) {
                            if (a == 0) {
                                this.finalSlots[a] = 4;
                            } else if (a > 0 && a < 2) {
                                this.finalSlots[a] = 1;
                            } else if (a > 1 && a < 4) {
                                this.finalSlots[a] = 0;
                            } else if (a < this.finalSlots.length) {
                                this.finalSlots[a] = this.cartItems[a - 4];
                            }
                            System.out.println("FinishedIce[" + a + "]===============" + this.finalSlots[a]);
                        }
                        break;
                    case KEY_NUM0:
                        resetFlag = true;
                        confirmPressed = true;
                        break;
                    case KEY_NUM4:
                        difficulty2 = 3; nextIngredientId = 4; confirmed = true; break;
                    case KEY_NUM5:
                        difficulty2 = 4; nextIngredientId = 5; confirmed = true; break;
                    case KEY_NUM6:
                        difficulty2 = 5; nextIngredientId = 6; confirmed = true; break;
                    case KEY_NUM7:
                        difficulty2 = 6; confirmed = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 7;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 10;
                        break;
                    case KEY_NUM8:
                        difficulty2 = 7; confirmed = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 8;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 11;
                        break;
                    case KEY_NUM9:
                        difficulty2 = 8; confirmed = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 9;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 12;
                        break;
                }

                if (bonusIndex > 4 && keyCode != KEY_POUND) {
                    resetFlag = true;
                } else {
                    for(int i = 0; i < this.bonusIndex; ++i) {
                        if (this.cartItems[i] == nextIngredientId && nextIngredientId != 0) {
                            valid = true;
                        }
                    }
                    if (!valid && nextIngredientId != 0) {
                        this.cartItems[this.bonusIndex++] = nextIngredientId;
                    }
                    confirmed = true;
                }
                System.out.println("state2----end");
                break;
            case 3:
                switch(gameAction) {
                    case LEFT:
                    case RIGHT:
                        ++this.choiceIndex;
                        this.choiceIndex %= 2;
                        return;
                    case FIRE:
                        if (this.choiceIndex == 0) {
                            for(int i = 0; i < 10; ++i) {
                                if (dayIndex == 11 || dayIndex == 30) {
                                    this.boardData.guans[i] = 0;
                                } else {
                                    this.boardData.guans[10 + i] = 0;
                                }
                            }
                            
                            for(int i = 0; i < this.finalSlots.length; ++i) {
                                this.boardData.guans[i] = this.finalSlots[i];
                                if (i != 0 && this.finalSlots[i] != 0) {
                                    this.boardData.guans[9] += GameData.costPrice[this.finalSlots[i] - 1] / 5;
                                }
                            }
                            this.boardData.guans[10] = this.boardData.guans[9] + 100;
                            
                            // 将配置保存到记录
                            String gameConfig = "" + this.boardData.guans[0];
                            for(int i = 1; i < this.boardData.guans.length; ++i) {
                                gameConfig = gameConfig + "," + this.boardData.guans[i];
                            }
                            this.boardData.writeRecord(this.boardData.baseId + this.boardData.extraCount + 11, gameConfig, false);
                            
                            this.selection = 0;
                            frameCounter = 0;
                        } else {
                            this.selection = 2;
                        }
                    default:
                        return;
                }
        }

        if (resetFlag) {
            // 重置所有数据到初始状态 (Reset all data to initial state)
            this.selection = 2;
            this.boardData.guans[9] = 0;
            this.boardData.guans[10] = 0;
            this.cupLevels[0] = 1;
            this.cupLevels[1] = 0;
            this.cupLevels[2] = 0;
            this.competeCount = 3;
            this.cupType = 3;
            this.cartItems = new int[5]; // Clear selected items
            this.bonusIndex = 0; // Reset selection count
        }
    }

	protected final void handleMainMenuKey(int keyCode) {
        if (this.debugKeys) {
            boolean actionTaken = false;
            switch (keyCode) {
                case KEY_NUM1:
                    this.itemIndex = 0;
                    actionTaken = true;
                    break;
                case KEY_NUM2:
                    this.itemIndex = 1;
                    actionTaken = true;
                    break;
                case KEY_NUM3:
                    this.itemIndex = 2;
                    actionTaken = true;
                    break;
                case KEY_NUM4:
                    this.startSecondStore();
                    this.setState(11);
                    break;
                case KEY_NUM5:
                default:
                    break;
                case KEY_NUM6:
                    this.dayIndex = 20;
                    this.pieceCounts[5] = 10000;

                    for(int i = 0; i < this.enabledFlags.length; ++i) {
                        this.enabledFlags[i] = true;
                    }

                    this.menuDirty = true;
                    this.initDay();
                    this.setState(11);
                    break;
                case KEY_NUM7:

                    this.dayIndex = 26;
                    this.pieceCounts[5] = 10000;

                    for(int i = 0; i < this.enabledFlags.length; ++i) {
                        this.enabledFlags[i] = true;
                    }

                    this.boardData.guans[10] = 4;
                    this.boardData.guans[0] = 4;
                    this.boardData.guans[11] = 1;
                    this.boardData.guans[1] = 1;
                    this.boardData.guans[12] = 0;
                    this.boardData.guans[2] = 0;
                    this.boardData.guans[3] = 0;
                    this.boardData.guans[14] = 5;
                    this.boardData.guans[4] = 5;
                    this.boardData.guans[15] = 6;
                    this.boardData.guans[5] = 6;
                    this.boardData.guans[6] = 10;
                    this.boardData.guans[7] = 11;
                    this.boardData.guans[8] = 12;
                    this.boardData.guans[9] = 30;
                    this.boardData.guans[10] = this.boardData.guans[9] + 100;

                    this.boardData.guans[18] = 44;
                    this.boardData.guans[19] = this.boardData.guans[18] + 50;
                    String gameConfig = "" + this.boardData.guans[0];
                    for(int i = 1; i < this.boardData.guans.length; ++i) {
                        gameConfig = gameConfig + "," + this.boardData.guans[i];
                    }
                    this.boardData.writeRecord(this.boardData.baseId + this.boardData.extraCount+11, gameConfig, false);

                    this.menuDirty = true;
                    this.initDay();
                    this.difficulty = 9;
                    this.setState(11);
                    break;
            }

            if (actionTaken) {
                this.pieceCounts[5] = 10000;

                this.menuDirty = true;

                this.boughtItem = true;

                this.paused2 = true;

                this.initDay();
                this.setState(12);
            }
        }

        switch (getGameAction(keyCode)) {
            case UP:
                --this.level;
                System.out.println("isPlayed=====" + this.isPlayed);
                System.out.println("scores.saveLevelData[0]====" + this.boardData.ranks_single[0]);
                if (this.isPlayed) {
                    if (this.boardData.ranks_single[0] < 7) {
                        if (this.level < 0) {
                            this.level = this.cachedLevels.length - 1;
                            return;
                        }
                    } else if (this.level < 0) {
                        this.level = this.bonusMenu.length - 1;
                        return;
                    }
                } else if (this.boardData.ranks_single[0] < 7) {
                    if (this.level < 1) {
                        this.level = this.cachedLevels.length - 1;
                        return;
                    }
                } else if (this.level < 0) {
                    this.level = this.altMenuItems.length - 1;
                    return;
                }
                break;
            case LEFT:
            case RIGHT:
                int menuItem;
                if (this.boardData.ranks_single[0] < 7) {
                    menuItem = this.cachedLevels[this.level];
                } else if (!this.isPlayed) {
                    menuItem = this.altMenuItems[this.level];
                } else {
                    menuItem = this.bonusMenu[this.level];
                }
                if (menuItem == 6) {
                    // 切换音乐开关 (Toggle music)
                    this.boardData.values[0]++;
                    this.boardData.values[0] %= 2;
                    if (this.boardData.values[0] == 0) {
                        stopMusic();
                    }
                    this.boardData.setInt(0, this.boardData.values[0]);
                    return;
                }
                break;
            case DOWN:
                ++this.level;
                if (this.isPlayed) {
                    if (this.boardData.ranks_single[0] < 7) {
                        if (this.level >= this.cachedLevels.length) {
                            this.level = 0;
                            return;
                        }
                    } else if (this.level >= this.bonusMenu.length) {
                        this.level = 0;
                        return;
                    }
                } else if (this.boardData.ranks_single[0] < 7) {
                    if (this.level >= this.cachedLevels.length) {
                        this.level = 1;
                        return;
                    }
                } else if (this.level >= this.altMenuItems.length) {
                    this.level = 0;
                    return;
                }
                break;
            case FIRE:
                this.activateMenuItem();
                break;
            default:
        }
    }

	protected final void handleRecordsKey(int keyCode) {
        if (Math.abs(keyCode) == this.exitKey || Math.abs(keyCode) == this.altExitKey) {
            this.setState(2);
        }

        switch(this.getGameAction(keyCode)) {
            case LEFT:
                this.confirmPressed = true;
                ++this.pageIndex;
                this.pageIndex %= 2;
                break;
            case RIGHT:
                this.downPressed = true;
                ++this.pageIndex;
                this.pageIndex %= 2;
                break;
            case FIRE:
                this.setState(2);
        }

    }

	protected final void activateMenuItem() {
        int menuValue;
        if (this.boardData.ranks_single[0] < 7) {
            menuValue = this.cachedLevels[this.level];
        } else if (!this.isPlayed) {
            menuValue = this.altMenuItems[this.level];
        } else {
            menuValue = this.bonusMenu[this.level];
        }

        switch(menuValue) {
            case 1:
                this.loadGame();
                this.setState(11);
                break;
            case 2:
                if (this.boardData.ranks_single[0] > 6) {
                    if (this.isPlayed) {
                        this.setState(6);
                        this.inputStage = 2;
                        this.cursor = 1;
                        return;
                    }

                    this.startSecondStore();
                    this.setState(11);
                    return;
                }
                break;
            case 3:
                this.boardData.strings[0] = "iGame Sushi";
                this.setState(6);
                break;
            case 4:
                this.boardData.ranks_single = parseInts(this.splitStrings(this.boardData.readRecord(this.boardData.baseId + this.boardData.extraCount + 2, "", false)));
                this.setState(3);
                break;
            case 5:
                this.setState(3);
                break;
            case 6:
                break;
            case 7:
                this.setState(5);
                break;
            case 8:
                this.setState(13);
                break;
            case 9:
                this.showDialog(1);
        }

    }

	public final void saveGame() {
        System.out.println("Save");
        this.active = false;
        try {
            String saveState1 = "";
            String saveState2;
            String[] saveState4 = new String[this.boardData.gamenum.length];
            String saveState5;
            String saveState6 = "";
            saveState1 = saveState1 + this.dayIndex;

            int i;
            for(i = 1; i < this.pieceCounts.length; ++i) {
                saveState1 = saveState1 + "," + this.pieceCounts[i];
            }

            for(i = 0; i < GameData.costPrice.length; ++i) {
                saveState1 = saveState1 + "," + this.ammo[i];
            }

            saveState1 = saveState1 + "," + this.bonusPair[0] + "," + this.bonusPair[1];
            saveState2 = this.phase2 + "," + this.competeCount + "," + this.cupLevels[0] + "," + this.cupLevels[1] + "," + this.cupLevels[2] + "," + this.bonusIndex + "," + this.cartItems[0] + "," + this.cartItems[1] + "," + this.cartItems[2] + "," + this.cartItems[3] + "," + this.cartItems[4];

            for(i = 0; i < this.finalSlots.length; ++i) {
                saveState2 = saveState2 + "," + this.finalSlots[i];
            }

            saveState2 = saveState2 + "," + this.focusSlot + "," + this.bonusCounter;
            saveState4[0] = "" + this.blockX[0];
            saveState4[1] = "" + this.frameStates[0];
            saveState4[2] = "" + this.hitCounts[0];
            saveState4[3] = "" + this.blockY[0];
            saveState4[4] = "" + this.blockType[0];

            for(i = 1; i < this.boardData.gamenum[0].length; ++i) {
                if (i < this.slotCount) {
                    saveState4[0] = saveState4[0] + "," + this.blockX[i];
                    saveState4[1] = saveState4[1] + "," + this.frameStates[i];
                    saveState4[2] = saveState4[2] + "," + this.hitCounts[i];
                    saveState4[3] = saveState4[3] + "," + this.blockY[i];
                    saveState4[4] = saveState4[4] + "," + this.blockType[i];
                } else {
                    saveState4[0] = saveState4[0] + "," + -1;
                    saveState4[1] = saveState4[1] + "," + -1;
                    saveState4[2] = saveState4[2] + "," + -1;
                    saveState4[3] = saveState4[3] + "," + -1;
                    saveState4[4] = saveState4[4] + "," + -1;
                }
            }

            saveState5 = "" + this.timer.elapsedSeconds();

            for(i = 0; i < GameData.tmpNeedCnt[6][0]; ++i) {
                if (i < this.slotCount) {
                    saveState5 = saveState5 + "," + (this.angerTimes[i] == 0L ? 0L : (System.currentTimeMillis() - this.angerTimes[i]) / 1000L);
                } else {
                    saveState5 = saveState5 + "," + -1;
                }
            }

            for(i = 0; i < GameData.tmpNeedCnt[6][0]; ++i) {
                if (i < this.slotCount) {
                    saveState5 = saveState5 + "," + (this.delays[i] - (this.activeSince[i] == 0L ? 0L : (System.currentTimeMillis() - this.activeSince[i]) / 1000L));
                } else {
                    saveState5 = saveState5 + "," + -1;
                }
            }

            saveState5 = saveState5 + "," + (this.startTime2 == 0L ? 0L : (System.currentTimeMillis() - this.startTime2) / 1000L);
            saveState5 = saveState5 + "," + (this.helperStart == 0L ? 0L : (System.currentTimeMillis() - this.helperStart) / 1000L);
            saveState5 = saveState5 + "," + (this.alertTime == 0L ? 0L : (System.currentTimeMillis() - this.alertTime) / 1000L);

            for(i = 0; i < this.enabledFlags.length; ++i) {
                saveState6 = saveState6 + this.enabledFlags[i] + ",";
            }

            saveState6 = saveState6 + this.animating + "," + this.discountActive + "," + this.alertActive;
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 2, saveState1, false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 3, saveState2, false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 4, saveState4[0], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 5, saveState4[1], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 6, saveState4[2], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 7, saveState4[3], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 8, saveState4[4], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 9, saveState5, false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 10, saveState6, false);
            this.active = true;
        } catch (Exception e) {
            System.out.println("Save err:" + e.toString());
            this.active = true;
        }

    }

    public final synchronized void loadGame() {
        System.out.println("Load");
        try {
            int[][] saved = new int[boardData.gamenum.length][boardData.gamenum[0].length];
            int[] savedGrid = GameScreen.parseInts(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 2, "", false)));
            int[] saveCounters = GameScreen.parseInts(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 3, "", false)));
            saved[0] = GameScreen.parseInts(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 4, "", false)));
            saved[1] = GameScreen.parseInts(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 5, "", false)));
            saved[2] = GameScreen.parseInts(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 6, "", false)));
            saved[3] = GameScreen.parseInts(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 7, "", false)));
            saved[4] = GameScreen.parseInts(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 8, "", false)));
            long[] savedInventory = GameScreen.parseLongs(splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 9, "", false)));
            String[] savedTimes = splitStrings(boardData.readRecord(boardData.extraCount + boardData.baseId + 10, "", false));
            dayIndex = savedGrid[0];
            System.out.println("Level: " + dayIndex);
            slotCount = GameData.tmpNeedCnt[dayIndex][0] + (enabledFlags[6] ? 1 : 0);      if(slotCount >= 5) { frontFacing = true; }
            pieceCounts[0] = GameData.tmpNeedCnt[dayIndex][1];
            for(int i = 1; i < pieceCounts.length; i++) {
                pieceCounts[i] = savedGrid[i];
            }
            for(int i = 0; i < ammo.length; i++) {
                ammo[i] = savedGrid[i + 6];
            }
            bonusPair[0] = savedGrid[18];
            bonusPair[1] = savedGrid[19];
            cupLevels = new int[3];
            cartItems = new int[5];
            phase2 = saveCounters[0];
            competeCount = saveCounters[1];
            for(int i = 0; i < competeCount; i++) {
                cupLevels[i] = saveCounters[i + 2];
            }
            bonusIndex = saveCounters[5];
            for(int i = 0; i < bonusIndex; i++) {
                cartItems[i] = saveCounters[i + 6];
            }
            for(int i = 0; i < finalSlots.length; i++) {
                finalSlots[i] = saveCounters[i + 11];
            }
            focusSlot = -1;
            bonusCounter = saveCounters[21];
            boardChanged = focusSlot != -1;
            if(boardData.values[1] == 1) {
                pledgedSlots = new boolean[slotCount];
            }

            activeCount = 0;
            blockX = new int[slotCount];
            frameStates = new int[slotCount];
            hitCounts = new int[slotCount];
            blockY = new int[slotCount];
            blockType = new int[slotCount];
            ghostY = new int[slotCount];
            angry = new boolean[slotCount];
            gridCells = new int[slotCount];

            int free = (slotCount > 4 ? 7 : 5) - slotCount;
            for(int j = 0; j < slotCount; j++) {
                gridCells[j] = 1;
            }

            for(int j = 0; j < slotCount; j++) {         blockX[j] = saved[0][j];
                frameStates[j] = saved[1][j];
                hitCounts[j] = saved[2][j];          blockY[j] = saved[3][j];
                blockType[j] = saved[4][j];          ghostY[j] = (getHeight() - spriteHeight("order")) - 15;
                if(blockX[j] != 0) {
                    activeCount++;
                }
                if(hitCounts[j] != 0) {
                    angry[j] = true;
                }
                if(free > 0) {         gridCells[j] += Math.abs(rng.nextInt()) % 2;
                    if(gridCells[j] != 1) free--;
                }
            }

            angerTimes = new long[slotCount];
            delays = new int[slotCount];
            activeSince = new long[slotCount];
            noteTimes = new long[slotCount];
            for(int j = 0; j < slotCount; j++) {
                angerTimes[j]   = (System.currentTimeMillis() - savedInventory[j + 1] * 1000L) + 5000L;
            }

            for(int j = 0; j < slotCount; j++) {
                delays[j] = (int)savedInventory[j + 8];
            }

            for(int j = 0; j < slotCount; j++) {
                activeSince[j] = System.currentTimeMillis() + 5000L;
            }
            startTime2 = (System.currentTimeMillis() - savedInventory[15] * 1000L) + 5000L;
            helperStart = (System.currentTimeMillis() - savedInventory[16] * 1000L) + 5000L;
            alertTime = (System.currentTimeMillis() - savedInventory[17] * 1000L) + 5000L;
            jumpInterval = enabledFlags[0] ? (GameData.pointPos[dayIndex > 13 ? 1 : 0] * 11) / 10 : GameData.pointPos[dayIndex > 13 ? 1 : 0];      for(int j = 0; j < enabledFlags.length; j++) {
                enabledFlags[j] = savedTimes[j].equals("true");
            }
            freezeActive = savedTimes[11].equals("true");
            animating = savedTimes[11].equals("true");
            discountActive = savedTimes[12].equals("true");
            alertActive = savedTimes[13].equals("true");
            if(animating) {
                pointScale *= 2;
            }

            buttonDown[0] = enabledFlags[7] ? bonusPair[0] <= 3 : false;
            buttonDown[1] = enabledFlags[8];
            buttonDown[2] = enabledFlags[9];
            buttonDown[3] = enabledFlags[10];             if(savedInventory[0] < GameData.begin_pos[dayIndex / 7] + (freezeActive ? 20 : 0) && savedInventory[0] > 0L) {
                timer = new Countdown(GameData.begin_pos[dayIndex / 7], false);
                timer.restart(savedInventory[0]);
                if(freezeActive) {
                    timer.limit += 20000L;
                }
                menuDirty = false;
                if(dayIndex >= 23) difficulty = 10;
                else
                if(dayIndex >= 20) difficulty = 9;
                else
                if(dayIndex >= 19) difficulty = 8;
                else
                if(dayIndex >= 16) difficulty = 7;
                else
                if(dayIndex >= 14) difficulty = 6;
                else
                if(dayIndex >= 12) difficulty = 5;
                else
                if(dayIndex >= 10) difficulty = 4;
                else
                if(dayIndex >= 8) difficulty = 3;
                else
                if(dayIndex >= 7) difficulty = 2;
                else
                if(dayIndex >= 6) difficulty = 7;
                else
                if(dayIndex >= 5) difficulty = 6;
                else
                if(dayIndex >= 4) difficulty = 5;
                else
                if(dayIndex >= 2) difficulty = 4;
                else
                if(dayIndex >= 1) difficulty = 3;
            } else {
                menuDirty = true;
                initDay();
            }
            paused = false;
            return;
        } catch(Exception e) {
            System.out.println("Load err:" + e);
            return;
        }
    }

    private final void startSecondStore() {
        System.out.println("in initHLGAME");
        dayIndex = 7;     menuDirty = true;
        for(int i = 0; i < enabledFlags.length; i++)
            enabledFlags[i] = false;

        for(int i = 0; i < pieceCounts.length; i++)
            if(i == 5 && dayIndex == 7 & bonusArmed) {
                bonusArmed = false;
                comboCount2 = pieceCounts[5] / 2;
                pieceCounts[5] = pieceCounts[5] / 2;
            } else
            if(i != 5 || pieceCounts[5] != comboCount2) {
                pieceCounts[i] = 0;
            }

        for(int i = 6; i < 9; i++)
            boardData.strings[i] = "0";

        boardData.setString(6, "0");
        boardData.setInt(2, 1);
        alertStep = 0;
        blinkPhase = 0;
        bonusArmed = false;
        announceReady = false;
        isPlayed = true;
        initDay();
    }

    private final void startNewGame() {
        System.out.println("in initgame");
        dayIndex = 0;
        lifeCount = 0;     menuDirty = true;
        for(int i = 0; i < enabledFlags.length; i++)
            enabledFlags[i] = false;

        for(int i = 0; i < pieceCounts.length; i++)
            if(i == 5 & bonusArmed) {
                bonusArmed = false;
                comboCount2 = pieceCounts[5] / 2;
                pieceCounts[5] = pieceCounts[5] / 2;
            } else
            if(i != 5 || pieceCounts[5] != comboCount2) {
                pieceCounts[i] = 0;
            }

        for(int i = 0; i < 4; i++)
            boardData.strings[i] = "0";

        boardData.setString(0, "iGame Sushi");
        boardData.setInt(2, 1);
        alertStep = 0;
        blinkPhase = 0;
        bonusArmed = false;
        announceReady = false;
        isPlayed = true;
        initDay();
    }

    public final void initDay() {
        System.out.println("initLevel");
        if(!boughtItem) {
            timer = new Countdown(GameData.begin_pos[dayIndex / 7], false);
        } else {
            timer = new Countdown(GameData.begin_pos[2], false);
        }
        if(animating) pointScale /= 2;
        instanceCount = 0;
        finished = false;
        paused = false;
        // difficulty follows the day; days 1 to 6 use their own scale
        if(dayIndex >= 23) difficulty = 10;
        else
        if(dayIndex >= 20) difficulty = 9;
        else
        if(dayIndex >= 19) difficulty = 8;
        else
        if(dayIndex >= 16) difficulty = 7;
        else
        if(dayIndex >= 14) difficulty = 6;
        else
        if(dayIndex >= 12) difficulty = 5;
        else
        if(dayIndex >= 10) difficulty = 4;
        else
        if(dayIndex >= 8) difficulty = 3;
        else
        if(dayIndex >= 7) difficulty = 2;
        else
        if(dayIndex >= 6) difficulty = 7;
        else
        if(dayIndex >= 5) difficulty = 6;
        else
        if(dayIndex >= 4) difficulty = 5;
        else
        if(dayIndex >= 2) difficulty = 4;
        else
        if(dayIndex >= 1) difficulty = 3;
        jumpInterval = enabledFlags[0] ? (GameData.pointPos[dayIndex > 13 ? 1 : 0] * 11) / 10 : GameData.pointPos[dayIndex > 13 ? 1 : 0];
        slotCount = GameData.tmpNeedCnt[dayIndex][0] + (enabledFlags[6] ? 1 : 0);
        if(boughtItem) {
            remainingRivals = GameData.bonusEventCfg[itemIndex][2];
            slotCount = GameData.bonusEventCfg[itemIndex][3];
        }         if(boardData.values[1] == 1) {
            pledgedSlots = new boolean[slotCount];
            ready = false;
        }
        blockX = new int[slotCount];
        blockY = new int[slotCount];
        blockType = new int[slotCount];
        ghostY = new int[slotCount];
        for(int i = 0; i < slotCount; i++)
            if(getHeight() < 210) ghostY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
            else
                ghostY[i] = (getHeight() - spriteHeight("order")) - 15;

        activeSince = new long[slotCount];
        delays = new int[slotCount];
        noteTimes = new long[slotCount];
        angerTimes = new long[slotCount];
        frameStates = new int[slotCount];
        angry = new boolean[slotCount];
        hitCounts = new int[slotCount];
        eventTimes = new long[slotCount];
        cupLevels = new int[3];
        cartItems = new int[5];
        competeCount = 0;
        bonusIndex = 0;
        difficulty2 = 0;
        dropRate = 0;
        focusSlot = -1;
        boardChanged = false;
        phase2 = 1;
        for(int i = 0; i < ammo.length; i++)
            ammo[i] = enabledFlags[2] ? 10 : 5;

        for(int i = 0; i < pieceCounts.length - 1; i++)
            pieceCounts[i] = 0;     pieceCounts[0] = GameData.tmpNeedCnt[dayIndex][1];
        bonusPair[0] = 0;
        bonusPair[1] = 0;         freezeActive = false;
        animating = false;
        discountActive = false;
        alertActive = false;
        if(boughtItem) {
            for(int i = 0; i < 4; i++)
                if(itemIndex == 1 && i == 1) buttonDown[i] = true;
                else
                if(itemIndex == 2 && i == 0) buttonDown[i] = true;
                else
                    buttonDown[i] = false;

        } else {
            for(int i = 0; i < 4; i++)
                buttonDown[i] = enabledFlags[i + 4 + 3];

            saveGame();
        }
    }

    protected final void lineUpCustomers() {
        blockY[0] = getWidth() - Math.abs(rng.nextInt() % 2) * 50;
        delays[0] = 0;
        activeSince[0] = System.currentTimeMillis();
        activeCount = 0;
        int free = (slotCount > 4 ? 7 : 5) - slotCount;
        gridCells = new int[slotCount];
        for(int j = 0; j < slotCount; j++)
            gridCells[j] = 1;
        for(int j = 1; j < slotCount; j++) {
            if(free > 0) {
                gridCells[j] += Math.abs(rng.nextInt()) % 2;
                if(gridCells[j] != 1) {
                    free--;
                }
            }
            blockY[j] = blockY[j - 1] + gridCells[j] * 50;     activeSince[j] = System.currentTimeMillis();
            delays[j] = (enabledFlags[5] ? 0 : Math.abs(rng.nextInt() % 3)) + 2;
        }
    }

    protected final void updateDay() {
        try {
            for(int i = 0; i < slotCount; i++) {
                if(blockY[i] > GameData.viewPortRankModelPt1CmdPos[0][0]) {
                    blockY[i]--;
                }
                if(ghostY[i] - 2 >= (GameData.viewPortRankModelPt1CmdPos[0][1] - 5) - 10) {
                    ghostY[i] -= 2;
                }
                if(blockY[i] <= GameData.viewPortRankModelPt1CmdPos[0][0]) {
                    if(frontFacing) {
                        if(ghostY[i] > GameData.viewPortRankModelPt1CmdPos[1][1]) {
                            ghostY[i]--;
                        } else
                        if(blockY[(i + slotCount - 1) % slotCount] > 50) {              blockY[i] = blockY[(i + slotCount - 1) % slotCount] + gridCells[i] * 50;      ghostY[i] = (getHeight() - spriteHeight("order")) - 15;
                            if(getHeight() < 210) ghostY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
                            else
                                ghostY[i] = (getHeight() - spriteHeight("order")) - 15;
                        } else {
                            blockY[i] = getWidth() + 50;
                            if(getHeight() < 210) ghostY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
                            else
                                ghostY[i] = (getHeight() - spriteHeight("order")) - 15;
                        }
                        if(ghostY[i] < origin[1] + GameData.viewPortRankModelPt1CmdPos[1][1] && blockY[i] == GameData.viewPortRankModelPt1CmdPos[0][1]) {
                            if(ghostY[(i + slotCount - 1) % slotCount] > 50) {              ghostY[i] = ghostY[(i + slotCount - 1) % slotCount] + gridCells[i] * 50;      } else
                            {               blockY[i] = getWidth();
                                if(getHeight() < 210) ghostY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
                                else
                                    ghostY[i] = (getHeight() - spriteHeight("order")) - 15;
                            }
                        }
                    } else
                    if(blockY[i] < 0) {
                        if(blockY[(i + slotCount - 1) % slotCount] > 50) {              blockY[i] = blockY[(i + slotCount - 1) % slotCount] + gridCells[i] * 50;      } else
                        {               blockY[i] = getWidth() + 50;
                        }
                    }
                }             try {        if((System.currentTimeMillis() - angerTimes[i]) / 1000L >= jumpInterval * 3 + 2 && angry[i]) {
                        angry[i] = false;
                        if(boughtItem) {
                            if(itemIndex == 1 || itemIndex == 2 && jumpCount > 2) finished = true;
                        }
                    } else
                    if(angerTimes[i] != 0L && (System.currentTimeMillis() - angerTimes[i]) / 1000L >= jumpInterval * 3 && hitCounts[i] == 0) {          angry[i] = true;
                        blockX[i] = 0;
                        frameStates[i] = 1;
                        activeCount--;
                        if(activeCount == 0) {              dropRate = i;
                        }
                        activeSince[i] = System.currentTimeMillis();
                        delays[i] = (enabledFlags[5] ? 0 : Math.abs(rng.nextInt() % 3)) + 2;
                        pieceCounts[1] -= 10;
                        hitCounts[i]++;
                        jumpCount++;
                    } else
                    if(angerTimes[i] != 0L && (System.currentTimeMillis() - angerTimes[i]) / 1000L >= jumpInterval * 2)
                        frameStates[i] = 3;
                    else
                    if(angerTimes[i] != 0L && (System.currentTimeMillis() - angerTimes[i]) / 1000L >= jumpInterval)
                        frameStates[i] = 2;
                } catch(Exception e) {
                    System.out.println("jump :" + e);
                }
            }

            if(boughtItem && itemIndex != 0 && (timer.isExpired() || activeCount <= 0 && remainingRivals <= 0) && (System.currentTimeMillis() - activeSince[dropRate]) > 2000L) {
                finished = true;
                return;
            }
            if(timer.isExpired() && activeCount <= 0 && (System.currentTimeMillis() - activeSince[dropRate]) > 2000L) {
                finished = true;
                return;
            }
            if(!timer.isExpired() && activeCount < slotCount)
                if((boughtItem && remainingRivals > 0) || !boughtItem) {
                    for(int i = 0; i < slotCount; i++) {
                        if(blockX[i] == 0) {                  noteTimes[i] = ((System.currentTimeMillis() - activeSince[i]) - delays[i] * 1000) / 1000L;
                            if(noteTimes[i] >= 0L && slotCount - activeCount > 0 &&
                                    (blockY[i] > GameData.viewPortRankModelPt1CmdPos[0][0] + spriteWidth("order") && blockY[i] < getWidth() - (getHeight() - origin[1] - GameData.viewPortRankModelPt1CmdPos[0][1]) ||
                                            blockType[i] > 0 && blockType[i] < ((origin[1] + GameData.viewPortRankModelPt1CmdPos[0][1]) - GameData.viewPortRankModelPt1CmdPos[1][1]) - spriteHeight("order"))) {
                                activeSince[i] = 0L;
                                spawnCustomer(i);
                                activeCount++;
                                if(boughtItem) {
                                    remainingRivals--;
                                    System.out.println("--------------------competePeople: " + remainingRivals);
                                }
                            }
                        }
                    }
                }             if(enabledFlags[3] || alertActive) {
                for(int i = 0; i < 1; i++)   {
                    if(ammo[i] <= 2) ammo[i] = enabledFlags[2] ? 10 : 5;
                }         }
            if(enabledFlags[4] || alertActive) {
                for(int i = 1; i < ammo.length; i++) {
                    if(ammo[i] <= 2) ammo[i] = enabledFlags[2] ? 10 : 5;
                }         }
            if(animating && (System.currentTimeMillis() - startTime2) / 1000L > 20L) {       pointScale /= 2;
                animating = false;
                startTime2 = 0L;
            }
            if(discountActive && (System.currentTimeMillis() - helperStart) / 1000L > 60L) {              discountActive = false;
                helperStart = 0L;
            }
            if(alertActive && (System.currentTimeMillis() - alertTime) / 1000L > 80L) {
                alertActive = false;
                alertTime = 0L;
            }
            if(comboActive && (System.currentTimeMillis() - comboTime) / 500L > 2L) {
                comboActive = false;
                if(boughtItem && itemIndex == 0 && comboCount > 0) finished = true;
            }
            if(boardChanged && focusSlot != -1 && (System.currentTimeMillis() - activeSince[focusSlot]) > 1500L) {
                boardChanged = false;
                focusSlot = -1;
                if(boughtItem && itemIndex == 2 && pieceCounts[3] != baselineScore) finished = true;
            }
            if(flashCount < 15 && phase2 == 4) {
                flashCount++;
            }
            return;
        } catch(Exception e) {
            System.out.println("runplay . :" + e);
            return;
        }
    }

    protected final void spawnCustomer(int slotIndex) {
        // weighted random pick over the level layout's trailing weights
        int weightSum = Math.abs(rng.nextInt() % 100);
        int startIdx = GameData.tmpNeedCnt[dayIndex].length;
        int acc = 0;
        while(weightSum >= acc && startIdx >= 2) {
            acc += GameData.tmpNeedCnt[dayIndex][startIdx - 1];
            blockX[slotIndex] = startIdx - 2;
            startIdx--;
        }
        frameStates[slotIndex] = 1;
        pieceCounts[2]++;
        angerTimes[slotIndex] = System.currentTimeMillis();
        ghostY[slotIndex] = getHeight();
        hitCounts[slotIndex] = 0;
    }

    private final void recordFinishedGame() {
        active = false;
        isPlayed = false;
        boardData.addRecord(dayIndex, pieceCounts[5]);
        boardData.ranks_single[0] = dayIndex;
        String s = "" + boardData.ranks_single[0];
        for(int i = 1; i < boardData.ranks_single.length; i++)
            s = s + "," + boardData.ranks_single[i];

        boardData.writeRecord(boardData.extraCount + boardData.baseId + 2, s, false);
        boardData.setInt(2, 0);
        setState(1);
        active = true;
        GameScreen.frameCounter = 0;
        level = 1;
    }

    public final int centerOffset(int offset, int containerSize, int contentSize) {
        return offset + (containerSize - offset - contentSize) / 2;
    }

    public static final int[] parseInts(String as[]) {
        int i[] = new int[as.length];
        for(int j = 0; j < i.length; j++)
            i[j] = Integer.parseInt(as[j]);

        return i;
    }

    public static final long[] parseLongs(String as[]) {
        long l[] = new long[as.length];
        for(int i = 0; i < l.length; i++)
            l[i] = Long.parseLong(as[i]);

        return l;
    }

    public final void setState(int state) {
        repaintNeeded = false;
        try {
            stateReady = false;
            Thread.sleep(frameDelay);
            images.clear();
            System.gc();
            loadImageList(GameData.animPics[state]);
            frameCounter = 0;
            switch (state) {
                case 1:
                    playSound(0);
                    origin = new int[]{
                        (getWidth() - GameData.buttonPos[0]) / 2,
                        (getHeight() - GameData.buttonPos[1]) / 2
                    };
                    break;
                case 2:
                    labels = readStrings("//MSG");
                    getHeight();
                    loadImage("btn");
                    boardData.ranks_single = parseInts(splitStrings(
                        boardData.readRecord(
                            boardData.baseId + boardData.extraCount + 2, "", false)));
                    System.out.println(boardData.ranks_single[0]);
                    if (!locked && saveRequested) {
                        recordFinishedGame();
                        refreshMenu();
                        saveRequested = false;
                    }
                    break;
                case 5:
                case 7:
                    delayTicks = 0;
                    flashCount = 0;
                    phase3 = 0;
                    frameCounter = 0;
                    listRow = 0;
                    cupType = 2;
                    difficulty2 = 3;
                    startTime = System.currentTimeMillis();
                    break;
                case 6:
                    if (isPlayed) {
                        inputStage = 0;
                        cursor = 1;
                    } else if (inputStage == 0) {
                        if (boardData.hasSavedGame) {
                            inputStage = 3;
                            startNewGame();
                            setState(7);
                            return;
                        } else {
                            startNewGame();
                            setState(7);
                            return;
                        }
                    } else {
                        startNewGame();
                        inputStage = 1;
                    }
                    break;
                case 8:
                    // result screen: coming from state 11 compares the counters, otherwise checks the item's goal
                    if (currentState == 11) {
                        purchaseState = 0;
                        if (pieceCounts[1] >= pieceCounts[0]) {
                            pieceCounts[5] +=
                                pieceCounts[1] + pieceCounts[4];
                            playSound(10);
                        } else {
                            playSound(9);
                        }
                    } else {
                        purchaseState = 2;
                        hold = false;
                        switch (itemIndex) {
                            case 0:
                                if (pieceCounts[2]
                                    - pieceCounts[3] < 3 && comboCount == 0) {
                                    hold = true;
                                }
                                break;
                            case 1:
                                if (pieceCounts[2] == pieceCounts[3]) {
                                    hold = true;
                                }
                                break;
                            case 2:
                                if (pieceCounts[2] == pieceCounts[3]
                                    && baselineScore == pieceCounts[2]) {
                                    hold = true;
                                }
                                break;
                            default:
                                break;
                        }
                        if (hold) {
                            playSound(10);
                            if (dayIndex < 7) {
                                pieceCounts[5] +=
                                    GameData.bonusEventCfg[itemIndex][1];
                                int count =
                                    Integer.parseInt(
                                            boardData.strings[itemIndex + 1]) + 1;
                                boardData.setString(itemIndex + 1, "" + count);
                            } else {
                                pieceCounts[5] +=
                                    GameData.bonusEventCfg[itemIndex][1];
                                int count =
                                    Integer.parseInt(
                                            boardData.strings[itemIndex + 6]) + 1;
                                boardData.setString(itemIndex + 6, "" + count);
                            }
                        } else {
                            playSound(9);
                        }
                    }
                    paused2 = true;
                    break;
                case 9:
                    System.out.println("in setstate shopping level-- level "
                            + dayIndex + "///lose ==" + lockedFlag
                            + "///togameover==" + bonusArmed);
                    if (dayIndex == 7 && !lockedFlag && bonusArmed) {
                        System.out.println(
                            "in setstate shopping level-- show pass!!! ");
                        score = 4;
                        frameCounter = 0;
                    } else {
                        score = 0;
                    }
                    System.out.println("shopping_state:" + score);
                    break;
                case 10:
                    confirmPending = false;
                    if (dayIndex == 4
                        || dayIndex == 13) {
                        System.out.println(
                            "publish_state======" + selection);
                        selection = 1;
                        for (int i = 0; i < GameData.costPrice.length; i++) {
                            ammo[i] = enabledFlags[2] ? 10 : 5;
                        }
                    } else {
                        selection = 0;
                        frameCounter = 0;
                    }
                    break;
                case 11:
                    lifeCount = 1;
                    paused2 = true;
                    finished = false;
                    playSound(2);
                    if (!locked) {
                        saveRequested = true;
                        setLeftCommand("Menu");
                        setRightCommand("Save");
                    }
                    repaintNeeded = false;
                    actionCount = 0;
                    break;
                case 12:
                    paused2 = true;
                    finished = false;
                    comboCount = 0;
                    baselineScore = 0;
                    phase = 0;
                    actionCount = 0;
                    break;
                default:
                    break;
            }
            stateReady = true;
            currentState = state;
        } catch (Exception e) {
            System.out.println("setState:" + e.toString());
        }
    }

    public final void showDialog(int msgIndex) {
        try {
            this.msgIndex = msgIndex;
            int bh = dialog.lineHeight(defaultHeight,
                2);
            int bw = getWidth() - 10;
            Object icon = null;
            String msgText = labels[this.msgIndex];
            dialog.showMessage(msgText,
                origin[0]
                + GameData.frameOffset[0][0],
                origin[1]
                + GameData.frameOffset[0][1],
                bw, bh,
                defaultHeight);
        } catch (Exception e) {
            System.out.println("setMsg err:" + e.toString());
        }
    }

    public final synchronized void onDialogAnswer(int response) {
        try {
            switch (msgIndex) {
                case 0:
                    if (response == 0) {
                        dialogOpen = false;
                        setState(11);
                    }
                    break;
                case 1:
                    if (response == 0) {
                        boardData.close();
                        midletHost.destroyApp(true);
                    } else if (response == 2) {
                        showDialog(2);
                    } else {
                        dialogOpen = false;
                    }
                    break;
                case 2:
                    if (response == 0) {
                        boardData.close();
                        midletHost.destroyApp(true);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            System.out.println("doMsg err:" + e.toString());
        }
    }

    public final void onStoreNameEntered() {
        if (nextScreen != null) {
            boardData.strings[0] = nextScreen.storeName;
            boardData.setString(0, boardData.strings[0]);
            nextScreen = null;
        }
    }

    // 以逗号分隔的字串拆成数组
    public static final String[] splitStrings(String s) {
        java.util.Vector v = new java.util.Vector();
        int start = 0;
        for (int i = s.indexOf(','); i != -1; i = s.indexOf(',', start)) {
            v.addElement(s.substring(start, i));
            start = i + 1;
        }
        v.addElement(s.substring(start));
        String[] as = new String[v.size()];
        v.copyInto(as);
        return as;
    }
}
