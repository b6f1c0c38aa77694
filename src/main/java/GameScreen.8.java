import java.util.Random;

final class GameScreen extends GameBase implements Runnable {
  public static int currentState = 0;
  public static int frameCounter = 0;
    
  public int[] cachedLevels = null;
  public int level = 1;
  public boolean isPlayed = false;
  public boolean confirmPressed = false;
  public boolean downPressed = false;
  public boolean boughtItem = false;
  public int phase = 0;
  public boolean paused = false;
  public long[] eventTimes;
  public int itemIndex = 0;
  public int comboCount = 0;
  public int baselineScore = 0;
  public boolean finished = false;
  public boolean menuDirty = false;
  public int phase2 = 0;
  public int dayIndex = 0;
  public int activeCount = 0;
  public int slotCount = 0;
  public boolean[] enabledFlags = { false, false, false, false, false, false, false, false, false, false, false };
  public int jumpInterval = 0;
  public boolean paused2 = false;
  public int[] blockX = null;
  public int flashCount = 0;
  public int cupType = 0;
  public int difficulty2 = 0;
  public boolean confirmed = false;
  public int slotIndex = 0;
  public int focusSlot = -1;
  public int listRow = 0;
  public int bonus = 0;
  public int difficulty = 2;
  public int[] ammo = { 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5 };
  public int[] cupLevels = new int[3];
  public int[] cartItems = new int[5];
  public int[] finalSlots = { -1, -1, -1, -1, -1, -1, -1, -1, -1 };
  public int bonusCounter = 0;
  public boolean mute = false;
  public int competeCount = 0;
  public int bonusIndex = 0;
  public long[] activeSince;
  public int[] delays;
  public long[] angerTimes;
  public boolean[] angry;
  public boolean boardChanged = false;
  public int[] frameStates;
  public int[] bonusPair = new int[2];
  public boolean[] buttonDown = new boolean[4];
  public boolean freezeActive = false;
  public long startTime2 = 0L;
  public boolean animating = false;
  public long helperStart = 0L;
  public boolean discountActive = false;
  public long alertTime = 0L;
  public boolean alertActive = false;
  public long comboTime = 0L;
  public boolean comboActive = false;
  public long flashStartMs = 0L;
  public boolean finished2 = false;
  public int flag = 0;
  public int[] pieceCounts = new int[6];
  private Random rng = new Random();
  public static int instanceCount;
	int previousState = 0;
	
	protected final void handleKey(int keyCode) {
		if (debugKeys) {
			if (Math.abs(keyCode) == 35) { // '#' key
				++instanceCount;
				if (instanceCount > 5) {
					GameScreen.frameCounter = 0;
					if (this.dayIndex < 41) {
						++this.dayIndex;
					}
					this.menuDirty = true;
					this.initLevel();
					this.setState(11);
					instanceCount = 0;
				}
			} else if (Math.abs(keyCode) == 42) { // '*' key
				++instanceCount;
				if (instanceCount > 5) {
					GameScreen.frameCounter = 0;
					if (this.dayIndex > 1) {
						--this.dayIndex;
					}
					this.menuDirty = true;
					this.initLevel();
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
						case 2:
						case 5:
						case 8: {
							if (this.phase == 0) { // buy the item if there are enough points
								if (this.pieceCounts[5] < GameData.bonusLevels[this.itemIndex][0]) {
									this.phase = 1;
									GameScreen.frameCounter = 0;
									return;
								}
								final int[] pieceCounts = this.pieceCounts;
								final int n = 5;
								pieceCounts[n] -= GameData.bonusLevels[this.itemIndex][0];
								System.out.println("totalService[5]: " + this.pieceCounts[5]);
								this.boughtItem = true;
								this.paused2 = false;
								this.initLevel();
								this.startSlots();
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
							if (timer.isTimeUp()) {
								return;
							}
							timer.pause();
							this.isPlayed = true;
							this.level = 0;
							this.saveGame();
							this.setState(2);
						} else if (GameScreen.currentState == 12) {
							if (timer.isTimeUp()) {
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
					if (Math.abs(keyCode) == 42) { // * key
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
								case 2: {
									--this.cupType;
									if (this.cupType < 0) {
										if ((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
											this.cupType = GameData.buildPanelPos.length - (((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) ? 1 : 2);
											break;
										}
										this.cupType = GameData.buildPanelPos.length - 3;
										break;
									}
									break;
								}
								case 5: {
									++this.cupType;
									if ((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
										this.cupType %= GameData.buildPanelPos.length - (((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) ? 0 : 1);
									} else {
										this.cupType %= GameData.buildPanelPos.length - 2;
									}
									this.cupType %= GameData.buildPanelPos.length - (((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) ? 0 : 1);
									break;
								}
								case 8: {
									this.phase2 = 2;
									break;
								}
							}
							switch (keyCode) {
								case 49: { // key 1
									this.cupType = 0;
									this.phase2 = 2;
									break;
								}
								case 50: {
									this.cupType = 1;
									this.phase2 = 2;
									break;
								}
								case 51: {
									if ((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
										this.cupType = 2;
										this.phase2 = 2;
										break;
									}
									break;
								}
								case 52: {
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
								case 1:
								case 2: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										++this.difficulty2;
									} else {
										--this.difficulty2;
									}
									if (this.difficulty2 < 0) {
										this.difficulty2 = GameData.priceList.length - 3 - 1;
									}
									while (this.ammo[this.difficulty2] == 0 && old < GameData.priceList.length) {
										++old;
										--this.difficulty2;
										if (this.difficulty2 < 0) {
											this.difficulty2 = GameData.priceList.length - 3 - 1;
										}
									}
									break;
								}
								case 5:
								case 6: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										--this.difficulty2;
										if (this.difficulty2 < 0) {
											this.difficulty2 = GameData.priceList.length - 3 - 1;
										}
									} else {
										++this.difficulty2;
										this.difficulty2 %= GameData.priceList.length - 3;
									}
									while (this.ammo[this.difficulty2] == 0 && old < GameData.priceList.length) {
										++old;
										++this.difficulty2;
										this.difficulty2 %= GameData.priceList.length - 3;
									}
									break;
								}
								case 8: {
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
								case 35: { // '#' key: check the finished cup against the recipes
									this.downPressed = true;
									int matchCount = 0;
									final int[] array = new int[GameData.upgradeTable.length];
									int matchedCount = 0;
									final int[][] array2 = new int[GameData.upgradeTable.length][GameData.upgradeTable[0].length];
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
									for (int i = 0; i < GameData.upgradeTable.length; ++i) {
										for (int j = 0; j < 4; ++j) {
											if (i != 5 && this.finalSlots[j] == GameData.upgradeTable[i][j]) {
												if (++matchCount >= 4) {
													isIceRight = true;
													array[matchedCount] = i;
													array2[matchedCount] = GameData.upgradeTable[i];
													++matchedCount;
												}
											} else if (i == 5 && this.finalSlots[j] == BoardData.customRecipe[j] && ++matchCount >= 4) {
												isIceRight = true;
												array[matchedCount] = i;
												for (int k = 0; k < GameData.upgradeTable[i].length; ++k) {
													array2[matchedCount][k] = BoardData.customRecipe[k];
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
											for (int j = 4; j < GameData.upgradeTable[array[i]].length; ++j) {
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
										}
									}
									if (this.mute) {
										while (this.blockX[this.slotIndex] == 0 && this.activeCount > 0) {
											++this.slotIndex;
											this.slotIndex %= this.slotCount;
										}
										this.phase2 = 4;
										this.flashCount = 0;
										this.showResult(5);
										break;
									}
									this.phase2 = 3;
									this.showResult(4);
									break;
								}
								case 48: {
									this.confirmPressed = true;
									shouldShowAll = true;
									if (this.cupLevels[0] != 0) {
										this.comboActive = true;
										this.comboTime = System.currentTimeMillis();
									}
									break;
								}
								case 49: {
									this.difficulty2 = 0;
									n19 = 1;
									this.confirmed = true;
									break;
								}
								case 50: {
									this.difficulty2 = 1;
									n19 = 2;
									this.confirmed = true;
									break;
								}
								case 51: {
									this.difficulty2 = 2;
									n19 = 3;
									this.confirmed = true;
									break;
								}
								case 52: {
									this.difficulty2 = 3;
									n19 = 4;
									this.confirmed = true;
									break;
								}
								case 53: { // key 5
									this.difficulty2 = 4;
									n19 = 5;
									this.confirmed = true;
									break;
								}
								case 54: {
									this.difficulty2 = 5;
									n19 = 6;
									this.confirmed = true;
									break;
								}
								case 55: {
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
								case 56: { // key 8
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
								case 57: {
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
												pieceCounts2[n25] -= GameData.priceList[n19 - 1] / 5;
											}
											if (this.alertActive && GameScreen.currentState == 11) {
												final int[] pieceCounts3 = this.pieceCounts;
												final int n26 = 1;
												pieceCounts3[n26] -= GameData.priceList[n19 - 1] / 5;
											}
										} else {
											if (this.enabledFlags[4] && GameScreen.currentState == 11) {
												final int[] pieceCounts4 = this.pieceCounts;
												final int n27 = 1;
												pieceCounts4[n27] -= GameData.priceList[n19 - 1] / 5;
											}
											if (this.alertActive && GameScreen.currentState == 11) {
												final int[] pieceCounts5 = this.pieceCounts;
												final int n28 = 1;
												pieceCounts5[n28] -= GameData.priceList[n19 - 1] / 5;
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
										pieceCounts6[n30] -= GameData.priceList[n19 - 1] / 5;
									}
									if (this.alertActive && GameScreen.currentState == 11) {
										final int[] pieceCounts7 = this.pieceCounts;
										final int n31 = 1;
										pieceCounts7[n31] -= GameData.priceList[n19 - 1] / 5;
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
								case 48: {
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
								case 1:
								case 5: {
									++this.slotIndex;
									this.slotIndex %= this.slotCount;
									while (this.blockX[this.slotIndex] == 0 && this.activeCount > 0) {
										++this.slotIndex;
										this.slotIndex %= this.slotCount;
									}
									break;
								}
								case 2:
								case 6: {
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
								case 8: {
									n9 = 1;
									break;
								}
							}
							switch (keyCode) {
								case 48: {
									shouldShowAll = true;
									this.comboActive = true;
									this.comboTime = System.currentTimeMillis();
									break;
								}
								case 49: {
									if (this.slotCount >= 1 && this.blockX[0] != 0) {
										n9 = 1;
										this.slotIndex = 0;
										break;
									}
									return;
								}
								case 50: {
									if (this.slotCount >= 2 && this.blockX[1] != 0) {
										n9 = 1;
										this.slotIndex = 1;
										break;
									}
									return;
								}
								case 51: {
									if (this.slotCount >= 3 && this.blockX[2] != 0) {
										n9 = 1;
										this.slotIndex = 2;
										break;
									}
									return;
								}
								case 52: {
									if (this.slotCount >= 4 && this.blockX[3] != 0) {
										n9 = 1;
										this.slotIndex = 3;
										break;
									}
									return;
								}
								case 53: {
									if (this.slotCount >= 5 && this.blockX[4] != 0) {
										n9 = 1;
										this.slotIndex = 4;
										break;
									}
									return;
								}
								case 54: {
									if (this.slotCount >= 6 && this.blockX[5] != 0) {
										n9 = 1;
										this.slotIndex = 5;
										break;
									}
									return;
								}
								case 55: {
									if (this.slotCount >= 7 && this.blockX[6] != 0) {
										n9 = 1;
										this.slotIndex = 6;
										break;
									}
									return;
								}
								case 56: {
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
									pieceCounts9[n11] += BoardData.customRecipe[10];
								} else {
									final int[] pieceCounts10 = this.pieceCounts;
									final int n12 = 1;
									pieceCounts10[n12] += GameData.levelCosts[this.bonusCounter][0] * (this.enabledFlags[1] ? 1 : 1);
								}
								if (this.frameStates[this.slotIndex] == 1) {
									if (this.bonusCounter == 5) {
										final int[] pieceCounts11 = this.pieceCounts;
										final int n13 = 4;
										pieceCounts11[n13] += BoardData.customRecipe[10] / (this.discountActive ? 2 : 10);
									} else {
										final int[] pieceCounts12 = this.pieceCounts;
										final int n14 = 4;
										pieceCounts12[n14] += GameData.levelCosts[this.bonusCounter][0] * (this.enabledFlags[1] ? 1 : 1) / (this.discountActive ? 2 : 10);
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
								case 1:
								case 2: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										++this.difficulty2;
									} else {
										--this.difficulty2;
									}
									if (this.difficulty2 < 0) {
										this.difficulty2 = GameData.priceList.length - 3 - 1;
										break;
									}
									break;
								}
								case 5:
								case 6: {
									if (this.difficulty2 < 4 && this.difficulty2 > -1) {
										--this.difficulty2;
										if (this.difficulty2 < 0) {
											this.difficulty2 = GameData.priceList.length - 3 - 1;
											break;
										}
										break;
									} else {
										++this.difficulty2;
										this.difficulty2 %= GameData.priceList.length - 3;
										break;
									}
								}
								case 8: {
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
								case 49: {
									this.difficulty2 = 0;
									difficulty3 = 1;
									this.confirmed = true;
									break;
								}
								case 50: {
									this.difficulty2 = 1;
									difficulty3 = 2;
									this.confirmed = true;
									break;
								}
								case 51: {
									this.difficulty2 = 2;
									difficulty3 = 3;
									this.confirmed = true;
									break;
								}
								case 52: {
									this.difficulty2 = 3;
									difficulty3 = 4;
									this.confirmed = true;
									break;
								}
								case 53: { // key 5
									this.difficulty2 = 4;
									difficulty3 = 5;
									this.confirmed = true;
									break;
								}
								case 54: {
									this.difficulty2 = 5;
									difficulty3 = 6;
									this.confirmed = true;
									break;
								}
								case 55: {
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
								case 56: {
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
								case 57: {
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
									if (this.pieceCounts[1] >= GameData.priceList[difficulty3 - 1]) {
										final int[] ammo3 = this.ammo;
										final int n15 = difficulty3 - 1;
										ammo3[n15] += 5;
										final int[] pieceCounts13 = this.pieceCounts;
										final int n16 = 1;
										pieceCounts13[n16] -= GameData.priceList[difficulty3 - 1];
										break;
									}
									break;
								} else {
									if (this.pieceCounts[1] >= GameData.priceList[difficulty3 - 1] / 5 * ((this.enabledFlags[2] ? 10 : 5) - this.ammo[difficulty3 - 1])) {
										final int[] pieceCounts14 = this.pieceCounts;
										final int n17 = 1;
										pieceCounts14[n17] -= GameData.priceList[difficulty3 - 1] / 5 * ((this.enabledFlags[2] ? 10 : 5) - this.ammo[difficulty3 - 1]);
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
									case 1: {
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
									case 6: {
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
									case 8: {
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
												tickInterval *= 2L;
												timer.timeLimit += 20000L;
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
									case 1: {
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
									case 6: {
										++this.listRow;
										this.listRow %= 5;
										while (this.listRow != 4 && !this.buttonDown[this.listRow]) {
											++this.listRow;
											this.listRow %= 5;
										}
										break;
									}
									case 8: {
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
												tickInterval *= 2L;
												timer.timeLimit += 20000L;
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
								case 2: {
									--this.bonus;
									if (this.bonus < 0) {
										this.bonus = this.difficulty - 1;
									}
									this.confirmPressed = true;
									break;
								}
								case 5: {
									++this.bonus;
									this.bonus %= this.difficulty;
									this.downPressed = true;
									break;
								}
								case 8: {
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
}
