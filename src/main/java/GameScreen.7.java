final class GameScreen extends GameBase
		implements Runnable {
	public static int currentState = 0;
	public static int frameCounter = 0;
	public boolean active = true;
	public boolean dialogOpen = false;
	public MessageBox dialog = null;
	public int[] origin;
	public int[] extraValues = null;
	public boolean awaitingConfirm = false;
	public boolean bonusArmed = false;
	public boolean confirmPressed = false;
	public boolean downPressed = false;
	public int counter = 0;
	public int inputStage = 0;
	public int cursor = 0;
	public int cursorBlink = 0;
	public int overFlag = 0;
	public boolean confirmPending = false;
	public long startTime;
	public int sppedTime = 0;
	public int purchaseState = 0;
	public int choiceIndex2 = 0;
	public boolean lockedFlag = false;
	public int score = 0;
	public int lines = 0;
	public int itemIndex = 0;
	public boolean menuDirty = false;
	public int dayIndex = 0;
	public int lifeCount = 0;
	public boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false};
	public int alertStep = 0;
	public int blinkPhase = 0;
	public boolean announceReady = false;
	public boolean flagged = false;
	public int cupType = 0;
	public int difficultLevel = 0;
	public boolean selectionMade = false;
	public boolean overTime = false;
	public boolean newRecord = false;
	public int[] ammo = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
	public int[] toolCounts = new int[2];
	public boolean[] toolActive = new boolean[4];
	public long lastTime = 0L;
	public long combTime = 0L;
	public boolean isCombing = false;
	public boolean isWeddingPick = false;
	public boolean done = false;
	public int[] playerStats = new int[6];
	public static int[] keyPressCounts = new int[4];
	public static boolean[] keyToggles = new boolean[4];
	public int actionCount = 0;

	public final void drawSignedNumber(int value, int other, int x, int y, boolean flag) {
		int numbers[] = {
				Math.abs(other), Math.abs(value)
		};
		int digits[] = {
				0, 0
		};
		String as[] = {
				"".concat(String.valueOf(numbers[0])), "".concat(String.valueOf(numbers[1]))
		};
		int lengths[] = {
				as[0].length(), as[1].length()
		};
		for(int n = 0; n < lengths.length; n++) {
			for(int pos = 0; pos < lengths[n]; pos++) {
				digits[n] = numbers[n] % 10;
				numbers[n] /= 10;
				drawSprite("no", x - (pos + 1)
						* computeStringwidth("no") - n * computeStringwidth("no")
						* (lengths[0] + 2), y, digits[n]);
			}

			// minus sign
			if(value < 0)
				drawSprite("no", x - (lengths[1] + 1)
						* computeStringwidth("no") - computeStringwidth("no")
						* (lengths[0] + 2), y, 12);
			drawSprite("no", x - computeStringwidth("no")
					* (lengths[0] + 1), y, 10);
		}

	}

	public final void drawCountDelta(int delta, int x, int y, boolean flag) {
		int rest = Math.abs(delta);
		int length = "".concat(String.valueOf(rest)).length();
		for(int pos = 0; pos < length; pos++) {
			int digit = rest % 10;
			rest /= 10;
			String as[];
			if(delta < 0) {
				as = new String[] {
					"num_lost", "num_lost"
				};
				drawSprite(as[0], x - (pos + 1)
						* computeStringwidth(as[1]), y, digit);
				drawSprite(as[0], x - (length + 1)
						* computeStringwidth(as[1]), y, 10);

			} else {
				as = new String[] {
					"num_get", "num_get"
				};
				drawSprite(as[0], x - (pos + 1)
						* computeStringwidth(as[1]), y, digit);
				drawSprite(as[0], x - (length + 1)
						* computeStringwidth(as[1]), y, 10);
			}
		}
	}

	public final void drawPriceLabel(int upperValue, int lowerValue) {
		int length = "".concat(String.valueOf(lowerValue)).length();
		int upperX = origin[0] + GameData.panelOrigin[0][0]
				+ (getImageWidth("bg1") - 2 * computeStringwidth("word") - 3 * computeStringwidth("no")) / 2 - 40;
		int lowerX = origin[0] + GameData.panelOrigin[0][0]
				+ (getImageWidth("bg1") - 6 * computeStringwidth("word") - length * computeStringwidth("no") - 10) / 2;
		drawNumber("no2", upperValue, upperX + computeStringwidth("word") + 25, origin[1]
				+ GameData.panelOrigin[0][1] + GameData.panelRows[1][1] + computeStringheight("word")
				- computeStringheight("no2") + 10, 0, false, true);
		drawNumber("no", lowerValue, lowerX + 6 * computeStringwidth("word") + 10, origin[1]
				+ GameData.panelOrigin[0][1] + GameData.panelRows[2][1] + computeStringheight("word")
				- computeStringheight("no"), 0, false, false);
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
					case 57: // '9'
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
				dialog.onKey(keyCode);
			} else
				switch(currentState) {
					case 0: // '\0'
						handleTitleKey(keyCode);
						break;
					case 2: // '\002'
						handleKeyAction(keyCode);
						break;

					case 3: // '\003'
						handleArrowKey(keyCode);
						break;

					case 5: // '\005'
						handleIntroKey(keyCode);
						break;
					case 6: // '\006'
						handleStageKey(keyCode);
						break;
					case 7: // '\007'
						handleIntroKey(keyCode);
						break;
					case 8: // '\b'
						handleShopKey(keyCode);
						break;
					case 9: // '\t'
						handleMenuKey(keyCode);
						break;

					case 10: // '\n'
						handleStateKey(keyCode);
						break;
					case 11: // '\013'
						handleKey(keyCode);
						break;
					case 12: // '\f'
						handleKey(keyCode);
						break;
					case 13: // '\r'
						setState(2);
						break;

					default:
						break;
				}
			keyBusy = false;
		} catch(Exception exception) {
			System.out.println("keyPressed ERR: ".concat(String.valueOf(exception)));
		}
	}

	protected final void handleStageKey(int keyin) {
		int menucode = getGameAction(keyin);
		switch(menucode) {
			case 1: // '\001'
			case 2: // '\002'
			case 5: // '\005'
			case 6: // '\006'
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
			case 8: // '\b'
				System.out.println("chooseKeyin======".concat(String.valueOf(cursor)));
				System.out.println("keyin_state========".concat(String.valueOf(inputStage)));
				if(cursor == 0) {
					if(inputStage == 2) {
						awaitingConfirm = true;
						inputStage = 1;
						return;
					}
					if(inputStage == 1) {
						if(nextScreen == null) {
							nextScreen = new InputScreen(MidletHost);
							Game.display.setCurrent(nextScreen);
							keyReleased(keyin);
							return;
						}
						break;
					}
					if(inputStage == 0) {
						inputStage = 3;
						return;
					}
					if(inputStage == 3 && cursorBlink == 1) {
						saveProgress();
						cursorBlink = 0;
						if(!profile.names[0].equals("")) {
							setState(7);
							return;
						}
					}
					break;
				}
				if(inputStage == 4 && cursorBlink == 1) {
					if(awaitingConfirm) {
						dayIndex = 7;
						initHlGame();
						setState(11);
						awaitingConfirm = false;
					} else {
						initHlGame();
						setState(11);
					}
				}
				if(inputStage != 0 && inputStage != 2) {
					if(!profile.names[0].equals(""))
						inputStage = 4;
					break;
				}
				setState(2);
				return;
			default:
				break;
		}
	}

	protected final void handleShopKey(int keyin) {
		if(frameCounter < toTicks(1000))
			return;
		int menucode = getGameAction(keyin);
		switch(purchaseState) {
			case 0: // '\0'
				lockedFlag = false;
				switch(menucode) {
					case 8: // '\b'
						if(actionCount != 0)
							return;
						actionCount++;
						if(playerStats[1] >= playerStats[0]) {
							if(dayIndex == 6 && !bonusArmed || dayIndex == 27) {
								dayIndex++;
								onDayChanged();
								if(dayIndex == 7) {
									System.out.println("set SHOPPING-----------sun111--");
									bonusArmed = true;
									setState(9);
								} else {
									purchaseState = 3;
								}
							} else {
								switch(dayIndex) {
									case 2: // '\002'
										itemIndex = 0;
										break;

									case 9: // '\t'
										itemIndex = 0;
										break;

									case 16: // '\020'
										itemIndex = 1;
										break;

									case 23: // '\027'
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
						if(toolCounts[0] > 0 && toolActive[0]) {
							System.out.println("clean tool one-!!!!");
							toolCounts[0] = 0;
							toolActive[0] = false;
							enabledFlags[7] = false;
						}
						break;
					default:
						break;
				}
				for(int j = 7; j < 11; j++)
					if(enabledFlags[j] && !toolActive[j - 7])
						enabledFlags[j] = false;

				break;

			case 1: // '\001'
				switch(menucode) {
					case 2: // '\002'
					case 5: // '\005'
						choiceIndex2++;
						choiceIndex2 %= 2;
						break;

					case 8: // '\b'
						initLevel();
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

			case 2: // '\002'
				switch(menucode) {
					case 8: // '\b'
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

	protected final void handleMenuKey(int keyCode) {
		int action = getGameAction(keyCode);
		switch(score) {
			case 0: // '\0'
				switch(action) {
					case 1: // '\001'
						lines--;
						if(lines < 0)
							lines = 3;
						break;

					case 6: // '\006'
						lines++;
						lines %= 4;
						break;

					case 8: // '\b'
						if(lines == 3) {
							if(!lockedFlag && actionCount == 0) {
								actionCount++;
								dayIndex++;
								initLevel();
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
									case 2: // '\002'
										score = 7;
										break;

									case 9: // '\t'
										score = 8;
										break;

									case 10: // '\n'
										score = 7;
										break;

									case 14: // '\016'
										score = 9;
										break;

									case 21: // '\025'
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

			case 1: // '\001'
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
					if(playerStats[5] < GameData.priceList[item] || enabledFlags[item]) {
						showFeedback(7);
						return;
					}
					enabledFlags[item] = true;
					playerStats[5] -= GameData.priceList[item];
					showFeedback(6);
				}
				switch(action) {
					case 2: // '\002'
						confirmPressed = true;

					case 1: // '\001'
						lines--;
						if(lines < 0)
							lines = 4;
						break;

					case 5: // '\005'
						downPressed = true;

					case 6: // '\006'
						lines++;
						lines %= 5;
						break;

					default:
						break;
				}
				return;

			case 2: // '\002'
				if(Math.abs(keyCode) == cancelKey) {
					score = 0;
					lines = 0;
				}
				if(Math.abs(keyCode) == confirmKey) {
					int item = 5 + lines;
					if(playerStats[5] < GameData.priceList[item] || enabledFlags[item]) {
						showFeedback(7);
						return;
					}
					enabledFlags[item] = true;
					playerStats[5] -= GameData.priceList[item];
					showFeedback(6);
				}
				switch(action) {
					case 2: // '\002'
						confirmPressed = true;

					case 1: // '\001'
						lines--;
						if(lines < 0)
							lines = 1;
						break;

					case 5: // '\005'
						downPressed = true;

					case 6: // '\006'
						lines++;
						lines %= 2;
						break;

					default:
						break;
				}
				return;

			case 3: // '\003'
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
					if(playerStats[5] < GameData.priceList[item] || enabledFlags[item]) {
						showFeedback(7);
						return;
					}
					enabledFlags[item] = true;
					playerStats[5] -= GameData.priceList[item];
					showFeedback(6);
				}
				switch(action) {
					case 2: // '\002'
						confirmPressed = true;

					case 1: // '\001'
						lines--;
						if(dayIndex < 7) {
							if(lines < 0)
								lines = 2;
						} else if(lines < 0)
							lines = 3;
						break;

					case 5: // '\005'
						downPressed = true;

					case 6: // '\006'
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

			case 4: // '\004'
				switch(action) {
					case 1: // '\001'
					case 2: // '\002'
					case 5: // '\005'
					case 6: // '\006'
					case 8: // '\b'
						dayIndex++;
						setState(6);
						inputStage = 1;
						cursor = 0;
						break;

					default:
						break;
				}
				return;

			case 5: // '\005'
				switch(action) {
					case 8: // '\b'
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
								case 2: // '\002'
									score = 7;
									break;

								case 9: // '\t'
									score = 8;
									break;

								case 10: // '\n'
									score = 7;
									break;

								case 14: // '\016'
									score = 9;
									break;

								case 21: // '\025'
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

			case 6: // '\006'
				switch(action) {
					case 8: // '\b'
						if(announceReady) {
							System.out.println("at 6---- announce ");
							if(dayIndex != 2 && dayIndex != 9 && dayIndex != 10 && dayIndex != 14 && dayIndex != 21) {
								setState(11);
								announceReady = false;
								break;
							}
							switch(dayIndex) {
								case 2: // '\002'
									score = 7;
									break;

								case 9: // '\t'
									score = 8;
									break;

								case 10: // '\n'
									score = 7;
									break;

								case 14: // '\016'
									score = 9;
									break;

								case 21: // '\025'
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

			case 7: // '\007'
			case 8: // '\b'
			case 9: // '\t'
			case 10: // '\n'
				switch(action) {
					case 8: // '\b'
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

	protected final void handleIntroKey(int keyCode) {
		if(Math.abs(keyCode) == confirmKey) {
			if(currentState == 7)
				setState(10);
			else
				setState(2);
			cupType = 0;
			overFlag = 0;
			for(int k = 0; k < ammo.length; k++)
				ammo[k] = 5;
			return;
		}
		if(!confirmPending && !isWeddingPick && !isCombing) {
			int action = getGameAction(keyCode);
			confirmPending = false;
			switch(overFlag) {
				case 0: // '\0'
					startTime = System.currentTimeMillis();
					overFlag = 1;
					sppedTime = 30;
					cupType = 2;
					frameCounter = 0;
					difficultLevel = -1;
					return;

				case 1: // '\001'
					difficultLevel = -1;
					overTime = false;
					newRecord = false;
					switch(keyCode) {
						case 50: // '2'
						case 52: // '4'
						case 54: // '6'
						case 56: // '8'
							return;

						case 51: // '3'
							confirmPending = true;
							break;

						default:
							break;
					}
					switch(action) {
						case 1: // '\001'
						case 2: // '\002'
							cupType--;
							if(cupType < 0)
								cupType = GameData.panelPos.length - 2;
							break;

						case 5: // '\005'
						case 6: // '\006'
							cupType++;
							cupType %= GameData.panelPos.length - 1;
							break;

						case 8: // '\b'
							if(cupType == 2)
								confirmPending = true;
							break;

						default:
							break;
					}
					if(confirmPending) {
						cupType = 2;
						overFlag = 2;
						startTime = System.currentTimeMillis();
						confirmPending = false;
						frameCounter = 0;
						return;
					}
					break;

				case 2: // '\002'
					switch(keyCode) {
						case 49: // '1'
							difficultLevel = 0;
							selectionMade = true;
							newRecord = true;
							break;

						case 51: // '3'
							difficultLevel = 2;
							selectionMade = true;
							overTime = true;
							break;

						default:
							break;
					}
					switch(action) {
						case 1: // '\001'
						case 2: // '\002'
							difficultLevel--;
							if(difficultLevel < 0)
								difficultLevel = GameData.choiceList.length - 3 - 1;
							break;

						case 5: // '\005'
						case 6: // '\006'
							difficultLevel++;
							difficultLevel %= GameData.choiceList.length - 3;
							break;

						case 8: // '\b'
							if(difficultLevel == 0) {
								selectionMade = true;
								newRecord = true;
							}
							if(difficultLevel == 2)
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
						overFlag = 3;
						frameCounter = 0;
						startTime = System.currentTimeMillis();
						return;
					}
					break;

				case 3: // '\003'
					switch(keyCode) {
						case 52: // '4'
							selectionMade = true;
							break;

						default:
							break;
					}
					switch(action) {
						case 1: // '\001'
						case 2: // '\002'
							difficultLevel--;
							if(difficultLevel < 0)
								difficultLevel = GameData.choiceList.length - 1;
							break;

						case 5: // '\005'
						case 6: // '\006'
							difficultLevel++;
							difficultLevel %= GameData.choiceList.length;
							break;

						case 8: // '\b'
							if(difficultLevel == 3)
								selectionMade = true;
							break;

						default:
							break;
					}
					if(selectionMade) {
						difficultLevel = 3;
						overFlag = 4;
						frameCounter = 0;
						startTime = System.currentTimeMillis();
						return;
					}
					break;

				case 4: // '\004'
					switch(keyCode) {
						case 35: // '#'
							overFlag = 5;
							frameCounter = 0;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 5: // '\005'
					switch(keyCode) {
						case 49: // '1'
							confirmPending = true;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					switch(action) {
						case 8: // '\b'
							confirmPending = true;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 6: // '\006'
					switch(keyCode) {
						case 42: // '*'
							overFlag = 7;
							frameCounter = 0;
							break;

						default:
							break;
					}
					return;

				case 7: // '\007'
					switch(keyCode) {
						case 42: // '*'
							if(ammo[3] == 5)
								overFlag = 8;
							frameCounter = 0;
							break;

						case 52: // '4'
							selectionMade = true;
							break;

						default:
							break;
					}
					switch(action) {
						case 1: // '\001'
						case 2: // '\002'
							difficultLevel--;
							if(difficultLevel < 0)
								difficultLevel = GameData.choiceList.length - 1;
							break;

						case 5: // '\005'
						case 6: // '\006'
							difficultLevel++;
							difficultLevel %= GameData.choiceList.length;
							break;

						case 8: // '\b'
							if(difficultLevel == 3)
								selectionMade = true;
							break;

						default:
							break;
					}
					if(selectionMade) {
						difficultLevel = 3;
						ammo[difficultLevel] = 5;
						startTime = System.currentTimeMillis();
						return;
					}
					break;

				case 8: // '\b'
					switch(keyCode) {
						case 48: // '0'
							isCombing = true;
							combTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 9: // '\t'
					if(Math.abs(keyCode) == cancelKey) {
						overFlag = 10;
						frameCounter = 0;
						return;
					}
					break;

				case 10: // '\n'
					switch(action) {
						case 8: // '\b'
							isWeddingPick = true;
							confirmPending = true;
							startTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 11: // '\013'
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

	protected final void handleTitleKey(int keyin) {
		if(!profile.ready)
			return;
		int menucode = getGameAction(keyin);
		switch(menucode) {
			case 2: // '\002'
			case 5: // '\005'
				profile.options[0]++;
				profile.options[0] %= 2;
				profile.setOption(0, profile.options[0]);
				return;

			case 8: // '\b'
				setState(1);
				break;

			default:
				break;
		}
	}
}
