/**
 * 游戏屏幕。
 */
final class GameScreen extends GameBase
        implements Runnable {

    public static int frameCounter = 0;
    public int centerButton;
    /** 原始偏移（x,y）。 */
    public int[] origin;
    public int[] cachedLevels = null;
    public int[] altMenuItems = null;
    public int[] bonusMenu = null;
    public int level = 1;              // 当前选中的菜单项
    public boolean isPlayed = false;
    public boolean confirmPressed = false;
    public boolean downPressed = false;
    public int selection = 0;      // 当前绘制的页面
    public int choiceIndex = 0;    // 确认框选项：0 为 Y，1 为 N
    public boolean confirmPending = false;
    public String spriteName = "";
    public int dayIndex = 0;
    public int lifeCount = 0;
    public boolean paused2 = false;
    public int cupType = 0;
    public int bonus = 0;
    public int[] cupLevels = new int[3];
    public int[] materials = new int[5];
    public int competeCount = 0;
    public int bonusIndex = 0;
    public long startTime2 = 0;
    public int flag = 0;

    // draw page
    public final void drawScreen() {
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
                drawImage("board4", slideX + Layout.boardPos[0], Layout.boardPos[1]);
                drawFrame("order_w", slideX + Layout.boardPos[0] + Layout.orderBackOffset[0], Layout.boardPos[1] + Layout.orderBackOffset[1], orderIndex);
                drawFrame("order", slideX + Layout.boardPos[0] + Layout.orderOffset[0], Layout.boardPos[1] + Layout.orderOffset[1], orderIndex);
                if (dayIndex == 4 || dayIndex == 13) {
                    int extra = 0;
                    for (int j = 0; j < 9; ++j) {
                        if (profile.customOrder[j] != 0) {
                            ++iconIndex;
                        }
                    }
                    int slot = (7 - iconIndex) / 2;
                    drawFrame("cup_s", slideX + Layout.boardPos[0] + Layout.orderSlots[0][0], Layout.boardPos[1] + Layout.orderSlots[0][1], profile.customOrder[0] - 1);
                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[0][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[0][1] - frameHeight("no1") / 3 * 2, profile.customOrder[0] - 1);
                    for (int k = 1; k < 9; ++k) {
                        if (profile.customOrder[k] != 0) {
                            ++slot;
                            if (profile.customOrder[k] == 1) {
                                drawImage("item2_s", slideX + Layout.boardPos[0] + Layout.orderSlots[1][0], Layout.boardPos[1] + Layout.orderSlots[1][1]);
                                drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[1][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[1][1] - frameHeight("no1") / 3 * 2, profile.customOrder[k] - 1);
                            } else if (profile.customOrder[k] == 2) {
                                drawImage("item1_s", slideX + Layout.boardPos[0] + Layout.orderSlots[2][0], Layout.boardPos[1] + Layout.orderSlots[2][1]);
                                drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[2][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[2][1] - frameHeight("no1") / 3 * 2, profile.customOrder[k] - 1);
                            } else {
                                if (profile.customOrder[k] < 10) {
                                    drawFrame("item_s", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], profile.customOrder[k] - 3);
                                } else {
                                    drawFrame("item_s", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], profile.customOrder[k]);
                                }
                                if (k < 4) {
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, profile.customOrder[k] - 1);
                                } else {
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, Layout.itemAmounts[profile.customOrder[k] - 1] - 1);
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < Layout.orderItems[orderIndex].length; ++j) {
                        if (Layout.orderItems[orderIndex][j] != 0) {
                            ++iconIndex;
                        }
                    }
                    int slot = (7 - iconIndex) / 2;
                    drawFrame("cup_s", slideX + Layout.boardPos[0] + Layout.orderSlots[0][0], Layout.boardPos[1] + Layout.orderSlots[0][1], Layout.orderItems[orderIndex][0] - 1);
                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[0][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[0][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[orderIndex][0] - 1);
                    for (int k = 1; k < Layout.orderItems[orderIndex].length; ++k) {
                        if (Layout.orderItems[orderIndex][k] != 0) {
                            ++slot;
                            if (Layout.orderItems[orderIndex][k] == 1) {
                                if (orderIndex == 1 || orderIndex == 6) {
                                    drawImage("item2_s", slideX + Layout.boardPos[0] + Layout.orderSlots[2][0], Layout.boardPos[1] + Layout.orderSlots[2][1]);
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[2][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[2][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[orderIndex][k] - 1);
                                } else {
                                    drawImage("item2_s", slideX + Layout.boardPos[0] + Layout.orderSlots[1][0], Layout.boardPos[1] + Layout.orderSlots[1][1]);
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[1][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[1][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[orderIndex][k] - 1);
                                }
                            } else if (Layout.orderItems[orderIndex][k] == 2) {
                                if (orderIndex == 1 || orderIndex == 6) {
                                    drawImage("item1_s", slideX + Layout.boardPos[0] + Layout.orderSlots[1][0], Layout.boardPos[1] + Layout.orderSlots[1][1]);
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[1][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[1][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[orderIndex][k] - 1);
                                } else {
                                    drawImage("item1_s", slideX + Layout.boardPos[0] + Layout.orderSlots[2][0], Layout.boardPos[1] + Layout.orderSlots[2][1]);
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[2][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[2][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[orderIndex][k] - 1);
                                }
                            } else {
                                if (Layout.orderItems[orderIndex][k] < 10) {
                                    drawFrame("item_s", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], Layout.orderItems[orderIndex][k] - 3);
                                } else {
                                    drawFrame("item_s", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], Layout.orderItems[orderIndex][k]);
                                }
                                if (k < 4) {
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[orderIndex][k] - 1);
                                } else {
                                    drawFrame("no1", slideX + Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, Layout.itemAmounts[Layout.orderItems[orderIndex][k] - 1] - 1);
                                }
                            }
                        }
                    }
                }
                if (GameScreen.frameCounter > toTicks(1000)) {
                    drawText("Press any key.", (getWidth() - metrics.stringWidth("Press any key.")) / 2, getHeight() - metrics.getHeight(), Layout.textColors[0], 16777215);
                }
                drawImage("new", slideX + Layout.newMarkPos[0], Layout.newMarkPos[1]);
                break;

            case 1:
                drawImage("board4", Layout.boardPos[0], Layout.boardPos[1]);
                drawFrame("order_w", Layout.boardPos[0] + Layout.orderBackOffset[0], Layout.boardPos[1] + Layout.orderBackOffset[1], 5);
                drawFrame("order", Layout.boardPos[0] + Layout.orderOffset[0], Layout.boardPos[1] + Layout.orderOffset[1], 5);
                if (GameScreen.frameCounter > toTicks(1000)) {
                    drawText("Press any key to start!", (getWidth() - metrics.stringWidth("Press any key to start!")) / 2, origin[1] + Layout.panelOffsets[0][1] + Layout.promptOffsets[2][1] - 30, Layout.textColors[0], 16777215);
                }
                drawImage("new", Layout.newMarkPos[0], Layout.newMarkPos[1]);
                break;

            case 2:
                drawImage("people", Layout.peoplePos[1][0], Layout.peoplePos[1][1]);
                drawImage("people_h2", Layout.headPos[0], Layout.headPos[1]);
                drawImage("table", Layout.tablePos[0], Layout.tablePos[1]);
                drawImage("table1", Layout.tablePos[0] + Layout.tableTopOffset[0], Layout.tablePos[1] + Layout.tableTopOffset[1]);
                drawFrame("cup", Layout.tablePos[0] + Layout.cupOffset[0], Layout.tablePos[1] + Layout.cupOffset[1], 3);
                cupLevels[0] = 1;
                spriteName = "itembig3";
                setColor(16777215);
                painter.fillRect(Layout.materialBoxes[2][0], Layout.materialBoxes[2][1], imageWidth("itembg"), imageHeight("itembg"));
                painter.fillRect(Layout.materialBoxes[1][0], Layout.materialBoxes[1][1], frameWidth("item1"), frameHeight("item1"));
                painter.fillRect(Layout.materialBoxes[0][0], Layout.materialBoxes[0][1], frameWidth("item2"), frameHeight("item2"));
                for (int i = 0; i < competeCount; ++i) {
                    if (cupType == 2 && cupLevels[i] >= 10) {
                        drawFrame(spriteName, Layout.tablePos[0] + Layout.tableSlots[0][0], Layout.tablePos[1] + Layout.tableSlots[0][1], cupLevels[i] - 1 - 3);
                    } else {
                        drawFrame(spriteName, Layout.tablePos[0] + Layout.tableSlots[0][0], Layout.tablePos[1] + Layout.tableSlots[0][1], cupLevels[i] - 1);
                    }
                }
                for (int i = 0; i < bonusIndex; ++i) {
                    switch (materials[i]) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            drawFrame(spriteName, Layout.tablePos[0] + Layout.tableSlots[i + 1][0], Layout.tablePos[1] + Layout.tableSlots[i + 1][1], materials[i] - 1);
                            break;
                        case 8:
                        case 9:
                            drawFrame(spriteName, Layout.tablePos[0] + Layout.tableSlots[i + 1][0], Layout.tablePos[1] + Layout.tableSlots[i + 1][1], materials[i] - 1);
                            break;
                        case 10:
                        case 11:
                        case 12:
                            drawFrame(spriteName, Layout.tablePos[0] + Layout.tableSlots[i + 1][0], Layout.tablePos[1] + Layout.tableSlots[i + 1][1], materials[i] - 1 - 3);
                            break;
                    }
                }
                drawText("Please choose 5 materials!", (getWidth() - metrics.stringWidth("Please choose 5 materials!")) / 2, Layout.hintPos[1], Layout.textColors[0], 16777215);
                confirmPressed = false;
                downPressed = false;
                break;

            case 3:
                drawImage("board4", Layout.boardPos[0], Layout.boardPos[1]);

                drawText("confirm?", (getWidth() - metrics.stringWidth("confirm?")) / 2, origin[1] + Layout.panelOffsets[0][1] + Layout.confirmLines[0], Layout.textColors[0], 16777215);
                drawText("Y             N", (getWidth() - metrics.stringWidth("Y             N")) / 2, origin[1] + Layout.panelOffsets[0][1] + Layout.confirmLines[1], Layout.textColors[0], 16777215);
                setColor(Layout.textColors[1]);
                painter.drawRect((getWidth() - metrics.stringWidth("Y             N")) / 2 + metrics.stringWidth("Y            ") * choiceIndex - 3, origin[1] + Layout.panelOffsets[0][1] + Layout.confirmLines[1] - 1, metrics.stringWidth("Y ") + 3, metrics.getHeight());
                painter.drawRect((getWidth() - metrics.stringWidth("Y             N")) / 2 + metrics.stringWidth("Y            ") * choiceIndex - 5, origin[1] + Layout.panelOffsets[0][1] + Layout.confirmLines[1] - 3, metrics.stringWidth("Y ") + 7, metrics.getHeight() + 4);
                break;
        }
    }

    public final void drawOrders() {
        drawImage("board4", Layout.boardPos[0], Layout.boardPos[1]);
        drawFrame("arr2", Layout.boardPos[0] + Layout.arrowOffsets[0][0] + (confirmPressed ? -1 : 0), Layout.boardPos[1] + Layout.arrowOffsets[0][1], 0);
        drawFrame("arr2", Layout.boardPos[0] + Layout.arrowOffsets[1][0] + (downPressed ? 1 : 0), Layout.boardPos[1] + Layout.arrowOffsets[1][1], 1);
        int iconCount = 0;
        if (bonus == 5) {
            drawFrame("order_w", Layout.boardPos[0] + Layout.orderBackOffset[0], Layout.boardPos[1] + Layout.orderBackOffset[1], bonus);
            drawFrame("order", Layout.boardPos[0] + Layout.orderOffset[0], Layout.boardPos[1] + Layout.orderOffset[1], bonus);
            for (int j = 0; j < 9; ++j) {
                if (profile.customOrder[j + 0] != 0) {
                    ++iconCount;
                }
            }
            int slot = (7 - iconCount) / 2;
            drawFrame("cup_s", Layout.boardPos[0] + Layout.orderSlots[0][0], Layout.boardPos[1] + Layout.orderSlots[0][1], profile.customOrder[0] - 1);
            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[0][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[0][1] - frameHeight("no1") / 3 * 2, profile.customOrder[0] - 1);
            for (int k = 1; k < 9; ++k) {
                if (profile.customOrder[k + 0] != 0) {
                    ++slot;
                    if (profile.customOrder[k] == 1) {
                        drawImage("item2_s", Layout.boardPos[0] + Layout.orderSlots[1][0], Layout.boardPos[1] + Layout.orderSlots[1][1]);
                        drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[1][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[1][1] - frameHeight("no1") / 3 * 2, profile.customOrder[k + 0] - 1);
                    } else if (profile.customOrder[k] == 2) {
                        drawImage("item1_s", Layout.boardPos[0] + Layout.orderSlots[2][0], Layout.boardPos[1] + Layout.orderSlots[2][1]);
                        drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[2][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[2][1] - frameHeight("no1") / 3 * 2, profile.customOrder[k + 0] - 1);
                    } else {
                        if (profile.customOrder[k + 0] < 10) {
                            drawFrame("item_s", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], profile.customOrder[k + 0] - 3);
                        } else {
                            drawFrame("item_s", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], profile.customOrder[k + 0]);
                        }
                        if (k < 4) {
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, profile.customOrder[k + 0] - 1);
                        } else {
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, Layout.itemAmounts[profile.customOrder[k + (bonus == 7 ? 10 : 0)] - 1] - 1);
                        }
                    }
                }
            }
        } else {
            drawFrame("order_w", Layout.boardPos[0] + Layout.orderBackOffset[0], Layout.boardPos[1] + Layout.orderBackOffset[1], bonus);
            drawFrame("order", Layout.boardPos[0] + Layout.orderOffset[0], Layout.boardPos[1] + Layout.orderOffset[1], bonus);
            for (int j = 0; j < Layout.orderItems[bonus].length; ++j) {
                if (Layout.orderItems[bonus][j] != 0) {
                    ++iconCount;
                }
            }
            int slot = (7 - iconCount) / 2;
            drawFrame("cup_s", Layout.boardPos[0] + Layout.orderSlots[0][0], Layout.boardPos[1] + Layout.orderSlots[0][1], Layout.orderItems[bonus][0] - 1);
            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[0][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[0][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[bonus][0] - 1);
            for (int k = 1; k < Layout.orderItems[bonus].length; ++k) {
                if (Layout.orderItems[bonus][k] != 0) {
                    ++slot;
                    if (Layout.orderItems[bonus][k] == 1) {
                        if (bonus == 1 || bonus == 6) {
                            drawImage("item2_s", Layout.boardPos[0] + Layout.orderSlots[2][0], Layout.boardPos[1] + Layout.orderSlots[2][1]);
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[2][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[2][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[bonus][k] - 1);
                        } else {
                            drawImage("item2_s", Layout.boardPos[0] + Layout.orderSlots[1][0], Layout.boardPos[1] + Layout.orderSlots[1][1]);
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[1][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[1][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[bonus][k] - 1);
                        }
                    } else if (Layout.orderItems[bonus][k] == 2) {
                        if (bonus == 1 || bonus == 6) {
                            drawImage("item1_s", Layout.boardPos[0] + Layout.orderSlots[1][0], Layout.boardPos[1] + Layout.orderSlots[1][1]);
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[1][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[1][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[bonus][k] - 1);
                        } else {
                            drawImage("item1_s", Layout.boardPos[0] + Layout.orderSlots[2][0], Layout.boardPos[1] + Layout.orderSlots[2][1]);
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[2][0] - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[2][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[bonus][k] - 1);
                        }
                    } else {
                        if (Layout.orderItems[bonus][k] < 10) {
                            drawFrame("item_s", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], Layout.orderItems[bonus][k] - 3);
                        } else {
                            drawFrame("item_s", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3), Layout.boardPos[1] + Layout.orderSlots[3][1], Layout.orderItems[bonus][k]);
                        }
                        if (k < 4) {
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, Layout.orderItems[bonus][k] - 1);
                        } else {
                            drawFrame("no1", Layout.boardPos[0] + Layout.orderSlots[3][0] + 23 * (slot - 3) - frameWidth("no1") / 2, Layout.boardPos[1] + Layout.orderSlots[3][1] - frameHeight("no1") / 3 * 2, Layout.itemAmounts[Layout.orderItems[bonus][k] - 1] - 1);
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
        Layout.menuPos[0] = (getWidth() - imageWidth("menu")) / 2;
        Layout.menuPos[1] = (getHeight() - imageHeight("menu")) / 2;

        drawImage("bg1", origin[0], origin[1]);
        if (isPlayed) {
            drawCentered("menu");
            if (profile.progress[0] < 7) {
                for (int i = 0; i < cachedLevels.length; ++i) {
                    if (i == level) {
                        drawImage("arr", Layout.menuPos[0], Layout.menuPos[1] + i * 20);
                    }
                }
                drawImage("menu_open", Layout.menuPos[0] + Layout.menuOpenOffset[0], Layout.menuPos[1] + Layout.menuOpenOffset[1]);
            } else {
                for (int i = 0; i < bonusMenu.length; ++i) {
                    if (i == level) {
                        drawImage("arr", Layout.menuPos[0], Layout.menuPos[1] + i * 20);
                    }
                }
            }
        } else {
            for (int i = 1; i < 8; ++i) {
                drawFrame("menu", (getWidth() - frameWidth("menu")) / 2, (getHeight() - imageHeight("menu")) / 2 + i * frameHeight("menu"), i);
            }
            if (profile.progress[0] == 28) {
                for (int i = 0; i < altMenuItems.length; ++i) {
                    if (i == level) {
                        drawImage("arr", Layout.menuPos[0], Layout.menuPos[1] + (i + 1) * 20);
                    }
                }
            } else {
                for (int i = 1; i < cachedLevels.length; ++i) {
                    if (i == level) {
                        drawImage("arr", Layout.menuPos[0], Layout.menuPos[1] + i * 20);
                    }
                }
                drawImage("menu_open", Layout.menuPos[0] + Layout.menuOpenOffset[0], Layout.menuPos[1] + Layout.menuOpenOffset[1]);
            }
        }

        if (profile.sound[0] == 0) {
            drawImage("off", Layout.menuPos[0] + Layout.soundOffOffset[0], Layout.menuPos[1] + Layout.soundOffOffset[1]);
        }
    }

    protected final void drawTitle() {
        drawImage("bg1", origin[0], origin[1]);

        if (Layout.screenSize[0] == 240) {
            drawImage("menu_logo", origin[0] + Layout.logoOffset[0], origin[1] + Layout.logoOffset[1]);
        }
        drawFrame("btn2", getWidth() - frameWidth("btn2"), getHeight() - frameHeight("btn2"), 0);

        confirmPressed = false;
        downPressed = false;
    }

    /** 用数字图片绘制整数，帧 11、12 为正负号。 */
    public final void drawNumber(String imageName, int value, int x, int y, int align, boolean showSign, boolean padToThree) {
        String prefix = "";
        int remaining = Math.abs(value);
        int offset = 0;
        String text = new StringBuffer().append(prefix).append(remaining).toString();
        int length = text.length();
        if (padToThree) {
            x += (3 - length) * frameWidth(imageName) / 2;
        }
        if (showSign || value < 0) {
            int signX = (align == 0) ? x : (x - (length + 1) * frameWidth(imageName));
            if (value < 0) {
                drawFrame(imageName, signX, y, 12);
            } else {
                drawFrame(imageName, signX, y, 11);
            }
        }
        int endX = (align == 0) ? (x + length * frameWidth(imageName)) : x;
        if (showSign || value < 0) {
            if (align == 0) {
                endX += frameWidth(imageName);
            }
        }
        for (int d = 0; d < length; ++d) {
            int digit = remaining % 10;
            remaining /= 10;
            drawFrame(imageName, endX - (d + 1) * frameWidth(imageName), y, digit);
        }
    }

    public final void drawButton(int leftLabel, int centerLabel, int rightLabel) {
        try {
            centerButton = centerLabel;
            int buttonY = getHeight() - imageHeight("btn");
            int centerX = (getWidth() - imageWidth("btn")) / 2;
            int rightX = getWidth() - imageWidth("btn");
            int labelY = getHeight() - frameHeight("btnWord");
            if (leftLabel != -1) {
                drawImage("btn", 0, buttonY);
                drawFrame("btnWord", 0, labelY, leftLabel);
            }
            if (centerButton != -1) {
                drawImage("btn", centerX, buttonY);
                drawFrame("btnWord", centerX, labelY, centerButton);
            }
            if (rightLabel != -1) {
                drawImage("btn", rightX, buttonY);
                drawFrame("btnWord", rightX, labelY, rightLabel);
            }
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("drawButton err:").append(e.toString()).toString());
        }
    }
}
