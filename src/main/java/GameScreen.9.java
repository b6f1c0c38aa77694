final class GameScreen extends GameBase implements Runnable {
	public static int frameCounter = 0;
	public boolean active = true;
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
	public boolean confirmPending = false;
	public boolean boughtItem = false;

	public int itemIndex = 0;
	public boolean menuDirty = false;

	public int phase2 = 0;
	public int dayIndex = 0;


	public int lifeCount = 0;

	public int slotCount = 0;
	public boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false};

	public boolean paused2 = false;
	public int[] blockX = null;
	public int[] blockY = null;
	public int[] blockType = null;
	public int cupType = 0;
	public int difficulty2 = 0;
	public boolean confirmed = false;
	public int focusSlot = -1;

	public int difficulty = 2;
	public int[] ammo = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
	public int[] cupLevels = new int[3];
	public int[] cartItems = new int[5];
	public int[] finalSlots = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
	public int bonusCounter = 0;
	public int competeCount = 0;
	public int bonusIndex = 0;

	public long[] activeSince;
	public int[] delays;
	public long[] angerTimes;
	public int[] hitCounts;
	public int[] frameStates;
	public int[] bonusPair = new int[2];
	public long startTime2 = 0L;
	public boolean animating = false;
	public long helperStart = 0L;
	public boolean discountActive = false;
	public long alertTime = 0L;
	public boolean alertActive = false;
	public int[] pieceCounts = new int[6];
	public int actionCount = 0;

	protected final void handleStateKey(int keyCode) {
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
                        case 8:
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
                this.boardData.plateConfig[9] = 0;
                this.boardData.plateConfig[10] = 0;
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
                    case 1:
                    case 2:
                        --this.difficulty2;
                        if (this.difficulty2 < 3) {
                            this.difficulty2 = GameData.priceList.length - 3 - 1;
                        }
                        break;
                    case 5:
                    case 6:
                        ++this.difficulty2;
                        if (this.difficulty2 > GameData.priceList.length - 3 - 1) {
                            this.difficulty2 = 3;
                        }
                        break;
                    case 8:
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
                    case 35:
                        for(int i = 0; i < this.bonusIndex; ++i) {
                            System.out.println("chooseMaterial[" + i + "]===============" + this.cartItems[i]);
                            // 根据 unlockOrder 排序
                            for(int a = 0; a < this.bonusIndex; ++a) {
                                if (GameData.unlockOrder[this.cartItems[i] - 1] < GameData.unlockOrder[this.cartItems[a] - 1]) {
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
                    case 48:
                        resetFlag = true;
                        confirmPressed = true;
                        break;
                    case 52:
                        difficulty2 = 3; nextIngredientId = 4; confirmed = true; break;
                    case 53:
                        difficulty2 = 4; nextIngredientId = 5; confirmed = true; break;
                    case 54:
                        difficulty2 = 5; nextIngredientId = 6; confirmed = true; break;
                    case 55:
                        difficulty2 = 6; confirmed = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 7;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 10;
                        break;
                    case 56:
                        difficulty2 = 7; confirmed = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 8;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 11;
                        break;
                    case 57:
                        difficulty2 = 8; confirmed = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 9;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 12;
                        break;
                }

                if (bonusIndex > 4 && keyCode != 35) {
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
                    case 2:
                    case 5:
                        ++this.choiceIndex;
                        this.choiceIndex %= 2;
                        return;
                    case 8:
                        if (this.choiceIndex == 0) {
                            for(int i = 0; i < 10; ++i) {
                                if (dayIndex == 11 || dayIndex == 30) {
                                    this.boardData.plateConfig[i] = 0;
                                } else {
                                    this.boardData.plateConfig[10 + i] = 0;
                                }
                            }
                            
                            for(int i = 0; i < this.finalSlots.length; ++i) {
                                this.boardData.plateConfig[i] = this.finalSlots[i];
                                if (i != 0 && this.finalSlots[i] != 0) {
                                    this.boardData.plateConfig[9] += GameData.priceList[this.finalSlots[i] - 1] / 5;
                                }
                            }
                            this.boardData.plateConfig[10] = this.boardData.plateConfig[9] + 100;
                            
                            // 将配置保存到记录
                            String gameConfig = "" + this.boardData.plateConfig[0];
                            for(int i = 1; i < this.boardData.plateConfig.length; ++i) {
                                gameConfig = gameConfig + "," + this.boardData.plateConfig[i];
                            }
                            this.boardData.writeRecord(this.boardData.recordBase + this.boardData.recordOffset + 11, gameConfig, false);
                            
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
            this.boardData.plateConfig[9] = 0;
            this.boardData.plateConfig[10] = 0;
            this.cupLevels[0] = 1;
            this.cupLevels[1] = 0;
            this.cupLevels[2] = 0;
            this.competeCount = 3;
            this.cupType = 3;
            this.cartItems = new int[5]; // Clear selected items
            this.bonusIndex = 0; // Reset selection count
        }
    }

	protected final void handleKeyAction(int keyCode) {
        if (this.debugKeys) {
            boolean actionTaken = false;
            switch (keyCode) {
                case 49:
                    this.itemIndex = 0;
                    actionTaken = true;
                    break;
                case 50:
                    this.itemIndex = 1;
                    actionTaken = true;
                    break;
                case 51:
                    this.itemIndex = 2;
                    actionTaken = true;
                    break;
                case 52:
                    this.initHlGame();
                    this.setState(11);
                    break;
                case 53:
                default:
                    break;
                case 54:
                    this.dayIndex = 20;
                    this.pieceCounts[5] = 10000;

                    for(int i = 0; i < this.enabledFlags.length; ++i) {
                        this.enabledFlags[i] = true;
                    }

                    this.menuDirty = true;
                    this.initLevel();
                    this.setState(11);
                    break;
                case 55:

                    this.dayIndex = 26;
                    this.pieceCounts[5] = 10000;

                    for(int i = 0; i < this.enabledFlags.length; ++i) {
                        this.enabledFlags[i] = true;
                    }

                    this.boardData.plateConfig[10] = 4;
                    this.boardData.plateConfig[0] = 4;
                    this.boardData.plateConfig[11] = 1;
                    this.boardData.plateConfig[1] = 1;
                    this.boardData.plateConfig[12] = 0;
                    this.boardData.plateConfig[2] = 0;
                    this.boardData.plateConfig[3] = 0;
                    this.boardData.plateConfig[14] = 5;
                    this.boardData.plateConfig[4] = 5;
                    this.boardData.plateConfig[15] = 6;
                    this.boardData.plateConfig[5] = 6;
                    this.boardData.plateConfig[6] = 10;
                    this.boardData.plateConfig[7] = 11;
                    this.boardData.plateConfig[8] = 12;
                    this.boardData.plateConfig[9] = 30;
                    this.boardData.plateConfig[10] = this.boardData.plateConfig[9] + 100;

                    this.boardData.plateConfig[18] = 44;
                    this.boardData.plateConfig[19] = this.boardData.plateConfig[18] + 50;
                    String gameConfig = "" + this.boardData.plateConfig[0];
                    for(int i = 1; i < this.boardData.plateConfig.length; ++i) {
                        gameConfig = gameConfig + "," + this.boardData.plateConfig[i];
                    }
                    this.boardData.writeRecord(this.boardData.recordBase + this.boardData.recordOffset+11, gameConfig, false);

                    this.menuDirty = true;
                    this.initLevel();
                    this.difficulty = 9;
                    this.setState(11);
                    break;
            }

            if (actionTaken) {
                this.pieceCounts[5] = 10000;

                this.menuDirty = true;

                this.boughtItem = true;

                this.paused2 = true;

                this.initLevel();
                this.setState(12);
            }
        }

        switch (getGameAction(keyCode)) {
            case 1:
                --this.level;
                System.out.println("isPlayed=====" + this.isPlayed);
                System.out.println("scores.saveLevelData[0]====" + this.boardData.saveLevelData[0]);
                if (this.isPlayed) {
                    if (this.boardData.saveLevelData[0] < 7) {
                        if (this.level < 0) {
                            this.level = this.cachedLevels.length - 1;
                            return;
                        }
                    } else if (this.level < 0) {
                        this.level = this.bonusMenu.length - 1;
                        return;
                    }
                } else if (this.boardData.saveLevelData[0] != 7 && this.boardData.saveLevelData[0] != 28) {
                    if (this.level < 1) {
                        this.level = this.cachedLevels.length - 1;
                        return;
                    }
                } else if (this.level < 0) {
                    this.level = this.altMenuItems.length - 1;
                    return;
                }
                break;
            case 2:
            case 5:
                int menuItem;
                if (this.boardData.saveLevelData[0] < 7) {
                    menuItem = this.cachedLevels[this.level];
                } else if (!this.isPlayed) {
                    menuItem = this.altMenuItems[this.level];
                } else {
                    menuItem = this.bonusMenu[this.level];
                }
                if (menuItem == 6) {
                    // 切换音乐开关 (Toggle music)
                    this.boardData.settings[0]++;
                    this.boardData.settings[0] %= 2;
                    if (this.boardData.settings[0] == 0) {
                        stopMusic();
                    }
                    this.boardData.saveSetting(0, this.boardData.settings[0]);
                    return;
                }
                break;
            case 6:
                ++this.level;
                if (this.isPlayed) {
                    if (this.boardData.saveLevelData[0] < 7) {
                        if (this.level >= this.cachedLevels.length) {
                            this.level = 0;
                            return;
                        }
                    } else if (this.level >= this.bonusMenu.length) {
                        this.level = 0;
                        return;
                    }
                } else if (this.boardData.saveLevelData[0] != 7 && this.boardData.saveLevelData[0] != 28) {
                    if (this.level >= this.cachedLevels.length) {
                        this.level = 1;
                        return;
                    }
                } else if (this.level >= this.altMenuItems.length) {
                    this.level = 0;
                    return;
                }
                break;
            case 8:
                this.activateMenuItem();
                break;
            case 3:
            case 4:
            case 7:
            default:
        }
    }

	protected final void handleArrowKey(int keyCode) {
        if (Math.abs(keyCode) == this.exitKey || Math.abs(keyCode) == this.altExitKey) {
            this.setState(2);
        }

        switch(this.getGameAction(keyCode)) {
            case 2:
                this.confirmPressed = true;
                ++this.pageIndex;
                this.pageIndex %= 2;
                break;
            case 5:
                this.downPressed = true;
                ++this.pageIndex;
                this.pageIndex %= 2;
                break;
            case 8:
                this.setState(2);
        }

    }

	protected final void activateMenuItem() {
        int menuValue;
        if (this.boardData.saveLevelData[0] < 7) {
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
                if (this.boardData.saveLevelData[0] > 6) {
                    if (this.isPlayed) {
                        this.setState(6);
                        this.inputStage = 2;
                        this.cursor = 1;
                        return;
                    }

                    this.initHlGame();
                    this.setState(11);
                    return;
                }
                break;
            case 3:
                this.boardData.titles[0] = "iGame Sushi";
                this.setState(6);
                break;
            case 4:
                this.boardData.saveLevelData = parseInts(this.splitValues(this.boardData.readRecord(this.boardData.recordBase + this.boardData.recordOffset + 2, "", false)));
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
                this.setMsg(1);
        }

    }

	public final void saveGame() {
        System.out.println("Save");
        this.active = false;
        try {
            String saveState1 = "";
            String saveState2;
            String[] saveState4 = new String[this.boardData.slotTable.length];
            String saveState5;
            String saveState6 = "";
            saveState1 = saveState1 + this.dayIndex;

            int i;
            for(i = 1; i < this.pieceCounts.length; ++i) {
                saveState1 = saveState1 + "," + this.pieceCounts[i];
            }

            for(i = 0; i < GameData.priceList.length; ++i) {
                saveState1 = saveState1 + "," + this.ammo[i];
            }

            saveState1 = saveState1 + "," + this.bonusPair[0] + "," + this.bonusPair[1];
            saveState2 = this.phase2 + "," + this.competeCount + "," + this.cupLevels[0] + "," + this.cupLevels[1] + "," + this.cupLevels[2] + "," + this.bonusIndex + "," + this.cartItems[0] + "," + this.cartItems[1] + "," + this.cartItems[2] + "," + this.cartItems[3];

            for(i = 0; i < this.finalSlots.length; ++i) {
                saveState2 = saveState2 + "," + this.finalSlots[i];
            }

            saveState2 = saveState2 + "," + this.focusSlot + "," + this.bonusCounter;
            saveState4[0] = "" + this.blockX[0];
            saveState4[1] = "" + this.frameStates[0];
            saveState4[2] = "" + this.hitCounts[0];
            saveState4[3] = "" + this.blockY[0];
            saveState4[4] = "" + this.blockType[0];

            for(i = 1; i < this.boardData.slotTable[0].length; ++i) {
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

            saveState5 = "" + this.timer.getElapsed();

            for(i = 0; i < GameData.levelLayouts[6][0]; ++i) {
                if (i < this.slotCount) {
                    saveState5 = saveState5 + "," + (this.angerTimes[i] == 0L ? 0L : (System.currentTimeMillis() - this.angerTimes[i]) / 1000L);
                } else {
                    saveState5 = saveState5 + "," + -1;
                }
            }

            for(i = 0; i < GameData.levelLayouts[6][0]; ++i) {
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
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 2, saveState1, false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 3, saveState2, false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 4, saveState4[0], false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 5, saveState4[1], false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 6, saveState4[2], false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 7, saveState4[3], false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 8, saveState4[4], false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 9, saveState5, false);
            this.boardData.writeRecord(this.boardData.recordOffset + this.boardData.recordBase + 10, saveState6, false);
            this.active = true;
        } catch (Exception e) {
            System.out.println("Save err:" + e.toString());
        }

    }

}
