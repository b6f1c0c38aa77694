final class GameScreen extends GameBase implements Runnable {
    public static int state = 0;
    /** 帧计数 */
    public static int tick = 0;
    /** 背景偏移*/
    public int[] bgOffset;
    public int[] speedtime = null;
    public boolean val = false;
    public boolean key_down = false;
    public int exit = 0;
    public int phase3 = 0;
    public int value = 0;
    public int select = 0;
    public int score = 0;
    public int y = 0;
    public int index = 0;
    public boolean hold = false;
    public int link = 0;
    public int l_score = 0;
    public int process = 0;
    public int top_index = 0;
    public boolean[] buy_shows = {false, false, false, false, false, false, false, false, false, false, false};
    public boolean isPause = false;
    public boolean isFreeze = false;
    public long m_time = 0L;
    public boolean adverShow = false;
    public boolean mailShow = false;
    public boolean pigeonShow = false;
    public long k_time = 0L;
    public boolean link_show = false;
    public int[] scores = new int[6];
    
    public final void drawDs() {
        // 绘制对话
        this.loadLayer("bg1");
        // 对话框
        this.drawSprite("board2", (this.getWidth() - this.imageWidth("board2")) / 2,
                (this.getHeight() - this.imageHeight("board2")) / 2);
        switch (score) {
        case 0:
            this.drawSprite("buy1", (this.getWidth() - this.imageWidth("board2")) / 2,
                    (this.getHeight() - this.imageHeight("board2")) / 2);
            for (int i = 0; i < 4; ++i) {
                if (this.y == i) {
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
            this.drawNumber("no", scores[5], (this
                    .getWidth() - this.imageWidth("board2")) / 2+GameData.moneyPos[0], (this.getHeight() - this.imageHeight("board2")) / 2
                    + GameData.moneyPos[1], 1, false, false);
            
            for (int i = 0; i < 5; ++i) {
                if (this.y == i) {
                    this.drawSpriteFrame(
                            "buy2_w1",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy2TitlePos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy2TitlePos[1], i);
                    this.drawSpriteFrame(
                            "buy2_w2",
                            (this.getWidth() - this.imageWidth("board2")) / 2 +  GameData.buy2TextPos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy2TextPos[1], i);
                    if (buy_shows[i]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawSpriteFrame("buy_bt", 0, this.getHeight()
                    - this.spriteHeight("buy_bt"), 1);
            this.drawSpriteFrame("buy_bt", this.getWidth()
                    - this.spriteWidth("buy_bt"), this.getHeight()
                    - this.spriteHeight("buy_bt"), 0);
            break;
        case 2:
            for (int i = 0; i < 2; ++i) {
                if (this.y == i) {
                    this.drawSprite("buy3", (this.getWidth() - this.imageWidth("board2")) / 2,
                        (this.getHeight() - this.imageHeight("board2")) / 2);
                    this.drawSpriteFrame("buy3_w",
                        (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy3TextPos[0],
                        (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy3TextPos[1], i);
                    if (buy_shows[i + 5]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawNumber("no", scores[5], (this
                    .getWidth() - this.imageWidth("board2")) / 2+GameData.moneyPos[0], (this.getHeight() - this.imageHeight("board2")) / 2
                    + GameData.moneyPos[1], 1, false, false);
            this.drawSpriteFrame("buy_bt", 0, this.getHeight()
                    - this.spriteHeight("buy_bt"), 1);
            this.drawSpriteFrame("buy_bt", this.getWidth()
                    - this.spriteWidth("buy_bt"), this.getHeight()
                    - this.spriteHeight("buy_bt"), 0);
            break;
        case 3:
            for (int i = 0; i < 4; ++i) {
                if (this.y == i) {
                    //基底
                    this.drawSprite("buy3", (this.getWidth() - this.imageWidth("board2")) / 2,
                            (this.getHeight() - this.imageHeight("board2")) / 2);
                    this.drawSpriteFrame("buy4_w1",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy4TitlePos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy4TitlePos[1], i);
                    this.drawSpriteFrame("buy4_w2",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy4TextPos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy4TextPos[1], i);
                    if (buy_shows[i + 5 + 2]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawNumber("no", scores[5], (this
                    .getWidth() - this.imageWidth("board2")) / 2+GameData.moneyPos[0], (this.getHeight() - this.imageHeight("board2")) / 2
                    + GameData.moneyPos[1], 1, false, false);
            this.drawSpriteFrame("buy_bt", 0, this.getHeight()
                    - this.spriteHeight("buy_bt"), 1);
            this.drawSpriteFrame("buy_bt", this.getWidth()
                    - this.spriteWidth("buy_bt"), this.getHeight()
                    - this.spriteHeight("buy_bt"), 0);
            break;
        case 4:
            this.loadLayer("bg1");
            if (top_index == 7) {
                this.loadLayer("win1");
                this.drawNumber("no", scores[5] / 2, (this.getWidth() - this.imageWidth("win1")) / 2 + GameData.winMoneyPos[0],
                        (this.getHeight() - this.imageHeight("win1")) / 2 + GameData.winMoneyPos[1],
                        1, false, false);
            }
            // 绘制提示
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.textStyles[0], 0xffffff);
            break;
            
        case 5:
            this.loadLayer("board1");
            this.drawSpriteFrame("ad", (this.getWidth() - this.spriteWidth("ad")) / 2,
                    (this.getHeight() - this.spriteHeight("ad")) / 2, 0);
            // 绘制提示
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.textStyles[0], 0xffffff);
            break;
            
        case 6:
            this.loadLayer("board1");
            this.drawSpriteFrame("ad", (this.getWidth() - this.spriteWidth("ad")) / 2,
                    (this.getHeight() - this.spriteHeight("ad")) / 2, 1);
            // 绘制提示
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.textStyles[0], 0xffffff);
            break;
            
        case 7:
            this.loadLayer("board1");
            this.drawText("Import more materials,", (this.getWidth() - font
                    .stringWidth("Import more materials,")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.textStyles[0], 0xffffff);
            this.drawText("you can make more", (this.getWidth() - font
                    .stringWidth("you can make more")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.textStyles[0], 0xffffff);
            this.drawText("types of sushi!", (this.getWidth() - font
                    .stringWidth("types of sushi!")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight() * 2, GameData.textStyles[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.textStyles[0], 0xffffff);
            break;
        case 8:
            this.loadLayer("board1");
            this.drawText("Not enough customers,", (this.getWidth() - font
                    .stringWidth("Not enough customers,")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.textStyles[0], 0xffffff);
            this.drawText("try to advertise!", (this.getWidth() - font
                    .stringWidth("try to advertise!")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.textStyles[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.textStyles[0], 0xffffff);
            break;
        case 9:
            this.loadLayer("board1");
            this.drawText("More customer,", (this.getWidth() - font
                    .stringWidth("More customer,")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.textStyles[0], 0xffffff);
            this.drawText("and some with bad temper!", (this.getWidth() - font
                    .stringWidth("and some with bad temper!")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.textStyles[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.textStyles[0], 0xffffff);
            break;
        case 10:
            this.loadLayer("board1");
            this.drawText("Someone posts your,", (this.getWidth() - font
                    .stringWidth("Someone posts your,")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2,
                    GameData.textStyles[0], 0xffffff);
            this.drawText("store on blog,", (this.getWidth() - font
                    .stringWidth("store on blog,")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight(), GameData.textStyles[0], 0xffffff);
            this.drawText("more customer!", (this.getWidth() - font
                    .stringWidth("more customer!")) / 2, bgOffset[1]
                    + GameData.panelPos[0][1] + (this.imageHeight("bg1") - 6 * font.getHeight()) / 2
                    + font.getHeight() * 2, GameData.textStyles[0], 0xffffff);
            this.drawText("Press confirm key.", (this.getWidth() - font
                    .stringWidth("Press confirm key.")) / 2, this.getHeight()
                    - font.getHeight(), GameData.textStyles[0], 0xffffff);
        }
        
    }
    
    public final void drawOver() {
        switch (value) {
        case 0:
            // 得分入场
            if (-this.imageHeight("board2") + tick * tick * tick / 4 < bgOffset[1]+GameData.scoreBoardPos[1]&&tick<15) {
                this.drawSprite("board2", bgOffset[0] + GameData.scoreBoardPos[0], -185 + tick * tick * tick / 4);
            }else{
                this.drawSprite("board2", bgOffset[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                this.drawSprite("score", bgOffset[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                for(int i=0 ;i<scores.length-1;i++){
                    this.drawNumber("no", scores[i], bgOffset[0]+GameData.scoreBoardPos[0] + GameData.scoreColumnX[i], 
                        GameData.scoreBoardPos[1] + GameData.rowOffsets[2][1] + 18*i+2, 0, false, false);
                    
                }
                this.drawNumber("no", scores[1] + scores[4], bgOffset[0]+GameData.scoreBoardPos[0] + GameData.scoreColumnX[scores.length-1],
                        GameData.scoreBoardPos[1] + GameData.rowOffsets[2][1] + (18*(scores.length-1))+8, 0, false, false);        
                if(scores[1]>=scores[0]){
                    this.drawSprite("score_w1", bgOffset[0]+GameData.scoreBoardPos[0]+GameData.winTextPos[0], GameData.scoreBoardPos[1] +GameData.winTextPos[1]);
                    this.drawSprite("people1", GameData.winnerPos[0], GameData.winnerPos[1]);
                    if (tick % 15 != 0 && tick%15!=1) {
                        this.drawSprite("people11", GameData.winnerPos[0]+GameData.winnerBlinkPos[0], GameData.winnerPos[1]+GameData.winnerBlinkPos[1]);
                    }
                }else{
                    this.drawSprite("score_w2",bgOffset[0]+GameData.scoreBoardPos[0]+GameData.loseTextPos[0] ,GameData.scoreBoardPos[1]+GameData.loseTextPos[1] );
                    this.drawSprite("people2", GameData.loserPos[0], GameData.loserPos[1]);
                    if (tick % 7 == 0) {
                        this.drawSprite("people22", GameData.loserPos[0]+GameData.loserBlinkPos[0], GameData.loserPos[1]+GameData.loserBlinkPos[1]);
                    }
                }
                
                // 绘制确认提示
                if (tick > this.toTicks(1000)) {
                    // 绘制提示
                    this.drawText("Press confirm key.", (this.getWidth() - font
                            .stringWidth("Press confirm key.")) / 2, this.getHeight()
                            - font.getHeight(), GameData.textStyles[0], 0xffffff);
                }
            }
            break;
        case 1:
            this.drawSprite("board2", bgOffset[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
            this.drawSprite("score_f", bgOffset[0]+GameData.scoreBoardPos[0]+ GameData.finalTextPos[0], GameData.scoreBoardPos[1]+GameData.finalTextPos[1]);
            this.drawSprite("arr1", bgOffset[0]+GameData.scoreBoardPos[0]+GameData.choiceArrowPos[select][0], GameData.scoreBoardPos[1]+GameData.choiceArrowPos[select][1]);
            this.drawSprite("people2", GameData.loserPos[0], GameData.loserPos[1]);
            if (tick % 7 == 0) {
                this.drawSprite("people22", GameData.loserPos[0]+GameData.loserBlinkPos[0], GameData.loserPos[1]+GameData.loserBlinkPos[1]);
            }
            break;
        
        case 2:
            this.loadLayer("bg1");
            // 结算面板入场
            if (-this.imageHeight("board2") + tick * tick * tick / 4 < GameData.panelPos[0][1]) {
                this.drawSprite("board2", bgOffset[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
            }else{
                // 后面的结算面板
                this.drawSprite("board2", bgOffset[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                // 得分栏
                
                switch(index){
                case 0:
                    this.drawSpriteFrame("test_rw1", bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[1][0],
                            GameData.panelPos[0][1]+GameData.rowOffsets[1][1]-25, 0);
                    break;
                case 1:
                    this.drawSpriteFrame("test_rw1", bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[1][0],
                            GameData.panelPos[0][1]+GameData.rowOffsets[1][1]-25, 1);
                    break;
                case 2:
                    this.drawSpriteFrame("test_rw1", bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[1][0],
                            GameData.panelPos[0][1]+GameData.rowOffsets[1][1]-25, 2);
                    break;
                }
                if (index == 0) {
                    this.drawNumber("no", scores[3] + link,
                            bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[2][0], GameData.panelPos[0][1]+GameData.rewardRowOffsets[1][1]-25,
                            0, false, false);
                    this.drawNumber("no", scores[3], bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[2][0],
                            GameData.panelPos[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                }else if (index == 1) {
                    this.drawNumber("no", scores[2],bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[2][0],
                    GameData.panelPos[0][1]+GameData.rewardRowOffsets[1][1]-25, 0, false, false);
                    this.drawNumber("no", scores[3],bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[2][0],
                            GameData.panelPos[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                } else {
                    this.drawNumber("no", scores[2],bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[2][0],
                    GameData.panelPos[0][1]+GameData.rewardRowOffsets[1][1]-25, 0, false, false);
                    this.drawNumber("no", l_score,bgOffset[0]+GameData.panelPos[0][0]+GameData.rowOffsets[2][0],
                            GameData.panelPos[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                }
                if (hold) {
                    this.drawSprite("score_w1", bgOffset[0]+GameData.scoreBoardPos[0]+GameData.winTextPos[0], GameData.scoreBoardPos[1]+GameData.winTextPos[1]);
                    this.drawSprite("people1", GameData.winnerPos[0], GameData.winnerPos[1]);
                    if (tick % 15 != 0&&tick%15!=1) {
                        this.drawSprite("people11", GameData.winnerPos[0]+GameData.winnerBlinkPos[0], GameData.winnerPos[1]+GameData.winnerBlinkPos[1]);
                    }
                    // 绘制方框
                    switch (index) {
                    case 0:
                        this.drawSpriteFrame("test_rw2", bgOffset[0]+GameData.scoreBoardPos[0]+GameData.rewardFramePos[0], GameData.scoreBoardPos[1]+GameData.rewardFramePos[1], 0);
                        break;
                    case 1:
                        this.drawSpriteFrame("test_rw2", bgOffset[0]+GameData.scoreBoardPos[0]+GameData.rewardFramePos[0], GameData.scoreBoardPos[1]+GameData.rewardFramePos[1], 1);
                        break;
                    case 2:
                        this.drawSpriteFrame("test_rw2", bgOffset[0]+GameData.scoreBoardPos[0]+GameData.rewardFramePos[0], GameData.scoreBoardPos[1]+GameData.rewardFramePos[1], 2);
                        break;
                    }
                } else {
                    this.drawSprite("score_w2", bgOffset[0]+GameData.scoreBoardPos[0]+GameData.loseTextPos[0], GameData.scoreBoardPos[1]+GameData.loseTextPos[1]);
                    this.drawSprite("people2", GameData.loserPos[0], GameData.loserPos[1]);
                    if (tick % 7 == 0) {
                        this.drawSprite("people22", GameData.loserPos[0]+GameData.loserBlinkPos[0], GameData.loserPos[1]+GameData.loserBlinkPos[1]);
                    }
                }
                // 绘制确认提示
                if (tick > this.toTicks(1000)) {
                    // 绘制提示
                    this.drawText("Press confirm key.", (this.getWidth() - font
                            .stringWidth("Press confirm key.")) / 2, this.getHeight()
                            - font.getHeight(), GameData.textStyles[0], 0xffffff);
                }
            }
            break;
        case 3:
            this.loadLayer("bg1");
            this.loadLayer("win2");
            break;
        }
    }
    
    /** 绘制背景*/
    protected final void drawBackground() {
        try {
            this.drawSprite("bg", bgOffset[0], bgOffset[1]);
            if(phase3 == 7){//绘制齿轮
                this.drawSprite("busy", GameData.busyPos[0], GameData.busyPos[1]);
            }
            
            if(!((state == 7) || (state == 5))){
                if (buy_shows[0]) {
                    this.drawSprite("tool1", GameData.toolPos[0][0], GameData.toolPos[0][1]);
                }
                if(adverShow){
                    this.drawSpriteFrame("icon2", GameData.iconPos[0][0], GameData.iconPos[0][1], 1);
                }
                if (mailShow) {
                    this.drawSpriteFrame("icon2", GameData.iconPos[1][0], GameData.iconPos[1][1], 0);
                }
                if (pigeonShow) {
                    this.drawSpriteFrame("icon2", GameData.iconPos[2][0], GameData.iconPos[2][1], 2);
                }
            }
            this.val = false;
            this.key_down = false;
        } catch (Exception e) {
            System.out.println("1." + e.toString());
        }
    };
    
    /** 绘制时间条*/
    protected final void drawTimeBar() {
        try {
            if (state != 12 || !isPause) {
                if (process == 5 || phase3 == 7) {
                    this.drawSprite("busy", GameData.busyPos[0], GameData.busyPos[1]);
                }
                if (link_show && (BoardData.slots[1] == 0||(state == 7 || state == 5))) {
                    this.drawSpriteFrame("trash", bgOffset[0]+GameData.trashPos[0], GameData.trashPos[1],
                            (int) (System.currentTimeMillis() - k_time) / 500 % 2);
                }
                if (state == 11) {
                    // 绘制时间条
                    this.drawSprite("top", 0, 0);
                    this.drawSprite("point", GameData.timeBarEnds[0][0] + (GameData.timeBarEnds[1][0] - GameData.timeBarEnds[0][0])
                            * (int) GameTimer.elapsed() / (GameData.stageDurations[top_index / 7] + (isFreeze ? 20 : 0)),
                            GameData.timeBarEnds[0][1]);
                } else {
                    this.drawSprite("top", 0, 0);
                    this.drawSprite("point", GameData.timeBarEnds[0][0] + (GameData.timeBarEnds[1][0] - GameData.timeBarEnds[0][0])
                            * (int) GameTimer.elapsed() / (GameData.stageDurations[2] + (isFreeze ? 20 : 0)),
                            GameData.timeBarEnds[0][1]);
                }
                this.drawSignedNumber(scores[1], scores[0], GameData.counterPos[0], GameData.counterPos[1], true);
                if (state == 12) {
                    this.drawSprite("top1", this.getWidth() - this.imageWidth("top1"), 0);
                }
            }
            val = false;
            key_down = false;
        } catch (Exception e) {
            System.out.println("timebar." + e.toString());
        }
    }
    
}
