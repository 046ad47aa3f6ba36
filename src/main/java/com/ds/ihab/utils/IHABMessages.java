/*
 * Holds user-facing strings: dialog titles, in-game and end-of-game labels, loading-dialog text
 * and error texts. Many labels end in a space or ": " so callers can append a number directly, as
 * the game menu does with TXT_YOUR_SCORE plus the total score.
 */
package com.ds.ihab.utils;

public class IHABMessages {
	
	/**
	 * IHABPopUps.showErrorDialog uses this as the title of every error dialog it builds.
	 */
	public final static String TITLE_ERROR = "Error!";
	
	/*================================================================================================================
	 * GAME MESSAGES
	 ================================================================================================================*/
	
	public final static String MSG_GAME_OVER = "GAME OVER";
	public final static String MSG_COMING_SOON = "Coming Soon !!";
	/**
	 * MSG_LEVEL and TXT_LEVEL hold the same text. The trailing space separates an appended level
	 * number, so "Level " + 3 gives "Level 3".
	 */
	public final static String MSG_LEVEL = "Level ";
	public final static String MSG_LEVEL_COMPLETE = "Level Complete";
	
	/*================================================================================================================
	 * GAME MESSAGES
	 ================================================================================================================*/
	
	public static final String TXT_TAP_TO_START_GAME =  "TAP\nto\nStart";
	public static final String TXT_LEVEL = "Level ";
	public static final String TXT_READY_GO = "Ready Go!";
	public static final String TXT_TIME = "Time: ";
	/**
	 * Label and value are joined with no further spacing, so the colon and space here are the only
	 * separator: "Score: " + 120 gives "Score: 120".
	 */
	public static final String TXT_SCORE = "Score: ";
	
	/*================================================================================================================
	 * GAME OVER / LEVEL COMPLETE
	 ================================================================================================================*/
	
	public static final String TXT_GAME_OVER = "Game Over";
	public static final String TXT_LEVEL_COMPLETE = "Level Complete";
	public static final String TXT_LEVEL_SCORE = "Level Score: ";
	public static final String TXT_PREV_SCORE = "Prev Score: ";
	public static final String TXT_TOTAL_SCORE = "Total Score: ";
	public static final String TXT_HIGH_SCORE = "High Score: ";
	public static final String TXT_YOUR_SCORE = "Your Score: ";
	public static final String TXT_MAIN_MENU = "Main Menu";
	public static final String TXT_PLAY_AGAIN = "Play Again";
	public static final String TXT_SUBMIT_SCORE = "Submit Score";
	/**
	 * Embedded newlines split this message over three lines wherever it is drawn as one string.
	 */
	public static final String TXT_ALL_LEVELS_COMPLETED = "Congratulations!\nYou have completed the\nLite Version";
	
	
	/*================================================================================================================
	 * ERROR MESSAGES
	 ================================================================================================================*/
	public static final String ERROR_LOADING_ENGINE = "Error occured in Loading Game (Engine), Try again some other time.";
	/**
	 * The loading errors share one format and differ only in the stage name in parentheses, so a
	 * user can tell which loading step failed.
	 */
	public static final String ERROR_LOADING_RESOURCES = "Error occured in Loading Game (Resources), Try again some other time.";
	public static final String ERROR_LOADING_SCENE = "Error occured in Loading Game (Scene), Try again some other time.";
	public static final String ERROR_LOADING_SCREEN = "Error occured in loading Screen!!";
	public static final String ERROR_LOADING_SCREEN_MANAGER = "Error occured in Loading Game (Screen Manager), Try again some other time.";
	
	
	public static final String ERROR_INVALID_SPRITE_ARGUMENTS = "Invalid Sprite Arguments, Try again some other time.";
	/**
	 * Unlike the other error texts, this one ends in a space, leaving room for an appended
	 * animation id.
	 */
	public static final String ERROR_INVALID_ANIMATION_ID = "Exception occured - Invalid Animation Id ";
	
	
	/*================================================================================================================
	 * LOADING
	 ================================================================================================================*/
	public static final String LOADING_BAR_MSG = "Please Wait";
	public static final String LOADING_BAR_TITLE = "Running...";
	
}
