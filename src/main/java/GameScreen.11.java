final class GameScreen extends GameBase implements Runnable {
    public static int currentState = 0;
    public static int frameCounter = 0;
    public static long timerMillis = 0L;
    public boolean stateReady = true;
    public String[] labels = null;
    public boolean dialogOpen = false;
    public MessageBox dialog = null;
    int msgIndex = 0;
    public int[] origin;
    public int[] slotData = null;
    public boolean bonusArmed = false;
    public boolean isPlayed = false;
    public int selection = 0;
    public int inputStage = 0;
    public int cursor = 0;
    public int phase3 = 0;
    public boolean confirmPending = false;
    public long startTime;
    public int delayTicks = 0;
    public int purchaseState = 0;
    public boolean lockedFlag = false;
    public int score = 0;
    public int phase = 0;
    public int itemIndex = 0;
    public boolean hold = false;
    public int comboCount = 0;
    public int baselineScore = 0;
    public boolean finished = false;
    public int dayIndex = 0;
    public int lifeCount = 0;
    public boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false};
    public boolean paused2 = false;
    public int flashCount = 0;
    public int cupType = 0;
    public int difficulty2 = 0;
    public int listRow = 0;
    public int[] ammo = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    public long startTime2 = 0L;
    public boolean ready = false;
    public int[] pieceCounts = new int[6];
    public int actionCount = 0;

    public final void setState(int state) {
        repaintNeeded = false;
        try {
            stateReady = false;
            Thread.sleep(sleepMillis);
            imageCache.clear();
            System.gc();
            loadSound(GameData.soundFiles[state]);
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
                    loadImages("btn");
                    BoardData.values = parseInts(splitFields(
                        BoardData.readRecord(
                            BoardData.baseIndex + BoardData.slotOffset + 2, "", false)));
                    System.out.println(BoardData.values[0]);
                    if (!locked && saveRequested) {
                        saveProgress();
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
                        if (BoardData.hasSavedGame) {
                            inputStage = 3;
                            initGame();
                            setState(7);
                        } else {
                            initGame();
                            setState(7);
                        }
                    } else {
                        initGame();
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
                                    GameData.bonusLevels[itemIndex][1];
                                int count =
                                    Integer.parseInt(
                                            BoardData.records[itemIndex + 1]) + 1;
                                BoardData.writeRecord(
                                    itemIndex + 1, "" + count);
                            } else {
                                pieceCounts[5] +=
                                    GameData.bonusLevels[itemIndex][1];
                                int count =
                                    Integer.parseInt(
                                            BoardData.records[itemIndex + 1]) + 1;
                                BoardData.writeRecord(
                                    itemIndex + 6, "" + count);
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
                        for (int i = 0; i < GameData.priceList.length; i++) {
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

    public final void setMsg(int msgIndex) {
        try {
            this.msgIndex = msgIndex;
            int bh = dialog.measureHeight(graphics,
                2);
            int bw = getWidth() - 10;
            Object icon = null;
            String msgText = labels[this.msgIndex];
            dialog.show(msgText,
                origin[0]
                + GameData.frameOffset[0][0],
                origin[1]
                + GameData.frameOffset[0][1],
                bw, bh,
                graphics);
        } catch (Exception e) {
            System.out.println("setMsg err:" + e.toString());
        }
    }

    public final synchronized void doMsg(int response) {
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
                        BoardData.close();
                        midletHost.destroyApp(true);
                    } else if (response == 2) {
                        setMsg(2);
                    } else {
                        dialogOpen = false;
                    }
                    break;
                case 2:
                    if (response == 0) {
                        BoardData.close();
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

    public final void applyPending() {
        if (pending != null) {
            BoardData.records[0] = pending.text;
            BoardData.writeRecord(0,
                BoardData.records[0]);
            pending = null;
        }
    }
}
