final class GameScreen extends GameBase implements Runnable {

    public static int frameCounter = 0;
    public int[] origin;
    public int[] levelData = null;
    public int selection = 0;
    public int phase3 = 0;
    public boolean paused = false;
    public long[] eventTimes;
    public int phase2 = 0;
    public int xCount = 0;
    public boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false};
    public int jumpInterval = 0;
    public boolean paused2 = false;
    public boolean focusBlock = true;
    public int[] blockY = null;
    public int[] blockX = null;
    public int[] sign = null;
    public int[] blockZ = null;
    public int itemMode = 0;
    public int itemNo = 0;
    public boolean itemShow = false;
    public int selectedNew = 0;
    public int selectedOld = -1;
    public int[] singleCost = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    public int original = 0;
    public long[] payTimes;
    public int[] delays;
    public long[] angerTime;
    public boolean[] isAnger;
    public boolean tipCheck = false;
    public int[] blockType;
    public long xTime = 0L;
    public boolean surpriseOn = false;
    public boolean[] isSurprised;
    public static boolean[] isDebugEnabled = new boolean[4];

    protected final void drawSlots() {
        try {
            drawSprite("bg_t", GameData.ovenPos[0], GameData.ovenPos[1]);
            if (enabledFlags[1]) {
                drawSprite("tool2", GameData.shelfTable[1][0], GameData.shelfTable[1][1]);
            }
            if (enabledFlags[2]) {
                drawSprite("tool3", GameData.shelfTable[2][0], GameData.shelfTable[2][1]);
            }
            for (int i = 0; i < GameData.priceList.length; i++) {
                if (i < 3) {
                    if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                        if (singleCost[i] == 0) {
                            if (i == 2) {
                                drawSprite("itembg", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 1) {
                                drawSpriteFrame("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 0) {
                                drawSpriteFrame("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                        } else if (i == 2) {
                            int n = 0;
                            switch (singleCost[i]) {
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
                            drawSpriteFrame("item", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 2 + n * 13);
                        } else {
                            int n = 0;
                            switch (singleCost[i]) {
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
                                drawSpriteFrame("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 1 + n);
                            }
                            if (i == 0) {
                                drawSpriteFrame("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i + n);
                            }
                        }
                    } else {
                        if (singleCost[i] == 0) {
                            if (i == 2) {
                                drawSprite("itembg", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 1) {
                                drawSpriteFrame("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                            if (i == 0) {
                                drawSpriteFrame("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                                }
                            }
                        } else if (i == 2) {
                            int n = 0;
                            switch (singleCost[i]) {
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
                            drawSpriteFrame("item", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 2 + n * 13);
                        } else {
                            int n = 0;
                            switch (singleCost[i]) {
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
                                drawSpriteFrame("item1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i - 1 + n);
                            }
                            if (i == 0) {
                                drawSpriteFrame("item2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i + n);
                            }
                        }
                        if (i == itemNo) {
                            if (itemNo == 0) {
                                drawSprite("frame3", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                            } else if (itemNo == 1) {
                                drawSprite("frame2", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                            } else if (itemNo == 2) {
                                drawSprite("frame1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1]);
                            }
                            itemShow = false;
                        }
                        drawSpriteFrame("no1", GameData.buildSeatPos[i][0], GameData.buildSeatPos[i][1], i);
                    }
                } else if (i > 2 && i < 6) {
                    int slot = i - 3;
                    if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                        if (singleCost[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (singleCost[slot + 3]) {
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
                            if (itemMode == 1) {
                                drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            } else {
                                drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                            }
                        }
                    } else {
                        if (singleCost[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (singleCost[slot + 3]) {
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
                            if (itemMode == 1) {
                                drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            } else {
                                drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                            }
                        }
                        if (slot + 3 == itemNo) {
                            drawSprite("frame1", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            itemShow = false;
                        }
                        drawSpriteFrame("no1", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 3);
                    }
                    i = slot + 3;
                } else if (itemMode != 0 && itemMode != 1 || i <= 5 || i >= 9) {
                    if ((itemMode == 2 || itemMode == 3) && i > 8) {
                        int slot = i - 3 - 3;
                        if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                            if (singleCost[slot + 6] == 0) {
                                drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                }
                            } else {
                                int n = 0;
                                switch (singleCost[slot + 6]) {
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
                                drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            }
                        } else {
                            if (singleCost[slot + 6] == 0) {
                                drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                                }
                            } else {
                                int n = 0;
                                switch (singleCost[slot + 6]) {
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
                                drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + 6 + n * 13);
                            }
                            if (itemNo > 5 && itemNo < 9) {
                                if (itemNo == 6) {
                                    drawSprite("frame1", GameData.guestTable[3][0], GameData.guestTable[3][1]);
                                    drawSpriteFrame("no1", GameData.guestTable[3][0], GameData.guestTable[3][1], 6);
                                    itemShow = false;
                                }
                                if (itemNo == 7) {
                                    drawSprite("frame1", GameData.guestTable[4][0], GameData.guestTable[4][1]);
                                    drawSpriteFrame("no1", GameData.guestTable[4][0], GameData.guestTable[4][1], 7);
                                    itemShow = false;
                                }
                                if (itemNo == 8) {
                                    drawSprite("frame1", GameData.guestTable[5][0], GameData.guestTable[5][1]);
                                    drawSpriteFrame("no1", GameData.guestTable[5][0], GameData.guestTable[5][1], 8);
                                    itemShow = false;
                                }
                            }
                            drawSpriteFrame("no1", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 3);
                        }
                        i = slot + 3 + 3;
                    }
                } else {
                    int slot = i - 3;
                    if (phase2 != 2 && phase2 != 5 && phase3 != 2 && phase3 != 3 && phase3 != 4 && phase3 != 7 && selection != 2) {
                        if (singleCost[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (singleCost[slot + 3]) {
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
                            drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                        }
                    } else {
                        if (singleCost[slot + 3] == 0) {
                            drawSprite("itembg", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (singleCost[slot + 3]) {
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
                            drawSpriteFrame("item", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 1 + n * 13);
                        }
                        if (slot + 3 == itemNo) {
                            drawSprite("frame1", GameData.guestTable[slot][0], GameData.guestTable[slot][1]);
                            itemShow = false;
                        }
                        drawSpriteFrame("no1", GameData.guestTable[slot][0], GameData.guestTable[slot][1], slot + 3);
                    }
                    i = slot + 3;
                }
            }
        } catch (Exception e) {
            System.out.println("2." + e.toString());
        }
    }

    protected final void drawOrders2() {
        try {
            for (int i = 0; i < xCount; i++) {
                if (blockY[i] != 0 && !paused2) {
                    setColor(0xFF0000);
                    long count = (System.currentTimeMillis() - angerTime[i]) / 500;
                    if (phase2 == 4) {
                        if (focusBlock && blockX[i] >= origin[0] + GameData.buildBoardPos[0][0]) {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSpriteFrame("order", blockX[i], blockZ[i], blockY[i] - 1 + (blockType[i] - 1) * 10);
                                if (sign[selectedNew] != 0 && i == selectedNew) {
                                    painter.drawRect(blockX[i] - sign[selectedNew] / 4, blockZ[i] - sign[selectedNew], textWidth("order"), textHeight("order"));
                                }
                            } else if (count / 2 >= jumpInterval * 3 - 5 && count % 2 == 0) {
                                if (count % 2 == 0) {
                                    drawSpriteFrame("order", blockX[i] - 2, blockZ[i], blockY[i] - 1 + 10);
                                } else {
                                    drawSpriteFrame("order", blockX[i] + 2, blockZ[i], blockY[i] - 1 + 20);
                                }
                            } else if (count / 2 >= jumpInterval * 3 - 5 && count % 2 == 1) {
                                if (count % 2 == 0) {
                                    drawSpriteFrame("order", blockX[i] - 2, blockZ[i], blockY[i] - 1 + 10);
                                } else {
                                    drawSpriteFrame("order", blockX[i] + 2, blockZ[i], blockY[i] - 1 + 20);
                                }
                            }
                            drawSpriteFrame("order_ht", blockX[i], blockZ[i], blockType[i] - 1);
                            if (blockX[selectedNew] != 0 && i == selectedNew) {
                                painter.drawRect(blockX[selectedNew], blockZ[i], textWidth("order"), textHeight("order"));
                                painter.drawRect(blockX[selectedNew] - 1, blockZ[i] - 1, textWidth("order") + 2, textHeight("order") + 2);
                            }
                            drawSpriteFrame("no1", blockX[i], blockZ[i], i);
                            if (surpriseOn && isSurprised[i]) {
                                drawSprite("jingya", blockX[i], blockZ[i]);
                            }
                        } else {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSpriteFrame("order", blockX[i], blockZ[i], blockY[i] - 1 + (blockType[i] - 1) * 10);
                                if (blockX[selectedNew] != 0 && i == selectedNew) {
                                    painter.drawRect(blockX[selectedNew], blockZ[i], textWidth("order"), textHeight("order"));
                                    painter.drawRect(blockX[selectedNew] - 1, blockZ[i] - 1, textWidth("order") + 2, textHeight("order") + 2);
                                }
                            } else if (count / 2 >= jumpInterval * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSpriteFrame("order", blockX[i], blockZ[i], blockY[i] - 1 + 10);
                                } else {
                                    drawSpriteFrame("order", blockX[i], blockZ[i], blockY[i] - 1 + 20);
                                }
                            }
                            drawSpriteFrame("order_ht", blockX[i], blockZ[i], blockType[i] - 1);
                            if (blockX[selectedNew] != 0 && i == selectedNew) {
                                painter.drawRect(blockX[selectedNew], blockZ[i], textWidth("order"), textHeight("order"));
                            }
                            if (surpriseOn && isSurprised[i]) {
                                drawSprite("jingya", blockX[i], blockZ[i]);
                            }
                            drawSpriteFrame("no1", blockX[i], blockZ[i], i);
                        }
                    } else {
                        if (focusBlock && blockX[i] >= origin[0] + GameData.buildBoardPos[0][0]) {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSpriteFrame("order", blockX[i], blockZ[i], blockY[i] - 1 + (blockType[i] - 1) * 10);
                            } else if (count / 2 >= jumpInterval * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSpriteFrame("order", blockX[i] - 2, blockZ[i], blockY[i] - 1 + 10);
                                } else {
                                    drawSpriteFrame("order", blockX[i] + 2, blockZ[i], blockY[i] - 1 + 20);
                                }
                            }
                            drawSpriteFrame("order_ht", blockX[i], blockZ[i], blockType[i] - 1);
                        } else {
                            if (count / 2 < jumpInterval * 3 - 5) {
                                drawSpriteFrame("order", blockX[i], blockZ[i], blockY[i] - 1 + (blockType[i] - 1) * 10);
                            } else if (count / 2 >= jumpInterval * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSpriteFrame("order", blockX[i] - 2, blockZ[i], blockY[i] - 1 + 10);
                                } else {
                                    drawSpriteFrame("order", blockX[i] + 2, blockZ[i], blockY[i] - 1 + 20);
                                }
                            }
                            drawSpriteFrame("order_ht", blockX[i], blockZ[i], blockType[i] - 1);
                        }
                    }
                } else if (!paused2) {
                    if (isAnger[i]) {
                        if (focusBlock && blockX[i] >= origin[0] + GameData.buildBoardPos[0][0]) {
                            drawSprite("anger", blockX[i], blockZ[i]);
                            drawCountDelta(-10, blockX[i] + imageWidth("anger"), blockZ[i] - (int) (System.currentTimeMillis() - angerTime[i] - jumpInterval * 3000) / 70, false);
                        } else {
                            drawSprite("anger", blockX[i], blockZ[i]);
                            drawCountDelta(-10, blockX[i] + imageWidth("anger"), blockZ[i] - (int) (System.currentTimeMillis() - angerTime[i] - jumpInterval * 3000) / 70, false);
                        }
                    } else if (tipCheck) {
                        if (focusBlock && blockX[selectedOld] >= origin[0] + GameData.buildBoardPos[0][0]) {
                            drawSprite("money", blockX[selectedOld], blockZ[selectedOld]);
                            if (original != 5) {
                                drawCountDelta(GameData.prices[original][0] * (enabledFlags[1] ? 1 : 1), blockX[selectedOld] + imageWidth("money"), blockZ[selectedOld] - (int) (System.currentTimeMillis() - payTimes[selectedOld]) / 60, false);
                            } else {
                                drawCountDelta(priceTable.costLevel[original == 5 ? 10 : 20] * (enabledFlags[1] ? 1 : 1), blockX[selectedOld] + imageWidth("money"), blockZ[selectedOld] - (int) (System.currentTimeMillis() - payTimes[selectedOld]) / 60, false);
                            }
                        } else {
                            drawSprite("money", blockX[selectedOld], blockZ[i]);
                            if (original != 5) {
                                drawCountDelta(GameData.prices[original][0] * (enabledFlags[1] ? 1 : 1), blockX[selectedOld] + imageWidth("money"), blockZ[i] - (int) (System.currentTimeMillis() - payTimes[selectedOld]) / 60, false);
                            } else {
                                drawCountDelta(priceTable.costLevel[original == 5 ? 9 : 19] * (enabledFlags[1] ? 1 : 1), blockX[i] + imageWidth("money"), blockZ[i] - (int) (System.currentTimeMillis() - payTimes[selectedOld]) / 60, false);
                            }
                        }
                    }
                }
                // debug overlay with the order timers
                if (isDebugEnabled[0]) {
                    setColor(0xFFFFFF);
                    if (focusBlock && blockX[i] >= GameData.buildBoardPos[0][0]) {
                        if (angerTime[i] != 0) {
                            drawText("" + (System.currentTimeMillis() - angerTime[i]) / 1000, GameData.buildBoardPos[0][0], origin[1] + GameData.buildBoardPos[0][1] - sign[i] + 40);
                        }
                        if (!paused2) {
                            drawText("" + (payTimes[i] == 0 ? 0 : (System.currentTimeMillis() - payTimes[i] - delays[i] * 1000) / 1000), GameData.buildBoardPos[0][0], origin[1] + GameData.buildBoardPos[0][1] - sign[i] + 55);
                        }
                        if (paused) {
                            drawText("" + (System.currentTimeMillis() - eventTimes[i]) / 1000, GameData.buildBoardPos[0][0], origin[1] + GameData.buildBoardPos[0][1] - sign[i] + 65);
                        }
                    } else {
                        if (angerTime[i] != 0) {
                            drawText("" + (System.currentTimeMillis() - angerTime[i]) / 1000, blockX[i], origin[1] + GameData.buildBoardPos[0][1] + 40);
                        }
                        if (!paused2) {
                            drawText("" + (payTimes[i] == 0 ? 0 : (System.currentTimeMillis() - payTimes[i] - delays[i] * 1000) / 1000), blockX[i], origin[1] + GameData.buildBoardPos[0][1] + 55);
                        }
                        if (paused) {
                            drawText("" + (System.currentTimeMillis() - eventTimes[i]) / 1000, blockX[i], origin[1] + GameData.buildBoardPos[0][1] + 65);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("3." + e.toString());
        }
    }

}
