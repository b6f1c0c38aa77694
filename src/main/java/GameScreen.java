import java.util.Random;

final class GameScreen extends GameBase implements Runnable {

    public static int state = 0;
    public static Thread mainThread = null;
    public static int t = 0;
    public static long sleepTime = 0L;
    public boolean initialDraw = true;
    public boolean rankingsReady = true;
    public boolean isPainting = false;
    public int rankCurPos;
    public int rankScrollPos;
    public int rankScrollMax;
    public String[] gameLevelPic = null;
    public boolean isPopUpDlgVisible = false;
    public MessageBox msgBox = null;
    int splashCount = 0;
    public int[] origin;
    public boolean splashFull = false;
    public int[] menuItems = null;
    public int[] btsItems = null;
    public int[] slotItems = null;
    public int currentLevel = 1;
    public boolean isShowKeybFoldbutton = false;
    public boolean btsButtonVisible = false;
    public boolean aboutSE = false;
    public int rankMvTo = 0;
    public boolean isUpKeyPressed = false;
    public boolean isDownKeyPressed = false;
    public int menuIndex = 0;
    public int menuSelected = 0;
    public int signStats = 0;
    public int gCounter2 = 0;
    public int gmStatus2 = 0;
    public int slotPhase = 0;
    public boolean phaseReady = false;
    public long lstTime;
    public int scrollSteps = 0;
    public int btCounter = 0;
    public int miniGameResult = 0;
    public int menuVal = 0;
    public boolean isFirstCall2AppState = false;
    public int mpCounter2 = 0;
    public int mpCounter3 = 0;
    public boolean resultShown = false;
    public int messageState = 0;
    public boolean timerActive = false;
    public long[] actionCntr;
    public int mpCounter4 = 0;
    public int mpCounter5 = 0;
    public boolean isMenuBarVisible = false;
    public int gmCounter2 = 0;
    public int gmCounter3 = 0;
    public int gmCounter4 = 0;
    public String curPoem = "";
    public boolean gameOver = false;
    public boolean roundWon = false;
    public int actionCounter = 0;
    public int actionItem = 0;
    public int curLevelCookie = 0;
    public int gmCounter5 = 0;
    public int score = 0;
    public boolean[] timeCounter = {false, false, false, false, false, false, false, false, false, false, false};
    public int state_status = 0;
    public int curShownItemOnScreen = 0;
    public boolean showBubble = false;
    public int hitCounter = 0;
    public boolean roundFinished = false;
    public boolean isGamePlay = true;
    public int[] gTxtCash = null;
    public int[] gTxtBond = null;
    public int[] temp = null;
    public int[] actionCookie = null;
    public int fadeStep = 0;
    public int[] pHungerCounter;
    public int pageIndex = 0;
    public int pageCount = 0;
    public boolean isGpPassEvent = false;
    public boolean isGFrog = false;
    public boolean isGamePaused = false;
    public int bonusIndex = 0;
    public int selectedSlot = -1;
    public int slotCursor = 0;
    public int slotOffset = 0;
    public int speedLevel = 2;
    public int[] slotValues = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    public int[] resultDigits = new int[3];
    public int[] bonusCounts = new int[5];
    public int[] boxSlots = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
    public int boxIndex = 0;
    public boolean boxOpened = false;
    public int bonusScore = 0;
    public int bonusTimer = 0;
    public long[] gmCounter2_rec;
    public int[] cellStates;
    public long[] cellTimes;
    public long[] cellDelays;
    public boolean[] cellActive;
    public int[] cellValues;
    public boolean isGameStarted = false;
    public int[] cellOrder;
    public int[] cursorPos = new int[2];
    public boolean[] arrowPressed = new boolean[4];
    public boolean isResume2Mode = false;
    public long isPlayStartTime = 0L;
    public boolean playStarted = false;
    public long blackStartTime = 0L;
    public boolean blackplayed = false;
    public long redayStartTime = 0L;
    public boolean playReadyShow = false;
    public long firingStartTime = 0L;
    public boolean playFiring = false;
    public long flashStartTime = 0L;
    public boolean isFlashing = false;
    public int flashSeconds = 0;
    public boolean showHelpMsg = false;
    public boolean[] hitFlags;
    public int[] vParam = new int[6];
    private Random random = new Random();
    public static int[] playerScores = new int[4];
    public static boolean[] playerActive = new boolean[4];
    public static int playerCount;
    public int comboCount = 0;
    int comboTimer = 0;

    public GameScreen(Game dll) {
        super(dll);
        countdown = new Countdown(GameData.buildDishPos[2], false);

        saver = new GameSaver(this, 0, 0, 1, 11, 3);
        saver.load();

        if (saver.checkId[2] == 1) {
            aboutSE = true;
        }

        menuItems = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
        btsItems = new int[]{3, 2, 6, 4, 7, 8, 9};
        slotItems = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
        msgBox = new MessageBox(this);

        try {
            if (mainThread == null) {
                mainThread = new Thread(this);
                mainThread.start();
            }
        } catch (Exception e) {
        }
    }

    // Converts a duration in milliseconds into frame ticks.
    public final int msToTicks(int ms) {
        return ms / (int) frameDelay;
    }

    public final void run() {
        prepare();
        long currentTimeMillis = System.currentTimeMillis();
        Thread thread = Thread.currentThread();
        while (thread == mainThread) {
            try {
                switch (state) {
                    case 0:
                        if (t >= msToTicks(1500) && !saver.askSound) {
                            changeState(1);
                        }
                        break;
                    case 1:
                        if (!resourcesLoaded && splashFull && rankingsReady) {
                            rankingsReady = false;
                            loadResources();
                        }
                        if (readyToProceed && resourcesLoaded && t >= msToTicks(3000)) {
                            changeState(2);
                            rankingsReady = true;
                        }
                        break;
                    case 2:
                        // A held key repeats every few ticks.
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handleMenuKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    case 5:
                    case 7:
                        if (slotPhase == 0) {
                            if (getHeight() - (int) (System.currentTimeMillis() - lstTime) / 50 > origin[1] + GameData.introPos[0][1]) {
                                scrollSteps++;
                            } else if (System.currentTimeMillis() - lstTime > 6000L) {
                                lstTime = System.currentTimeMillis();
                                slotPhase = 1;
                                t = 0;
                                phaseReady = false;
                            }
                        }
                        if (slotPhase == 5 && fadeStep < 15) {
                            fadeStep++;
                        }
                        if (slotPhase == 5 && phaseReady && System.currentTimeMillis() - lstTime > 2000L) {
                            t = 0;
                            slotPhase = 6;
                            phaseReady = false;
                            slotValues[3] = 0;
                        }
                        if (slotPhase == 8 && playFiring && System.currentTimeMillis() - firingStartTime >= 1000L) {
                            slotPhase = 9;
                            t = 0;
                            lstTime = System.currentTimeMillis();
                            playFiring = false;
                        }
                        if (slotPhase == 10) {
                            if (isFlashing && System.currentTimeMillis() - lstTime > 1000L) {
                                isFlashing = false;
                            } else if (phaseReady && System.currentTimeMillis() - lstTime > 6000L) {
                                if (state == 5) {
                                    changeState(2);
                                } else {
                                    t = 0;
                                    slotPhase = 11;
                                }
                                phaseReady = false;
                            }
                        }
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handleSlotsKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    case 6:
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handleBoardKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    case 8:
                        if (t > msToTicks(7000) && miniGameResult == 3) {
                            changeState(2);
                        }
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handleResultKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    case 9:
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handleBonusKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    case 10:
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handleBoxKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    case 11:
                        if (t >= msToTicks(5000)) {
                            if (roundFinished) {
                                countdown.stop();
                                roundFinished = false;
                                if (roundWon) {
                                    settleRound();
                                }
                            }
                            if (!gameOver && !roundFinished) {
                                if (!countdown.isRunning() || !timerActive) {
                                    countdown.start();
                                    updateCountdown();
                                }
                                if (isFlashing && (System.currentTimeMillis() - flashStartTime) / 1000L > flashSeconds) {
                                    System.out.println("stop flashing!!!!!");
                                    isFlashing = false;
                                    timerActive = false;
                                    countdown.stop();
                                }
                            } else {
                                changeState(8);
                            }
                        }
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handlePlayKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    case 12:
                        if (!gameOver && !roundFinished) {
                            if (countdown.isRunning() && timerActive) {
                                if (isFlashing && (System.currentTimeMillis() - flashStartTime) / 1000L > flashSeconds) {
                                    isFlashing = false;
                                    timerActive = false;
                                    countdown.stop();
                                }
                            } else {
                                countdown.start();
                                updateCountdown();
                            }
                        } else if (!roundFinished) {
                            changeState(8);
                            resultShown = false;
                        } else if (messageState == 1 && t > msToTicks(1000)) {
                            messageState = 0;
                        }
                        if (keyHeld && t - lastRepeatTick > 2) {
                            handlePlayKey(heldKey);
                            lastRepeatTick = t;
                        }
                        break;
                    default:
                        break;
                }
                if (rankingsReady && !isPainting) {
                    requestRepaint();
                }
                t++;
                t %= 100000;
                // Keep a steady frame rate; resync when the schedule drifts too far.
                sleepTime = (currentTimeMillis += frameDelay) - System.currentTimeMillis();
                if (Math.abs(sleepTime) > frameDelay) {
                    currentTimeMillis = System.currentTimeMillis();
                }
                Thread.sleep(Math.max(1L, sleepTime));
            } catch (Exception e) {
                System.out.println(new StringBuffer().append("run.").append(e.toString()).toString());
                break;
            }
        }
    }

    public final void paintScreen() {
        try {
            isPainting = true;
            setColor(0);
            painter.fillRect(0, 0, getWidth(), getHeight());
            switch (state) {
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
                    paintRankings();
                    break;
                case 4:
                    drawTitle();
                    break;
                case 5:
                case 7:
                    drawBackdrop();
                    drawSlots();
                    drawScene();
                    break;
                case 6:
                    drawBackdrop();
                    drawSlots();
                    paintBoard();
                    break;
                case 8:
                    drawBackdrop();
                    drawSlots();
                    drawResult();
                    break;
                case 9:
                    drawBackdrop();
                    drawSlots();
                    drawBonus();
                    break;
                case 10:
                    drawBackdrop();
                    drawSlots();
                    drawBox();
                    break;
                case 11:
                case 12:
                    drawBackdrop();
                    drawSlots();
                    render();
                    drawHud();
                    break;
                case 13:
                    paintAbout();
                    break;
                default:
                    break;
            }
            if (isPopUpDlgVisible) {
                msgBox.paint();
            }
            isPainting = false;
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("paint Err:").append(e.toString()).append(" ").append(state).toString());
        }
    }

    public final void paintLogo() {
        if (images.get("0logo.png") != null) {
            int[] drawLogoAt = {(getWidth() - imageWidth("0logo")) / 2, saver.askSound ? 50 : (getHeight() - imageHeight("0logo")) / 2};
            int[] drawToggleAt = {drawLogoAt[0] + (imageWidth("0logo") - imageWidth("0sound")) / 2, drawLogoAt[1] + imageHeight("0logo") + 30};

            drawImage("0logo", drawLogoAt[0], drawLogoAt[1]);

            if (saver.askSound) {
                drawImage("0sound", drawToggleAt[0], drawToggleAt[1]);
                setColor(0xffff);
                painter.drawRect(drawToggleAt[0] + GameData.gridOffset[0] + ((saver.checkId[0] + 1) % 2) * 55, drawToggleAt[1] + GameData.gridOffset[1], GameData.boardSize[0], GameData.boardSize[1]);
            }
        } else {
            String loadingStr = "Loading.....";
            setFont(1);
            int len = textMetrics.stringWidth(loadingStr) + 2;
            setColor(0x6699);
            painter.fillRect(0, 0, getWidth(), getHeight());
            drawColoredText(loadingStr, (getWidth() - len) / 2, getHeight() * 4 / 5, 0xffffff);
        }
    }

    public final void paintSplash() {
        if (images.get("splash.png") != null) {
            drawBackground("splash");
            splashFull = true;
        }
    }

    public final void paintAbout() {
        drawBackground("bg1");
        drawBackground("about");
    }

    protected final void paintRankings() {
        drawImage("bg1", origin[0], origin[1]);

        drawImage("rank_t", GameData.ledgerPos[0], GameData.ledgerPos[1]);

        if (rankMvTo == 0) {
            drawImage("rank2", GameData.stepTable[0], GameData.stepTable[2]);

            for (int i = 0; i < 7; i++) {
                if (saver.progress[0] > i) {
                    drawImage("arr3", GameData.priceTable[0] + i % 7 * GameData.padSize[0], GameData.stepTable[1] + GameData.priceTable[1] + i / 7 * GameData.padSize[1]);
                }
            }
            if (!saver.records[rankMvTo == 0 ? 4 : 9].equals("001")) {
                drawOutlinedText(saver.records[rankMvTo == 0 ? 4 : 9], ((getWidth() - textMetrics.stringWidth(saver.records[rankMvTo == 0 ? 4 : 9])) / 2), GameData.stepTable[2] + GameData.ringPos[1][1], GameData.palette[0], GameData.palette[4]);
                drawOutlinedText("$" + saver.records[rankMvTo == 0 ? 5 : 10], ((getWidth() - textMetrics.stringWidth("$" + saver.records[rankMvTo == 0 ? 5 : 10])) / 2), GameData.stepTable[2] + GameData.ringPos[1][1] + textMetrics.getHeight(), GameData.palette[0], GameData.palette[4]);
            } else {
                drawOutlinedText("E M P T Y", ((getWidth() - textMetrics.stringWidth("E M P T Y")) / 2), GameData.stepTable[2] + GameData.ringPos[1][1], GameData.palette[0], 0xffffff);
            }
            drawImageFrame("arr2", GameData.stepTable[0] + GameData.hitBoxes[0][0] + (isUpKeyPressed ? -1 : 0), GameData.stepTable[2] + GameData.hitBoxes[0][1], 0);
            drawImageFrame("arr2", GameData.stepTable[0] + GameData.hitBoxes[1][0] + (isDownKeyPressed ? 1 : 0), GameData.stepTable[2] + GameData.hitBoxes[1][1], 1);
            int[] rank = new int[3];
            for (int i = 0; i < 1; i++) {
                rank[i] = Integer.parseInt(saver.records[(rankMvTo == 0 ? 1 : 6) + i]);
                if (rank[i] > 0) {
                    drawImageFrame("game", GameData.stepTable[0] + GameData.rewardTable[0] + 26, GameData.stepTable[1] + GameData.rewardTable[1], i);
                }
            }
        } else {
            drawImage("rank1", GameData.stepTable[0], GameData.stepTable[1]);

            for (int i = 0; i < 21; i++) {
                if (saver.progress[0] > i + 7) {
                    drawImage("arr3", GameData.priceTable[0] + i % 7 * GameData.padSize[0], GameData.stepTable[1] + GameData.priceTable[2] + i / 7 * GameData.padSize[1]);
                }
            }
            if (!saver.records[rankMvTo == 0 ? 4 : 9].equals("001")) {
                drawOutlinedText(saver.records[rankMvTo == 0 ? 4 : 9], ((getWidth() - textMetrics.stringWidth(saver.records[rankMvTo == 0 ? 4 : 9])) / 2), GameData.stepTable[1] + GameData.ringPos[0][1], GameData.palette[0], GameData.palette[4]);
                drawOutlinedText("$" + saver.records[rankMvTo == 0 ? 5 : 10], ((getWidth() - textMetrics.stringWidth("$" + saver.records[rankMvTo == 0 ? 5 : 10])) / 2), GameData.stepTable[1] + GameData.ringPos[0][1] + textMetrics.getHeight(), GameData.palette[0], GameData.palette[4]);
            } else {
                drawOutlinedText("E M P T Y", ((getWidth() - textMetrics.stringWidth("E M P T Y")) / 2), GameData.stepTable[1] + GameData.ringPos[0][1], GameData.palette[0], 0xffffff);
            }
            drawImageFrame("arr2", GameData.stepTable[0] + GameData.hitBoxes[0][0] + (isUpKeyPressed ? -1 : 0), GameData.stepTable[1] + GameData.hitBoxes[0][1], 0);
            drawImageFrame("arr2", GameData.stepTable[0] + GameData.hitBoxes[1][0] + (isDownKeyPressed ? 1 : 0), GameData.stepTable[1] + GameData.hitBoxes[1][1], 1);
            int[] rank = new int[3];
            for (int i = 0; i < 3; i++) {
                rank[i] = Integer.parseInt(saver.records[(rankMvTo == 0 ? 1 : 6) + i]);
                if (rank[i] > 0) {
                    drawImageFrame("game", GameData.stepTable[0] + GameData.rewardTable[0] + i * 26, GameData.stepTable[2] + GameData.rewardTable[2], i);
                }
            }
        }
        isUpKeyPressed = false;
        isDownKeyPressed = false;
    }

    public final void paintBoard() {
        drawBackground("bg1");
        switch (signStats) {
            case 1:
                drawImage("board2", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawImage("open_w_2", origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("open_w_2")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[3][1]);
                drawImage("cin_01", origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1]);
                if (!saver.records[0].equals("") && !saver.records[0].equals("null")) {
                    setColor(GameData.palette[0]);

                    drawText(saver.records[0], (getWidth() - textMetrics.stringWidth(saver.records[0])) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1] + (imageHeight("cin_01") - textMetrics.getHeight()) / 2);
                }

                drawImage("menu_bt_ok", origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[5][1]);
                setColor(GameData.palette[1]);
                if (gCounter2 == 0) {
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1], imageWidth("cin_01"), imageHeight("cin_01"));
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2 - 1, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[4][1] - 1, imageWidth("cin_01") + 2, imageHeight("cin_01") + 2);
                } else {
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[5][1], imageWidth("menu_bt_ok"), imageHeight("menu_bt_ok"));
                    painter.drawRect(origin[0] + GameData.frameOffset[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2 - 1, origin[1] + GameData.frameOffset[0][1] + GameData.gatePos[5][1] - 1, imageWidth("menu_bt_ok") + 2, imageHeight("menu_bt_ok") + 2);
                }
                break;
            case 0:
            case 2:
                drawImage("board2", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawImage("check", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawImage("arr1", (getWidth() - imageWidth("board2")) / 2 + GameData.edgePos[gCounter2][0], (getHeight() - imageHeight("board2")) / 2 + GameData.edgePos[gCounter2][1]);
                break;
            case 3:
                drawImage("people", GameData.axisPos[0], GameData.axisPos[1]);
                drawImage("story_w1", GameData.anchorPos[0][0], GameData.anchorPos[0][1]);
                drawImage("board1", GameData.slotPos[0], GameData.slotPos[1]);
                drawImageFrame("story_w", GameData.slotPos[0], GameData.slotPos[1], gmStatus2);
                if (gmStatus2 == 0) {
                    drawOutlinedText("Press down key.", (getWidth() - textMetrics.stringWidth("Press down key.")) / 2, getHeight() - textMetrics.getHeight(), GameData.palette[0], 0xffffff);
                }
                if (gmStatus2 == 1) {
                    drawOutlinedText("Press confirm key.", (getWidth() - textMetrics.stringWidth("Press confirm key.")) / 2, getHeight() - textMetrics.getHeight(), GameData.palette[0], 0xffffff);
                }
                break;
            case 4:
                drawImage("people", GameData.axisPos[0], GameData.axisPos[1]);
                drawImage("story_w2", GameData.anchorPos[1][0], GameData.anchorPos[1][1]);
                drawImage("board1", GameData.slotPos[0], GameData.slotPos[1]);
                drawImageFrame("story_w", GameData.slotPos[0], GameData.slotPos[1], gmStatus2 + 2);
                if (gmStatus2 == 0) {
                    drawOutlinedText("Press down key.", (getWidth() - textMetrics.stringWidth("Press down key.")) / 2, getHeight() - textMetrics.getHeight(), GameData.palette[0], 0xffffff);
                }
                if (gmStatus2 == 1) {
                    drawOutlinedText("Press confirm key.", (getWidth() - textMetrics.stringWidth("Press confirm key.")) / 2, getHeight() - textMetrics.getHeight(), GameData.palette[0], 0xffffff);
                }
                break;
            default:
                break;
        }
    }
}
