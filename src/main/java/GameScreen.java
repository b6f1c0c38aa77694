/*
 * Runs a key-driven restaurant game screen as one state machine. A background thread loops in
 * run(), advancing timers, scripted tutorial steps and key auto-repeat for the value in
 * currentState; paintScreen() draws that state, and keyPressed() sends each key to a handler for
 * that state. setState() is the only place currentState is assigned: it swaps the image cache to
 * the new state's list, resets frameCounter and prepares that state's fields first. During a day
 * (states 11 and 12), initDay() sizes the per-slot customer arrays, lineUpCustomers() places the
 * queue, updateDay() moves customers, ages their patience and fills empty slots, and
 * handlePlayKey() builds a cup, matches it against the recipes and serves it. Progress goes
 * through boardData records written by saveGame() and recordFinishedGame() and read back by
 * loadGame().
 */
import java.util.Random;

final class GameScreen extends GameBase implements Runnable {

    /**
     * Screen state selector read by run(), paintScreen() and keyPressed(). It is static, so every
     * instance and the loop thread share one value. setState() assigns it last, after the new
     * state's images and fields are ready, so readers never see a state whose setup is unfinished.
     */
    public static int currentState = 0;
    /**
     * The loop in run() keeps going only while its own thread is the one stored here, so storing
     * another thread or null ends the loop at its next check. The constructor starts a thread only
     * when this is null, so one loop serves the process.
     */
    public static Thread mainThread = null;
    /**
     * Ticks since the current state or step began. run() adds one per frame and wraps it at
     * 100000; setState() and many step changes reset it to 0. Timed checks compare it with
     * toTicks(ms), and several animations use it directly as a frame number or as the cube in a
     * falling-board formula.
     */
    public static int frameCounter = 0;
    /**
     * Milliseconds left before the next scheduled frame, recomputed on each pass of run();
     * negative when the frame ran late.
     */
    public static long sleepTime = 0L;
    /**
     * Cleared while saveGame() and recordFinishedGame() run, so keyPressed() drops input until the
     * records are written. Both set it back at the end, and saveGame() also does so from its catch
     * block.
     */
    public boolean keysEnabled = true;
    /**
     * False while setState() swaps image sets and while state 1 loads sprite sheets. run()
     * requests a repaint only when it is true, and state 1 also uses it to start
     * loadSpriteSheets() just once.
     */
    public boolean stateReady = true;
    /**
     * Set for the whole of paintScreen() so run() does not queue another repaint while one is
     * still drawing; the catch block clears it too.
     */
    public boolean isPainting = false;
    /**
     * While true, keyPressed() gives every key to the message box instead of the state handlers,
     * and paintScreen() draws the box over whatever the current state drew.
     */
    public boolean dialogOpen = false;
    public MessageBox dialog = null;
    /**
     * Top-left corner of the play area, centred on the display. It is built when state 1 is
     * entered, so every screen drawn after the splash can offset its sprites by it.
     */
    public int[] origin;
    /**
     * Set by paintSplash() once the splash image has been drawn; state 1 in run() waits for it
     * before starting to load the sprite sheets.
     */
    public boolean splashShown = false;
    /**
     * Menu item ids in row order, decoded by activateMenuItem(): 1 loads the saved day, 2 opens
     * the second store, 3 starts a new game, 4 and 5 open the records, 6 toggles sound, 7 starts
     * the tutorial, 8 the about screen and 9 the exit dialog. This list is used while
     * boardData.dayProgress[0] is below 7.
     */
    public int[] firstStoreMenuItems = null;
    /**
     * The same ids without 1, used once dayProgress[0] reaches 7 and no game is in progress.
     * drawMenu() draws its cursor one row lower than its index.
     */
    public int[] menuItemsNoContinue = null;
    /**
     * Used when dayProgress[0] is 7 or more and a game is in progress, so row 0 is the entry that
     * loads the saved day.
     */
    public int[] menuItemsWithContinue = null;
    /**
     * Index into whichever menu list is active. It starts at 1 so the row that loads a saved day
     * is not preselected, and when no game is in progress in the first store the UP and DOWN wrap
     * keeps it at 1 or above.
     */
    public int menuCursor = 1;
    /**
     * Whether a saved day can be continued. The constructor loads it from boardData.values[2];
     * startNewGame(), startSecondStore() and the pause-to-menu path in handlePlayKey() set it, and
     * recordFinishedGame() clears it.
     */
    public boolean gameInProgress = false;
    /**
     * Records page: 0 shows the first store's seven day marks and one trophy, 1 the second store's
     * 21 day marks and three trophies.
     */
    public int recordsPage = 0;
    /**
     * Set by a left key (rightArrowPressed by a right key) so the matching arrow is drawn one
     * pixel further out. Every screen that draws the arrows clears both flags afterwards, so the
     * nudge lasts a single frame.
     */
    public boolean leftArrowPressed = false;
    public boolean rightArrowPressed = false;
    /**
     * Page of state 10: 0 the recipe board before the next day, 1 the prompt before building an
     * own recipe, 2 the ingredient picker, 3 the yes/no confirmation. drawIngredients() also
     * treats page 2 as a filling stage and draws slot numbers.
     */
    public int orderBoardPage = 0;
    /**
     * 0 selects Y and 1 selects N on order board page 3; left and right flip it.
     */
    public int recipeConfirmChoice = 0;
    /**
     * Page of state 6: 0 and 2 show the yes/no check, 1 the store name entry, 3 and 4 the story
     * panels before the first and the second store.
     */
    public int newGamePage = 0;
    /**
     * 0 or 1. On the check pages it picks the arrow position; on the name page it picks between
     * the name box (0) and the OK button (1).
     */
    public int newGameCursor = 0;
    /**
     * Which half of a story page is shown; any arrow key flips it, and FIRE only moves on once it
     * is 1.
     */
    public int storyPart = 0;
    /**
     * Tutorial step 0 to 11, advanced by handleTutorialKey() and, for the timed steps, by run();
     * drawTutorial() switches on it.
     */
    public int tutorialStep = 0;
    /**
     * Per-step latch in the tutorial: the key that completes a step sets it, then run() waits a
     * fixed time before moving on, and handleTutorialKey() ignores keys meanwhile. On order board
     * page 0 of day 0 it records that the first key has already been pressed.
     */
    public boolean stepConfirmed = false;
    /**
     * Wall-clock start of the current tutorial step, also used for the freeze blink during play.
     * Blink phases are computed as (now - stepStartTime) / 500 or / 600, taken modulo 2.
     */
    public long stepStartTime;
    /**
     * Horizontal offset of the tutorial order card. run() adds one per frame while the card rises
     * in step 0, and the first tutorial key jumps it to 30.
     */
    public int tutorialOrderShift = 0;
    /**
     * Page of state 8: 0 the normal day result, 1 the retry prompt after a missed target, 2 a
     * challenge result, 3 the final screen after the last day.
     */
    public int resultPage = 0;
    /**
     * True while a paid challenge day in state 12 is running. initDay() then uses the challenge
     * timer length, slot count and customer budget, and updateDay() applies the challenge's ending
     * rules.
     */
    public boolean challengeEntered = false;
    /**
     * State 12 before the challenge starts: 0 shows the offer, 1 follows a failed purchase. run()
     * sets 1 back to 0 after about a second, and a key pressed while it is 1 returns to the shop.
     */
    public int offerPhase = 0;
    /**
     * Pause flag for state 12 and for the item freeze. While set, run() does not call updateDay(),
     * and handlePlayKey() ignores everything except the pause key.
     */
    public boolean paused = false;
    /**
     * Set by updateDay() when the day or challenge ends; the next pass of run() then enters result
     * state 8.
     */
    public boolean dayOver = false;
    /**
     * When true, state 11 rebuilds the customer queue with lineUpCustomers() as its opening ends.
     * It is set whenever a new day is prepared and cleared by loadGame() when it resumes a day in
     * progress.
     */
    public boolean freshDay = false;
    /**
     * Page of shop state 9: 0 the main list, 1 to 3 the item pages, 4 the first store's closing
     * screen, 5 and 6 advert notices, 7 to 10 news panels.
     */
    public int shopPage = 0;
    /**
     * True while a day has not begun: state 11 shows its five-second opening and state 12 shows
     * the challenge offer until it is bought.
     */
    public boolean dayNotStarted = false;
    /**
     * Downward slide of the order card, counted up by one per frame to 15 in playStage 4 and in
     * tutorial step 5.
     */
    public int orderSlideY = 0;
    /**
     * Number of filled entries in cupToppings, never above 5.
     */
    public int toppingCount = 0;
    /**
     * Stock per ingredient, indexed by ingredient id minus 1. initDay(), state 10 and the
     * auto-restock in updateDay() refill it to 5, or to 10 with ownedItems[2].
     */
    public int[] ingredientStock = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    /**
     * Start of the trash-can blink; during play it lasts while (now - trashStartTime) / 500 is at
     * most 2, so about 1.5 seconds.
     */
    public long trashStartTime = 0L;
    public boolean trashBlinking = false;
    /**
     * freezeStartTime, frozen and freezeSeconds drive the item freeze: run() ends it once the
     * whole seconds since freezeStartTime exceed freezeSeconds, so a freezeSeconds of 1 lasts two
     * seconds, and then resumes the timer.
     */
    public long freezeStartTime = 0L;
    public boolean frozen = false;
    public int freezeSeconds = 0;
    /**
     * Shared source for queue gaps, arrival delays, recipe choice and the random slots picked by
     * item 0.
     */
    private Random rng = new Random();
    /**
     * Cups discarded from playStage 3, reset when state 12 is entered. In challenge 0 a non-zero
     * value ends the day when the trash blink stops and blocks the win in setState(8).
     */
    public int thrownAwayCount = 0;
	/**
	 * Sprite sheet for the cup's contents, chosen from cupType: itembig2 for cups 0 and 1,
	 * itembig1 for cup 2, itembig3 for cup 3.
	 */
	public String bigItemSprite="";
	/**
	 * Selected cup, 0 to 3. It also decides which ingredient ids the last three shelf slots
	 * supply: 7 to 9 for cups 0 and 1, 10 to 12 for cups 2 and 3.
	 */
	public int cupType=0;
//顾客所选的杯子
	public int shelfCursor=0;
	/**
	 * Tutorial step 2 advances only when both this and firstBaseAdded are set; each one draws one
	 * layer in the cup.
	 */
	public boolean thirdBaseAdded=false;
	public boolean firstBaseAdded=false;
	/**
	 * Row in the item list: 0 to 3 are the items matching usableItems, 4 opens the recipe book.
	 */
	public int itemListRow=0;
    /**
     * Retry prompt choice: 0 goes back to the shop to replay the day, 1 returns to the menu.
     */
    public int retryChoice = 0;
    /**
     * Cursor row within the current shop page; each page wraps it to its own row count.
     */
    public int shopRow = 0;
    /**
     * Challenge number 0 to 2, used as the row of GameData.challengeConfigs: column 0 is the entry
     * cost taken from savings, 1 the reward, 2 the number of customers, 3 the slot count.
     */
    public int challengeIndex = 0;
    /**
     * Outcome of the last challenge, decided in setState(8) and drawn on result page 2.
     */
    public boolean challengeWon = false;
    /**
     * Serves to customers still in mood 1. Challenge 2 is won only if this equals every arrival,
     * and updateDay() ends it as soon as a serve goes untipped.
     */
    public int tippedServeCount = 0;
    /**
     * Step of the play loop: 1 choose a cup, 2 add ingredients, 3 the cup matched no recipe, 4
     * serve it, 5 restock mode, 6 the item list, 7 the recipe book.
     */
    public int playStage = 0;
    /**
     * Day number: 0 to 6 are the first store and 7 onward the second. It indexes
     * GameData.dayConfigs and picks the day length through dayIndex / 7.
     */
    public int dayIndex = 0;
    /**
     * Bought shop items. From their use here: 0 lengthens patience by a tenth, 2 raises stock caps
     * to 10, 3 and 4 auto-restock slot 0 and the other slots, 5 removes random arrival delays, 6
     * adds a slot, and 7 to 10 are single-use items mirrored in usableItems[0..3].
     */
    public boolean[] ownedItems = {false, false, false, false, false, false, false, false, false, false, false};
    /**
     * Set by the double-score item; the time bar's scale gains 20 seconds while it is set.
     */
    public boolean timeExtended = false;
    /**
     * The double-score effect doubles pointScale on use; updateDay() halves it again after 20
     * seconds, and initDay() halves it if the effect is still on when a new day is prepared.
     */
    public long doubleScoreStart = 0L;
    public boolean doubleScoreActive = false;
    /**
     * While active, calm customers tip half the price instead of a tenth; updateDay() ends it
     * after 60 seconds.
     */
    public boolean bigTipsActive = false;
    /**
     * While active, every shelf slot is auto-restocked and each ingredient used costs a fifth of
     * its price; updateDay() ends it after 80 seconds.
     */
    public boolean autoRestockActive = false;
    /**
     * Per-day counters: 0 the money target, 1 money earned today, 2 customers who arrived, 3
     * customers served, 4 tips, 5 savings kept between days. initDay() zeroes 0 to 4 and leaves 5.
     */
    public int[] dayCounters = new int[6];
    /**
     * Per-slot time a pause began, so resuming can push patience and arrival times forward by the
     * paused span.
     */
    public long[] pauseStartTimes;
    /**
     * Number of customer slots for the current day; every per-slot array is allocated with this
     * length by initDay() or loadGame().
     */
    public int slotCount = 0;
    /**
     * Patience step in seconds: a customer turns mood 2 after one step, mood 3 after two and
     * leaves after three.
     */
    public int patienceStepSeconds = 0;
    /**
     * Queue layout flag read by updateDay() and drawCustomerOrders(); loadGame() sets it when five
     * or more slots are used.
     */
    public boolean frontFacing = true;
    /**
     * Order per slot: 0 means nobody waits there, otherwise the recipe index plus 1.
     */
    public int[] orderedRecipes = null;
    /**
     * Per-slot order card positions: customerX and customerY move every tick, customerYOffset is
     * saved with the day and shifts the selection box.
     */
    public int[] customerX = null;
    public int[] customerYOffset = null;
    public int[] customerY = null;
    /**
     * Set when a key picks an ingredient; drawIngredients() clears it whenever it draws the
     * highlight frame, so it only lasts until the next paint.
     */
    public boolean ingredientChosen = false;
    /**
     * Slot the serve cursor points at in playStage 4.
     */
    public int selectedCustomer = 0;
    /**
     * Slot whose payment animation is showing, or -1 for none.
     */
    public int servedSlot = -1;
    /**
     * Index into GameData.recipes of the last matched cup; 5 means the player's own recipe in
     * boardData.ownRecipe.
     */
    public int matchedRecipe = 0;
    /**
     * When the slot was last emptied; spawnCustomer() is preceded by setting it to 0. A new
     * customer may arrive arrivalDelays seconds after this time.
     */
    public long[] slotFreedTimes;
    /**
     * Seconds an empty slot waits before a customer may take it, drawn as 2 to 4, or exactly 2
     * with ownedItems[5].
     */
    public int[] arrivalDelays;
    /**
     * When the customer in a slot began waiting; 0 for a slot with no customer since the day was
     * prepared or since its last serve.
     */
    public long[] patienceStartTimes;
    /**
     * Whether the slot shows the angry departure and its -10 float; updateDay() clears it two
     * seconds after patience ran out.
     */
    public boolean[] showingAnger;
    /**
     * While set, the served slot shows the money sprite and price float; updateDay() clears it 1.5
     * seconds after the serve.
     */
    public boolean showingPayment = false;
    /**
     * 1 calm, 2 impatient, 3 about to leave; also selects the row of order card frames.
     */
    public int[] customerMoods;
    public boolean showSurprise = false;
    public boolean[] surprisedCustomers;
    /**
     * Hidden display toggles; only index 0 is flipped, by pressing 9 six times in a row, and it
     * adds the timer overlay in drawCustomerOrders().
     */
    public static boolean[] debugToggles = new boolean[4];
	/**
	 * Up to three bases in the order added, counted by baseCount; bases can only be added before
	 * the first topping.
	 */
	public int[] cupBases = new int[3];
	/**
	 * Up to five toppings, counted by toppingCount; they are re-sorted before matching, so their
	 * stored order can change.
	 */
	public int[] cupToppings = new int[5];
	public int baseCount = 0;
	/**
	 * Uses of item 0 this day at index 0; its limit is three, or two in a challenge.
	 */
	public int[] itemUseCounts = new int[2];
	/**
	 * Which of the four single-use items can still be used today, in item list row order.
	 */
	public boolean[] usableItems = new boolean[4];
    public int centerButtonLabel;
    /**
     * Set to 1 once a day starts; day 0's order board then shows the third recipe board instead of
     * the two-press introduction.
     */
    public int dayPlayed = 0;
    /**
     * Recipe shown in the recipe book, from 0 to knownRecipeCount - 1.
     */
    public int bookRecipe = 0;
	/**
	 * Set when the player chose to open the second store while a first-store game was in progress.
	 */
	public boolean secondStoreChosen = false;
	/**
	 * Set when the first store's last day is won, so the shop shows the closing page and
	 * startSecondStore() halves the savings once.
	 */
	public boolean firstStorePassed = false;
	/**
	 * Set when the player retries a missed day, so the shop's start row does not advance dayIndex
	 * a second time.
	 */
	public boolean retryingDay = false;
	/**
	 * 0 until the ownedItems[5] notice has been shown; handleDayResultKey() resets it when that
	 * item is dropped.
	 */
	public int speedAdNoticeShown = 0;
	/**
	 * 0 until the ownedItems[6] notice has been shown; reset together with that item.
	 */
	public int seatAdNoticeShown = 0;
	/**
	 * A news panel is waiting to be shown before play starts on days 2, 9, 10, 14 and 21.
	 */
	public boolean dayNewsPending = false;
	/**
	 * Consecutive presses per hidden toggle; only index 0 is used.
	 */
	public static int[] debugKeyPresses = new int[4];
	/**
	 * Guards against advancing the day twice: the first FIRE on the result screen or on the shop's
	 * start row sets it, and entering a day resets it.
	 */
	public int dayAdvanceCount = 0;
  /**
   * Customers currently waiting with an order; loops that search for an occupied slot stop when it
   * is 0.
   */
  public int customerCount = 0;
  /**
   * Recipes the book can page through; initDay() and loadGame() set it from dayIndex.
   */
  public int knownRecipeCount = 2;
  /**
   * The cup in the form compared with recipes: index 0 is the cup type plus 1, 1 to 3 the bases, 4
   * to 8 the toppings.
   */
  public int[] cupContents = { -1, -1, -1, -1, -1, -1, -1, -1, -1 };
  /**
   * Set when the last checked cup matched a recipe; cleared whenever the cup is reset.
   */
  public boolean recipeMatched = false;
  /**
   * Start times of the tips and auto-restock effects, 0 when inactive; saveGame() stores them as
   * elapsed seconds.
   */
  public long bigTipsStart = 0L;
  public long autoRestockStart = 0L;
  /**
   * Consecutive # or * presses during play; six in a row step the day.
   */
  public static int debugSkipPresses;
	/**
	 * Stage to return to when the item list, restock mode or recipe book closes.
	 */
	int stageBeforeMenu = 0;
	/**
	 * Non-zero once the customer in a slot has left angry, so updateDay() counts the departure
	 * once.
	 */
	public int[] angryDepartures;
    /**
     * Half of the savings kept when the second store opens; the reset loops compare savings
     * against it so that amount is not zeroed.
     */
    public int carriedSavings = 0;
    /**
     * Customers still to arrive in a challenge; challenges 1 and 2 can end early once it and
     * customerCount reach zero.
     */
    public int challengeCustomersLeft = 0;
    /**
     * Angry departures counted by updateDay(); challenge 2 ends once it exceeds two.
     */
    public int angryDepartureTotal = 0;
    /**
     * Slot whose angry departure emptied the queue; the day's end waits two seconds past its
     * slotFreedTimes entry.
     */
    public int lastLeftSlot = 0;
            /**
             * Seconds past an empty slot's arrival delay, recomputed on each update; a value of 0
             * or more lets a customer arrive.
             */
            public long[] arrivalOverdueSeconds;
    /**
     * Spacing multiplier per slot, 1 or 2, multiplied by 50 pixels.
     */
    public int[] customerGaps;
    /**
     * Message strings read when the menu is entered; showDialog() indexes them.
     */
    public String[] messageTexts = null;
    int msgIndex = 0;
    /**
     * Day countdown; initDay() and loadGame() replace it, and run() ticks it only while the day
     * runs.
     */
    public Countdown timer = null;
    /**
     * Name entry form while it is open; onStoreNameEntered() copies its text and sets this back to
     * null.
     */
    public StoreNameForm storeNameForm = null;
    /**
     * heldKey, keyHeld and lastRepeatFrame give auto-repeat: keyPressed() records the key and
     * frame, keyReleased() clears keyHeld, and run() replays heldKey through the state's handler
     * every third frame while keyHeld stays true.
     */
    public static int heldKey = 0;
    public boolean keyHeld = false;
    public int lastRepeatFrame = 0;


    /**
     * Builds the screen: an initial countdown, the persistent Board loaded from storage, the menu
     * lists, the message box and the shared loop thread. A stored values[2] of 1 marks a game that
     * can be continued.
     */
    public GameScreen(Game host) {
        super(host);
        // Gives timer a value before any day is prepared; initDay() and loadGame() replace it with
        // the day's own countdown.
        timer = new Countdown(GameData.dayLengthSeconds[2], false);

        boardData = new Board(this, 0, 0, 1, 11, 3);
        // load() runs before values and strings are read below and by the menu.
        boardData.load();

        if (boardData.values[2] == 1) {
            gameInProgress = true;
        }

        firstStoreMenuItems = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
        menuItemsNoContinue = new int[]{3, 2, 6, 4, 7, 8, 9};
        menuItemsWithContinue = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
        dialog = new MessageBox(this);

        // Starts the loop once; a later GameScreen reuses the running thread through the static
        // field.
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
        // Whole ticks in ms, truncated: with a frameDelay of 50, 1500 ms is 30 ticks and 1020 ms
        // is 20. frameDelay must not be 0.
        return ms / (int) frameDelay;
    }

    /**
     * Frame loop on its own thread: per state it runs timers, scripted tutorial steps and key
     * auto-repeat, then requests a repaint and sleeps to hold one frameDelay per pass. Time-based
     * steps read System.currentTimeMillis(), while per-frame motion uses frameCounter.
     */
    public final void run() {
        // Logo images are loaded before the loop so state 0 can draw them on its first frame.
        loadLogoImages();
        // Scheduled time of the current frame. It is advanced by frameDelay on each pass rather
        // than re-read, so a short frame is made up by a longer sleep.
        long currentTimeMillis = System.currentTimeMillis();
        Thread thread = Thread.currentThread();
        while (thread == mainThread) {
            try {
                switch (currentState) {
                    case 0:
                        // The logo holds for 1.5 seconds; when askSound is set it waits instead
                        // for FIRE in handleLogoKey().
                        if (frameCounter >= toTicks(1500) && !boardData.askSound) {
                            setState(1);
                        }
                        break;
                    case 1:
                        // Sprite loading starts once, after the splash has been painted; clearing
                        // stateReady blocks a second start and also stops repaints while loading.
                        if (!resourcesLoaded && splashShown && stateReady) {
                            stateReady = false;
                            loadSpriteSheets();
                        }
                        // The splash stays at least three seconds and until both loading flags are
                        // set.
                        if (readyToProceed && resourcesLoaded && frameCounter >= toTicks(3000)) {
                            setState(2);
                            stateReady = true;
                        }
                        break;
                    case 2:
                        // A held key repeats every few ticks.
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            // The first repeat comes three ticks after keyPressed() records
                            // lastRepeatFrame.
                            handleMainMenuKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    case 5:
                    case 7:
                        if (tutorialStep == 0) {
                            // Step 0 intro: the card's height - elapsed/50 position is tested
                            // against its resting row. While above it, tutorialOrderShift grows by
                            // one per frame; once landed and six seconds after the step began, the
                            // tutorial moves to step 1 by itself. Example: a 320-pixel screen
                            // after 2000 ms gives 280.
                            if (getHeight() - (int) (System.currentTimeMillis() - stepStartTime) / 50 > origin[1] + GameData.introPos[0][1]) {
                                tutorialOrderShift++;
                            } else if (System.currentTimeMillis() - stepStartTime > 6000L) {
                                stepStartTime = System.currentTimeMillis();
                                tutorialStep = 1;
                                frameCounter = 0;
                                stepConfirmed = false;
                            }
                        }
                        // Step 5 slides the order card down until orderSlideY reaches 15.
                        if (tutorialStep == 5 && orderSlideY < 15) {
                            orderSlideY++;
                        }
                        // Two seconds after the payment key, step 6 starts with ingredientStock[3]
                        // emptied, which steps 6 and 7 use to teach restocking.
                        if (tutorialStep == 5 && stepConfirmed && System.currentTimeMillis() - stepStartTime > 2000L) {
                            frameCounter = 0;
                            tutorialStep = 6;
                            stepConfirmed = false;
                            ingredientStock[3] = 0;
                        }
                        // Step 8 keeps the trash animation for one second and then starts step 9.
                        if (tutorialStep == 8 && trashBlinking && System.currentTimeMillis() - trashStartTime >= 1000L) {
                            tutorialStep = 9;
                            frameCounter = 0;
                            stepStartTime = System.currentTimeMillis();
                            trashBlinking = false;
                        }
                        if (tutorialStep == 10) {
                            // Step 10: the freeze blink clears after one second. Six seconds after
                            // the item is used, a tutorial opened from the menu (state 5) returns
                            // there, while the one inside a new game (state 7) shows the final
                            // step 11.
                            if (frozen && System.currentTimeMillis() - stepStartTime > 1000L) {
                                frozen = false;
                            } else if (stepConfirmed && System.currentTimeMillis() - stepStartTime > 6000L) {
                                if (currentState == 5) {
                                    setState(2);
                                } else {
                                    frameCounter = 0;
                                    tutorialStep = 11;
                                }
                                stepConfirmed = false;
                            }
                        }
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            handleTutorialKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    case 6:
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            handleNewGameKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    case 8:
                        // The final screen after the last day returns to the menu by itself after
                        // seven seconds.
                        if (frameCounter > toTicks(7000) && resultPage == 3) {
                            setState(2);
                        }
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            handleDayResultKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    case 9:
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            handleShopKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    case 10:
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            handleOrderBoardKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    case 11:
                        // State 11 shows its opening for five seconds before the day runs. At that
                        // point the timer resumes and, for a new day, the queue is placed.
                        if (frameCounter >= toTicks(5000)) {
                            if (dayNotStarted) {
                                timer.resume();
                                dayNotStarted = false;
                                if (freshDay) {
                                    lineUpCustomers();
                                }
                            }
                            if (!dayOver && !dayNotStarted) {
                                // The timer and customers advance only while neither the timer nor
                                // the game is paused.
                                if (!timer.isPaused() && !paused) {
                                    timer.tick();
                                    updateDay();
                                }
                                // The freeze ends when the whole seconds since it began exceed
                                // freezeSeconds, so freezeSeconds = 1 lasts two seconds.
                                if (frozen && (System.currentTimeMillis() - freezeStartTime) / 1000L > freezeSeconds) {
                                    System.out.println("stop flashing!!!!!");
                                    frozen = false;
                                    paused = false;
                                    timer.resume();
                                }
                            } else {
                                // dayNotStarted was cleared above, so this branch runs only once
                                // updateDay() has set dayOver.
                                setState(8);
                            }
                        }
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            handlePlayKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    case 12:
                        // State 12 has no timed opening; the challenge starts from handlePlayKey()
                        // once the offer is bought.
                        if (!dayOver && !dayNotStarted) {
                            if (timer.isPaused() || paused) {
                                if (frozen && (System.currentTimeMillis() - freezeStartTime) / 1000L > freezeSeconds) {
                                    frozen = false;
                                    paused = false;
                                    timer.resume();
                                }
                            } else {
                                timer.tick();
                                updateDay();
                            }
                        } else if (!dayNotStarted) {
                            // challengeEntered is cleared after setState(8) has scored the
                            // challenge, so the next initDay() uses a normal day's timer and slot
                            // count.
                            setState(8);
                            challengeEntered = false;
                        } else if (offerPhase == 1 && frameCounter > toTicks(1000)) {
                            offerPhase = 0;
                        }
                        if (keyHeld && frameCounter - lastRepeatFrame > 2) {
                            handlePlayKey(heldKey);
                            lastRepeatFrame = frameCounter;
                        }
                        break;
                    default:
                        break;
                }
                // Repaints only when the state is fully set up and no paint is in progress.
                if (stateReady && !isPainting) {
                    requestRepaint();
                }
                frameCounter++;
                // Wrapping at 100000 keeps the counter bounded; most states reset it long before
                // that.
                frameCounter %= 100000;
                // Keep a steady frame rate; resync when the schedule drifts too far.
                sleepTime = (currentTimeMillis += frameDelay) - System.currentTimeMillis();
                // If the schedule drifted more than one frame either way, it restarts from now
                // instead of racing to catch up. Example: with frameDelay 50 and a frame that took
                // 120 ms, sleepTime is 50 - 120 = -70, so the anchor is reset.
                if (Math.abs(sleepTime) > frameDelay) {
                    currentTimeMillis = System.currentTimeMillis();
                }
                // Sleeps at least 1 ms even when late, so the thread always yields.
                Thread.sleep(Math.max(1L, sleepTime));
            } catch (Exception e) {
                // An exception only costs that frame; the loop keeps running.
                System.out.println("run." + e);
            }
        }
    }

    /**
     * Clears the screen to black, draws the current state's layers back to front (backdrop, shelf,
     * then the state's own screen), then the dialog on top. isPainting brackets the work and is
     * cleared on failure too, so run() keeps requesting repaints.
     */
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
        // The logo is centred, or placed at y = 50 when the sound question is shown below it.
        if (images.get("0logo.png") != null) {
            int[] drawLogoAt = {(getWidth() - imageWidth("0logo")) / 2, boardData.askSound ? 50 : (getHeight() - imageHeight("0logo")) / 2};
            int[] drawToggleAt = {drawLogoAt[0] + (imageWidth("0logo") - imageWidth("0sound")) / 2, drawLogoAt[1] + imageHeight("0logo") + 30};

            drawSprite("0logo", drawLogoAt[0], drawLogoAt[1]);

            if (boardData.askSound) {
                drawSprite("0sound", drawToggleAt[0], drawToggleAt[1]);
                setColor(0xffff);
                // The highlight moves 55 pixels between the two sound choices: values[0] = 1 gives
                // offset 0 and values[0] = 0 gives 55, following the toggle in handleLogoKey().
                painter.drawRect(drawToggleAt[0] + GameData.soundChoiceOffset[0] + ((boardData.values[0] + 1) % 2) * 55, drawToggleAt[1] + GameData.soundChoiceOffset[1], GameData.soundChoiceSize[0], GameData.soundChoiceSize[1]);
            }
        } else {
            // Until the logo image is loaded, a loading line is shown at four-fifths of the screen
            // height.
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
            // Tells run() the splash is on screen, so sprite loading can start.
            splashShown = true;
        }
    }

    public final void paintAbout() {
        drawCentered("bg1");
        drawCentered("about");
    }

    protected final void drawRecords() {
        // Draws one of two record pages from boardData: progress marks, the best store name and
        // money, and one trophy per challenge won at least once. The arrow nudges are drawn and
        // then cleared at the end.
        drawSprite("bg1", origin[0], origin[1]);

        drawSprite("rank_t", GameData.recordsTitlePos[0], GameData.recordsTitlePos[1]);

        if (recordsPage == 0) {
            drawSprite("rank2", GameData.recordsBoardPos[0], GameData.recordsBoardPos[2]);

            // Marks go in rows of seven; a mark appears for each day already reached, taking
            // dayProgress[0] as the count of days.
            for (int i = 0; i < 7; i++) {
                if (boardData.dayProgress[0] > i) {
                    drawSprite("arr3", GameData.dayMarkPos[0] + i % 7 * GameData.dayMarkSpacing[0], GameData.recordsBoardPos[1] + GameData.dayMarkPos[1] + i / 7 * GameData.dayMarkSpacing[1]);
                }
            }
            // Within this branch recordsPage is 0, so the ternaries pick strings 4 and 5; the
            // other branch picks 9 and 10. A stored "001" shows EMPTY instead of a name and
            // amount.
            if (!boardData.strings[recordsPage == 0 ? 4 : 9].equals("001")) {
                drawText(boardData.strings[recordsPage == 0 ? 4 : 9], ((getWidth() - font.stringWidth(boardData.strings[recordsPage == 0 ? 4 : 9])) / 2), GameData.recordsBoardPos[2] + GameData.recordTextOffsets[1][1], GameData.color[0], GameData.color[4]);
                drawText("$" + boardData.strings[recordsPage == 0 ? 5 : 10], ((getWidth() - font.stringWidth("$" + boardData.strings[recordsPage == 0 ? 5 : 10])) / 2), GameData.recordsBoardPos[2] + GameData.recordTextOffsets[1][1] + font.getHeight(), GameData.color[0], GameData.color[4]);
            } else {
                drawText("E M P T Y", ((getWidth() - font.stringWidth("E M P T Y")) / 2), GameData.recordsBoardPos[2] + GameData.recordTextOffsets[1][1], GameData.color[0], 0xffffff);
            }
            drawSprite("arr2", GameData.recordsBoardPos[0] + GameData.recordsArrowOffsets[0][0] + (leftArrowPressed ? -1 : 0), GameData.recordsBoardPos[2] + GameData.recordsArrowOffsets[0][1], 0);
            drawSprite("arr2", GameData.recordsBoardPos[0] + GameData.recordsArrowOffsets[1][0] + (rightArrowPressed ? 1 : 0), GameData.recordsBoardPos[2] + GameData.recordsArrowOffsets[1][1], 1);
            int[] rank = new int[3];
            // Trophy counts are strings 1 to 3 for the first store and 6 to 8 for the second, each
            // raised by setState(8) when that challenge is won; this page checks only the first.
            // parseInt throws on a non-numeric entry, which paintScreen() catches.
            for (int i = 0; i < 1; i++) {
                rank[i] = Integer.parseInt(boardData.strings[(recordsPage == 0 ? 1 : 6) + i]);
                if (rank[i] > 0) {
                    drawSprite("game", GameData.recordsBoardPos[0] + GameData.trophyPos[0] + 26, GameData.recordsBoardPos[1] + GameData.trophyPos[1], i);
                }
            }
        } else {
            drawSprite("rank1", GameData.recordsBoardPos[0], GameData.recordsBoardPos[1]);

            for (int i = 0; i < 21; i++) {
                // Second-store marks start at day 7: with dayProgress[0] = 10, marks 0 to 2 appear
                // in the first row.
                if (boardData.dayProgress[0] > i + 7) {
                    drawSprite("arr3", GameData.dayMarkPos[0] + i % 7 * GameData.dayMarkSpacing[0], GameData.recordsBoardPos[1] + GameData.dayMarkPos[2] + i / 7 * GameData.dayMarkSpacing[1]);
                }
            }
            if (!boardData.strings[recordsPage == 0 ? 4 : 9].equals("001")) {
                drawText(boardData.strings[recordsPage == 0 ? 4 : 9], ((getWidth() - font.stringWidth(boardData.strings[recordsPage == 0 ? 4 : 9])) / 2), GameData.recordsBoardPos[1] + GameData.recordTextOffsets[0][1], GameData.color[0], GameData.color[4]);
                drawText("$" + boardData.strings[recordsPage == 0 ? 5 : 10], ((getWidth() - font.stringWidth("$" + boardData.strings[recordsPage == 0 ? 5 : 10])) / 2), GameData.recordsBoardPos[1] + GameData.recordTextOffsets[0][1] + font.getHeight(), GameData.color[0], GameData.color[4]);
            } else {
                drawText("E M P T Y", ((getWidth() - font.stringWidth("E M P T Y")) / 2), GameData.recordsBoardPos[1] + GameData.recordTextOffsets[0][1], GameData.color[0], 0xffffff);
            }
            drawSprite("arr2", GameData.recordsBoardPos[0] + GameData.recordsArrowOffsets[0][0] + (leftArrowPressed ? -1 : 0), GameData.recordsBoardPos[1] + GameData.recordsArrowOffsets[0][1], 0);
            drawSprite("arr2", GameData.recordsBoardPos[0] + GameData.recordsArrowOffsets[1][0] + (rightArrowPressed ? 1 : 0), GameData.recordsBoardPos[1] + GameData.recordsArrowOffsets[1][1], 1);
            int[] rank = new int[3];
            // One trophy per challenge, 26 pixels apart, using frame i of the trophy sheet.
            for (int i = 0; i < 3; i++) {
                rank[i] = Integer.parseInt(boardData.strings[(recordsPage == 0 ? 1 : 6) + i]);
                if (rank[i] > 0) {
                    drawSprite("game", GameData.recordsBoardPos[0] + GameData.trophyPos[0] + i * 26, GameData.recordsBoardPos[2] + GameData.trophyPos[2], i);
                }
            }
        }
        // Clearing the flags makes the arrow nudge last one frame.
        leftArrowPressed = false;
        rightArrowPressed = false;
    }

    public final void drawNewGame() {
        // Draws the new-game page chosen by newGamePage over the title backdrop: the name entry
        // with its focused control, the yes/no check with an arrow, or a story panel with a key
        // prompt.
        drawCentered("bg1");
        switch (newGamePage) {
            case 1:
                drawSprite("board2", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawSprite("open_w_2", origin[0] + GameData.dialogPos[0][0] + (imageWidth("bg1") - imageWidth("open_w_2")) / 2, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[3][1]);
                drawSprite("cin_01", origin[0] + GameData.dialogPos[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[4][1]);
                // The name is drawn only when it is neither empty nor the text null.
                if (!boardData.strings[0].equals("") && !boardData.strings[0].equals("null")) {
                    setColor(GameData.color[0]);

                    drawText(boardData.strings[0], (getWidth() - font.stringWidth(boardData.strings[0])) / 2, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[4][1] + (imageHeight("cin_01") - font.getHeight()) / 2);
                }

                drawSprite("menu_bt_ok", origin[0] + GameData.dialogPos[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[5][1]);
                setColor(GameData.color[1]);
                // Two nested rectangles one pixel apart mark the focused control: the name box for
                // cursor 0, the OK button otherwise.
                if (newGameCursor == 0) {
                    painter.drawRect(origin[0] + GameData.dialogPos[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[4][1], imageWidth("cin_01"), imageHeight("cin_01"));
                    painter.drawRect(origin[0] + GameData.dialogPos[0][0] + (imageWidth("bg1") - imageWidth("cin_01")) / 2 - 1, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[4][1] - 1, imageWidth("cin_01") + 2, imageHeight("cin_01") + 2);
                } else {
                    painter.drawRect(origin[0] + GameData.dialogPos[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[5][1], imageWidth("menu_bt_ok"), imageHeight("menu_bt_ok"));
                    painter.drawRect(origin[0] + GameData.dialogPos[0][0] + (imageWidth("bg1") - imageWidth("menu_bt_ok")) / 2 - 1, origin[1] + GameData.dialogPos[0][1] + GameData.nameFormRowOffsets[5][1] - 1, imageWidth("menu_bt_ok") + 2, imageHeight("menu_bt_ok") + 2);
                }
                break;
            case 0:
            case 2:
                drawSprite("board2", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                drawSprite("check", (getWidth() - imageWidth("board2")) / 2, (getHeight() - imageHeight("board2")) / 2);
                // The arrow sits at checkArrowOffsets[newGameCursor], the choice handled in
                // handleNewGameKey().
                drawSprite("arr1", (getWidth() - imageWidth("board2")) / 2 + GameData.checkArrowOffsets[newGameCursor][0], (getHeight() - imageHeight("board2")) / 2 + GameData.checkArrowOffsets[newGameCursor][1]);
                break;
            case 3:
                drawSprite("people", GameData.storyPeoplePos[0], GameData.storyPeoplePos[1]);
                drawSprite("story_w1", GameData.storyCaptionPos[0][0], GameData.storyCaptionPos[0][1]);
                drawSprite("board1", GameData.storyBoardPos[0], GameData.storyBoardPos[1]);
                // Page 3 uses story frames 0 and 1, page 4 frames 2 and 3; the prompt below names
                // the key that moves on from each half.
                drawSprite("story_w", GameData.storyBoardPos[0], GameData.storyBoardPos[1], storyPart);
                if (storyPart == 0) {
                    drawText("Press down key.", (getWidth() - font.stringWidth("Press down key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                if (storyPart == 1) {
                    drawText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                break;
            case 4:
                drawSprite("people", GameData.storyPeoplePos[0], GameData.storyPeoplePos[1]);
                drawSprite("story_w2", GameData.storyCaptionPos[1][0], GameData.storyCaptionPos[1][1]);
                drawSprite("board1", GameData.storyBoardPos[0], GameData.storyBoardPos[1]);
                drawSprite("story_w", GameData.storyBoardPos[0], GameData.storyBoardPos[1], storyPart + 2);
                if (storyPart == 0) {
                    drawText("Press down key.", (getWidth() - font.stringWidth("Press down key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                if (storyPart == 1) {
                    drawText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                break;
            default:
                break;
        }
    }

	public final void drawTutorial(){
		// Draws one tutorial step over the shared backdrop and shelf. Most steps add an 18-pixel
		// title bar with a scrolling caption, the customer and player poses, and blinking
		// highlights timed from stepStartTime, mostly in 600 ms halves. It ends with the exit or
		// skip control, chosen by whether state 5 (from the menu) or 7 (in a new game) is active.
		switch(tutorialStep){
			case 0:
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);	//顶部横条与滚动标题
				// The caption's x starts at width/3 and moves left, wrapping with a period of
				// width/3 plus its width; later steps double the speed with frameCounter * 2.
				drawSprite("h1", (getWidth()/3)-(frameCounter%((getWidth()/3)+spriteWidth("h1"))),GameData.titleBarPos[1]);
				// The card rises one pixel per 25 ms, while the switch to the landed pose uses the
				// slower /50 position that run() also tests.
				if (getHeight()-(int)(System.currentTimeMillis()-stepStartTime)/50>(origin[1]+GameData.orderDropOffsets[0][1])) {
					drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, getHeight()-(int)(System.currentTimeMillis()-stepStartTime)/25, 3); 
				}else {
					// 闪烁动画
					if (((System.currentTimeMillis()-stepStartTime)/600)%2==0) {
						// Shown in even 600 ms periods since the step began, so it is on for 600
						// ms and off for 600 ms.
						drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 3); 	
						drawSprite("order_ht", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 0);  
					}  
				}
				break;
			case 1:
				drawSprite("people",GameData.peoplePos[0][0],GameData.peoplePos[0][1]);
				drawSprite("order",GameData.orderPos[0]+6+tutorialOrderShift,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],0);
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
				// Outlines the selected cup with a double square sized by the cup sprite's height;
				// case 3 uses the shelf offsets instead of cupFramePos.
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
				drawSprite("order",GameData.orderPos[0]+6+tutorialOrderShift,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],0);
				setColor(0x0090FF);
				painter.fillRect(GameData.titleBarPos[0], GameData.titleBarPos[1]-1, getWidth(), 18);
				int k2=(getWidth()/3)-(frameCounter*2)%((getWidth()/3)+spriteWidth("h3"));	//顶部滚动标题
				if(k2==-spriteWidth("h3")){
					k2=(getWidth()/3);
				}
				drawSprite("h3", k2,GameData.titleBarPos[1]);										//跟h2相同
				drawSprite("cup", GameData.tablePos[0]+GameData.cupOffset[0],GameData.tablePos[1]+GameData.cupOffset[1],2);	
				switch (cupType) {
				case 0:
					bigItemSprite="itembig2";
					break;
				case 1:
					bigItemSprite="itembig2";
					break;
				case 2:
					bigItemSprite="itembig1";
					break;
				case 3:
					bigItemSprite="itembig3";
					break;
				}
				// Frames are ingredient id minus 1, as in play: frame 0 is ingredient 1 and frame
				// 2 ingredient 3, the two bases step 2 asks for.
				if(firstBaseAdded)
					drawSprite(bigItemSprite,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],0);
				if(thirdBaseAdded)
					drawSprite(bigItemSprite,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],2);
				break;
			case 3:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态三，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态三，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+tutorialOrderShift,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],0);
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
					bigItemSprite="itembig2";
					break;
				case 1:
					bigItemSprite="itembig2";
					break;
				case 2:
					bigItemSprite="itembig1";
					break;
				case 3:
					bigItemSprite="itembig3";
					break;
				}
				drawSprite(bigItemSprite,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],0);
				drawSprite(bigItemSprite,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],2);
				break;
			case 4:
				drawSprite("people",GameData.peoplePos[1][0],GameData.peoplePos[1][1]);					//绘制状态四，CUS
				drawSprite("people_h2",GameData.playerCounterPos[0],GameData.playerCounterPos[1]);		//绘制状态四，玩家
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);
				drawSprite("order",GameData.orderPos[0]+6+tutorialOrderShift,GameData.orderPos[1],3);
				drawSprite("order_ht",GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],0);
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
					bigItemSprite="itembig2";
					break;
				case 1:
					bigItemSprite="itembig2";
					break;
				case 2:
					bigItemSprite="itembig1";
					break;
				case 3:
					bigItemSprite="itembig3";
					break;
				}
				drawSprite(bigItemSprite,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],0);
				drawSprite(bigItemSprite,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],2);
				// Step 4 adds frame 3, ingredient 4, the topping picked in step 3.
				drawSprite(bigItemSprite,GameData.tablePos[0]+GameData.drinkOffset[0],GameData.tablePos[1]+GameData.drinkOffset[1],3);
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
				// After the payment key, the money icon shows and recipe 0's price floats up one
				// pixel per 60 ms.
				if(stepConfirmed){
					drawSprite("money", GameData.orderPos[0]+tutorialOrderShift, GameData.orderPos[1]);
					drawMoneyDelta(GameData.recipePrices[0][0], GameData.orderPos[0]+tutorialOrderShift+spriteWidth("money"), GameData.orderPos[1]-(int)(System.currentTimeMillis()-stepStartTime)/60);
				}else{
					// The clip is reset to the whole screen so the sliding card is not cut off.
					painter.setClip(0, 0, getWidth(), getHeight());
					drawSprite("order", origin[0]+GameData.orderSlideOffsets[0][0], origin[1]+GameData.orderSlideOffsets[0][1]+orderSlideY,3);
					
					// 闪烁动画
					if (((System.currentTimeMillis()-stepStartTime)/600)%2==0&&(System.currentTimeMillis()-stepStartTime)<=3000) {
						// The resting card blinks for the first three seconds, then stays.
						drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 3); 	
					}
					else if((System.currentTimeMillis()-stepStartTime)>3000){
						drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 3);
					}
					drawSprite("order_ht", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],0);
					setColor(0xFF0000);
					painter.drawRect(GameData.orderPos[0]+tutorialOrderShift+6, GameData.orderPos[1], spriteWidth("order"), spriteHeight("order"));
					painter.drawRect(GameData.orderPos[0]+tutorialOrderShift-1+6, GameData.orderPos[1]-1, spriteWidth("order")+2, spriteHeight("order")+2);//由于该订单图片背景与整体背景颜色相同故将该框加大便于区分
					drawSprite("no1", GameData.orderPos[0]+tutorialOrderShift, GameData.orderPos[1],0);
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
				// A white fill over the first shelf slot blinks every 600 ms to point at it.
				if(((System.currentTimeMillis()-stepStartTime)/600)%2==0){
					setColor(0xFFFFFF);
					painter.fillRect(GameData.itemBgPos[0][0], GameData.itemBgPos[0][1], spriteWidth("itembg"), spriteHeight("itembg"));//闪烁的白色背景
				}
				break;
			case 7:
				drawSprite("busy",GameData.busyPos[0],GameData.busyPos[1]);
				// The slot blinks only while ingredientStock[3] is still 0; once
				// handleTutorialKey() refills it, only the caption is drawn.
				if(ingredientStock[3]==0){
					if(((System.currentTimeMillis()-stepStartTime)/600)%2==0){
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
				if(trashBlinking==false){
					drawSprite("table",GameData.tablePos[0],GameData.tablePos[1]);                        //绘制状态八，桌子
					drawSprite("cup", GameData.tablePos[0]+GameData.cupOffset[0],GameData.tablePos[1]+GameData.cupOffset[1],2);		
					switch (cupType) {
					case 0:
						bigItemSprite="itembig2";
						break;
					case 1:
						bigItemSprite="itembig2";
						break;
					case 2:
						bigItemSprite="itembig1";
						break;
					case 3:
						bigItemSprite="itembig3";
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
					// The trash frame alternates every 500 ms.
					drawSprite("trash", origin[0]+GameData.trashPos[0], GameData.trashPos[1] , (int)(System.currentTimeMillis()-trashStartTime)/500%2);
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
				// Blinks in 500 ms halves for the first two seconds, then stays.
				if (((System.currentTimeMillis()-stepStartTime)/500)%2==0&&(System.currentTimeMillis()-stepStartTime)<2000) {
					//闪烁动画
					drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 3);
					drawSprite("order_ht", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 1);
				}
				else if((System.currentTimeMillis()-stepStartTime)>2000){
					drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 3);
					drawSprite("order_ht", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1], 1);
				}
				// The left button is shown during the first two seconds and after five, and blinks
				// in between.
				if (((System.currentTimeMillis()-stepStartTime)/500)%2==0&&(System.currentTimeMillis()-stepStartTime)>2000||
					(System.currentTimeMillis()-stepStartTime)<=2000||(System.currentTimeMillis()-stepStartTime)>5000){				
					drawSprite("btn2", 0, getHeight()-spriteHeight("btn2"), 4);
				}			
				break;
			case 10:
				drawSprite("people",GameData.peoplePos[2][0],GameData.peoplePos[2][1]);					//绘制状态十，CUS
				drawSprite("people_s",GameData.cashierPos[0],GameData.cashierPos[1]);
				painter.setClip(0, 0, getWidth(), getHeight());
				// While frozen, the item and all but the last two dots blink in 500 ms halves for
				// two seconds, and nothing else is drawn.
				if(frozen==true){
					if(((int)((System.currentTimeMillis()-stepStartTime)/500))%2==0&&(System.currentTimeMillis()-stepStartTime)<2000){
						drawSprite("item5", GameData.item5Pos[0], GameData.item5Pos[1]);
						for(int i=0;i<GameData.item6Positions.length-2;i++){
							drawSprite("item6", GameData.item6Positions[i][0], GameData.item6Positions[i][1]);
						}
					}
					break;
				}
				if(stepConfirmed){
					// After the item is used the card stays for four seconds and then blinks.
					if(((System.currentTimeMillis()-stepStartTime)/1000)<4){
						drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],3);
						drawSprite("order_ht", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],1);
					}else{
						if(((System.currentTimeMillis()-stepStartTime)/600)%2==0){
							// 闪烁动画
							drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],3);
							drawSprite("order_ht", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],0);
						}
					}
					drawSprite("item5", GameData.item5Pos[0], GameData.item5Pos[1]);
					for(int i=0;i<GameData.item6Positions.length-2;i++){
						drawSprite("item6", GameData.item6Positions[i][0], GameData.item6Positions[i][1]);
					}
					break;
				}
				drawSprite("order", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],3);
				drawSprite("order_ht", GameData.orderPos[0]+6+tutorialOrderShift, GameData.orderPos[1],1);
				drawSprite("list", origin[0], getHeight()-spriteHeight("list"));
				// The list cursor moves 18 pixels per row.
				drawSprite("list_b", GameData.listCursorOffset[0], getHeight()-spriteHeight("list")+GameData.listCursorOffset[1]+18*itemListRow);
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
		// State 5 shows a back button and state 7 a skip label; confirm leaves the tutorial in
		// both.
		if(currentState==5){
			drawSprite("btn2", getWidth()-spriteWidth("btn2"),getHeight()-spriteHeight("btn2"),0);
		}else{
			drawSprite("skip", getWidth()-spriteWidth("skip"), getHeight()-spriteHeight("skip"));//绘制SKIP标签
		}
		if(currentState==5){
			drawSprite("help",0,-3);															//绘制HELP标签
		}
	}

    
    /**
     * Draws the shop page chosen by shopPage over a centred board: the main list with its arrow,
     * three buying pages with the savings counter and the selected item's title, text and owned
     * mark, then the first store's closing screen, advert notices or news text.
     */
    public final void drawShop() {
        // 绘制对话
        this.drawCentered("bg1");
        // 对话框
        this.drawSprite("board2", (this.getWidth() - this.imageWidth("board2")) / 2,
                (this.getHeight() - this.imageHeight("board2")) / 2);
        switch (shopPage) {
        case 0:
            this.drawSprite("buy1", (this.getWidth() - this.imageWidth("board2")) / 2,
                    (this.getHeight() - this.imageHeight("board2")) / 2);
            // The arrow marks shopRow, 26 pixels per row.
            for (int i = 0; i < 4; ++i) {
                if (this.shopRow == i) {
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
            // Savings, dayCounters[5], are what purchases spend.
            this.drawNumber("no", dayCounters[5], (this
                    .getWidth() - this.imageWidth("board2")) / 2+GameData.moneyPos[0], (this.getHeight() - this.imageHeight("board2")) / 2
                    + GameData.moneyPos[1], 1, false, false);
            
            for (int i = 0; i < 5; ++i) {
                if (this.shopRow == i) {
                    this.drawSprite(
                            "buy2_w1",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy2TitlePos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy2TitlePos[1], i);
                    this.drawSprite(
                            "buy2_w2",
                            (this.getWidth() - this.imageWidth("board2")) / 2 +  GameData.buy2TextPos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy2TextPos[1], i);
                    // Page 1 covers ownedItems 0 to 4, page 2 items 5 and 6, page 3 items 7 to 10;
                    // handleShopKey() buys with the same mapping.
                    if (ownedItems[i]) {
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
                if (this.shopRow == i) {
                    this.drawSprite("buy3", (this.getWidth() - this.imageWidth("board2")) / 2,
                        (this.getHeight() - this.imageHeight("board2")) / 2);
                    this.drawSprite("buy3_w",
                        (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy3TextPos[0],
                        (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy3TextPos[1], i);
                    if (ownedItems[i + 5]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawNumber("no", dayCounters[5], (this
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
                if (this.shopRow == i) {
                    //基底
                    this.drawSprite("buy3", (this.getWidth() - this.imageWidth("board2")) / 2,
                            (this.getHeight() - this.imageHeight("board2")) / 2);
                    this.drawSprite("buy4_w1",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy4TitlePos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy4TitlePos[1], i);
                    this.drawSprite("buy4_w2",
                            (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.buy4TextPos[0],
                            (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.buy4TextPos[1], i);
                    if (ownedItems[i + 5 + 2]) {
                        this.drawSprite(
                                "icon1",
                                (this.getWidth() - this.imageWidth("board2")) / 2 + GameData.ownedIconPos[0],
                                (this.getHeight() - this.imageHeight("board2")) / 2 + GameData.ownedIconPos[1]);
                    }
                }
            }
            this.drawNumber("no", dayCounters[5], (this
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
            // On reaching day 7 it shows half of the savings, the amount startSecondStore() keeps
            // when the second store opens.
            if (dayIndex == 7) {
                this.drawCentered("win1");
                this.drawNumber("no", dayCounters[5] / 2, (this.getWidth() - this.imageWidth("win1")) / 2 + GameData.winMoneyPos[0],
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
            // The lines start from a block six lines tall, centred within the bg1 height below
            // customDataText[0][1]; e.g. a 200-pixel image and a 12-pixel font give an offset of
            // (200 - 72) / 2 = 64.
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
        // Draws the result page chosen by resultPage. Page 0 drops the score board in, then shows
        // the counters, the total and a win or lose pose; page 1 the retry choice; page 2 a
        // challenge's figures; page 3 the final image. Prompts appear after one second, when
        // handleDayResultKey() starts accepting keys.
        switch (resultPage) {
        case 0:
            // 得分入场
            if (-this.imageHeight("board2") + frameCounter * frameCounter * frameCounter / 4 < origin[1]+GameData.scoreBoardPos[1]&&frameCounter<15) {
                // The board falls with y = -185 + frameCounter³/4 for up to 15 frames; at frame 10
                // that is -185 + 250 = 65.
                this.drawSprite("board2", origin[0] + GameData.scoreBoardPos[0], -185 + frameCounter * frameCounter * frameCounter / 4);
            }else{
                this.drawSprite("board2", origin[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                this.drawSprite("score", origin[0]+GameData.scoreBoardPos[0], GameData.scoreBoardPos[1]);
                // Counters 0 to 4 (target, money, arrivals, served, tips) go 18 pixels apart, then
                // money plus tips as the total on the last row.
                for(int i=0 ;i<dayCounters.length-1;i++){
                    this.drawNumber("no", dayCounters[i], origin[0]+GameData.scoreBoardPos[0] + GameData.scoreColumnX[i], 
                        GameData.scoreBoardPos[1] + GameData.rowOffsets[2][1] + 18*i+2, 0, false, false);
                    
                }
                this.drawNumber("no", dayCounters[1] + dayCounters[4], origin[0]+GameData.scoreBoardPos[0] + GameData.scoreColumnX[dayCounters.length-1],
                        GameData.scoreBoardPos[1] + GameData.rowOffsets[2][1] + (18*(dayCounters.length-1))+8, 0, false, false);        
                // Meeting the target wins; it is the same test setState(8) used before adding
                // money plus tips to savings.
                if(dayCounters[1]>=dayCounters[0]){
                    this.drawSprite("score_w1", origin[0]+GameData.scoreBoardPos[0]+GameData.winTextPos[0], GameData.scoreBoardPos[1] +GameData.winTextPos[1]);
                    this.drawSprite("people1", GameData.winnerPos[0], GameData.winnerPos[1]);
                    // The winner's overlay is hidden on 2 of every 15 frames; the loser's is shown
                    // on 1 of every 7.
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
            this.drawSprite("arr1", origin[0]+GameData.scoreBoardPos[0]+GameData.choiceArrowPos[retryChoice][0], GameData.scoreBoardPos[1]+GameData.choiceArrowPos[retryChoice][1]);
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
                
                switch(challengeIndex){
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
                // Challenge 0 shows served plus discarded cups and served; challenge 1 shows
                // arrivals and served; challenge 2 shows arrivals and tipped serves.
                if (challengeIndex == 0) {
                    this.drawNumber("no", dayCounters[3] + thrownAwayCount,
                            origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0], GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]-25,
                            0, false, false);
                    this.drawNumber("no", dayCounters[3], origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                            GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                }else if (challengeIndex == 1) {
                    this.drawNumber("no", dayCounters[2],origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                    GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]-25, 0, false, false);
                    this.drawNumber("no", dayCounters[3],origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                            GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                } else {
                    this.drawNumber("no", dayCounters[2],origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                    GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]-25, 0, false, false);
                    this.drawNumber("no", tippedServeCount,origin[0]+GameData.customDataText[0][0]+GameData.rowOffsets[2][0],
                            GameData.customDataText[0][1]+GameData.rewardRowOffsets[1][1]+18-25, 0, false, false);
                }
                if (challengeWon) {
                    this.drawSprite("score_w1", origin[0]+GameData.scoreBoardPos[0]+GameData.winTextPos[0], GameData.scoreBoardPos[1]+GameData.winTextPos[1]);
                    this.drawSprite("people1", GameData.winnerPos[0], GameData.winnerPos[1]);
                    if (frameCounter % 15 != 0&&frameCounter%15!=1) {
                        this.drawSprite("people11", GameData.winnerPos[0]+GameData.winnerBlinkPos[0], GameData.winnerPos[1]+GameData.winnerBlinkPos[1]);
                    }
                    // 绘制方框
                    switch (challengeIndex) {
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
        // Draws the store background, the busy icon in tutorial step 7 and, outside the tutorials,
        // the bought tool and the icons of active effects; then clears the arrow nudges.
        try {
            this.drawSprite("bg", origin[0], origin[1]);
            if(tutorialStep == 7){//绘制齿轮
                this.drawSprite("busy", GameData.busyPos[0], GameData.busyPos[1]);
            }
            
            if(!((currentState == 7) || (currentState == 5))){
                if (ownedItems[0]) {
                    this.drawSprite("tool1", GameData.toolPos[0][0], GameData.toolPos[0][1]);
                }
                if(doubleScoreActive){
                    this.drawSprite("icon2", GameData.effectIconPos[0][0], GameData.effectIconPos[0][1], 1);
                }
                if (bigTipsActive) {
                    this.drawSprite("icon2", GameData.effectIconPos[1][0], GameData.effectIconPos[1][1], 0);
                }
                if (autoRestockActive) {
                    this.drawSprite("icon2", GameData.effectIconPos[2][0], GameData.effectIconPos[2][1], 2);
                }
            }
            this.leftArrowPressed = false;
            this.rightArrowPressed = false;
        } catch (Exception e) {
            System.out.println("1." + e.toString());
        }
    }

    
    /** 绘制时间条*/
    protected final void drawHud() {
        // Skipped while a challenge offer is pending in state 12.
        try {
            if (currentState != 12 || !dayNotStarted) {
                // The busy icon marks restock mode or the tutorial's restock step.
                if (playStage == 5 || tutorialStep == 7) {
                    this.drawSprite("busy", GameData.busyPos[0], GameData.busyPos[1]);
                }
                // The trash blink is drawn here when values[1] is 0 or in a tutorial.
                if (trashBlinking && (boardData.values[1] == 0||(currentState == 7 || currentState == 5))) {
                    this.drawSprite("trash", origin[0]+GameData.trashPos[0], GameData.trashPos[1],
                            (int) (System.currentTimeMillis() - trashStartTime) / 500 % 2);
                }
                // The marker moves from the left end of the bar to the right as time passes: ends
                // at 10 and 110 with 30 of 60 seconds gone give x = 10 + 100 * 30 / 60 = 60. State
                // 11 scales by the store's day length and state 12 by the challenge entry, each
                // plus 20 seconds after the time item.
                if (currentState == 11) {
                    // 绘制时间条
                    this.drawSprite("top", 0, 0);
                    this.drawSprite("point", GameData.timeBarEnds[0][0] + (GameData.timeBarEnds[1][0] - GameData.timeBarEnds[0][0])
                            * (int) timer.elapsedSeconds() / (GameData.dayLengthSeconds[dayIndex / 7] + (timeExtended ? 20 : 0)),
                            GameData.timeBarEnds[0][1]);
                } else {
                    this.drawSprite("top", 0, 0);
                    this.drawSprite("point", GameData.timeBarEnds[0][0] + (GameData.timeBarEnds[1][0] - GameData.timeBarEnds[0][0])
                            * (int) timer.elapsedSeconds() / (GameData.dayLengthSeconds[2] + (timeExtended ? 20 : 0)),
                            GameData.timeBarEnds[0][1]);
                }
                // Today's money against the day's target.
                this.drawMoneyAgainstTarget(dayCounters[1], dayCounters[0], GameData.moneyCounterPos[0], GameData.moneyCounterPos[1]);
                if (currentState == 12) {
                    this.drawSprite("top1", this.getWidth() - this.imageWidth("top1"), 0);
                }
            }
            leftArrowPressed = false;
            rightArrowPressed = false;
        } catch (Exception e) {
            System.out.println("timebar." + e.toString());
        }
    }

    protected final void drawIngredients() {
        // Draws the shelf: three base slots, three topping slots and three more whose ingredients
        // depend on the cup. Each gets a stock picture and an empty blink, and in filling stages
        // (playStage 2 or 5, tutorial steps 2, 3, 4, 7, or order board page 2) also the cursor
        // frame and key number.
        try {
            drawSprite("bg_t", GameData.shelfBackgroundPos[0], GameData.shelfBackgroundPos[1]);
            if (ownedItems[1]) {
                drawSprite("tool2", GameData.toolIconPos[1][0], GameData.toolIconPos[1][1]);
            }
            if (ownedItems[2]) {
                drawSprite("tool3", GameData.toolIconPos[2][0], GameData.toolIconPos[2][1]);
            }
            // The loop index is the ingredient index, id minus 1. Indices 6 to 8 are drawn for
            // cups 0 and 1 and 9 to 11 for cups 2 and 3, both in topping positions 3 to 5.
            for (int i = 0; i < GameData.itemPrices.length; i++) {
                if (i < 3) {
                    // Outside filling stages only stock pictures are drawn; the else branch
                    // repeats them and adds the cursor frame and key number.
                    if (playStage != 2 && playStage != 5 && tutorialStep != 2 && tutorialStep != 3 && tutorialStep != 4 && tutorialStep != 7 && orderBoardPage != 2) {
                        if (ingredientStock[i] == 0) {
                            if (i == 2) {
                                drawSprite("itembg", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                // The empty mark shows on every third frame.
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                }
                            }
                            if (i == 1) {
                                drawSprite("item1", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                }
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                }
                            }
                        } else if (i == 2) {
                            int n = 0;
                            // Stock picks a picture row, rows 13 frames apart: stock 1 or 2 uses
                            // row 2, stock 3 row 1, anything else row 0. Example: slot 2 with
                            // stock 3 draws frame 0 + 13 = 13.
                            switch (ingredientStock[i]) {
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
                            drawSprite("item", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], i - 2 + n * 13);
                        } else {
                            int n = 0;
                            // The first two base slots change rows at different levels: stock 1
                            // uses row 2, 2 or 3 row 1, and 4 or more row 0.
                            switch (ingredientStock[i]) {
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
                                drawSprite("item1", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], i - 1 + n);
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], i + n);
                            }
                        }
                    } else {
                        if (ingredientStock[i] == 0) {
                            if (i == 2) {
                                drawSprite("itembg", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                }
                            }
                            if (i == 1) {
                                drawSprite("item1", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                }
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], 3);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                                }
                            }
                        } else if (i == 2) {
                            int n = 0;
                            switch (ingredientStock[i]) {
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
                            drawSprite("item", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], i - 2 + n * 13);
                        } else {
                            int n = 0;
                            switch (ingredientStock[i]) {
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
                                drawSprite("item1", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], i - 1 + n);
                            }
                            if (i == 0) {
                                drawSprite("item2", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], i + n);
                            }
                        }
                        if (i == shelfCursor) {
                            if (shelfCursor == 0) {
                                drawSprite("frame3", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                            } else if (shelfCursor == 1) {
                                drawSprite("frame2", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                            } else if (shelfCursor == 2) {
                                drawSprite("frame1", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1]);
                            }
                            // Drawing the cursor clears ingredientChosen on every frame it shows.
                            ingredientChosen = false;
                        }
                        drawSprite("no1", GameData.baseSlotPos[i][0], GameData.baseSlotPos[i][1], i);
                    }
                } else if (i > 2 && i < 6) {
                    int slot = i - 3;
                    if (playStage != 2 && playStage != 5 && tutorialStep != 2 && tutorialStep != 3 && tutorialStep != 4 && tutorialStep != 7 && orderBoardPage != 2) {
                        if (ingredientStock[slot + 3] == 0) {
                            drawSprite("itembg", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ingredientStock[slot + 3]) {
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
                            // Cup 1 uses topping frames six further along the sheet.
                            if (cupType == 1) {
                                // Example: topping slot 1 with stock 3 and cup 1 draws frame 1 + 1
                                // + 6 + 13 = 21.
                                drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + 6 + n * 13);
                            } else {
                                drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + n * 13);
                            }
                        }
                    } else {
                        if (ingredientStock[slot + 3] == 0) {
                            drawSprite("itembg", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ingredientStock[slot + 3]) {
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
                                drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + 6 + n * 13);
                            } else {
                                drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + n * 13);
                            }
                        }
                        if (slot + 3 == shelfCursor) {
                            drawSprite("frame1", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            ingredientChosen = false;
                        }
                        drawSprite("no1", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 3);
                    }
                    i = slot + 3;
                } else if (cupType != 0 && cupType != 1 || i <= 5 || i >= 9) {
                    // Cups 2 and 3 show ingredients 9 to 11 in topping positions 3 to 5.
                    if ((cupType == 2 || cupType == 3) && i > 8) {
                        int slot = i - 3 - 3;
                        if (playStage != 2 && playStage != 5 && tutorialStep != 2 && tutorialStep != 3 && tutorialStep != 4 && tutorialStep != 7 && orderBoardPage != 2) {
                            if (ingredientStock[slot + 6] == 0) {
                                drawSprite("itembg", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                                }
                            } else {
                                int n = 0;
                                switch (ingredientStock[slot + 6]) {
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
                                drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + 6 + n * 13);
                            }
                        } else {
                            if (ingredientStock[slot + 6] == 0) {
                                drawSprite("itembg", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                                if (frameCounter % 3 == 0) {
                                    drawSprite("empty", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                                }
                            } else {
                                int n = 0;
                                switch (ingredientStock[slot + 6]) {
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
                                drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + 6 + n * 13);
                            }
                            // Cursor values 6 to 8 outline topping positions 3 to 5.
                            if (shelfCursor > 5 && shelfCursor < 9) {
                                if (shelfCursor == 6) {
                                    drawSprite("frame1", GameData.toppingSlotPos[3][0], GameData.toppingSlotPos[3][1]);
                                    drawSprite("no1", GameData.toppingSlotPos[3][0], GameData.toppingSlotPos[3][1], 6);
                                    ingredientChosen = false;
                                }
                                if (shelfCursor == 7) {
                                    drawSprite("frame1", GameData.toppingSlotPos[4][0], GameData.toppingSlotPos[4][1]);
                                    drawSprite("no1", GameData.toppingSlotPos[4][0], GameData.toppingSlotPos[4][1], 7);
                                    ingredientChosen = false;
                                }
                                if (shelfCursor == 8) {
                                    drawSprite("frame1", GameData.toppingSlotPos[5][0], GameData.toppingSlotPos[5][1]);
                                    drawSprite("no1", GameData.toppingSlotPos[5][0], GameData.toppingSlotPos[5][1], 8);
                                    ingredientChosen = false;
                                }
                            }
                            drawSprite("no1", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 3);
                        }
                        i = slot + 3 + 3;
                    }
                } else {
                    // Cups 0 and 1 show ingredients 6 to 8 in topping positions 3 to 5.
                    int slot = i - 3;
                    if (playStage != 2 && playStage != 5 && tutorialStep != 2 && tutorialStep != 3 && tutorialStep != 4 && tutorialStep != 7 && orderBoardPage != 2) {
                        if (ingredientStock[slot + 3] == 0) {
                            drawSprite("itembg", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ingredientStock[slot + 3]) {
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
                            drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + n * 13);
                        }
                    } else {
                        if (ingredientStock[slot + 3] == 0) {
                            drawSprite("itembg", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            if (frameCounter % 3 == 0) {
                                drawSprite("empty", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            }
                        } else {
                            int n = 0;
                            switch (ingredientStock[slot + 3]) {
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
                            drawSprite("item", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 1 + n * 13);
                        }
                        if (slot + 3 == shelfCursor) {
                            drawSprite("frame1", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1]);
                            ingredientChosen = false;
                        }
                        drawSprite("no1", GameData.toppingSlotPos[slot][0], GameData.toppingSlotPos[slot][1], slot + 3);
                    }
                    i = slot + 3;
                }
            }
        } catch (Exception e) {
            System.out.println("2." + e.toString());
        }
    }

    protected final void drawCustomerOrders() {
        // Draws each occupied slot's order card with its mood, number and selection outline, or
        // for an empty slot the angry departure or payment float. count is half-seconds since the
        // customer began waiting; in the last five seconds of patience the card alternates between
        // frame rows 1 and 2 every 500 ms and, in some layouts, shifts two pixels either way.
        try {
            for (int i = 0; i < slotCount; i++) {
                if (orderedRecipes[i] != 0 && !dayNotStarted) {
                    setColor(0xFF0000);
                    long count = (System.currentTimeMillis() - patienceStartTimes[i]) / 500;
                    if (playStage == 4) {
                        if (frontFacing && customerX[i] >= origin[0] + GameData.orderQueuePos[0][0]) {
                            // Example: a patience step of 10 seconds gives 30 seconds in all, so
                            // the flashing starts at 25 seconds.
                            if (count / 2 < patienceStepSeconds * 3 - 5) {
                                // Card frame = recipe - 1 + (mood - 1) * 10, so each mood is a row
                                // of ten: recipe 3 in mood 2 uses frame 12.
                                drawSprite("order", customerX[i], customerY[i], orderedRecipes[i] - 1 + (customerMoods[i] - 1) * 10);
                                if (customerYOffset[selectedCustomer] != 0 && i == selectedCustomer) {
                                    painter.drawRect(customerX[i] - customerYOffset[selectedCustomer] / 4, customerY[i] - customerYOffset[selectedCustomer], spriteWidth("order"), spriteHeight("order"));
                                }
                            } else if (count / 2 >= patienceStepSeconds * 3 - 5 && count % 2 == 0) {
                                if (count % 2 == 0) {
                                    drawSprite("order", customerX[i] - 2, customerY[i], orderedRecipes[i] - 1 + 10);
                                } else {
                                    drawSprite("order", customerX[i] + 2, customerY[i], orderedRecipes[i] - 1 + 20);
                                }
                            } else if (count / 2 >= patienceStepSeconds * 3 - 5 && count % 2 == 1) {
                                if (count % 2 == 0) {
                                    drawSprite("order", customerX[i] - 2, customerY[i], orderedRecipes[i] - 1 + 10);
                                } else {
                                    drawSprite("order", customerX[i] + 2, customerY[i], orderedRecipes[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", customerX[i], customerY[i], customerMoods[i] - 1);
                            if (customerX[selectedCustomer] != 0 && i == selectedCustomer) {
                                painter.drawRect(customerX[selectedCustomer], customerY[i], spriteWidth("order"), spriteHeight("order"));
                                painter.drawRect(customerX[selectedCustomer] - 1, customerY[i] - 1, spriteWidth("order") + 2, spriteHeight("order") + 2);
                            }
                            drawSprite("no1", customerX[i], customerY[i], i);
                            if (showSurprise && surprisedCustomers[i]) {
                                drawSprite("jingya", customerX[i], customerY[i]);
                            }
                        } else {
                            if (count / 2 < patienceStepSeconds * 3 - 5) {
                                drawSprite("order", customerX[i], customerY[i], orderedRecipes[i] - 1 + (customerMoods[i] - 1) * 10);
                                if (customerX[selectedCustomer] != 0 && i == selectedCustomer) {
                                    painter.drawRect(customerX[selectedCustomer], customerY[i], spriteWidth("order"), spriteHeight("order"));
                                    painter.drawRect(customerX[selectedCustomer] - 1, customerY[i] - 1, spriteWidth("order") + 2, spriteHeight("order") + 2);
                                }
                            } else if (count / 2 >= patienceStepSeconds * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSprite("order", customerX[i], customerY[i], orderedRecipes[i] - 1 + 10);
                                } else {
                                    drawSprite("order", customerX[i], customerY[i], orderedRecipes[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", customerX[i], customerY[i], customerMoods[i] - 1);
                            if (customerX[selectedCustomer] != 0 && i == selectedCustomer) {
                                painter.drawRect(customerX[selectedCustomer], customerY[i], spriteWidth("order"), spriteHeight("order"));
                            }
                            if (showSurprise && surprisedCustomers[i]) {
                                drawSprite("jingya", customerX[i], customerY[i]);
                            }
                            drawSprite("no1", customerX[i], customerY[i], i);
                        }
                    } else {
                        if (frontFacing && customerX[i] >= origin[0] + GameData.orderQueuePos[0][0]) {
                            if (count / 2 < patienceStepSeconds * 3 - 5) {
                                drawSprite("order", customerX[i], customerY[i], orderedRecipes[i] - 1 + (customerMoods[i] - 1) * 10);
                            } else if (count / 2 >= patienceStepSeconds * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSprite("order", customerX[i] - 2, customerY[i], orderedRecipes[i] - 1 + 10);
                                } else {
                                    drawSprite("order", customerX[i] + 2, customerY[i], orderedRecipes[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", customerX[i], customerY[i], customerMoods[i] - 1);
                        } else {
                            if (count / 2 < patienceStepSeconds * 3 - 5) {
                                drawSprite("order", customerX[i], customerY[i], orderedRecipes[i] - 1 + (customerMoods[i] - 1) * 10);
                            } else if (count / 2 >= patienceStepSeconds * 3 - 5) {
                                if (count % 2 == 0) {
                                    drawSprite("order", customerX[i] - 2, customerY[i], orderedRecipes[i] - 1 + 10);
                                } else {
                                    drawSprite("order", customerX[i] + 2, customerY[i], orderedRecipes[i] - 1 + 20);
                                }
                            }
                            drawSprite("order_ht", customerX[i], customerY[i], customerMoods[i] - 1);
                        }
                    }
                } else if (!dayNotStarted) {
                    if (showingAnger[i]) {
                        if (frontFacing && customerX[i] >= origin[0] + GameData.orderQueuePos[0][0]) {
                            drawSprite("anger", customerX[i], customerY[i]);
                            // The -10 float rises one pixel per 70 ms from the moment patience ran
                            // out.
                            drawMoneyDelta(-10, customerX[i] + imageWidth("anger"), customerY[i] - (int) (System.currentTimeMillis() - patienceStartTimes[i] - patienceStepSeconds * 3000) / 70);
                        } else {
                            drawSprite("anger", customerX[i], customerY[i]);
                            drawMoneyDelta(-10, customerX[i] + imageWidth("anger"), customerY[i] - (int) (System.currentTimeMillis() - patienceStartTimes[i] - patienceStepSeconds * 3000) / 70);
                        }
                    } else if (showingPayment) {
                        if (frontFacing && customerX[servedSlot] >= origin[0] + GameData.orderQueuePos[0][0]) {
                            drawSprite("money", customerX[servedSlot], customerY[servedSlot]);
                            if (matchedRecipe != 5) {
                                // The price floats up one pixel per 60 ms from the serve; the own
                                // recipe's price is ownRecipe[10], set when it was saved.
                                drawMoneyDelta(GameData.recipePrices[matchedRecipe][0] * (ownedItems[1] ? 1 : 1), customerX[servedSlot] + imageWidth("money"), customerY[servedSlot] - (int) (System.currentTimeMillis() - slotFreedTimes[servedSlot]) / 60);
                            } else {
                                drawMoneyDelta(boardData.ownRecipe[matchedRecipe == 5 ? 10 : 20] * (ownedItems[1] ? 1 : 1), customerX[servedSlot] + imageWidth("money"), customerY[servedSlot] - (int) (System.currentTimeMillis() - slotFreedTimes[servedSlot]) / 60);
                            }
                        } else {
                            drawSprite("money", customerX[servedSlot], customerY[i]);
                            if (matchedRecipe != 5) {
                                drawMoneyDelta(GameData.recipePrices[matchedRecipe][0] * (ownedItems[1] ? 1 : 1), customerX[servedSlot] + imageWidth("money"), customerY[i] - (int) (System.currentTimeMillis() - slotFreedTimes[servedSlot]) / 60);
                            } else {
                                drawMoneyDelta(boardData.ownRecipe[matchedRecipe == 5 ? 10 : 20] * (ownedItems[1] ? 1 : 1), customerX[i] + imageWidth("money"), customerY[i] - (int) (System.currentTimeMillis() - slotFreedTimes[servedSlot]) / 60);
                            }
                        }
                    }
                }
                // debug overlay with the order timers
                if (debugToggles[0]) {
                    // Overlay lines: seconds waited, seconds past the arrival delay, and seconds
                    // paused.
                    setColor(0xFFFFFF);
                    if (frontFacing && customerX[i] >= GameData.orderQueuePos[0][0]) {
                        if (patienceStartTimes[i] != 0) {
                            drawText("" + (System.currentTimeMillis() - patienceStartTimes[i]) / 1000, GameData.orderQueuePos[0][0], origin[1] + GameData.orderQueuePos[0][1] - customerYOffset[i] + 40);
                        }
                        if (!dayNotStarted) {
                            drawText("" + (slotFreedTimes[i] == 0 ? 0 : (System.currentTimeMillis() - slotFreedTimes[i] - arrivalDelays[i] * 1000) / 1000), GameData.orderQueuePos[0][0], origin[1] + GameData.orderQueuePos[0][1] - customerYOffset[i] + 55);
                        }
                        if (paused) {
                            drawText("" + (System.currentTimeMillis() - pauseStartTimes[i]) / 1000, GameData.orderQueuePos[0][0], origin[1] + GameData.orderQueuePos[0][1] - customerYOffset[i] + 65);
                        }
                    } else {
                        if (patienceStartTimes[i] != 0) {
                            drawText("" + (System.currentTimeMillis() - patienceStartTimes[i]) / 1000, customerX[i], origin[1] + GameData.orderQueuePos[0][1] + 40);
                        }
                        if (!dayNotStarted) {
                            drawText("" + (slotFreedTimes[i] == 0 ? 0 : (System.currentTimeMillis() - slotFreedTimes[i] - arrivalDelays[i] * 1000) / 1000), customerX[i], origin[1] + GameData.orderQueuePos[0][1] + 55);
                        }
                        if (paused) {
                            drawText("" + (System.currentTimeMillis() - pauseStartTimes[i]) / 1000, customerX[i], origin[1] + GameData.orderQueuePos[0][1] + 65);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("3." + e.toString());
        }
    }

	protected final void drawDay() {
		// Draws the day screen: the pending opening or challenge offer, or during play the
		// calendar, the current playStage's scene, the soft buttons and the item 0 indicator.
		if(!this.paused) {
			this.drawCustomerOrders();
		}
		
		// Before the day starts: state 12 shows the challenge offer; state 11 drops the opening
		// sign in from above and then shows the store name, weekday, day and target.
		if(this.dayNotStarted) {
			if(currentState == 12) {
				this.drawCentered("bg1");
				this.drawCentered("board3");
				if(this.offerPhase == 0) {
					this.drawSprite("weekend", (this.getWidth() - this.spriteWidth("board3"))/2 + GameData.weekendOffset[0], (this.getHeight() - this.spriteHeight("board3"))/2 + GameData.weekendOffset[1]);
					this.drawSprite("test" + (this.challengeIndex + 1), (this.getWidth() - this.spriteWidth("board3"))/2 + GameData.testOffset[0], (this.getHeight() - this.spriteHeight("board3"))/2 + GameData.testOffset[1]);
					this.drawText("Press confirm key.", (this.getWidth() - this.font.stringWidth("Press confirm key."))/2, this.getHeight() - this.font.getHeight(), GameData.color[0], 0xFFFFFF);
				}
			}
			else if(-this.spriteHeight("people1") + frameCounter*frameCounter*frameCounter/4 < this.origin[1] + GameData.openOffsets[0][1]) {
				// the "open" sprite is still sliding in
				this.drawSprite("open", this.origin[0] + GameData.openOffsets[0][0], -this.spriteHeight("open") + frameCounter*frameCounter*frameCounter/4);
			}
			else {
				// Once the sign has fallen into place (its y grows as frameCounter³/4), it is
				// drawn centred; run() starts the day five seconds after entering the state.
				this.drawCentered("open");
				this.drawText(this.boardData.strings[0], (this.getWidth() - this.font.stringWidth(this.boardData.strings[0]))/2, this.origin[1] + GameData.openOffsets[0][1] + GameData.openTextOffset[1] + (20-this.font.getHeight())/2 + 30, GameData.color[0], 0xFFFFFF);
				// Weekday frame is (dayIndex + 1) % 7.
				this.drawSprite("open_w", this.origin[0] + GameData.openOffsets[0][0] + GameData.weekdayOffset[0], this.origin[1] + GameData.weekdayOffset[1], (this.dayIndex+1)%7);
				// Second-store days count from 1 again: dayIndex 9 shows day 3.
				if(this.dayIndex < 7) {
					this.drawDayAndTarget(this.dayIndex%21 + 1, this.dayCounters[0]);
				}
				else {
					this.drawDayAndTarget((this.dayIndex-7)%21 + 1, this.dayCounters[0]);
				}
			}
		}
		else {
			if(this.paused && !this.frozen) {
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
				switch(this.playStage) {
					case 1:
						this.drawSprite("people", GameData.peoplePos[0][0], GameData.peoplePos[0][1]);
						this.drawSprite("item3", GameData.shelfPos[0], GameData.shelfPos[1]);
						// Cup 2 is offered on days 2 to 6 and from day 10, cup 3 on days 5 and 6
						// and from day 14, the same limits handlePlayKey() enforces.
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
								this.painter.drawRect(GameData.cupCursorPos[0][0], GameData.cupCursorPos[0][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.painter.drawRect(GameData.cupCursorPos[0][0]-1, GameData.cupCursorPos[0][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 1:
								this.painter.drawRect(GameData.cupCursorPos[1][0], GameData.cupCursorPos[1][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.painter.drawRect(GameData.cupCursorPos[1][0]-1, GameData.cupCursorPos[1][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
								break;
							case 2:
								this.painter.drawRect(GameData.cupCursorPos[2][0], GameData.cupCursorPos[2][1], this.spriteHeight("item4"), this.spriteHeight("item4"));
								this.painter.drawRect(GameData.cupCursorPos[2][0]-1, GameData.cupCursorPos[2][1]-1, this.spriteHeight("item4")+2, this.spriteHeight("item4")+2);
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
								this.bigItemSprite = "itembig2";
								// Bases are drawn at one spot with frame id - 1.
								for(int i=0;i<this.baseCount;i++) {
									if(this.cupType == 2 && this.cupBases[i] >= 10) {
										this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig2Offsets[0][0], GameData.tablePos[1] + GameData.itemBig2Offsets[0][1], this.cupBases[i]-1 - 3);
									}
									else
										this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig2Offsets[0][0], GameData.tablePos[1] + GameData.itemBig2Offsets[0][1], this.cupBases[i]-1);
								}
								for(int i=0;i<this.toppingCount;i++) {
									// Toppings 4 to 9 use frame id - 1 and 10 to 12 frame id - 4,
									// so ids 7 to 9 and 10 to 12 share frames 6 to 8.
									switch(this.cupToppings[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig2Offsets[i][0], GameData.tablePos[1] + GameData.itemBig2Offsets[i][1], this.cupToppings[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig2Offsets[i][0], GameData.tablePos[1] + GameData.itemBig2Offsets[i][1], this.cupToppings[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig2Offsets[i][0], GameData.tablePos[1] + GameData.itemBig2Offsets[i][1], this.cupToppings[i]-1 - 3);
											break;
									}
								}
								break;
							case 2:
								this.bigItemSprite = "itembig1";
								for(int i=0;i<this.baseCount;i++) {
									if(this.cupType == 2 && this.cupBases[i] >= 10) {
										this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1], this.cupBases[i]-1 - 3);
									}
									else
										this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1], this.cupBases[i]-1);
								}
								// Cup 2 draws toppings last first, shifted by -(offset - 1) * 5:
								// the first 5 pixels up, the second level, the third and any later
								// 5 pixels down.
								for(int i=this.toppingCount-1;i>-1;i--) {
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
									switch(this.cupToppings[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1]  - (offset-1)*5, this.cupToppings[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1]  - (offset-1)*5, this.cupToppings[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig1Offset[0], GameData.tablePos[1] + GameData.itemBig1Offset[1]  - (offset-1)*5, this.cupToppings[i]-1 - 3);
											break;
									}
								}
								break;
							case 3:
								this.bigItemSprite = "itembig3";
								for(int i=0;i<this.baseCount;i++) {
									if(this.cupType == 2 && this.cupBases[i] >= 10) {
										this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig3Offsets[0][0], GameData.tablePos[1] + GameData.itemBig3Offsets[0][1], this.cupBases[i]-1 - 3);
									}
									else
										this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig3Offsets[0][0], GameData.tablePos[1] + GameData.itemBig3Offsets[0][1], this.cupBases[i]-1);
								}
								for(int i=0;i<this.toppingCount;i++) {
									switch(this.cupToppings[i]) {
										case 4:
										case 5:
										case 6:
										case 7:
											// Cup 3 gives each topping its own offset, one entry
											// after the base's.
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig3Offsets[i+1][0], GameData.tablePos[1] + GameData.itemBig3Offsets[i+1][1], this.cupToppings[i]-1);
											break;
										case 8:
										case 9:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig3Offsets[i+1][0], GameData.tablePos[1] + GameData.itemBig3Offsets[i+1][1], this.cupToppings[i]-1);
											break;
										case 10:
										case 11:
										case 12:
											this.drawSprite(this.bigItemSprite, GameData.tablePos[0] + GameData.itemBig3Offsets[i+1][0], GameData.tablePos[1] + GameData.itemBig3Offsets[i+1][1], this.cupToppings[i]-1 - 3);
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
						// A cup that matched no recipe gets a mark whose position depends on the
						// cup type.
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
							this.drawSprite("order", this.origin[0] + GameData.orderOffsets[0][0], this.origin[1] + GameData.orderOffsets[0][1] + this.orderSlideY, this.matchedRecipe);
						}
						else {
							this.painter.setClip(0,0,this.getWidth(),this.getHeight());
							if(!this.frozen)
								this.drawSprite("order", this.origin[0] + GameData.orderStaticOffsets[0][0], this.origin[1] + GameData.orderStaticOffsets[0][1], this.matchedRecipe);
						}
	
						break;
					case 6:
						this.drawSprite("people", GameData.peoplePos[2][0], GameData.peoplePos[2][1]);
						this.drawSprite("list", this.origin[0], this.getHeight() - this.spriteHeight("list"));
						this.drawSprite("list_b", GameData.listCursorOffset[0], this.getHeight() - this.spriteHeight("list") + GameData.listCursorOffset[1] + this.itemListRow * 18);
						// Rows of items that cannot be used get an overlay; the first store adds
						// one more marker.
						for(int i=0;i<4;i++) {
							if(!this.usableItems[i])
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
	
				// Left button everywhere but the item list; right button frame 0 in state 11,
				// frame 2 in state 12 unless paused.
				if(this.playStage != 7) {
					if(!(this.playStage == 6)) {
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
	
				// blinks every 500 ms while frozen is set
				if(this.frozen) {
					if((int)((System.currentTimeMillis()-this.stepStartTime)/500L)%2 == 0) {
						this.drawSprite("item5", GameData.hintPos[0], GameData.hintPos[1]);
						// Each use of item 0 removes two dots: six positions and one use leave
						// four.
						for(int i=0;i<GameData.hintDotPos.length-this.itemUseCounts[0]*2;i++) {
							this.drawSprite("item6", GameData.hintDotPos[i][0], GameData.hintDotPos[i][1]);
						}
					}
				}
				else if(this.usableItems[0]) {
					// Outside a freeze the indicator stays while item 0 is usable and has been
					// used at least once.
					if(this.itemUseCounts[0] > 0) {
						this.drawSprite("item5", GameData.hintPos[0], GameData.hintPos[1]);
						for(int i=0;i<GameData.hintDotPos.length-this.itemUseCounts[0]*2;i++) {
							this.drawSprite("item6", GameData.hintDotPos[i][0], GameData.hintDotPos[i][1]);
						}
					}
				}
			} 
		}
	}

    // draw page
    public final void drawOrderBoard() {
        // Draws the order board page in orderBoardPage: page 0 slides the next recipe in from the
        // right, page 1 announces the own recipe, page 2 is the own-recipe builder, page 3 asks to
        // confirm it.
        switch (this.orderBoardPage) {
            case 0:
                drawCentered("bg");
                int iconIndex = 0;
                int orderIndex = 0;
                // Recipe shown per day. Days 0 and 7 show recipe 0, then 1 after the first key
                // sets stepConfirmed, and 2 once a day has been played.
                switch (dayIndex) {
                    case 0:
                    case 7:
                        if (dayPlayed == 1) {
                            orderIndex = 2;
                        } else {
                            orderIndex = stepConfirmed ? 1 : 0;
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
                // Days 4 and 13 show the player's own recipe from boardData.ownRecipe instead of
                // GameData.recipes.
                if (dayIndex == 4 || dayIndex == 13) {
                    for (int j = 0; j < 9; ++j) {
                        if (boardData.ownRecipe[j] != 0) {
                            ++iconIndex;
                        }
                    }
                    // Topping icons are centred: slot starts at (7 - count) / 2 and rises per
                    // ingredient, toppings sitting 23 pixels apart around orderSlots[3] at slot 3.
                    // With 7 non-zero entries slot starts at 0, and five toppings land at slots 2
                    // to 6, offsets -23 to +69.
                    int slot = (7 - iconIndex) / 2;
                    drawSprite("cup_s", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], boardData.ownRecipe[0] - 1);
                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[0] - 1);
                    for (int k = 1; k < 9; ++k) {
                        if (boardData.ownRecipe[k] != 0) {
                            ++slot;
                            // Ingredients 1 and 2 have fixed spots; every other id is a topping.
                            if (boardData.ownRecipe[k] == 1) {
                                drawSprite("item2_s", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                                drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[k] - 1);
                            } else if (boardData.ownRecipe[k] == 2) {
                                drawSprite("item1_s", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                                drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[k] - 1);
                            } else {
                                // Topping pictures use frame id - 3 for ids below 10 and frame id
                                // from 10 up.
                                if (boardData.ownRecipe[k] < 10) {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.ownRecipe[k] - 3);
                                } else {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.ownRecipe[k]);
                                }
                                // Labels for the first three entries are id minus 1; for toppings
                                // the label comes from GameData.itemAmounts.
                                if (k < 4) {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[k] - 1);
                                } else {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[boardData.ownRecipe[k] - 1] - 1);
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < GameData.recipes[orderIndex].length; ++j) {
                        if (GameData.recipes[orderIndex][j] != 0) {
                            ++iconIndex;
                        }
                    }
                    int slot = (7 - iconIndex) / 2;
                    drawSprite("cup_s", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], GameData.recipes[orderIndex][0] - 1);
                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[orderIndex][0] - 1);
                    for (int k = 1; k < GameData.recipes[orderIndex].length; ++k) {
                        if (GameData.recipes[orderIndex][k] != 0) {
                            ++slot;
                            if (GameData.recipes[orderIndex][k] == 1) {
                                // Recipes 1 and 6 swap the spots of ingredients 1 and 2.
                                if (orderIndex == 1 || orderIndex == 6) {
                                    drawSprite("item2_s", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[orderIndex][k] - 1);
                                } else {
                                    drawSprite("item2_s", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[orderIndex][k] - 1);
                                }
                            } else if (GameData.recipes[orderIndex][k] == 2) {
                                if (orderIndex == 1 || orderIndex == 6) {
                                    drawSprite("item1_s", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[orderIndex][k] - 1);
                                } else {
                                    drawSprite("item1_s", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[orderIndex][k] - 1);
                                }
                            } else {
                                if (GameData.recipes[orderIndex][k] < 10) {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipes[orderIndex][k] - 3);
                                } else {
                                    drawSprite("item_s", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipes[orderIndex][k]);
                                }
                                if (k < 4) {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[orderIndex][k] - 1);
                                } else {
                                    drawSprite("no1", slideX + GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[GameData.recipes[orderIndex][k] - 1] - 1);
                                }
                            }
                        }
                    }
                }
                // Keys are accepted after one second, when the prompt appears.
                if (GameScreen.frameCounter > toTicks(1000)) {
                    drawText("Press any key.", (getWidth() - font.stringWidth("Press any key.")) / 2, getHeight() - font.getHeight(), GameData.color[0], 0xffffff);
                }
                drawSprite("new", slideX + GameData.newMarkPos[0], GameData.newMarkPos[1]);
                break;

            case 1:
                drawSprite("board4", GameData.boardPos[0], GameData.boardPos[1]);
                drawSprite("order_w", GameData.boardPos[0] + GameData.orderBackOffset[0], GameData.boardPos[1] + GameData.orderBackOffset[1], 5);
                drawSprite("order", GameData.boardPos[0] + GameData.orderOffset[0], GameData.boardPos[1] + GameData.orderOffset[1], 5);
                if (GameScreen.frameCounter > toTicks(1000)) {
                    drawText("Press any key to start!", (getWidth() - font.stringWidth("Press any key to start!")) / 2, origin[1] + GameData.panelOffsets[0][1] + GameData.promptOffsets[2][1] - 30, GameData.color[0], 0xffffff);
                }
                drawSprite("new", GameData.newMarkPos[0], GameData.newMarkPos[1]);
                break;

            case 2:
                drawSprite("people", GameData.peoplePos[1][0], GameData.peoplePos[1][1]);
                drawSprite("people_h2", GameData.tableHeadPos[0], GameData.tableHeadPos[1]);
                drawSprite("table", GameData.tablePos[0], GameData.tablePos[1]);
                drawSprite("table1", GameData.tablePos[0] + GameData.tableTopOffset[0], GameData.tablePos[1] + GameData.tableTopOffset[1]);
                drawSprite("cup", GameData.tablePos[0] + GameData.cupOffset[0], GameData.tablePos[1] + GameData.cupOffset[1], 3);
                // The builder's cup is fixed: cup 3 with base 1.
                cupBases[0] = 1;
                bigItemSprite = "itembig3";
                setColor(0xffffff);
                // White boxes cover the three base slots, which the builder does not offer.
                painter.fillRect(GameData.materialBoxes[2][0], GameData.materialBoxes[2][1], imageWidth("itembg"), imageHeight("itembg"));
                painter.fillRect(GameData.materialBoxes[1][0], GameData.materialBoxes[1][1], spriteWidth("item1"), spriteHeight("item1"));
                painter.fillRect(GameData.materialBoxes[0][0], GameData.materialBoxes[0][1], spriteWidth("item2"), spriteHeight("item2"));
                for (int i = 0; i < baseCount; ++i) {
                    if (cupType == 2 && cupBases[i] >= 10) {
                        drawSprite(bigItemSprite, GameData.tablePos[0] + GameData.tableSlots[0][0], GameData.tablePos[1] + GameData.tableSlots[0][1], cupBases[i] - 1 - 3);
                    } else {
                        drawSprite(bigItemSprite, GameData.tablePos[0] + GameData.tableSlots[0][0], GameData.tablePos[1] + GameData.tableSlots[0][1], cupBases[i] - 1);
                    }
                }
                for (int i = 0; i < toppingCount; ++i) {
                    switch (cupToppings[i]) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            drawSprite(bigItemSprite, GameData.tablePos[0] + GameData.tableSlots[i + 1][0], GameData.tablePos[1] + GameData.tableSlots[i + 1][1], cupToppings[i] - 1);
                            break;
                        case 8:
                        case 9:
                            drawSprite(bigItemSprite, GameData.tablePos[0] + GameData.tableSlots[i + 1][0], GameData.tablePos[1] + GameData.tableSlots[i + 1][1], cupToppings[i] - 1);
                            break;
                        case 10:
                        case 11:
                        case 12:
                            drawSprite(bigItemSprite, GameData.tablePos[0] + GameData.tableSlots[i + 1][0], GameData.tablePos[1] + GameData.tableSlots[i + 1][1], cupToppings[i] - 1 - 3);
                            break;
                    }
                }
                drawText("Please choose 5 materials!", (getWidth() - font.stringWidth("Please choose 5 materials!")) / 2, GameData.hintPos[1], GameData.color[0], 0xffffff);
                leftArrowPressed = false;
                rightArrowPressed = false;
                break;

            case 3:
                drawSprite("board4", GameData.boardPos[0], GameData.boardPos[1]);

                drawText("confirm?", (getWidth() - font.stringWidth("confirm?")) / 2, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[0], GameData.color[0], 0xffffff);
                drawText("Y             N", (getWidth() - font.stringWidth("Y             N")) / 2, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[1], GameData.color[0], 0xffffff);
                setColor(GameData.color[1]);
                // The highlight shifts by the width of "Y" plus twelve spaces per choice, so
                // choice 1 lands on N.
                painter.drawRect((getWidth() - font.stringWidth("Y             N")) / 2 + font.stringWidth("Y            ") * recipeConfirmChoice - 3, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[1] - 1, font.stringWidth("Y ") + 3, font.getHeight());
                painter.drawRect((getWidth() - font.stringWidth("Y             N")) / 2 + font.stringWidth("Y            ") * recipeConfirmChoice - 5, origin[1] + GameData.panelOffsets[0][1] + GameData.confirmLines[1] - 3, font.stringWidth("Y ") + 7, font.getHeight() + 4);
                break;
        }
    }

    /**
     * Recipe book page for bookRecipe: the same icon layout as the order board without the slide,
     * with recipe 5 read from boardData.ownRecipe. Clears the arrow nudges after drawing.
     */
    public final void drawRecipeBook() {
        drawSprite("board4", GameData.boardPos[0], GameData.boardPos[1]);
        drawSprite("arr2", GameData.boardPos[0] + GameData.arrowOffsets[0][0] + (leftArrowPressed ? -1 : 0), GameData.boardPos[1] + GameData.arrowOffsets[0][1], 0);
        drawSprite("arr2", GameData.boardPos[0] + GameData.arrowOffsets[1][0] + (rightArrowPressed ? 1 : 0), GameData.boardPos[1] + GameData.arrowOffsets[1][1], 1);
        int iconCount = 0;
        if (bookRecipe == 5) {
            drawSprite("order_w", GameData.boardPos[0] + GameData.orderBackOffset[0], GameData.boardPos[1] + GameData.orderBackOffset[1], bookRecipe);
            drawSprite("order", GameData.boardPos[0] + GameData.orderOffset[0], GameData.boardPos[1] + GameData.orderOffset[1], bookRecipe);
            for (int j = 0; j < 9; ++j) {
                if (boardData.ownRecipe[j] != 0) {
                    ++iconCount;
                }
            }
            int slot = (7 - iconCount) / 2;
            drawSprite("cup_s", GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], boardData.ownRecipe[0] - 1);
            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[0] - 1);
            for (int k = 1; k < 9; ++k) {
                if (boardData.ownRecipe[k] != 0) {
                    ++slot;
                    if (boardData.ownRecipe[k] == 1) {
                        drawSprite("item2_s", GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                        drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[k] - 1);
                    } else if (boardData.ownRecipe[k] == 2) {
                        drawSprite("item1_s", GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                        drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[k] - 1);
                    } else {
                        if (boardData.ownRecipe[k] < 10) {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.ownRecipe[k] - 3);
                        } else {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], boardData.ownRecipe[k]);
                        }
                        if (k < 4) {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, boardData.ownRecipe[k] - 1);
                        } else {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[boardData.ownRecipe[k + (bookRecipe == 7 ? 10 : 0)] - 1] - 1);
                        }
                    }
                }
            }
        } else {
            drawSprite("order_w", GameData.boardPos[0] + GameData.orderBackOffset[0], GameData.boardPos[1] + GameData.orderBackOffset[1], bookRecipe);
            drawSprite("order", GameData.boardPos[0] + GameData.orderOffset[0], GameData.boardPos[1] + GameData.orderOffset[1], bookRecipe);
            for (int j = 0; j < GameData.recipes[bookRecipe].length; ++j) {
                if (GameData.recipes[bookRecipe][j] != 0) {
                    ++iconCount;
                }
            }
            int slot = (7 - iconCount) / 2;
            drawSprite("cup_s", GameData.boardPos[0] + GameData.orderSlots[0][0], GameData.boardPos[1] + GameData.orderSlots[0][1], GameData.recipes[bookRecipe][0] - 1);
            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[0][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[0][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[bookRecipe][0] - 1);
            for (int k = 1; k < GameData.recipes[bookRecipe].length; ++k) {
                if (GameData.recipes[bookRecipe][k] != 0) {
                    ++slot;
                    if (GameData.recipes[bookRecipe][k] == 1) {
                        if (bookRecipe == 1 || bookRecipe == 6) {
                            drawSprite("item2_s", GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[bookRecipe][k] - 1);
                        } else {
                            drawSprite("item2_s", GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[bookRecipe][k] - 1);
                        }
                    } else if (GameData.recipes[bookRecipe][k] == 2) {
                        if (bookRecipe == 1 || bookRecipe == 6) {
                            drawSprite("item1_s", GameData.boardPos[0] + GameData.orderSlots[1][0], GameData.boardPos[1] + GameData.orderSlots[1][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[1][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[1][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[bookRecipe][k] - 1);
                        } else {
                            drawSprite("item1_s", GameData.boardPos[0] + GameData.orderSlots[2][0], GameData.boardPos[1] + GameData.orderSlots[2][1]);
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[2][0] - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[2][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[bookRecipe][k] - 1);
                        }
                    } else {
                        if (GameData.recipes[bookRecipe][k] < 10) {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipes[bookRecipe][k] - 3);
                        } else {
                            drawSprite("item_s", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3), GameData.boardPos[1] + GameData.orderSlots[3][1], GameData.recipes[bookRecipe][k]);
                        }
                        if (k < 4) {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.recipes[bookRecipe][k] - 1);
                        } else {
                            drawSprite("no1", GameData.boardPos[0] + GameData.orderSlots[3][0] + 23 * (slot - 3) - spriteWidth("no1") / 2, GameData.boardPos[1] + GameData.orderSlots[3][1] - spriteHeight("no1") / 3 * 2, GameData.itemAmounts[GameData.recipes[bookRecipe][k] - 1] - 1);
                        }
                    }
                }
            }
        }
        leftArrowPressed = false;
        rightArrowPressed = false;
    }

    /** 绘制菜单。 */
    protected final void drawMenu() {
        // menuPos is recomputed on every paint so the menu stays centred; rows are 20 pixels
        // apart.
        GameData.menuPos[0] = (getWidth() - imageWidth("menu")) / 2;
        GameData.menuPos[1] = (getHeight() - imageHeight("menu")) / 2;

        drawSprite("bg1", origin[0], origin[1]);
        // With a game in progress the whole menu image is drawn; otherwise frames 1 to 7 are drawn
        // one per row, leaving out row 0.
        if (gameInProgress) {
            drawCentered("menu");
            if (boardData.dayProgress[0] < 7) {
                for (int i = 0; i < firstStoreMenuItems.length; ++i) {
                    if (i == menuCursor) {
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + i * 20);
                    }
                }
                drawSprite("menu_open", GameData.menuPos[0] + GameData.menuOpenOffset[0], GameData.menuPos[1] + GameData.menuOpenOffset[1]);
            } else {
                for (int i = 0; i < menuItemsWithContinue.length; ++i) {
                    if (i == menuCursor) {
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + i * 20);
                    }
                }
            }
        } else {
            for (int i = 1; i < 8; ++i) {
                drawSprite("menu", (getWidth() - spriteWidth("menu")) / 2, (getHeight() - imageHeight("menu")) / 2 + i * spriteHeight("menu"), i);
            }
            if (boardData.dayProgress[0] >= 7) {
                for (int i = 0; i < menuItemsNoContinue.length; ++i) {
                    if (i == menuCursor) {
                        // Index i of menuItemsNoContinue sits on row i + 1.
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + (i + 1) * 20);
                    }
                }
            } else {
                for (int i = 1; i < firstStoreMenuItems.length; ++i) {
                    if (i == menuCursor) {
                        drawSprite("arr", GameData.menuPos[0], GameData.menuPos[1] + i * 20);
                    }
                }
                drawSprite("menu_open", GameData.menuPos[0] + GameData.menuOpenOffset[0], GameData.menuPos[1] + GameData.menuOpenOffset[1]);
            }
        }

        // values[0] of 0 means sound is off; handleMainMenuKey() stops the music in that case.
        if (boardData.values[0] == 0) {
            drawSprite("off", GameData.menuPos[0] + GameData.soundOffOffset[0], GameData.menuPos[1] + GameData.soundOffOffset[1]);
        }
    }

    protected final void drawTitle() {
        drawSprite("bg1", origin[0], origin[1]);

        // The logo is drawn only on 240-pixel-wide screens.
        if (GameData.screenSize[0] == 240) {
            drawSprite("menu_logo", origin[0] + GameData.logoOffset[0], origin[1] + GameData.logoOffset[1]);
        }
        drawSprite("btn2", getWidth() - spriteWidth("btn2"), getHeight() - spriteHeight("btn2"), 0);

        leftArrowPressed = false;
        rightArrowPressed = false;
    }

    /** 用数字图片绘制整数，帧 11、12 为正负号。 */
    public final void drawNumber(String imageName, int value, int x, int y, int align, boolean showSign, boolean padToThree) {
        // Draws digits right to left from endX. align 0 treats x as the left edge, any other value
        // as the right edge; padToThree shifts a shorter number by half a digit width per missing
        // digit. Example, align 0, digit width 8, x = 100, value -42: sign at 100, 4 at 108, 2 at
        // 116.
        int remaining = Math.abs(value);
        String text = String.valueOf(remaining);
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
        // Draws up to three buttons along the bottom; a label of -1 leaves that button out. The
        // centre label is kept in centerButtonLabel.
        try {
            centerButtonLabel = centerLabel;
            int buttonY = getHeight() - imageHeight("btn");
            int centerX = (getWidth() - imageWidth("btn")) / 2;
            int rightX = getWidth() - imageWidth("btn");
            int labelY = getHeight() - spriteHeight("btnWord");
            if (leftLabel != -1) {
                drawSprite("btn", 0, buttonY);
                drawSprite("btnWord", 0, labelY, leftLabel);
            }
            if (centerButtonLabel != -1) {
                drawSprite("btn", centerX, buttonY);
                drawSprite("btnWord", centerX, labelY, centerButtonLabel);
            }
            if (rightLabel != -1) {
                drawSprite("btn", rightX, buttonY);
                drawSprite("btnWord", rightX, labelY, rightLabel);
            }
        } catch (Exception e) {
            System.out.println("drawSoftKeyButtons err:" + e);
        }
    }

	/**
	 * Draws money and target on one line ending at x: money digits, separator frame 10, then the
	 * target's digits right-aligned to x, with frame 12 before a negative money value. Example:
	 * digit width 8, x = 200, target 150, money 80: the target covers 176 to 199, the separator
	 * 168, and 80 sits at 152 and 160.
	 */
	public final void drawMoneyAgainstTarget(int money, int target, int x, int y) {
		int numbers[] = {
				Math.abs(target), Math.abs(money)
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
			if(money < 0)
				drawSprite("no", x - (lengths[1] + 1)
						* spriteWidth("no") - spriteWidth("no")
						* (lengths[0] + 2), y, 12);
			drawSprite("no", x - spriteWidth("no")
					* (lengths[0] + 1), y, 10);
		}

	}

	/**
	 * Draws a floating amount ending at x: digits from num_lost for a negative delta or num_get
	 * otherwise, with frame 10 in front. Only the absolute value's digits are drawn.
	 */
	public final void drawMoneyDelta(int delta, int x, int y) {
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

	/**
	 * Figures on the opening sign: the day number padded to three digits with no2 and the target
	 * with no, each on its own row.
	 */
	public final void drawDayAndTarget(int day, int target) {
		int length = String.valueOf(target).length();
		int dayX = origin[0] + GameData.panelOrigin[0][0]
				+ (imageWidth("bg1") - 2 * spriteWidth("word") - 3 * spriteWidth("no")) / 2 - 40;
		int targetX = origin[0] + GameData.panelOrigin[0][0]
				+ (imageWidth("bg1") - 6 * spriteWidth("word") - length * spriteWidth("no") - 10) / 2;
		drawNumber("no2", day, dayX + spriteWidth("word") + 25, origin[1]
				+ GameData.panelOrigin[0][1] + GameData.panelRows[1][1] + spriteHeight("word")
				- spriteHeight("no2") + 10, 0, false, true);
		drawNumber("no", target, targetX + 6 * spriteWidth("word") + 10, origin[1]
				+ GameData.panelOrigin[0][1] + GameData.panelRows[2][1] + spriteHeight("word")
				- spriteHeight("no"), 0, false, false);
	}

	protected final void keyReleased(int keyCode) {
		// Ending a press stops auto-repeat in run().
		keyHeld = false;
	}

	protected final synchronized void keyPressed(int keyCode) {
		// Entry point for key presses: updates the hidden toggle counter, applies keysEnabled and
		// the keyBusy re-entry guard, records the key for auto-repeat, and sends it to the dialog
		// or to the handler for currentState.
		try {
			if(keyTracking) {
				// pressing '9' more than five times in a row flips a hidden toggle
				int slot = -1;
				switch(keyCode) {
					case KEY_NUM9:
						slot = 0;
						break;

					default:
						// Any other key resets the count, so six 9s in a row are needed.
						debugKeyPresses[0] = 0;
						break;
				}
				if(slot != -1) {
					debugKeyPresses[slot]++;
					if(debugKeyPresses[slot] > 5) {
						debugKeyPresses[slot] = 0;
						debugToggles[slot] = !debugToggles[slot];
					}
				}
			}
			if(!keysEnabled)
				return;
			// keyBusy stops a second press from entering while one is being handled; it is cleared
			// at the end and on exceptions.
			if(keyBusy)
				return;
			keyBusy = true;
			// Confirm and cancel never auto-repeat, so holding them cannot trigger their action
			// twice.
			if(!keyLocked && Math.abs(keyCode) != confirmKey && Math.abs(keyCode) != cancelKey) {
				GameScreen.heldKey = keyCode;
				keyHeld = true;
				lastRepeatFrame = frameCounter;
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
						// Any key leaves the about screen.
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
		// Drives the new-game pages: arrows flip the story half or the yes/no cursor, and FIRE
		// moves through the check, the name entry and the story pages into the tutorial or the
		// second store.
		int gameAction = getGameAction(keyCode);
		switch(gameAction) {
			case UP:
			case LEFT:
			case RIGHT:
			case DOWN:
				// Pages 3 and 4 are story pages, where arrows only flip storyPart.
				if(newGamePage > 2) {
					if(storyPart == 0) {
						storyPart = 1;
						return;
					}
					if(storyPart == 1) {
						storyPart = 0;
						return;
					}
					break;
				}
				newGameCursor++;
				newGameCursor %= 2;
				return;
			case FIRE:
				System.out.println("newGameCursor======" + newGameCursor);
				System.out.println("newGamePage========" + newGamePage);
				if(newGameCursor == 0) {
					// Cursor 0 on the second-store check goes to naming the new store.
					if(newGamePage == 2) {
						secondStoreChosen = true;
						newGamePage = 1;
						return;
					}
					if(newGamePage == 1) {
						// Opens the name form once; keyReleased() stops auto-repeat while the form
						// holds the display.
						if(storeNameForm == null) {
							storeNameForm = new StoreNameForm(midletHost);
							Game.display.setCurrent(storeNameForm);
							keyReleased(keyCode);
							return;
						}
						break;
					}
					if(newGamePage == 0) {
						newGamePage = 3;
						return;
					}
					if(newGamePage == 3 && storyPart == 1) {
						// Finishing the first story closes any earlier game, then begins a new one
						// in the tutorial.
						recordFinishedGame();
						storyPart = 0;
						if(!boardData.savedItemFlags[0].equals("")) {
							startNewGame();
							setState(7);
							return;
						}
					}
					break;
				}
				// After the second-store story, the second store opens and its first day starts.
				if(newGamePage == 4 && storyPart == 1) {
					if(secondStoreChosen) {
						dayIndex = 7;
						startSecondStore();
						setState(11);
						secondStoreChosen = false;
					} else {
						startSecondStore();
						setState(11);
					}
				}
				if(newGamePage != 0 && newGamePage != 2) {
					if(!boardData.savedItemFlags[0].equals(""))
						newGamePage = 4;
					break;
				}
				// Cursor 1 on a check page declines and returns to the menu.
				setState(2);
				return;
			default:
				break;
		}
	}

	protected final void handleDayResultKey(int keyCode) {
		// Ignores keys for the first second so the result stays on screen.
		if(frameCounter < toTicks(1000))
			return;
		int gameAction = getGameAction(keyCode);
		switch(resultPage) {
			case 0:
				retryingDay = false;
				switch(gameAction) {
					case FIRE:
						// dayAdvanceCount lets only the first FIRE advance.
						if(dayAdvanceCount != 0)
							return;
						dayAdvanceCount++;
						if(dayCounters[1] >= dayCounters[0]) {
							// Winning day 6 before the first store is passed, or day 27, moves
							// dayIndex on and calls requestSave(): day 7 then shows the first
							// store's closing in the shop, day 28 the final page.
							if(dayIndex == 6 && !firstStorePassed || dayIndex == 27) {
								dayIndex++;
								requestSave();
								if(dayIndex == 7) {
									System.out.println("set SHOPPING-----------sun111--");
									firstStorePassed = true;
									setState(9);
								} else {
									resultPage = 3;
								}
							} else {
								// Challenge days pick their challenge: days 2 and 9 challenge 0,
								// day 16 challenge 1, day 23 challenge 2.
								switch(dayIndex) {
									case 2:
										challengeIndex = 0;
										break;

									case 9:
										challengeIndex = 0;
										break;

									case 16:
										challengeIndex = 1;
										break;

									case 23:
										challengeIndex = 2;
										break;

									default:
										break;
								}
								// After days 0, 1, 3, 4, 5, 9, 11, 13, 15, 18, 19 and 22 the order
								// board comes next; days 2, 16 and 23 go to the challenge offer,
								// all other days to the shop. Day 9 reaches its challenge through
								// the order board.
								if(dayIndex != 0 && dayIndex != 1 && dayIndex != 3 && dayIndex != 4 && dayIndex != 5 && dayIndex != 9
										&& dayIndex != 11 && dayIndex != 13 && dayIndex != 15 && dayIndex != 18 && dayIndex != 19 && dayIndex != 22) {
									if(dayIndex != 2 && dayIndex != 9 && dayIndex != 16 && dayIndex != 23) {
										dayAdvanceCount = 0;
										setState(9);
										System.out.println("set SHOPPING-----------sun222--");
									} else {
										setState(12);
									}
								} else {
									if(dayIndex == 7)
										dayPlayed = 1;
									System.out.println("set SHOPPING--------------11111--");
									setState(10);
								}
							}
						} else {
							// Missing the target opens the retry page.
							resultPage = 1;
						}
						frameCounter = 0;
						freshDay = true;
						// A used item 0 is spent at the end of the day: its count, usable flag and
						// ownership are cleared.
						if(itemUseCounts[0] > 0 && usableItems[0]) {
							System.out.println("clean tool one-!!!!");
							itemUseCounts[0] = 0;
							usableItems[0] = false;
							ownedItems[7] = false;
						}
						break;
					default:
						break;
				}
				// On page 0, single-use items whose usable flag was cleared by use lose their
				// ownership.
				for(int j = 7; j < 11; j++)
					if(ownedItems[j] && !usableItems[j - 7])
						ownedItems[j] = false;

				break;

			case 1:
				switch(gameAction) {
					case LEFT:
					case RIGHT:
						retryChoice++;
						retryChoice %= 2;
						break;

					case FIRE:
						// Either choice prepares the day again; retrying sets retryingDay so the
						// shop replays the same dayIndex.
						initDay();
						if(retryChoice == 0) {
							retryingDay = true;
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
						freshDay = true;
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
		// Items 5 and 6 last one day: after any key past the one-second guard they are dropped and
		// their notices rearmed.
		if(ownedItems[5]) {
			ownedItems[5] = false;
			speedAdNoticeShown = 0;
		}
		if(ownedItems[6]) {
			ownedItems[6] = false;
			seatAdNoticeShown = 0;
		}
	}

	protected final void handleShopKey(int keyCode) {
		// Shop input per page: the main list, three buying pages that spend savings, and notice
		// pages shown in order before play starts.
		int action = getGameAction(keyCode);
		switch(shopPage) {
			case 0:
				switch(action) {
					case UP:
						shopRow--;
						if(shopRow < 0)
							shopRow = 3;
						break;

					case DOWN:
						shopRow++;
						shopRow %= 4;
						break;

					case FIRE:
						// Row 3 starts the next day: dayIndex advances once unless the day is
						// being retried, then come the ownedItems[5] and [6] notices, then any
						// news, then play.
						if(shopRow == 3) {
							if(!retryingDay && dayAdvanceCount == 0) {
								dayAdvanceCount++;
								dayIndex++;
								initDay();
							}
							if(dayIndex == 2 || dayIndex == 9 || dayIndex == 10 || dayIndex == 14 || dayIndex == 21)
								dayNewsPending = true;
							if(ownedItems[5] && speedAdNoticeShown == 0 && ownedItems[6] && seatAdNoticeShown == 0) {
								shopPage = 5;
								speedAdNoticeShown = 1;
								frameCounter = 0;
								break;
							}
							if(ownedItems[5] && speedAdNoticeShown == 0) {
								shopPage = 5;
								speedAdNoticeShown = 1;
								frameCounter = 0;
								break;
							}
							if(ownedItems[6] && seatAdNoticeShown == 0) {
								shopPage = 6;
								seatAdNoticeShown = 1;
								frameCounter = 0;
								break;
							}
							if(dayNewsPending) {
								if(dayIndex != 2 && dayIndex != 9 && dayIndex != 10 && dayIndex != 14 && dayIndex != 21)
									break;
								switch(dayIndex) {
									case 2:
										shopPage = 7;
										break;

									case 9:
										shopPage = 8;
										break;

									case 10:
										shopPage = 7;
										break;

									case 14:
										shopPage = 9;
										break;

									case 21:
										shopPage = 10;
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
						shopPage = shopRow + 1;
						shopRow = 0;
						break;

					default:
						break;
				}
				return;

			case 1:
				if(Math.abs(keyCode) == cancelKey) {
					shopPage = 0;
					shopRow = 0;
				}
				if(Math.abs(keyCode) == confirmKey) {
					int item = 0;
					if(shopPage == 1) {
						item = shopRow;
					} else if(shopPage == 3) {
						item = 7 + shopRow;
					}
					if(dayCounters[5] < GameData.itemPrices[item] || ownedItems[item]) {
						playSound(7);
						return;
					}
					ownedItems[item] = true;
					dayCounters[5] -= GameData.itemPrices[item];
					playSound(6);
				}
				switch(action) {
					case LEFT:
						leftArrowPressed = true;

					case UP:
						shopRow--;
						if(shopRow < 0)
							shopRow = 4;
						break;

					case RIGHT:
						rightArrowPressed = true;

					case DOWN:
						shopRow++;
						shopRow %= 5;
						break;

					default:
						break;
				}
				return;

			case 2:
				if(Math.abs(keyCode) == cancelKey) {
					shopPage = 0;
					shopRow = 0;
				}
				if(Math.abs(keyCode) == confirmKey) {
					int item = 5 + shopRow;
					if(dayCounters[5] < GameData.itemPrices[item] || ownedItems[item]) {
						playSound(7);
						return;
					}
					ownedItems[item] = true;
					dayCounters[5] -= GameData.itemPrices[item];
					playSound(6);
				}
				switch(action) {
					case LEFT:
						leftArrowPressed = true;

					case UP:
						shopRow--;
						if(shopRow < 0)
							shopRow = 1;
						break;

					case RIGHT:
						rightArrowPressed = true;

					case DOWN:
						shopRow++;
						shopRow %= 2;
						break;

					default:
						break;
				}
				return;

			case 3:
				if(Math.abs(keyCode) == cancelKey) {
					shopPage = 0;
					shopRow = 0;
				}
				if(Math.abs(keyCode) == confirmKey) {
					int item = 0;
					if(shopPage == 1) {
						item = shopRow;
					} else if(shopPage == 3) {
						item = 7 + shopRow;
					}
					if(dayCounters[5] < GameData.itemPrices[item] || ownedItems[item]) {
						playSound(7);
						return;
					}
					ownedItems[item] = true;
					dayCounters[5] -= GameData.itemPrices[item];
					playSound(6);
				}
				switch(action) {
					case LEFT:
						leftArrowPressed = true;

					case UP:
						shopRow--;
						if(dayIndex < 7) {
							if(shopRow < 0)
								shopRow = 2;
						} else if(shopRow < 0)
							shopRow = 3;
						break;

					case RIGHT:
						rightArrowPressed = true;

					case DOWN:
						shopRow++;
						if(dayIndex < 7) {
							shopRow %= 3;
							break;
						}
						shopRow %= 4;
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
						newGamePage = 1;
						newGameCursor = 0;
						break;

					default:
						break;
				}
				return;

			case 5:
				switch(action) {
					case FIRE:
						if(ownedItems[6] && seatAdNoticeShown == 0) {
							shopPage = 6;
							System.out.println("at 5---- go 6 ");
							seatAdNoticeShown = 1;
							frameCounter = 0;
							break;
						}
						if(dayNewsPending) {
							System.out.println("at 5---- announce ");
							if(dayIndex != 2 && dayIndex != 9 && dayIndex != 10 && dayIndex != 14 && dayIndex != 21) {
								setState(11);
								dayNewsPending = false;
								break;
							}
							switch(dayIndex) {
								case 2:
									shopPage = 7;
									break;

								case 9:
									shopPage = 8;
									break;

								case 10:
									shopPage = 7;
									break;

								case 14:
									shopPage = 9;
									break;

								case 21:
									shopPage = 10;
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
						if(dayNewsPending) {
							System.out.println("at 6---- announce ");
							if(dayIndex != 2 && dayIndex != 9 && dayIndex != 10 && dayIndex != 14 && dayIndex != 21) {
								setState(11);
								dayNewsPending = false;
								break;
							}
							switch(dayIndex) {
								case 2:
									shopPage = 7;
									break;

								case 9:
									shopPage = 8;
									break;

								case 10:
									shopPage = 7;
									break;

								case 14:
									shopPage = 9;
									break;

								case 21:
									shopPage = 10;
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
						dayNewsPending = false;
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
			tutorialStep = 0;
			for(int k = 0; k < ingredientStock.length; k++)
				ingredientStock[k] = 5;
			return;
		}
		if(!stepConfirmed && !frozen && !trashBlinking) {
			int action = getGameAction(keyCode);
			stepConfirmed = false;
			switch(tutorialStep) {
				case 0:
					stepStartTime = System.currentTimeMillis();
					tutorialStep = 1;
					tutorialOrderShift = 30;
					cupType = 2;
					frameCounter = 0;
					shelfCursor = -1;
					return;

				case 1:
					shelfCursor = -1;
					thirdBaseAdded = false;
					firstBaseAdded = false;
					switch(keyCode) {
						case KEY_NUM2:
						case KEY_NUM4:
						case KEY_NUM6:
						case KEY_NUM8:
							return;

						case KEY_NUM3:
							stepConfirmed = true;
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
								stepConfirmed = true;
							break;

						default:
							break;
					}
					if(stepConfirmed) {
						cupType = 2;
						tutorialStep = 2;
						stepStartTime = System.currentTimeMillis();
						stepConfirmed = false;
						frameCounter = 0;
						return;
					}
					break;

				case 2:
					switch(keyCode) {
						case KEY_NUM1:
							shelfCursor = 0;
							ingredientChosen = true;
							firstBaseAdded = true;
							break;

						case KEY_NUM3:
							shelfCursor = 2;
							ingredientChosen = true;
							thirdBaseAdded = true;
							break;

						default:
							break;
					}
					switch(action) {
						case UP:
						case LEFT:
							shelfCursor--;
							if(shelfCursor < 0)
								shelfCursor = GameData.itemPrices.length - 3 - 1;
							break;

						case RIGHT:
						case DOWN:
							shelfCursor++;
							shelfCursor %= GameData.itemPrices.length - 3;
							break;

						case FIRE:
							if(shelfCursor == 0) {
								ingredientChosen = true;
								firstBaseAdded = true;
							}
							if(shelfCursor == 2)
								thirdBaseAdded = true;
							break;

						default:
							break;
					}
					if(thirdBaseAdded && firstBaseAdded) {
						thirdBaseAdded = false;
						firstBaseAdded = false;
						try {
							Thread.sleep(500L);
						} catch(Exception ignored) { }
						tutorialStep = 3;
						frameCounter = 0;
						stepStartTime = System.currentTimeMillis();
						return;
					}
					break;

				case 3:
					switch(keyCode) {
						case KEY_NUM4:
							ingredientChosen = true;
							break;

						default:
							break;
					}
					switch(action) {
						case UP:
						case LEFT:
							shelfCursor--;
							if(shelfCursor < 0)
								shelfCursor = GameData.itemPrices.length - 1;
							break;

						case RIGHT:
						case DOWN:
							shelfCursor++;
							shelfCursor %= GameData.itemPrices.length;
							break;

						case FIRE:
							if(shelfCursor == 3)
								ingredientChosen = true;
							break;

						default:
							break;
					}
					if(ingredientChosen) {
						shelfCursor = 3;
						tutorialStep = 4;
						frameCounter = 0;
						stepStartTime = System.currentTimeMillis();
						return;
					}
					break;

				case 4:
					switch(keyCode) {
						case KEY_POUND:
							tutorialStep = 5;
							frameCounter = 0;
							stepStartTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 5:
					switch(keyCode) {
						case KEY_NUM1:
							stepConfirmed = true;
							stepStartTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					switch(action) {
						case FIRE:
							stepConfirmed = true;
							stepStartTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 6:
					switch(keyCode) {
						case KEY_STAR:
							tutorialStep = 7;
							frameCounter = 0;
							break;

						default:
							break;
					}
					return;

				case 7:
					switch(keyCode) {
						case KEY_STAR:
							if(ingredientStock[3] == 5)
								tutorialStep = 8;
							frameCounter = 0;
							break;

						case KEY_NUM4:
							ingredientChosen = true;
							break;

						default:
							break;
					}
					switch(action) {
						case UP:
						case LEFT:
							shelfCursor--;
							if(shelfCursor < 0)
								shelfCursor = GameData.itemPrices.length - 1;
							break;

						case RIGHT:
						case DOWN:
							shelfCursor++;
							shelfCursor %= GameData.itemPrices.length;
							break;

						case FIRE:
							if(shelfCursor == 3)
								ingredientChosen = true;
							break;

						default:
							break;
					}
					if(ingredientChosen) {
						shelfCursor = 3;
						ingredientStock[shelfCursor] = 5;
						stepStartTime = System.currentTimeMillis();
						return;
					}
					break;

				case 8:
					switch(keyCode) {
						case KEY_NUM0:
							trashBlinking = true;
							trashStartTime = System.currentTimeMillis();
							break;

						default:
							break;
					}
					return;

				case 9:
					if(Math.abs(keyCode) == cancelKey) {
						tutorialStep = 10;
						frameCounter = 0;
						return;
					}
					break;

				case 10:
					switch(action) {
						case FIRE:
							frozen = true;
							stepConfirmed = true;
							stepStartTime = System.currentTimeMillis();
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
				++debugSkipPresses;
				if (debugSkipPresses > 5) {
					GameScreen.frameCounter = 0;
					if (this.dayIndex < 41) {
						++this.dayIndex;
					}
					this.freshDay = true;
					this.initDay();
					this.setState(11);
					debugSkipPresses = 0;
				}
			} else if (Math.abs(keyCode) == KEY_STAR) {
				++debugSkipPresses;
				if (debugSkipPresses > 5) {
					GameScreen.frameCounter = 0;
					if (this.dayIndex > 1) {
						--this.dayIndex;
					}
					this.freshDay = true;
					this.initDay();
					this.setState(11);
					debugSkipPresses = 0;
				}
			} else {
				debugSkipPresses = 0;
			}
		}
		if ((GameScreen.currentState != 11 || !this.dayNotStarted) && !this.dayOver) {
			if (!this.frozen) {
				final int gameAction = this.getGameAction(keyCode);
				if (this.dayNotStarted) {
					switch (gameAction) {
						case LEFT:
						case RIGHT:
						case FIRE: {
							if (this.offerPhase == 0) { // buy the item if there are enough points
								if (this.dayCounters[5] < GameData.challengeConfigs[this.challengeIndex][0]) {
									this.offerPhase = 1;
									GameScreen.frameCounter = 0;
									return;
								}
								final int[] counters1 = this.dayCounters;
								final int savingsIndex = 5;
								counters1[savingsIndex] -= GameData.challengeConfigs[this.challengeIndex][0];
								System.out.println("dayCounters[5]: " + this.dayCounters[5]);
								this.challengeEntered = true;
								this.dayNotStarted = false;
								this.initDay();
								this.lineUpCustomers();
								timer.resume();
							} else { // back to shopping
								this.setState(9);
								System.out.println("set SHOPPING-----------user42--");
								this.challengeEntered = false;
							}
							return;
						}
					}
				} else {
					boolean resetCup = false;
					int shelfSteps = 0;
					if (Math.abs(keyCode) == pauseKey) {
						if (GameScreen.currentState == 11 && this.playStage < 5) {
							if (timer.isExpired()) {
								return;
							}
							timer.pause();
							this.gameInProgress = true;
							this.menuCursor = 0;
							this.saveGame();
							this.saveRequested = false;
							this.setState(2);
						} else if (GameScreen.currentState == 12) {
							if (timer.isExpired()) {
								return;
							}
							this.paused = !this.paused;
							for (int slot = 0; slot < this.slotCount; ++slot) {
								if (this.paused) {
									this.pauseStartTimes[slot] = System.currentTimeMillis();
								} else if (this.patienceStartTimes[slot] != 0L) {
									final long[] patienceTimes1 = this.patienceStartTimes;
									final int patienceSlot = slot;
									patienceTimes1[patienceSlot] += System.currentTimeMillis() - this.pauseStartTimes[slot];
								} else {
									final int[] delays1 = this.arrivalDelays;
									final int delaySlot = slot;
									delays1[delaySlot] += (int) ((System.currentTimeMillis() - this.pauseStartTimes[slot]) / 1000L);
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
						&& this.playStage != 5) {
						if (this.playStage < 5) {
							this.itemListRow = 4;
							this.stageBeforeMenu = this.playStage;
							this.playStage = 6;
						} else {
							this.playStage = this.stageBeforeMenu;
						}
						return;
					}
					if (Math.abs(keyCode) == KEY_STAR) {
						if (this.playStage < 5) {
							this.stageBeforeMenu = this.playStage;
							this.playStage = 5;
						} else {
							this.playStage = this.stageBeforeMenu;
						}
						return;
					}
					switch (this.playStage) {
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
									this.playStage = 2;
									break;
								}
							}
							switch (keyCode) {
								case KEY_NUM1: {
									this.cupType = 0;
									this.playStage = 2;
									break;
								}
								case KEY_NUM2: {
									this.cupType = 1;
									this.playStage = 2;
									break;
								}
								case KEY_NUM3: {
									if ((this.dayIndex > 1 && this.dayIndex < 7) || this.dayIndex > 9) {
										this.cupType = 2;
										this.playStage = 2;
										break;
									}
									break;
								}
								case KEY_NUM4: {
									if ((this.dayIndex > 4 && this.dayIndex < 7) || this.dayIndex > 13) {
										this.cupType = 3;
										this.playStage = 2;
										break;
									}
									break;
								}
							}
							break;
						}
						case 2: {
							int inBases = 0;
							int inToppings = 0;
							int ingredientId = 0;
							this.ingredientChosen = false;
							switch (gameAction) {
								case UP:
								case LEFT: {
									if (this.shelfCursor < 4 && this.shelfCursor > -1) {
										++this.shelfCursor;
									} else {
										--this.shelfCursor;
									}
									if (this.shelfCursor < 0) {
										this.shelfCursor = GameData.itemPrices.length - 3 - 1;
									}
									while (this.ingredientStock[this.shelfCursor] == 0 && shelfSteps < GameData.itemPrices.length) {
										++shelfSteps;
										--this.shelfCursor;
										if (this.shelfCursor < 0) {
											this.shelfCursor = GameData.itemPrices.length - 3 - 1;
										}
									}
									break;
								}
								case RIGHT:
								case DOWN: {
									if (this.shelfCursor < 4 && this.shelfCursor > -1) {
										--this.shelfCursor;
										if (this.shelfCursor < 0) {
											this.shelfCursor = GameData.itemPrices.length - 3 - 1;
										}
									} else {
										++this.shelfCursor;
										this.shelfCursor %= GameData.itemPrices.length - 3;
									}
									while (this.ingredientStock[this.shelfCursor] == 0 && shelfSteps < GameData.itemPrices.length) {
										++shelfSteps;
										++this.shelfCursor;
										this.shelfCursor %= GameData.itemPrices.length - 3;
									}
									break;
								}
								case FIRE: {
									this.ingredientChosen = true;
									if (this.shelfCursor < 3) {
										ingredientId = this.shelfCursor + 1;
										break;
									}
									if (this.shelfCursor == 3) {
										ingredientId = 4;
										break;
									}
									if (this.shelfCursor == 4) {
										ingredientId = 5;
										break;
									}
									if (this.shelfCursor == 5) {
										ingredientId = 6;
										break;
									}
									if (this.shelfCursor == 6) {
										if (this.cupType == 0 || this.cupType == 1) {
											ingredientId = 7;
											break;
										}
										if (this.cupType == 2 || this.cupType == 3) {
											ingredientId = 10;
											break;
										}
										break;
									} else if (this.shelfCursor == 7) {
										if (this.cupType == 0 || this.cupType == 1) {
											ingredientId = 8;
											break;
										}
										if (this.cupType == 2 || this.cupType == 3) {
											ingredientId = 11;
											break;
										}
										break;
									} else {
										if (this.shelfCursor != 8) {
											break;
										}
										if (this.cupType == 0 || this.cupType == 1) {
											ingredientId = 9;
											break;
										}
										if (this.cupType == 2 || this.cupType == 3) {
											ingredientId = 12;
											break;
										}
										break;
									}
								}
							}
							switch (keyCode) {
								case KEY_POUND: { // check the finished cup against the recipes
									this.rightArrowPressed = true;
									int matchCount = 0;
									final int[] candidateIds = new int[GameData.recipes.length];
									int matchedCount = 0;
									final int[][] candidateRows = new int[GameData.recipes.length][GameData.recipes[0].length];
									boolean recipeFound = false;
									for (int i = 0; i < this.toppingCount; ++i) {
										for (int j = 0; j < this.toppingCount; ++j) {
											if (this.cupToppings[i] > this.cupToppings[j]) {
												final int swapTopping = this.cupToppings[i];
												this.cupToppings[i] = this.cupToppings[j];
												this.cupToppings[j] = swapTopping;
											}
										}
									}
									for (int i = 0; i < this.cupContents.length; ++i) {
										if (i == 0) {
											this.cupContents[i] = this.cupType + 1;
										} else if (i > 0 && i < 4) {
											this.cupContents[i] = this.cupBases[i - 1];
										} else {
											this.cupContents[i] = this.cupToppings[i - 4];
										}
										System.out.print(this.cupContents[i] + ",");
									}
									// a recipe matches when its first four entries agree; recipe 5 comes from BoardData
									for (int i = 0; i < GameData.recipes.length; ++i) {
										for (int j = 0; j < 4; ++j) {
											if (i != 5 && this.cupContents[j] == GameData.recipes[i][j]) {
												if (++matchCount >= 4) {
													recipeFound = true;
													candidateIds[matchedCount] = i;
													candidateRows[matchedCount] = GameData.recipes[i];
													++matchedCount;
												}
											} else if (i == 5 && this.cupContents[j] == boardData.ownRecipe[j] && ++matchCount >= 4) {
												recipeFound = true;
												candidateIds[matchedCount] = i;
												for (int k = 0; k < GameData.recipes[i].length; ++k) {
													candidateRows[matchedCount][k] = boardData.ownRecipe[k];
												}
												++matchedCount;
											}
										}
										matchCount = 0;
									}
									if (recipeFound) {
										System.out.println("recipeFound " + recipeFound);
										int toppingMatches = 0;
										for (int i = 0; i < matchedCount; ++i) {
											for (int j = 4; j < candidateRows[i].length; ++j) {
												for (int k = 4; k < candidateRows[i].length; ++k) {
													if (candidateRows[i][j] > candidateRows[i][k]) {
														final int swapEntry = candidateRows[i][j];
														candidateRows[i][j] = candidateRows[i][k];
														candidateRows[i][k] = swapEntry;
													}
												}
											}
										}
										for (int i = 0; i < matchedCount; ++i) {
											for (int j = 4; j < GameData.recipes[candidateIds[i]].length; ++j) {
												if (candidateIds[i] != 5 && this.cupContents[j] == candidateRows[i][j]) {
													if (++toppingMatches == 5) {
														this.recipeMatched = true;
														this.matchedRecipe = candidateIds[i];
													}
												} else if (candidateIds[i] == 5 && this.cupContents[j] == candidateRows[i][j]) {
													if (++toppingMatches == 5) {
														this.recipeMatched = true;
														this.matchedRecipe = candidateIds[i];
													}
												} else {
													toppingMatches = 0;
												}
											}
											toppingMatches = 0;
										}
									}
									if (this.recipeMatched) {
										while (this.orderedRecipes[this.selectedCustomer] == 0 && this.customerCount > 0) {
											++this.selectedCustomer;
											this.selectedCustomer %= this.slotCount;
										}
										this.playStage = 4;
										this.orderSlideY = 0;
										this.playSound(5);
										break;
									}
									this.playStage = 3;
									this.playSound(4);
									break;
								}
								case KEY_NUM0: {
									this.leftArrowPressed = true;
									resetCup = true;
									if (this.cupBases[0] != 0) {
										this.trashBlinking = true;
										this.trashStartTime = System.currentTimeMillis();
									}
									break;
								}
								case KEY_NUM1: {
									this.shelfCursor = 0;
									ingredientId = 1;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM2: {
									this.shelfCursor = 1;
									ingredientId = 2;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM3: {
									this.shelfCursor = 2;
									ingredientId = 3;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM4: {
									this.shelfCursor = 3;
									ingredientId = 4;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM5: {
									this.shelfCursor = 4;
									ingredientId = 5;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM6: {
									this.shelfCursor = 5;
									ingredientId = 6;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM7: {
									this.shelfCursor = 6;
									this.ingredientChosen = true;
									if (this.cupType == 0 || this.cupType == 1) {
										ingredientId = 7;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										ingredientId = 10;
										break;
									}
									break;
								}
								case KEY_NUM8: {
									this.shelfCursor = 7;
									this.ingredientChosen = true;
									if (this.cupType == 0 || this.cupType == 1) {
										ingredientId = 8;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										ingredientId = 11;
										break;
									}
									break;
								}
								case KEY_NUM9: {
									this.shelfCursor = 8;
									this.ingredientChosen = true;
									if (this.cupType == 0 || this.cupType == 1) {
										ingredientId = 9;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										ingredientId = 12;
										break;
									}
									break;
								}
							}
							for (int i = 0; i < this.baseCount; ++i) {
								if (this.cupBases[i] == ingredientId && ingredientId != 0) {
									inBases = 1;
								}
							}
							for (int i = 0; i < this.toppingCount; ++i) {
								if (this.cupToppings[i] == ingredientId && ingredientId != 0) {
									inToppings = 1;
								}
							}
							if (inToppings == 0 && inBases == 0 && ingredientId != 0) {
								if (this.shelfCursor < 3) {
									if (this.baseCount < 3 && this.ingredientStock[this.shelfCursor] > 0 && this.toppingCount < 1) {
										this.cupBases[this.baseCount++] = ingredientId;
										final int[] stock1 = this.ingredientStock;
										final int ingredientIndex = ingredientId - 1;
										--stock1[ingredientIndex];
										if (this.shelfCursor == 0) {
											if (this.ownedItems[3] && GameScreen.currentState == 11) {
												final int[] counters2 = this.dayCounters;
												final int moneyIndex = 1;
												counters2[moneyIndex] -= GameData.itemPrices[ingredientId - 1] / 5;
											}
											if (this.autoRestockActive && GameScreen.currentState == 11) {
												final int[] counters3 = this.dayCounters;
												final int moneyIndex = 1;
												counters3[moneyIndex] -= GameData.itemPrices[ingredientId - 1] / 5;
											}
										} else {
											if (this.ownedItems[4] && GameScreen.currentState == 11) {
												final int[] counters4 = this.dayCounters;
												final int moneyIndex = 1;
												counters4[moneyIndex] -= GameData.itemPrices[ingredientId - 1] / 5;
											}
											if (this.autoRestockActive && GameScreen.currentState == 11) {
												final int[] counters5 = this.dayCounters;
												final int moneyIndex = 1;
												counters5[moneyIndex] -= GameData.itemPrices[ingredientId - 1] / 5;
											}
										}
									}
								} else if (this.toppingCount < 5 && this.ingredientStock[ingredientId - 1] > 0 && this.baseCount != 0) {
									this.cupToppings[this.toppingCount++] = ingredientId;
									final int[] stock2 = this.ingredientStock;
									final int ingredientIndex = ingredientId - 1;
									--stock2[ingredientIndex];
									if (this.ownedItems[4] && GameScreen.currentState == 11) {
										final int[] counters6 = this.dayCounters;
										final int moneyIndex = 1;
										counters6[moneyIndex] -= GameData.itemPrices[ingredientId - 1] / 5;
									}
									if (this.autoRestockActive && GameScreen.currentState == 11) {
										final int[] counters7 = this.dayCounters;
										final int moneyIndex = 1;
										counters7[moneyIndex] -= GameData.itemPrices[ingredientId - 1] / 5;
									}
								}
								this.ingredientChosen = true;
							}
							if (this.cupType == 2) {
								for (int i = 0; i < this.toppingCount; ++i) {
									for (int j = 0; j < this.toppingCount; ++j) {
										if (this.cupToppings[i] > this.cupToppings[j]) {
											final int swapTopping = this.cupToppings[i];
											this.cupToppings[i] = this.cupToppings[j];
											this.cupToppings[j] = swapTopping;
										}
									}
								}
								for (int i = 0; i < this.toppingCount; ++i) {
									if (this.cupToppings[i] == 12 && this.cupToppings[i + 1] == 11) {
										this.cupToppings[i] = 11;
										this.cupToppings[i + 1] = 12;
									}
								}
							}
							break;
						}
						case 3: {
							switch (keyCode) {
								case KEY_NUM0: {
									resetCup = true;
									++this.thrownAwayCount;
									this.trashBlinking = true;
									this.trashStartTime = System.currentTimeMillis();
									break;
								}
							}
							break;
						}
						case 4: {
							int serveChosen = 0;
							switch (gameAction) {
								case UP:
								case RIGHT: {
									++this.selectedCustomer;
									this.selectedCustomer %= this.slotCount;
									while (this.orderedRecipes[this.selectedCustomer] == 0 && this.customerCount > 0) {
										++this.selectedCustomer;
										this.selectedCustomer %= this.slotCount;
									}
									break;
								}
								case LEFT:
								case DOWN: {
									--this.selectedCustomer;
									if (this.selectedCustomer < 0) {
										this.selectedCustomer = this.slotCount - 1;
									}
									while (this.orderedRecipes[this.selectedCustomer] == 0 && this.customerCount > 0) {
										--this.selectedCustomer;
										if (this.selectedCustomer < 0) {
											this.selectedCustomer = this.slotCount - 1;
										}
									}
									break;
								}
								case FIRE: {
									serveChosen = 1;
									break;
								}
							}
							switch (keyCode) {
								case KEY_NUM0: {
									resetCup = true;
									this.trashBlinking = true;
									this.trashStartTime = System.currentTimeMillis();
									break;
								}
								case KEY_NUM1: {
									if (this.slotCount >= 1 && this.orderedRecipes[0] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 0;
										break;
									}
									return;
								}
								case KEY_NUM2: {
									if (this.slotCount >= 2 && this.orderedRecipes[1] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 1;
										break;
									}
									return;
								}
								case KEY_NUM3: {
									if (this.slotCount >= 3 && this.orderedRecipes[2] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 2;
										break;
									}
									return;
								}
								case KEY_NUM4: {
									if (this.slotCount >= 4 && this.orderedRecipes[3] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 3;
										break;
									}
									return;
								}
								case KEY_NUM5: {
									if (this.slotCount >= 5 && this.orderedRecipes[4] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 4;
										break;
									}
									return;
								}
								case KEY_NUM6: {
									if (this.slotCount >= 6 && this.orderedRecipes[5] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 5;
										break;
									}
									return;
								}
								case KEY_NUM7: {
									if (this.slotCount >= 7 && this.orderedRecipes[6] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 6;
										break;
									}
									return;
								}
								case KEY_NUM8: {
									if (this.slotCount >= 8 && this.orderedRecipes[7] != 0) {
										serveChosen = 1;
										this.selectedCustomer = 7;
										break;
									}
									return;
								}
							}
							if (serveChosen != 0 && this.orderedRecipes[this.selectedCustomer] == this.matchedRecipe + 1) {
								final int[] counters8 = this.dayCounters;
								final int servedIndex = 3;
								++counters8[servedIndex];
								if (this.matchedRecipe == 5) {
									final int[] counters9 = this.dayCounters;
									final int moneyIndex = 1;
									counters9[moneyIndex] += boardData.ownRecipe[10];
								} else {
									final int[] counters10 = this.dayCounters;
									final int moneyIndex = 1;
									counters10[moneyIndex] += GameData.recipePrices[this.matchedRecipe][0] * (this.ownedItems[1] ? 1 : 1);
								}
								if (this.customerMoods[this.selectedCustomer] == 1) {
									if (this.matchedRecipe == 5) {
										final int[] counters11 = this.dayCounters;
										final int tipsIndex = 4;
										counters11[tipsIndex] += boardData.ownRecipe[10] / (this.bigTipsActive ? 2 : 10);
									} else {
										final int[] counters12 = this.dayCounters;
										final int tipsIndex = 4;
										counters12[tipsIndex] += GameData.recipePrices[this.matchedRecipe][0] * (this.ownedItems[1] ? 1 : 1) / (this.bigTipsActive ? 2 : 10);
									}
									++this.tippedServeCount;
								}
								--this.customerCount;
								this.servedSlot = this.selectedCustomer;
								this.orderedRecipes[this.servedSlot] = 0;
								this.slotFreedTimes[this.servedSlot] = System.currentTimeMillis();
								this.arrivalDelays[this.servedSlot] = Math.abs(this.rng.nextInt() % 3) + 2;
								this.patienceStartTimes[this.servedSlot] = 0L;
								this.showingPayment = true;
								this.showingAnger[this.servedSlot] = false;
								resetCup = true;
								break;
							}
							break;
						}
						case 5: {
							this.ingredientChosen = false;
							int restockId = 0;
							switch (gameAction) {
								case UP:
								case LEFT: {
									if (this.shelfCursor < 4 && this.shelfCursor > -1) {
										++this.shelfCursor;
									} else {
										--this.shelfCursor;
									}
									if (this.shelfCursor < 0) {
										this.shelfCursor = GameData.itemPrices.length - 3 - 1;
										break;
									}
									break;
								}
								case RIGHT:
								case DOWN: {
									if (this.shelfCursor < 4 && this.shelfCursor > -1) {
										--this.shelfCursor;
										if (this.shelfCursor < 0) {
											this.shelfCursor = GameData.itemPrices.length - 3 - 1;
											break;
										}
										break;
									} else {
										++this.shelfCursor;
										this.shelfCursor %= GameData.itemPrices.length - 3;
										break;
									}
								}
								case FIRE: {
									if (this.shelfCursor < 3) {
										restockId = this.shelfCursor + 1;
									} else if (this.shelfCursor == 3) {
										restockId = 4;
									} else if (this.shelfCursor == 4) {
										restockId = 5;
									} else if (this.shelfCursor == 5) {
										restockId = 6;
									} else if (this.shelfCursor == 6) {
										if (this.cupType == 0 || this.cupType == 1) {
											restockId = 7;
										} else if (this.cupType == 2 || this.cupType == 3) {
											restockId = 10;
										}
									} else if (this.shelfCursor == 7) {
										if (this.cupType == 0 || this.cupType == 1) {
											restockId = 8;
										} else if (this.cupType == 2 || this.cupType == 3) {
											restockId = 11;
										}
									} else if (this.shelfCursor == 8) {
										if (this.cupType == 0 || this.cupType == 1) {
											restockId = 9;
										} else if (this.cupType == 2 || this.cupType == 3) {
											restockId = 12;
										}
									}
									this.ingredientChosen = true;
									break;
								}
							}
							switch (keyCode) {
								case KEY_NUM1: {
									this.shelfCursor = 0;
									restockId = 1;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM2: {
									this.shelfCursor = 1;
									restockId = 2;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM3: {
									this.shelfCursor = 2;
									restockId = 3;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM4: {
									this.shelfCursor = 3;
									restockId = 4;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM5: {
									this.shelfCursor = 4;
									restockId = 5;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM6: {
									this.shelfCursor = 5;
									restockId = 6;
									this.ingredientChosen = true;
									break;
								}
								case KEY_NUM7: {
									this.shelfCursor = 6;
									this.ingredientChosen = true;
									if (this.cupType == 0 || this.cupType == 1) {
										restockId = 7;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										restockId = 10;
										break;
									}
									break;
								}
								case KEY_NUM8: {
									this.shelfCursor = 7;
									this.ingredientChosen = true;
									if (this.cupType == 0 || this.cupType == 1) {
										restockId = 8;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										restockId = 11;
										break;
									}
									break;
								}
								case KEY_NUM9: {
									this.shelfCursor = 8;
									this.ingredientChosen = true;
									if (this.cupType == 0 || this.cupType == 1) {
										restockId = 9;
										break;
									}
									if (this.cupType == 2 || this.cupType == 3) {
										restockId = 12;
										break;
									}
									break;
								}
							}
							if (restockId - 1 >= 0 && this.ingredientStock[restockId - 1] < 10 && this.ingredientChosen) {
								if (this.ownedItems[2] && this.ingredientStock[restockId - 1] <= 5) {
									if (this.dayCounters[1] >= GameData.itemPrices[restockId - 1]) {
										final int[] stock3 = this.ingredientStock;
										final int ingredientIndex = restockId - 1;
										stock3[ingredientIndex] += 5;
										final int[] counters13 = this.dayCounters;
										final int moneyIndex = 1;
										counters13[moneyIndex] -= GameData.itemPrices[restockId - 1];
										break;
									}
									break;
								} else {
									if (this.dayCounters[1] >= GameData.itemPrices[restockId - 1] / 5 * ((this.ownedItems[2] ? 10 : 5) - this.ingredientStock[restockId - 1])) {
										final int[] counters14 = this.dayCounters;
										final int moneyIndex = 1;
										counters14[moneyIndex] -= GameData.itemPrices[restockId - 1] / 5 * ((this.ownedItems[2] ? 10 : 5) - this.ingredientStock[restockId - 1]);
										final int[] stock4 = this.ingredientStock;
										final int ingredientIndex = restockId - 1;
										stock4[ingredientIndex] += (this.ownedItems[2] ? 10 : 5) - this.ingredientStock[restockId - 1];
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
										--this.itemListRow;
										if (this.itemListRow == 3) {
											this.itemListRow = 2;
										}
										if (this.itemListRow < 0) {
											this.itemListRow = 4;
										}
										while (this.itemListRow != 4 && !this.usableItems[this.itemListRow]) {
											--this.itemListRow;
											if (this.itemListRow < 0) {
												this.itemListRow = 4;
											}
										}
										break;
									}
									case DOWN: {
										++this.itemListRow;
										this.itemListRow %= 5;
										if (this.itemListRow == 3) {
											this.itemListRow = 4;
										}
										while (this.itemListRow != 4 && !this.usableItems[this.itemListRow]) {
											++this.itemListRow;
											this.itemListRow %= 5;
										}
										break;
									}
									case FIRE: {
										switch (this.itemListRow) {
											case 0: {
												if (!this.usableItems[0]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.challengeIndex != 2) {
													return;
												}
												timer.pause();
												this.frozen = true;
												this.freezeStartTime = System.currentTimeMillis();
												this.freezeSeconds = 1;
												int[] calmedSlots = { -1, -1 };
												final int[] angryMoods = new int[this.slotCount];
												final int[] angrySlots = new int[this.slotCount];
												int angryCount = 0;
												for (int i = 0; i < this.slotCount; ++i) {
													if (this.customerMoods[i] > 1 && this.patienceStartTimes[i] != 0L) {
														angrySlots[angryCount] = i;
														angryMoods[angryCount++] = this.customerMoods[i];
													}
												}
												for (int i = 0; i < this.slotCount; ++i) {
													for (int j = 0; j < this.slotCount; ++j) {
														if (angryMoods[i] >= angryMoods[j]) {
															final int swapMood = angryMoods[i];
															angryMoods[i] = angryMoods[j];
															angryMoods[j] = swapMood;
															final int swapSlot = angrySlots[i];
															angrySlots[i] = angrySlots[j];
															angrySlots[j] = swapSlot;
														}
													}
												}
												while (this.orderedRecipes[angrySlots[0]] == 0 && this.customerCount > 0) {
													angrySlots[0] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												calmedSlots[0] = angrySlots[0];
												while ((this.orderedRecipes[angrySlots[1]] == 0 && this.customerCount > 1) || angrySlots[0] == angrySlots[1]) {
													angrySlots[1] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												calmedSlots[1] = angrySlots[1];
												for (int i = 0; i < 2; ++i) {
													if (this.customerMoods[calmedSlots[i]] > 1) {
														final int[] moods1 = this.customerMoods;
														final int moodSlot = calmedSlots[i];
														--moods1[moodSlot];
														this.patienceStartTimes[calmedSlots[i]] = System.currentTimeMillis() - (this.customerMoods[calmedSlots[i]] - 1) * this.patienceStepSeconds * 1000;
													} else {
														this.patienceStartTimes[calmedSlots[i]] = System.currentTimeMillis();
													}
												}
												for (int slot = 0; slot < this.slotCount; ++slot) {
													if (this.patienceStartTimes[slot] != 0L) {
														final long[] patienceTimes2 = this.patienceStartTimes;
														final int patienceSlot = slot;
														patienceTimes2[patienceSlot] += (this.freezeSeconds + 1) * 1000;
													} else {
														final int[] delays2 = this.arrivalDelays;
														final int delaySlot = slot;
														delays2[delaySlot] += this.freezeSeconds + 1;
													}
												}
												++this.itemUseCounts[0];
												if (this.itemUseCounts[0] >= 3 || (GameScreen.currentState == 12 && this.itemUseCounts[0] >= 2)) {
													this.usableItems[0] = false;
												}
												this.playStage = this.stageBeforeMenu;
												break;
											}
											case 1: {
												if (GameScreen.currentState == 11 && !this.ownedItems[8]) {
													return;
												}
												if (!this.usableItems[1]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.challengeIndex != 1) {
													return;
												}
												this.timeExtended = true;
												this.doubleScoreActive = true;
												this.doubleScoreStart = System.currentTimeMillis();
												pointScale *= 2L;
												timer.limit += 20000L;
												this.usableItems[1] = false;
												if (GameScreen.currentState == 11) {
													this.ownedItems[8] = false;
												}
												this.playStage = this.stageBeforeMenu;
												break;
											}
											case 2: {
												if (GameScreen.currentState == 12) {
													return;
												}
												if (this.ownedItems[9]) {
													if (!this.usableItems[2]) {
														return;
													}
													this.bigTipsActive = true;
													this.bigTipsStart = System.currentTimeMillis();
													this.usableItems[2] = false;
													this.ownedItems[9] = false;
													this.playStage = this.stageBeforeMenu;
													break;
												} else {
													return;
												}
											}
											case 4: {
												this.playStage = 7;
												break;
											}
										}
										break;
									}
								}
							} else {
								switch (gameAction) {
									case UP: {
										--this.itemListRow;
										if (this.itemListRow < 0) {
											this.itemListRow = 4;
										}
										while (this.itemListRow != 4 && !this.usableItems[this.itemListRow]) {
											--this.itemListRow;
											if (this.itemListRow < 0) {
												this.itemListRow = 4;
											}
										}
										break;
									}
									case DOWN: {
										++this.itemListRow;
										this.itemListRow %= 5;
										while (this.itemListRow != 4 && !this.usableItems[this.itemListRow]) {
											++this.itemListRow;
											this.itemListRow %= 5;
										}
										break;
									}
									case FIRE: {
										switch (this.itemListRow) {
											case 0: {
												if (!this.usableItems[0]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.challengeIndex != 2) {
													return;
												}
												timer.pause();
												this.frozen = true;
												this.freezeStartTime = System.currentTimeMillis();
												this.freezeSeconds = 1;
												int[] calmedSlots = { -1, -1 };
												final int[] angryMoods = new int[this.slotCount];
												final int[] angrySlots = new int[this.slotCount];
												int angryCount = 0;
												for (int j = 0; j < this.slotCount; ++j) {
													if (this.customerMoods[j] > 1 && this.patienceStartTimes[j] != 0L) {
														angrySlots[angryCount] = j;
														angryMoods[angryCount++] = this.customerMoods[j];
													}
												}
												for (int i = 0; i < this.slotCount; ++i) {
													for (int j = 0; j < this.slotCount; ++j) {
														if (angryMoods[i] >= angryMoods[j]) {
															final int swapMood = angryMoods[i];
															angryMoods[i] = angryMoods[j];
															angryMoods[j] = swapMood;
															final int swapSlot = angrySlots[i];
															angrySlots[i] = angrySlots[j];
															angrySlots[j] = swapSlot;
														}
													}
												}
												while (this.orderedRecipes[angrySlots[0]] == 0 && this.customerCount > 0) {
													angrySlots[0] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												calmedSlots[0] = angrySlots[0];
												while ((this.orderedRecipes[angrySlots[1]] == 0 && this.customerCount > 1) || angrySlots[0] == angrySlots[1]) {
													angrySlots[1] = Math.abs(this.rng.nextInt()) % this.slotCount;
												}
												calmedSlots[1] = angrySlots[1];
												for (int i = 0; i < 2; ++i) {
													if (this.customerMoods[calmedSlots[i]] > 1) {
														final int[] moods2 = this.customerMoods;
														final int moodSlot = calmedSlots[i];
														--moods2[moodSlot];
														this.patienceStartTimes[calmedSlots[i]] = System.currentTimeMillis() - (this.customerMoods[calmedSlots[i]] - 1) * this.patienceStepSeconds * 1000;
													} else {
														this.patienceStartTimes[calmedSlots[i]] = System.currentTimeMillis();
													}
												}
												for (int slot = 0; slot < this.slotCount; ++slot) {
													if (this.patienceStartTimes[slot] != 0L) {
														final long[] patienceTimes3 = this.patienceStartTimes;
														final int patienceSlot = slot;
														patienceTimes3[patienceSlot] += (this.freezeSeconds + 1) * 1000;
													} else {
														final int[] delays3 = this.arrivalDelays;
														final int delaySlot = slot;
														delays3[delaySlot] += this.freezeSeconds + 1;
													}
												}
												++this.itemUseCounts[0];
												if (this.itemUseCounts[0] >= 3 || (GameScreen.currentState == 12 && this.itemUseCounts[0] >= 2)) {
													this.usableItems[0] = false;
												}
												this.playStage = this.stageBeforeMenu;
												break;
											}
											case 1: {
												if (GameScreen.currentState == 11 && !this.ownedItems[8]) {
													return;
												}
												if (!this.usableItems[1]) {
													return;
												}
												if (GameScreen.currentState == 12 && this.challengeIndex != 1) {
													return;
												}
												this.timeExtended = true;
												this.doubleScoreActive = true;
												this.doubleScoreStart = System.currentTimeMillis();
												pointScale *= 2L;
												timer.limit += 20000L;
												this.usableItems[1] = false;
												if (GameScreen.currentState == 11) {
													this.ownedItems[8] = false;
												}
												this.playStage = this.stageBeforeMenu;
												break;
											}
											case 2: {
												if (GameScreen.currentState == 12) {
													return;
												}
												if (this.ownedItems[9]) {
													if (!this.usableItems[2]) {
														return;
													}
													this.bigTipsActive = true;
													this.bigTipsStart = System.currentTimeMillis();
													this.usableItems[2] = false;
													this.ownedItems[9] = false;
													this.playStage = this.stageBeforeMenu;
													break;
												} else {
													return;
												}
											}
											case 3: {
												if (GameScreen.currentState == 12) {
													return;
												}
												if (this.ownedItems[10]) {
													if (!this.usableItems[3]) {
														return;
													}
													if (this.dayIndex % 7 != 5 && this.dayIndex % 7 != 6) {
														return;
													}
													System.out.println("right day to use helper");
													this.autoRestockActive = true;
													this.autoRestockStart = System.currentTimeMillis();
													this.usableItems[3] = false;
													this.ownedItems[10] = false;
													this.playStage = this.stageBeforeMenu;
													break;
												} else {
													return;
												}
											}
											case 4: {
												this.playStage = 7;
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
									--this.bookRecipe;
									if (this.bookRecipe < 0) {
										this.bookRecipe = this.knownRecipeCount - 1;
									}
									this.leftArrowPressed = true;
									break;
								}
								case RIGHT: {
									++this.bookRecipe;
									this.bookRecipe %= this.knownRecipeCount;
									this.rightArrowPressed = true;
									break;
								}
								case FIRE: {
									this.playStage = this.stageBeforeMenu;
									break;
								}
							}
							break;
						}
					}
					if (resetCup) {
						this.playStage = 1;
						this.cupBases = new int[3];
						this.cupToppings = new int[5];
						this.cupType = 0;
						this.baseCount = 0;
						this.toppingCount = 0;
						this.recipeMatched = false;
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
        boolean resetRecipe = false;
        switch(this.orderBoardPage) {
            case 0:
                if (this.dayIndex == 0 && this.dayPlayed == 0) {
                    if (this.stepConfirmed) {
                        this.setState(11);
                    }
                    this.stepConfirmed = true;
                    break;
                }
                if (this.dayIndex != 2 && this.dayIndex != 9 && this.dayIndex != 16 && this.dayIndex != 23) {
                    switch(gameAction) {
                        case FIRE:
                            this.dayAdvanceCount = 0;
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
                this.orderBoardPage = 2;
                this.cupBases[0] = 1;
                this.cupBases[1] = 0;
                this.cupBases[2] = 0;
                this.boardData.ownRecipe[9] = 0;
                this.boardData.ownRecipe[10] = 0;
                this.baseCount = 3;
                this.cupType = 3;
                this.shelfCursor = 3;
                break;
            case 2:
                // ingredients selection
                boolean valid = false;
                int nextIngredientId = 0;
                this.ingredientChosen = false;
                switch(gameAction) {
                    case UP:
                    case LEFT:
                        --this.shelfCursor;
                        if (this.shelfCursor < 3) {
                            this.shelfCursor = GameData.itemPrices.length - 3 - 1;
                        }
                        break;
                    case RIGHT:
                    case DOWN:
                        ++this.shelfCursor;
                        if (this.shelfCursor > GameData.itemPrices.length - 3 - 1) {
                            this.shelfCursor = 3;
                        }
                        break;
                    case FIRE:
                        this.ingredientChosen = true;
                        if (this.shelfCursor < 3) {
                            nextIngredientId = this.shelfCursor + 1;
                        } else if (this.shelfCursor == 3) {
                            nextIngredientId = 4;
                        } else if (this.shelfCursor == 4) {
                            nextIngredientId = 5;
                        } else if (this.shelfCursor == 5) {
                            nextIngredientId = 6;
                        } else if (this.shelfCursor == 6) {
                            if (this.cupType != 0 && this.cupType != 1) {
                                if (this.cupType == 2 || this.cupType == 3) {
                                    nextIngredientId = 10;
                                }
                            } else {
                                nextIngredientId = 7;
                            }
                        } else if (this.shelfCursor == 7) {
                            if (this.cupType != 0 && this.cupType != 1) {
                                if (this.cupType == 2 || this.cupType == 3) {
                                    nextIngredientId = 11;
                                }
                            } else {
                                nextIngredientId = 8;
                            }
                        } else if (this.shelfCursor == 8) {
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
                        for(int i = 0; i < this.toppingCount; ++i) {
                            System.out.println("cupToppings[" + i + "]===============" + this.cupToppings[i]);
                            // 根据 unlockOrder 排序
                            for(int a = 0; a < this.toppingCount; ++a) {
                                if (GameData.ingredientSortOrder[this.cupToppings[i] - 1] < GameData.ingredientSortOrder[this.cupToppings[a] - 1]) {
                                    int temp = this.cupToppings[i];
                                    this.cupToppings[i] = this.cupToppings[a];
                                    this.cupToppings[a] = temp;
                                }
                            }
                        }
                        this.rightArrowPressed = true;
                        this.orderBoardPage = 3;
                        for(int a = 0; a < this.cupContents.length; ++a) {
                            if (a == 0) {
                                this.cupContents[a] = 4;
                            } else if (a > 0 && a < 2) {
                                this.cupContents[a] = 1;
                            } else if (a > 1 && a < 4) {
                                this.cupContents[a] = 0;
                            } else if (a < this.cupContents.length) {
                                this.cupContents[a] = this.cupToppings[a - 4];
                            }
                            System.out.println("cupContents[" + a + "]===============" + this.cupContents[a]);
                        }
                        break;
                    case KEY_NUM0:
                        resetRecipe = true;
                        leftArrowPressed = true;
                        break;
                    case KEY_NUM4:
                        shelfCursor = 3; nextIngredientId = 4; ingredientChosen = true; break;
                    case KEY_NUM5:
                        shelfCursor = 4; nextIngredientId = 5; ingredientChosen = true; break;
                    case KEY_NUM6:
                        shelfCursor = 5; nextIngredientId = 6; ingredientChosen = true; break;
                    case KEY_NUM7:
                        shelfCursor = 6; ingredientChosen = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 7;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 10;
                        break;
                    case KEY_NUM8:
                        shelfCursor = 7; ingredientChosen = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 8;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 11;
                        break;
                    case KEY_NUM9:
                        shelfCursor = 8; ingredientChosen = true;
                        if (cupType == 0 || cupType == 1) nextIngredientId = 9;
                        else if (cupType == 2 || cupType == 3) nextIngredientId = 12;
                        break;
                }

                if (toppingCount > 4 && keyCode != KEY_POUND) {
                    resetRecipe = true;
                } else {
                    for(int i = 0; i < this.toppingCount; ++i) {
                        if (this.cupToppings[i] == nextIngredientId && nextIngredientId != 0) {
                            valid = true;
                        }
                    }
                    if (!valid && nextIngredientId != 0) {
                        this.cupToppings[this.toppingCount++] = nextIngredientId;
                    }
                    ingredientChosen = true;
                }
                System.out.println("state2----end");
                break;
            case 3:
                switch(gameAction) {
                    case LEFT:
                    case RIGHT:
                        ++this.recipeConfirmChoice;
                        this.recipeConfirmChoice %= 2;
                        return;
                    case FIRE:
                        if (this.recipeConfirmChoice == 0) {
                            for(int i = 0; i < 10; ++i) {
                                if (dayIndex == 11 || dayIndex == 30) {
                                    this.boardData.ownRecipe[i] = 0;
                                } else {
                                    this.boardData.ownRecipe[10 + i] = 0;
                                }
                            }
                            
                            for(int i = 0; i < this.cupContents.length; ++i) {
                                this.boardData.ownRecipe[i] = this.cupContents[i];
                                if (i != 0 && this.cupContents[i] != 0) {
                                    this.boardData.ownRecipe[9] += GameData.itemPrices[this.cupContents[i] - 1] / 5;
                                }
                            }
                            this.boardData.ownRecipe[10] = this.boardData.ownRecipe[9] + 100;
                            
                            // 将配置保存到记录
                            String gameConfig = "" + this.boardData.ownRecipe[0];
                            for(int i = 1; i < this.boardData.ownRecipe.length; ++i) {
                                gameConfig = gameConfig + "," + this.boardData.ownRecipe[i];
                            }
                            this.boardData.writeRecord(this.boardData.baseId + this.boardData.extraCount + 11, gameConfig, false);
                            
                            this.orderBoardPage = 0;
                            frameCounter = 0;
                        } else {
                            this.orderBoardPage = 2;
                        }
                    default:
                        return;
                }
        }

        if (resetRecipe) {
            // 重置所有数据到初始状态 (Reset all data to initial state)
            this.orderBoardPage = 2;
            this.boardData.ownRecipe[9] = 0;
            this.boardData.ownRecipe[10] = 0;
            this.cupBases[0] = 1;
            this.cupBases[1] = 0;
            this.cupBases[2] = 0;
            this.baseCount = 3;
            this.cupType = 3;
            this.cupToppings = new int[5]; // Clear selected items
            this.toppingCount = 0; // Reset selection count
        }
    }

	protected final void handleMainMenuKey(int keyCode) {
        if (this.debugKeys) {
            boolean actionTaken = false;
            switch (keyCode) {
                case KEY_NUM1:
                    this.challengeIndex = 0;
                    actionTaken = true;
                    break;
                case KEY_NUM2:
                    this.challengeIndex = 1;
                    actionTaken = true;
                    break;
                case KEY_NUM3:
                    this.challengeIndex = 2;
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
                    this.dayCounters[5] = 10000;

                    for(int i = 0; i < this.ownedItems.length; ++i) {
                        this.ownedItems[i] = true;
                    }

                    this.freshDay = true;
                    this.initDay();
                    this.setState(11);
                    break;
                case KEY_NUM7:

                    this.dayIndex = 26;
                    this.dayCounters[5] = 10000;

                    for(int i = 0; i < this.ownedItems.length; ++i) {
                        this.ownedItems[i] = true;
                    }

                    this.boardData.ownRecipe[10] = 4;
                    this.boardData.ownRecipe[0] = 4;
                    this.boardData.ownRecipe[11] = 1;
                    this.boardData.ownRecipe[1] = 1;
                    this.boardData.ownRecipe[12] = 0;
                    this.boardData.ownRecipe[2] = 0;
                    this.boardData.ownRecipe[3] = 0;
                    this.boardData.ownRecipe[14] = 5;
                    this.boardData.ownRecipe[4] = 5;
                    this.boardData.ownRecipe[15] = 6;
                    this.boardData.ownRecipe[5] = 6;
                    this.boardData.ownRecipe[6] = 10;
                    this.boardData.ownRecipe[7] = 11;
                    this.boardData.ownRecipe[8] = 12;
                    this.boardData.ownRecipe[9] = 30;
                    this.boardData.ownRecipe[10] = this.boardData.ownRecipe[9] + 100;

                    this.boardData.ownRecipe[18] = 44;
                    this.boardData.ownRecipe[19] = this.boardData.ownRecipe[18] + 50;
                    String gameConfig = "" + this.boardData.ownRecipe[0];
                    for(int i = 1; i < this.boardData.ownRecipe.length; ++i) {
                        gameConfig = gameConfig + "," + this.boardData.ownRecipe[i];
                    }
                    this.boardData.writeRecord(this.boardData.baseId + this.boardData.extraCount+11, gameConfig, false);

                    this.freshDay = true;
                    this.initDay();
                    this.knownRecipeCount = 9;
                    this.setState(11);
                    break;
            }

            if (actionTaken) {
                this.dayCounters[5] = 10000;

                this.freshDay = true;

                this.challengeEntered = true;

                this.dayNotStarted = true;

                this.initDay();
                this.setState(12);
            }
        }

        switch (getGameAction(keyCode)) {
            case UP:
                --this.menuCursor;
                System.out.println("gameInProgress=====" + this.gameInProgress);
                System.out.println("dayProgress[0]====" + this.boardData.dayProgress[0]);
                if (this.gameInProgress) {
                    if (this.boardData.dayProgress[0] < 7) {
                        if (this.menuCursor < 0) {
                            this.menuCursor = this.firstStoreMenuItems.length - 1;
                            return;
                        }
                    } else if (this.menuCursor < 0) {
                        this.menuCursor = this.menuItemsWithContinue.length - 1;
                        return;
                    }
                } else if (this.boardData.dayProgress[0] < 7) {
                    if (this.menuCursor < 1) {
                        this.menuCursor = this.firstStoreMenuItems.length - 1;
                        return;
                    }
                } else if (this.menuCursor < 0) {
                    this.menuCursor = this.menuItemsNoContinue.length - 1;
                    return;
                }
                break;
            case LEFT:
            case RIGHT:
                int menuItem;
                if (this.boardData.dayProgress[0] < 7) {
                    menuItem = this.firstStoreMenuItems[this.menuCursor];
                } else if (!this.gameInProgress) {
                    menuItem = this.menuItemsNoContinue[this.menuCursor];
                } else {
                    menuItem = this.menuItemsWithContinue[this.menuCursor];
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
                ++this.menuCursor;
                if (this.gameInProgress) {
                    if (this.boardData.dayProgress[0] < 7) {
                        if (this.menuCursor >= this.firstStoreMenuItems.length) {
                            this.menuCursor = 0;
                            return;
                        }
                    } else if (this.menuCursor >= this.menuItemsWithContinue.length) {
                        this.menuCursor = 0;
                        return;
                    }
                } else if (this.boardData.dayProgress[0] < 7) {
                    if (this.menuCursor >= this.firstStoreMenuItems.length) {
                        this.menuCursor = 1;
                        return;
                    }
                } else if (this.menuCursor >= this.menuItemsNoContinue.length) {
                    this.menuCursor = 0;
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
                this.leftArrowPressed = true;
                ++this.recordsPage;
                this.recordsPage %= 2;
                break;
            case RIGHT:
                this.rightArrowPressed = true;
                ++this.recordsPage;
                this.recordsPage %= 2;
                break;
            case FIRE:
                this.setState(2);
        }

    }

	protected final void activateMenuItem() {
        int menuValue;
        if (this.boardData.dayProgress[0] < 7) {
            menuValue = this.firstStoreMenuItems[this.menuCursor];
        } else if (!this.gameInProgress) {
            menuValue = this.menuItemsNoContinue[this.menuCursor];
        } else {
            menuValue = this.menuItemsWithContinue[this.menuCursor];
        }

        switch(menuValue) {
            case 1:
                this.loadGame();
                this.setState(11);
                break;
            case 2:
                if (this.boardData.dayProgress[0] > 6) {
                    if (this.gameInProgress) {
                        this.setState(6);
                        this.newGamePage = 2;
                        this.newGameCursor = 1;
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
                this.boardData.dayProgress = parseInts(this.splitStrings(this.boardData.readRecord(this.boardData.baseId + this.boardData.extraCount + 2, "", false)));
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
        this.keysEnabled = false;
        try {
            String saveState1 = "";
            String saveState2;
            String[] saveState4 = new String[this.boardData.savedCustomers.length];
            String saveState5;
            String saveState6 = "";
            saveState1 = saveState1 + this.dayIndex;

            int i;
            for(i = 1; i < this.dayCounters.length; ++i) {
                saveState1 = saveState1 + "," + this.dayCounters[i];
            }

            for(i = 0; i < GameData.itemPrices.length; ++i) {
                saveState1 = saveState1 + "," + this.ingredientStock[i];
            }

            saveState1 = saveState1 + "," + this.itemUseCounts[0] + "," + this.itemUseCounts[1];
            saveState2 = this.playStage + "," + this.baseCount + "," + this.cupBases[0] + "," + this.cupBases[1] + "," + this.cupBases[2] + "," + this.toppingCount + "," + this.cupToppings[0] + "," + this.cupToppings[1] + "," + this.cupToppings[2] + "," + this.cupToppings[3] + "," + this.cupToppings[4];

            for(i = 0; i < this.cupContents.length; ++i) {
                saveState2 = saveState2 + "," + this.cupContents[i];
            }

            saveState2 = saveState2 + "," + this.servedSlot + "," + this.matchedRecipe;
            saveState4[0] = "" + this.orderedRecipes[0];
            saveState4[1] = "" + this.customerMoods[0];
            saveState4[2] = "" + this.angryDepartures[0];
            saveState4[3] = "" + this.customerX[0];
            saveState4[4] = "" + this.customerYOffset[0];

            for(i = 1; i < this.boardData.savedCustomers[0].length; ++i) {
                if (i < this.slotCount) {
                    saveState4[0] = saveState4[0] + "," + this.orderedRecipes[i];
                    saveState4[1] = saveState4[1] + "," + this.customerMoods[i];
                    saveState4[2] = saveState4[2] + "," + this.angryDepartures[i];
                    saveState4[3] = saveState4[3] + "," + this.customerX[i];
                    saveState4[4] = saveState4[4] + "," + this.customerYOffset[i];
                } else {
                    saveState4[0] = saveState4[0] + "," + -1;
                    saveState4[1] = saveState4[1] + "," + -1;
                    saveState4[2] = saveState4[2] + "," + -1;
                    saveState4[3] = saveState4[3] + "," + -1;
                    saveState4[4] = saveState4[4] + "," + -1;
                }
            }

            saveState5 = "" + this.timer.elapsedSeconds();

            for(i = 0; i < GameData.dayConfigs[6][0]; ++i) {
                if (i < this.slotCount) {
                    saveState5 = saveState5 + "," + (this.patienceStartTimes[i] == 0L ? 0L : (System.currentTimeMillis() - this.patienceStartTimes[i]) / 1000L);
                } else {
                    saveState5 = saveState5 + "," + -1;
                }
            }

            for(i = 0; i < GameData.dayConfigs[6][0]; ++i) {
                if (i < this.slotCount) {
                    saveState5 = saveState5 + "," + (this.arrivalDelays[i] - (this.slotFreedTimes[i] == 0L ? 0L : (System.currentTimeMillis() - this.slotFreedTimes[i]) / 1000L));
                } else {
                    saveState5 = saveState5 + "," + -1;
                }
            }

            saveState5 = saveState5 + "," + (this.doubleScoreStart == 0L ? 0L : (System.currentTimeMillis() - this.doubleScoreStart) / 1000L);
            saveState5 = saveState5 + "," + (this.bigTipsStart == 0L ? 0L : (System.currentTimeMillis() - this.bigTipsStart) / 1000L);
            saveState5 = saveState5 + "," + (this.autoRestockStart == 0L ? 0L : (System.currentTimeMillis() - this.autoRestockStart) / 1000L);

            for(i = 0; i < this.ownedItems.length; ++i) {
                saveState6 = saveState6 + this.ownedItems[i] + ",";
            }

            saveState6 = saveState6 + this.doubleScoreActive + "," + this.bigTipsActive + "," + this.autoRestockActive;
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 2, saveState1, false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 3, saveState2, false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 4, saveState4[0], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 5, saveState4[1], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 6, saveState4[2], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 7, saveState4[3], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 8, saveState4[4], false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 9, saveState5, false);
            this.boardData.writeRecord(this.boardData.extraCount + this.boardData.baseId + 10, saveState6, false);
            this.keysEnabled = true;
        } catch (Exception e) {
            System.out.println("Save err:" + e.toString());
            this.keysEnabled = true;
        }

    }

    public final synchronized void loadGame() {
        System.out.println("Load");
        try {
            int[][] saved = new int[boardData.savedCustomers.length][boardData.savedCustomers[0].length];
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
            slotCount = GameData.dayConfigs[dayIndex][0] + (ownedItems[6] ? 1 : 0);      if(slotCount >= 5) { frontFacing = true; }
            dayCounters[0] = GameData.dayConfigs[dayIndex][1];
            for(int i = 1; i < dayCounters.length; i++) {
                dayCounters[i] = savedGrid[i];
            }
            for(int i = 0; i < ingredientStock.length; i++) {
                ingredientStock[i] = savedGrid[i + 6];
            }
            itemUseCounts[0] = savedGrid[18];
            itemUseCounts[1] = savedGrid[19];
            cupBases = new int[3];
            cupToppings = new int[5];
            playStage = saveCounters[0];
            baseCount = saveCounters[1];
            for(int i = 0; i < baseCount; i++) {
                cupBases[i] = saveCounters[i + 2];
            }
            toppingCount = saveCounters[5];
            for(int i = 0; i < toppingCount; i++) {
                cupToppings[i] = saveCounters[i + 6];
            }
            for(int i = 0; i < cupContents.length; i++) {
                cupContents[i] = saveCounters[i + 11];
            }
            servedSlot = -1;
            matchedRecipe = saveCounters[21];
            showingPayment = servedSlot != -1;
            if(boardData.values[1] == 1) {
                surprisedCustomers = new boolean[slotCount];
            }

            customerCount = 0;
            orderedRecipes = new int[slotCount];
            customerMoods = new int[slotCount];
            angryDepartures = new int[slotCount];
            customerX = new int[slotCount];
            customerYOffset = new int[slotCount];
            customerY = new int[slotCount];
            showingAnger = new boolean[slotCount];
            customerGaps = new int[slotCount];

            int free = (slotCount > 4 ? 7 : 5) - slotCount;
            for(int j = 0; j < slotCount; j++) {
                customerGaps[j] = 1;
            }

            for(int j = 0; j < slotCount; j++) {         orderedRecipes[j] = saved[0][j];
                customerMoods[j] = saved[1][j];
                angryDepartures[j] = saved[2][j];          customerX[j] = saved[3][j];
                customerYOffset[j] = saved[4][j];          customerY[j] = (getHeight() - spriteHeight("order")) - 15;
                if(orderedRecipes[j] != 0) {
                    customerCount++;
                }
                if(angryDepartures[j] != 0) {
                    showingAnger[j] = true;
                }
                if(free > 0) {         customerGaps[j] += Math.abs(rng.nextInt()) % 2;
                    if(customerGaps[j] != 1) free--;
                }
            }

            patienceStartTimes = new long[slotCount];
            arrivalDelays = new int[slotCount];
            slotFreedTimes = new long[slotCount];
            arrivalOverdueSeconds = new long[slotCount];
            for(int j = 0; j < slotCount; j++) {
                patienceStartTimes[j]   = (System.currentTimeMillis() - savedInventory[j + 1] * 1000L) + 5000L;
            }

            for(int j = 0; j < slotCount; j++) {
                arrivalDelays[j] = (int)savedInventory[j + 8];
            }

            for(int j = 0; j < slotCount; j++) {
                slotFreedTimes[j] = System.currentTimeMillis() + 5000L;
            }
            doubleScoreStart = (System.currentTimeMillis() - savedInventory[15] * 1000L) + 5000L;
            bigTipsStart = (System.currentTimeMillis() - savedInventory[16] * 1000L) + 5000L;
            autoRestockStart = (System.currentTimeMillis() - savedInventory[17] * 1000L) + 5000L;
            patienceStepSeconds = ownedItems[0] ? (GameData.basePatienceSeconds[dayIndex > 13 ? 1 : 0] * 11) / 10 : GameData.basePatienceSeconds[dayIndex > 13 ? 1 : 0];      for(int j = 0; j < ownedItems.length; j++) {
                ownedItems[j] = savedTimes[j].equals("true");
            }
            timeExtended = savedTimes[11].equals("true");
            doubleScoreActive = savedTimes[11].equals("true");
            bigTipsActive = savedTimes[12].equals("true");
            autoRestockActive = savedTimes[13].equals("true");
            if(doubleScoreActive) {
                pointScale *= 2;
            }

            usableItems[0] = ownedItems[7] ? itemUseCounts[0] <= 3 : false;
            usableItems[1] = ownedItems[8];
            usableItems[2] = ownedItems[9];
            usableItems[3] = ownedItems[10];             if(savedInventory[0] < GameData.dayLengthSeconds[dayIndex / 7] + (timeExtended ? 20 : 0) && savedInventory[0] > 0L) {
                timer = new Countdown(GameData.dayLengthSeconds[dayIndex / 7], false);
                timer.restart(savedInventory[0]);
                if(timeExtended) {
                    timer.limit += 20000L;
                }
                freshDay = false;
                if(dayIndex >= 23) knownRecipeCount = 10;
                else
                if(dayIndex >= 20) knownRecipeCount = 9;
                else
                if(dayIndex >= 19) knownRecipeCount = 8;
                else
                if(dayIndex >= 16) knownRecipeCount = 7;
                else
                if(dayIndex >= 14) knownRecipeCount = 6;
                else
                if(dayIndex >= 12) knownRecipeCount = 5;
                else
                if(dayIndex >= 10) knownRecipeCount = 4;
                else
                if(dayIndex >= 8) knownRecipeCount = 3;
                else
                if(dayIndex >= 7) knownRecipeCount = 2;
                else
                if(dayIndex >= 6) knownRecipeCount = 7;
                else
                if(dayIndex >= 5) knownRecipeCount = 6;
                else
                if(dayIndex >= 4) knownRecipeCount = 5;
                else
                if(dayIndex >= 2) knownRecipeCount = 4;
                else
                if(dayIndex >= 1) knownRecipeCount = 3;
            } else {
                freshDay = true;
                initDay();
            }
            paused = false;
        } catch(Exception e) {
            System.out.println("Load err:" + e);
        }
    }

    private final void startSecondStore() {
        System.out.println("in startSecondStore");
        dayIndex = 7;     freshDay = true;
        for(int i = 0; i < ownedItems.length; i++)
            ownedItems[i] = false;

        for(int i = 0; i < dayCounters.length; i++)
            if(i == 5 && dayIndex == 7 & firstStorePassed) {
                firstStorePassed = false;
                carriedSavings = dayCounters[5] / 2;
                dayCounters[5] = dayCounters[5] / 2;
            } else
            if(i != 5 || dayCounters[5] != carriedSavings) {
                dayCounters[i] = 0;
            }

        for(int i = 6; i < 9; i++)
            boardData.strings[i] = "0";

        boardData.setString(6, "0");
        boardData.setInt(2, 1);
        speedAdNoticeShown = 0;
        seatAdNoticeShown = 0;
        firstStorePassed = false;
        dayNewsPending = false;
        gameInProgress = true;
        initDay();
    }

    private final void startNewGame() {
        System.out.println("in startNewGame");
        dayIndex = 0;
        dayPlayed = 0;     freshDay = true;
        for(int i = 0; i < ownedItems.length; i++)
            ownedItems[i] = false;

        for(int i = 0; i < dayCounters.length; i++)
            if(i == 5 & firstStorePassed) {
                firstStorePassed = false;
                carriedSavings = dayCounters[5] / 2;
                dayCounters[5] = dayCounters[5] / 2;
            } else
            if(i != 5 || dayCounters[5] != carriedSavings) {
                dayCounters[i] = 0;
            }

        for(int i = 0; i < 4; i++)
            boardData.strings[i] = "0";

        boardData.setString(0, "iGame Sushi");
        boardData.setInt(2, 1);
        speedAdNoticeShown = 0;
        seatAdNoticeShown = 0;
        firstStorePassed = false;
        dayNewsPending = false;
        gameInProgress = true;
        initDay();
    }

    public final void initDay() {
        System.out.println("initDay");
        if(!challengeEntered) {
            timer = new Countdown(GameData.dayLengthSeconds[dayIndex / 7], false);
        } else {
            timer = new Countdown(GameData.dayLengthSeconds[2], false);
        }
        if(doubleScoreActive) pointScale /= 2;
        debugSkipPresses = 0;
        dayOver = false;
        paused = false;
        // the count of known recipes follows the day; days 1 to 6 use their own scale
        if(dayIndex >= 23) knownRecipeCount = 10;
        else
        if(dayIndex >= 20) knownRecipeCount = 9;
        else
        if(dayIndex >= 19) knownRecipeCount = 8;
        else
        if(dayIndex >= 16) knownRecipeCount = 7;
        else
        if(dayIndex >= 14) knownRecipeCount = 6;
        else
        if(dayIndex >= 12) knownRecipeCount = 5;
        else
        if(dayIndex >= 10) knownRecipeCount = 4;
        else
        if(dayIndex >= 8) knownRecipeCount = 3;
        else
        if(dayIndex >= 7) knownRecipeCount = 2;
        else
        if(dayIndex >= 6) knownRecipeCount = 7;
        else
        if(dayIndex >= 5) knownRecipeCount = 6;
        else
        if(dayIndex >= 4) knownRecipeCount = 5;
        else
        if(dayIndex >= 2) knownRecipeCount = 4;
        else
        if(dayIndex >= 1) knownRecipeCount = 3;
        patienceStepSeconds = ownedItems[0] ? (GameData.basePatienceSeconds[dayIndex > 13 ? 1 : 0] * 11) / 10 : GameData.basePatienceSeconds[dayIndex > 13 ? 1 : 0];
        slotCount = GameData.dayConfigs[dayIndex][0] + (ownedItems[6] ? 1 : 0);
        if(challengeEntered) {
            challengeCustomersLeft = GameData.challengeConfigs[challengeIndex][2];
            slotCount = GameData.challengeConfigs[challengeIndex][3];
        }         if(boardData.values[1] == 1) {
            surprisedCustomers = new boolean[slotCount];
            showSurprise = false;
        }
        orderedRecipes = new int[slotCount];
        customerX = new int[slotCount];
        customerYOffset = new int[slotCount];
        customerY = new int[slotCount];
        for(int i = 0; i < slotCount; i++)
            if(getHeight() < 210) customerY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
            else
                customerY[i] = (getHeight() - spriteHeight("order")) - 15;

        slotFreedTimes = new long[slotCount];
        arrivalDelays = new int[slotCount];
        arrivalOverdueSeconds = new long[slotCount];
        patienceStartTimes = new long[slotCount];
        customerMoods = new int[slotCount];
        showingAnger = new boolean[slotCount];
        angryDepartures = new int[slotCount];
        pauseStartTimes = new long[slotCount];
        cupBases = new int[3];
        cupToppings = new int[5];
        baseCount = 0;
        toppingCount = 0;
        shelfCursor = 0;
        lastLeftSlot = 0;
        servedSlot = -1;
        showingPayment = false;
        playStage = 1;
        for(int i = 0; i < ingredientStock.length; i++)
            ingredientStock[i] = ownedItems[2] ? 10 : 5;

        for(int i = 0; i < dayCounters.length - 1; i++)
            dayCounters[i] = 0;     dayCounters[0] = GameData.dayConfigs[dayIndex][1];
        itemUseCounts[0] = 0;
        itemUseCounts[1] = 0;         timeExtended = false;
        doubleScoreActive = false;
        bigTipsActive = false;
        autoRestockActive = false;
        if(challengeEntered) {
            for(int i = 0; i < 4; i++)
                if(challengeIndex == 1 && i == 1) usableItems[i] = true;
                else
                if(challengeIndex == 2 && i == 0) usableItems[i] = true;
                else
                    usableItems[i] = false;

        } else {
            for(int i = 0; i < 4; i++)
                usableItems[i] = ownedItems[i + 4 + 3];

            saveGame();
        }
    }

    protected final void lineUpCustomers() {
        customerX[0] = getWidth() - Math.abs(rng.nextInt() % 2) * 50;
        arrivalDelays[0] = 0;
        slotFreedTimes[0] = System.currentTimeMillis();
        customerCount = 0;
        int free = (slotCount > 4 ? 7 : 5) - slotCount;
        customerGaps = new int[slotCount];
        for(int j = 0; j < slotCount; j++)
            customerGaps[j] = 1;
        for(int j = 1; j < slotCount; j++) {
            if(free > 0) {
                customerGaps[j] += Math.abs(rng.nextInt()) % 2;
                if(customerGaps[j] != 1) {
                    free--;
                }
            }
            customerX[j] = customerX[j - 1] + customerGaps[j] * 50;     slotFreedTimes[j] = System.currentTimeMillis();
            arrivalDelays[j] = (ownedItems[5] ? 0 : Math.abs(rng.nextInt() % 3)) + 2;
        }
    }

    protected final void updateDay() {
        try {
            for(int i = 0; i < slotCount; i++) {
                if(customerX[i] > GameData.orderQueuePos[0][0]) {
                    customerX[i]--;
                }
                if(customerY[i] - 2 >= (GameData.orderQueuePos[0][1] - 5) - 10) {
                    customerY[i] -= 2;
                }
                if(customerX[i] <= GameData.orderQueuePos[0][0]) {
                    if(frontFacing) {
                        if(customerY[i] > GameData.orderQueuePos[1][1]) {
                            customerY[i]--;
                        } else
                        if(customerX[(i + slotCount - 1) % slotCount] > 50) {              customerX[i] = customerX[(i + slotCount - 1) % slotCount] + customerGaps[i] * 50;      customerY[i] = (getHeight() - spriteHeight("order")) - 15;
                            if(getHeight() < 210) customerY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
                            else
                                customerY[i] = (getHeight() - spriteHeight("order")) - 15;
                        } else {
                            customerX[i] = getWidth() + 50;
                            if(getHeight() < 210) customerY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
                            else
                                customerY[i] = (getHeight() - spriteHeight("order")) - 15;
                        }
                        if(customerY[i] < origin[1] + GameData.orderQueuePos[1][1] && customerX[i] == GameData.orderQueuePos[0][1]) {
                            if(customerY[(i + slotCount - 1) % slotCount] > 50) {              customerY[i] = customerY[(i + slotCount - 1) % slotCount] + customerGaps[i] * 50;      } else
                            {               customerX[i] = getWidth();
                                if(getHeight() < 210) customerY[i] = ((getHeight() - spriteHeight("order")) - 15) + 11;
                                else
                                    customerY[i] = (getHeight() - spriteHeight("order")) - 15;
                            }
                        }
                    } else
                    if(customerX[i] < 0) {
                        if(customerX[(i + slotCount - 1) % slotCount] > 50) {              customerX[i] = customerX[(i + slotCount - 1) % slotCount] + customerGaps[i] * 50;      } else
                        {               customerX[i] = getWidth() + 50;
                        }
                    }
                }             try {        if((System.currentTimeMillis() - patienceStartTimes[i]) / 1000L >= patienceStepSeconds * 3 + 2 && showingAnger[i]) {
                        showingAnger[i] = false;
                        if(challengeEntered) {
                            if(challengeIndex == 1 || challengeIndex == 2 && angryDepartureTotal > 2) dayOver = true;
                        }
                    } else
                    if(patienceStartTimes[i] != 0L && (System.currentTimeMillis() - patienceStartTimes[i]) / 1000L >= patienceStepSeconds * 3 && angryDepartures[i] == 0) {          showingAnger[i] = true;
                        orderedRecipes[i] = 0;
                        customerMoods[i] = 1;
                        customerCount--;
                        if(customerCount == 0) {              lastLeftSlot = i;
                        }
                        slotFreedTimes[i] = System.currentTimeMillis();
                        arrivalDelays[i] = (ownedItems[5] ? 0 : Math.abs(rng.nextInt() % 3)) + 2;
                        dayCounters[1] -= 10;
                        angryDepartures[i]++;
                        angryDepartureTotal++;
                    } else
                    if(patienceStartTimes[i] != 0L && (System.currentTimeMillis() - patienceStartTimes[i]) / 1000L >= patienceStepSeconds * 2)
                        customerMoods[i] = 3;
                    else
                    if(patienceStartTimes[i] != 0L && (System.currentTimeMillis() - patienceStartTimes[i]) / 1000L >= patienceStepSeconds)
                        customerMoods[i] = 2;
                } catch(Exception e) {
                    System.out.println("jump :" + e);
                }
            }

            if(challengeEntered && challengeIndex != 0 && (timer.isExpired() || customerCount <= 0 && challengeCustomersLeft <= 0) && (System.currentTimeMillis() - slotFreedTimes[lastLeftSlot]) > 2000L) {
                dayOver = true;
                return;
            }
            if(timer.isExpired() && customerCount <= 0 && (System.currentTimeMillis() - slotFreedTimes[lastLeftSlot]) > 2000L) {
                dayOver = true;
                return;
            }
            if(!timer.isExpired() && customerCount < slotCount)
                if((challengeEntered && challengeCustomersLeft > 0) || !challengeEntered) {
                    for(int i = 0; i < slotCount; i++) {
                        if(orderedRecipes[i] == 0) {                  arrivalOverdueSeconds[i] = ((System.currentTimeMillis() - slotFreedTimes[i]) - arrivalDelays[i] * 1000) / 1000L;
                            if(arrivalOverdueSeconds[i] >= 0L && slotCount - customerCount > 0 &&
                                    (customerX[i] > GameData.orderQueuePos[0][0] + spriteWidth("order") && customerX[i] < getWidth() - (getHeight() - origin[1] - GameData.orderQueuePos[0][1]) ||
                                            customerYOffset[i] > 0 && customerYOffset[i] < ((origin[1] + GameData.orderQueuePos[0][1]) - GameData.orderQueuePos[1][1]) - spriteHeight("order"))) {
                                slotFreedTimes[i] = 0L;
                                spawnCustomer(i);
                                customerCount++;
                                if(challengeEntered) {
                                    challengeCustomersLeft--;
                                    System.out.println("challengeCustomersLeft: " + challengeCustomersLeft);
                                }
                            }
                        }
                    }
                }             if(ownedItems[3] || autoRestockActive) {
                for(int i = 0; i < 1; i++)   {
                    if(ingredientStock[i] <= 2) ingredientStock[i] = ownedItems[2] ? 10 : 5;
                }         }
            if(ownedItems[4] || autoRestockActive) {
                for(int i = 1; i < ingredientStock.length; i++) {
                    if(ingredientStock[i] <= 2) ingredientStock[i] = ownedItems[2] ? 10 : 5;
                }         }
            if(doubleScoreActive && (System.currentTimeMillis() - doubleScoreStart) / 1000L > 20L) {       pointScale /= 2;
                doubleScoreActive = false;
                doubleScoreStart = 0L;
            }
            if(bigTipsActive && (System.currentTimeMillis() - bigTipsStart) / 1000L > 60L) {              bigTipsActive = false;
                bigTipsStart = 0L;
            }
            if(autoRestockActive && (System.currentTimeMillis() - autoRestockStart) / 1000L > 80L) {
                autoRestockActive = false;
                autoRestockStart = 0L;
            }
            if(trashBlinking && (System.currentTimeMillis() - trashStartTime) / 500L > 2L) {
                trashBlinking = false;
                if(challengeEntered && challengeIndex == 0 && thrownAwayCount > 0) dayOver = true;
            }
            if(showingPayment && servedSlot != -1 && (System.currentTimeMillis() - slotFreedTimes[servedSlot]) > 1500L) {
                showingPayment = false;
                servedSlot = -1;
                if(challengeEntered && challengeIndex == 2 && dayCounters[3] != tippedServeCount) dayOver = true;
            }
            if(orderSlideY < 15 && playStage == 4) {
                orderSlideY++;
            }
        } catch(Exception e) {
            System.out.println("runplay . :" + e);
        }
    }

    protected final void spawnCustomer(int slot) {
        // weighted random pick over the level layout's trailing weights
        int weightSum = Math.abs(rng.nextInt() % 100);
        int startIdx = GameData.dayConfigs[dayIndex].length;
        int acc = 0;
        while(weightSum >= acc && startIdx >= 2) {
            acc += GameData.dayConfigs[dayIndex][startIdx - 1];
            orderedRecipes[slot] = startIdx - 2;
            startIdx--;
        }
        customerMoods[slot] = 1;
        dayCounters[2]++;
        patienceStartTimes[slot] = System.currentTimeMillis();
        customerY[slot] = getHeight();
        angryDepartures[slot] = 0;
    }

    private final void recordFinishedGame() {
        keysEnabled = false;
        gameInProgress = false;
        boardData.submitBestMoney(dayIndex, dayCounters[5]);
        boardData.dayProgress[0] = dayIndex;
        String s = "" + boardData.dayProgress[0];
        for(int i = 1; i < boardData.dayProgress.length; i++)
            s = s + "," + boardData.dayProgress[i];

        boardData.writeRecord(boardData.extraCount + boardData.baseId + 2, s, false);
        boardData.setInt(2, 0);
        setState(1);
        keysEnabled = true;
        GameScreen.frameCounter = 0;
        menuCursor = 1;
    }

    public static final int[] parseInts(String tokens[]) {
        int values[] = new int[tokens.length];
        for(int j = 0; j < values.length; j++)
            values[j] = Integer.parseInt(tokens[j]);

        return values;
    }

    public static final long[] parseLongs(String tokens[]) {
        long values[] = new long[tokens.length];
        for(int i = 0; i < values.length; i++)
            values[i] = Long.parseLong(tokens[i]);

        return values;
    }

    public final void setState(int state) {
        repaintNeeded = false;
        try {
            stateReady = false;
            Thread.sleep(frameDelay);
            images.clear();
            System.gc();
            loadImageList(GameData.stateImages[state]);
            frameCounter = 0;
            switch (state) {
                case 1:
                    playSound(0);
                    origin = new int[]{
                        (getWidth() - GameData.playAreaSize[0]) / 2,
                        (getHeight() - GameData.playAreaSize[1]) / 2
                    };
                    break;
                case 2:
                    messageTexts = readStrings("//MSG");
                    loadImage("btn");
                    boardData.dayProgress = parseInts(splitStrings(
                        boardData.readRecord(
                            boardData.baseId + boardData.extraCount + 2, "", false)));
                    System.out.println(boardData.dayProgress[0]);
                    if (!locked && saveRequested) {
                        recordFinishedGame();
                        refreshMenu();
                        saveRequested = false;
                    }
                    break;
                case 5:
                case 7:
                    tutorialOrderShift = 0;
                    orderSlideY = 0;
                    tutorialStep = 0;
                    frameCounter = 0;
                    itemListRow = 0;
                    cupType = 2;
                    shelfCursor = 3;
                    stepStartTime = System.currentTimeMillis();
                    break;
                case 6:
                    if (gameInProgress) {
                        newGamePage = 0;
                        newGameCursor = 1;
                    } else if (newGamePage == 0) {
                        if (boardData.hasSavedGame) {
                            newGamePage = 3;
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
                        newGamePage = 1;
                    }
                    break;
                case 8:
                    // result screen: coming from state 11 compares the counters, otherwise checks the item's goal
                    if (currentState == 11) {
                        resultPage = 0;
                        if (dayCounters[1] >= dayCounters[0]) {
                            dayCounters[5] +=
                                dayCounters[1] + dayCounters[4];
                            playSound(10);
                        } else {
                            playSound(9);
                        }
                    } else {
                        resultPage = 2;
                        challengeWon = false;
                        switch (challengeIndex) {
                            case 0:
                                if (dayCounters[2]
                                    - dayCounters[3] < 3 && thrownAwayCount == 0) {
                                    challengeWon = true;
                                }
                                break;
                            case 1:
                                if (dayCounters[2] == dayCounters[3]) {
                                    challengeWon = true;
                                }
                                break;
                            case 2:
                                if (dayCounters[2] == dayCounters[3]
                                    && tippedServeCount == dayCounters[2]) {
                                    challengeWon = true;
                                }
                                break;
                            default:
                                break;
                        }
                        if (challengeWon) {
                            playSound(10);
                            if (dayIndex < 7) {
                                dayCounters[5] +=
                                    GameData.challengeConfigs[challengeIndex][1];
                                int count =
                                    Integer.parseInt(
                                            boardData.strings[challengeIndex + 1]) + 1;
                                boardData.setString(challengeIndex + 1, "" + count);
                            } else {
                                dayCounters[5] +=
                                    GameData.challengeConfigs[challengeIndex][1];
                                int count =
                                    Integer.parseInt(
                                            boardData.strings[challengeIndex + 6]) + 1;
                                boardData.setString(challengeIndex + 6, "" + count);
                            }
                        } else {
                            playSound(9);
                        }
                    }
                    dayNotStarted = true;
                    break;
                case 9:
                    System.out.println("in setstate shopping level-- level "
                            + dayIndex + "///lose ==" + retryingDay
                            + "///togameover==" + firstStorePassed);
                    if (dayIndex == 7 && !retryingDay && firstStorePassed) {
                        System.out.println(
                            "in setstate shopping level-- show pass!!! ");
                        shopPage = 4;
                        frameCounter = 0;
                    } else {
                        shopPage = 0;
                    }
                    System.out.println("shopping_state:" + shopPage);
                    break;
                case 10:
                    stepConfirmed = false;
                    if (dayIndex == 4
                        || dayIndex == 13) {
                        System.out.println(
                            "publish_state======" + orderBoardPage);
                        orderBoardPage = 1;
                        for (int i = 0; i < GameData.itemPrices.length; i++) {
                            ingredientStock[i] = ownedItems[2] ? 10 : 5;
                        }
                    } else {
                        orderBoardPage = 0;
                        frameCounter = 0;
                    }
                    break;
                case 11:
                    dayPlayed = 1;
                    dayNotStarted = true;
                    dayOver = false;
                    playSound(2);
                    if (!locked) {
                        saveRequested = true;
                        setLeftCommand("Menu");
                        setRightCommand("Save");
                    }
                    repaintNeeded = false;
                    dayAdvanceCount = 0;
                    break;
                case 12:
                    dayNotStarted = true;
                    dayOver = false;
                    thrownAwayCount = 0;
                    tippedServeCount = 0;
                    offerPhase = 0;
                    dayAdvanceCount = 0;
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
            int bh = dialog.boxHeight(boxStyle,
                2);
            int bw = getWidth() - 10;
            String msgText = messageTexts[this.msgIndex];
            dialog.showMessage(msgText,
                origin[0]
                + GameData.dialogPos[0][0],
                origin[1]
                + GameData.dialogPos[0][1],
                bw, bh,
                boxStyle);
        } catch (Exception e) {
            System.out.println("showDialog err:" + e.toString());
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
            System.out.println("onDialogAnswer err:" + e.toString());
        }
    }

    public final void onStoreNameEntered() {
        if (storeNameForm != null) {
            boardData.strings[0] = storeNameForm.storeName;
            boardData.setString(0, boardData.strings[0]);
            storeNameForm = null;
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
