import java.util.Random;

final class GameScreen extends GameBase implements Runnable {
    public static int frameCounter = 0;
    public boolean active = true;
    public int[] origin;
    public int[] cachedLevels = null;
    public int level = 1;
    public boolean bonusArmed = false;
    public boolean isPlayed = false;
    public int selection = 0;
    public int phase3 = 0;
    public int comboCount2 = 0;
    public boolean boughtItem = false;
    public boolean paused = false;
    public long[] eventTimes;
    public int itemIndex = 0;
    public int remainingRivals = 0;
    public int comboCount = 0;
    public int baselineScore = 0;
    public int jumpCount = 0;
    public boolean finished = false;
    public boolean menuDirty = false;
    public int phase2 = 0;
    public int dayIndex = 0;
    public int lifeCount = 0;
    public int activeCount = 0;
    public boolean frontFacing = true;
    public int slotCount = 0;
    public boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false};
    public int alertStep = 0;
    public int blinkPhase = 0;
    public boolean announceReady = false;
    public int jumpInterval = 0;
    public boolean toggleFlag = false;
    public int difficulty2 = 0;
    public int dropRate = 0;
    public int focusSlot = -1;
    public int difficulty = 2;      public int[] binCapacity = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    public int[] cupLevels = new int[3];
    public int[] cartItems = new int[5];
    public int[] finalSlots = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
    public int bonusPair[] = new int[2];
    public boolean[] buttonDown = new boolean[4];       public int bonusCounter = 0;
    public int competeCount = 0;
    public int bonusIndex = 0;
    public long[] activeSince;      public int[] delays;            public long[] noteTimes;      public long[] angerTimes;    public boolean[] angry;    public int[] blockX = null;       public int[] blockY = null;       public int[] blockType = null;       public int[] ghostY = null;       public int[] hitCounts;      public boolean boardChanged = false;
    public int[] gridCells;    public int[] frameStates;      public boolean freezeActive = false;

    public long startTime2 = 0L;           public boolean animating = false;

    public long helperStart = 0L;           public boolean discountActive = false;

    public long alertTime = 0L;
    public boolean alertActive = false;
    public long comboTime = 0L;
    public boolean comboActive = false;
    public boolean ready = false;
    public boolean[] pledgedSlots;
    public int[] pieceCounts = new int[6];  private Random rng = new Random();
    public static int instanceCount;
    public int flashCount = 0;

    public final synchronized void loadGame() {
        System.out.println("Load");
        try {
            int[][] saved = new int[BoardData.grid.length][BoardData.grid[0].length];
            int[] savedGrid = GameScreen.parseInts(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 2, "", false)));
            int[] saveCounters = GameScreen.parseInts(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 3, "", false)));
            saved[0] = GameScreen.parseInts(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 4, "", false)));
            saved[1] = GameScreen.parseInts(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 5, "", false)));
            saved[2] = GameScreen.parseInts(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 6, "", false)));
            saved[3] = GameScreen.parseInts(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 7, "", false)));
            saved[4] = GameScreen.parseInts(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 8, "", false)));
            long[] savedInventory = GameScreen.parseLongs(splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 9, "", false)));
            String[] savedTimes = splitFields(BoardData.readSlot(BoardData.keyOffset + BoardData.baseKey + 10, "", false));
            dayIndex = savedGrid[0];
            System.out.println(new StringBuffer().append("Level: ").append(dayIndex).toString());
            slotCount = GameData.levelLayouts[dayIndex][0] + (enabledFlags[6] ? 1 : 0);      if(slotCount >= 5) { frontFacing = true; }
            pieceCounts[0] = GameData.levelLayouts[dayIndex][1];
            for(int i = 1; i < pieceCounts.length; i++) {
                pieceCounts[i] = savedGrid[i];
            }
            for(int i = 0; i < binCapacity.length; i++) {
                binCapacity[i] = savedGrid[i + 6];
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
            for(int i = 0; i < competeCount; i++) {
                cartItems[i] = saveCounters[i + 6];
            }
            for(int i = 0; i < finalSlots.length; i++) {
                finalSlots[i] = saveCounters[i + 10];
            }
            focusSlot = -1;
            bonusCounter = saveCounters[19];
            boardChanged = focusSlot != -1;
            if(BoardData.flags[1] == 1) {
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
                blockType[j] = saved[4][j];          ghostY[j] = (getHeight() - measureHeight("order")) - 15;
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
            startTime2 = (System.currentTimeMillis() - savedInventory[15]) + 5000L;
            jumpInterval = enabledFlags[0] ? (GameData.pointPos[dayIndex > 13 ? 1 : 0] * 11) / 10 : GameData.pointPos[dayIndex > 13 ? 1 : 0];      for(int j = 0; j < enabledFlags.length; j++) {
                enabledFlags[j] = savedTimes[j].equals("true");
            }
            freezeActive = savedTimes[11].equals("true");
            animating = savedTimes[11].equals("true");
            discountActive = savedTimes[12].equals("true");
            alertActive = savedTimes[13].equals("true");
            if(freezeActive) {
                timer.remaining += 20000L;
            }
            if(animating) {
                pointScale *= 2;
            }

            buttonDown[0] = enabledFlags[7] ? bonusPair[0] <= 3 : false;
            buttonDown[1] = enabledFlags[8];
            buttonDown[2] = enabledFlags[9];
            buttonDown[3] = enabledFlags[10];             if(savedInventory[0] < GameData.buildDishPos[dayIndex / 7] && savedInventory[0] > 0L) {
                timer = new Countdown(GameData.buildDishPos[dayIndex / 7], false);
                timer.restore(savedInventory[0]);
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
                initLevel();
            }
            paused = false;
            return;
        } catch(Exception e) {
            System.out.println(new StringBuffer().append("Load err:").append(e.toString()).toString());
            return;
        }
    }
    private final void initHlGame() {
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
            BoardData.textValues[i] = "0";

        BoardData.setText(6, "0");
        BoardData.setCounter(2, 1);
        alertStep = 0;
        blinkPhase = 0;
        bonusArmed = false;
        announceReady = false;
        isPlayed = true;
        initLevel();
    }
    private final void initGame() {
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
            BoardData.textValues[i] = "0";

        BoardData.setText(0, "iGame Sushi");
        BoardData.setCounter(2, 1);
        alertStep = 0;
        blinkPhase = 0;
        bonusArmed = false;
        announceReady = false;
        isPlayed = true;
        initLevel();
    }

    public final void initLevel() {
        System.out.println("initLevel");
        if(!boughtItem) {
            timer = new Countdown(GameData.buildDishPos[dayIndex / 7], false);
        } else {
            timer = new Countdown(GameData.buildDishPos[2], false);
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
        slotCount = GameData.levelLayouts[dayIndex][0] + (enabledFlags[6] ? 1 : 0);
        if(boughtItem) {
            remainingRivals = GameData.bonusLevels[itemIndex][2];
            slotCount = GameData.bonusLevels[itemIndex][3];
        }         if(BoardData.flags[1] == 1) {
            pledgedSlots = new boolean[slotCount];
            ready = false;
        }
        blockX = new int[slotCount];
        blockY = new int[slotCount];
        blockType = new int[slotCount];
        ghostY = new int[slotCount];
        for(int i = 0; i < slotCount; i++)
            if(getHeight() < 210) ghostY[i] = ((getHeight() - measureHeight("order")) - 15) + 11;
            else
                ghostY[i] = (getHeight() - measureHeight("order")) - 15;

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
        for(int i = 0; i < binCapacity.length; i++)
            binCapacity[i] = enabledFlags[2] ? 10 : 5;

        for(int i = 0; i < pieceCounts.length - 1; i++)
            pieceCounts[i] = 0;     pieceCounts[0] = GameData.levelLayouts[dayIndex][1];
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

    protected final void startSlots() {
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

    protected final void updatePlay() {
        try {
            for(int i = 0; i < slotCount; i++) {
                if(blockY[i] > GameData.buildBoardPos[0][0]) {
                    blockY[i]--;
                }
                if(ghostY[i] - 2 >= (GameData.buildBoardPos[0][1] - 5) - 10) {
                    ghostY[i] -= 2;
                }
                if(blockY[i] <= GameData.buildBoardPos[0][0]) {
                    if(frontFacing) {
                        if(ghostY[i] > GameData.buildBoardPos[1][1]) {
                            ghostY[i]--;
                        } else
                        if(blockY[(i + slotCount - 1) % slotCount] > 50) {              blockY[i] = blockY[(i + slotCount - 1) % slotCount] + gridCells[i] * 50;      ghostY[i] = (getHeight() - measureHeight("order")) - 15;
                            if(getHeight() < 210) ghostY[i] = ((getHeight() - measureHeight("order")) - 15) + 11;
                            else
                                ghostY[i] = (getHeight() - measureHeight("order")) - 15;
                        } else {
                            blockY[i] = getWidth() + 50;
                            if(getHeight() < 210) ghostY[i] = ((getHeight() - measureHeight("order")) - 15) + 11;
                            else
                                ghostY[i] = (getHeight() - measureHeight("order")) - 15;
                        }
                        if(ghostY[i] < origin[1] + GameData.buildBoardPos[1][1] && blockY[i] == GameData.buildBoardPos[0][1]) {
                            if(ghostY[(i + slotCount - 1) % slotCount] > 50) {              ghostY[i] = ghostY[(i + slotCount - 1) % slotCount] + gridCells[i] * 50;      } else
                            {               blockY[i] = getWidth();
                                if(getHeight() < 210) ghostY[i] = ((getHeight() - measureHeight("order")) - 15) + 11;
                                else
                                    ghostY[i] = (getHeight() - measureHeight("order")) - 15;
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
                    System.out.println(new StringBuffer().append("jump :").append(e.toString()).toString());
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
                                    (blockY[i] > GameData.buildBoardPos[0][0] + measureWidth("order") && blockY[i] < getWidth() - (getHeight() - origin[1] - GameData.buildBoardPos[0][1]) ||
                                            blockType[i] > 0 && blockType[i] < ((origin[1] + GameData.buildBoardPos[0][1]) - GameData.buildBoardPos[1][1]) - measureHeight("order"))) {
                                activeSince[i] = 0L;
                                activateSlot(i);
                                activeCount++;
                                if(boughtItem) {
                                    remainingRivals--;
                                    System.out.println(new StringBuffer().append("--------------------competePeople: ").append(remainingRivals).toString());
                                }
                            }
                        }
                    }
                }             if(enabledFlags[3] || alertActive) {
                for(int i = 0; i < 1; i++)   {
                    if(binCapacity[i] <= 2) binCapacity[i] = enabledFlags[2] ? 10 : 5;
                }         }
            if(enabledFlags[4] || alertActive) {
                for(int i = 1; i < binCapacity.length; i++) {
                    if(binCapacity[i] <= 2) binCapacity[i] = enabledFlags[2] ? 10 : 5;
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
            System.out.println(new StringBuffer().append("runplay . :").append(e.toString()).toString());
            return;
        }
    }

    protected final void activateSlot(int slotIndex) {
        // weighted random pick over the level layout's trailing weights
        int weightSum = Math.abs(rng.nextInt() % 100);
        int startIdx = GameData.levelLayouts[dayIndex].length;
        int acc = 0;
        while(weightSum >= acc && startIdx >= 2) {
            acc += GameData.levelLayouts[dayIndex][startIdx - 1];
            blockX[slotIndex] = startIdx - 2;
            startIdx--;
        }
        frameStates[slotIndex] = 1;
        pieceCounts[2]++;
        angerTimes[slotIndex] = System.currentTimeMillis();
        ghostY[slotIndex] = getHeight();
        hitCounts[slotIndex] = 0;
    }

    private final void saveProgress() {
        active = false;
        isPlayed = false;
        BoardData.recordLevel(dayIndex, pieceCounts[5]);
        BoardData.levelIds[0] = dayIndex;
        String s = new StringBuffer().append("").append(BoardData.levelIds[0]).toString();
        for(int i = 1; i < BoardData.levelIds.length; i++)
            s = new StringBuffer().append(s).append(",").append(BoardData.levelIds[i]).toString();

        BoardData.writeSlot(BoardData.keyOffset + BoardData.baseKey + 2, s, false);
        BoardData.setCounter(2, 0);
        applyState(1);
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
}
