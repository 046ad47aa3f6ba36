/*
 * Holds the game's shared state in static fields that other classes read and write directly. The
 * two reset methods put the flags, level number, scores, time and counters back to their start
 * values and refill the survivor-mode catapult index pools. The two update methods add a delta to
 * the time or the level score and push the new value into the on-screen text through
 * IHABEntitiesManager.
 */
package com.ds.ihab.bl;

import com.ds.ihab.bl.managers.IHABEntitiesManager;

public class IHABGameStatus {
	
	public static boolean isGameStarted = false;
	/**
	 * Before either reset method runs, isGameOver and isLevelCompleted start as true; both reset
	 * methods set them to false.
	 */
	public static boolean isGameOver = true;
	public static boolean isLevelsMode = true;
	public static boolean isLevelCompleted = true;
	public static boolean isSoundOn = true;
	public static boolean pausedByHome = false;
	 
	public static int levelNo = 1;
	public static long level_score = 0;
	public static long total_score = 0;
	public static long time = 0;
	
	public static int birdsKilled = 0;
	public static int survivorHeatLevel = 1;
	
	public static void initializeFirstTime() {
		IHABGameStatus.isGameOver = false;
		IHABGameStatus.isGameStarted = false;
		IHABGameStatus.isLevelCompleted = false;
		
		IHABGameStatus.levelNo = 1;
		IHABGameStatus.level_score = 0;
		IHABGameStatus.total_score = 0;
		IHABGameStatus.time = 0;
		
		IHABGameStatus.birdsKilled = 0;
		IHABGameStatus.survivorHeatLevel = 1;
		
		// Clearing first keeps repeated calls from stacking duplicate indexes; afterwards
		// totalCatapultIndexes and freeCatapultIndexes each hold 0 to 8 and
		// animatingCatapultIndexes is empty.
		SurvivorModeGameStrategy.freeCatapultIndexes.clear();
		SurvivorModeGameStrategy.animatingCatapultIndexes.clear();
		SurvivorModeGameStrategy.totalCatapultIndexes.clear();
		for(int i=0; i<9; i++) {
			SurvivorModeGameStrategy.totalCatapultIndexes.add(i);
			SurvivorModeGameStrategy.freeCatapultIndexes.add(i);
		} 
	}
	
	public static void reInitializeGSAttributes() {
		IHABGameStatus.isGameOver = false;
		IHABGameStatus.isGameStarted = false;
		IHABGameStatus.isLevelCompleted = false; 
		
		IHABGameStatus.levelNo = 1;
		IHABGameStatus.level_score = 0;
		IHABGameStatus.total_score = 0;
		IHABGameStatus.time = 0;
		
		IHABGameStatus.birdsKilled = 0;
		IHABGameStatus.survivorHeatLevel = 1;
		
		SurvivorModeGameStrategy.freeCatapultIndexes.clear();
		SurvivorModeGameStrategy.animatingCatapultIndexes.clear();
		SurvivorModeGameStrategy.totalCatapultIndexes.clear();
		for(int i=0; i<9; i++) {
			SurvivorModeGameStrategy.totalCatapultIndexes.add(i);
			SurvivorModeGameStrategy.freeCatapultIndexes.add(i);
		}
	}
	 
	/**
	 * The delta may be negative, so the same method counts down as well as up; for example, time
	 * 10 with delta -1 leaves 9 in both the field and the text.
	 */
	public static void incDecUpdateTime(long delta_time) {
		time += delta_time;
		IHABEntitiesManager.setmTextTime(time);
	}
	
	/**
	 * Updates only level_score; total_score is left to whoever closes the level.
	 */
	public static void incDecUpdateScore(long points) {
		level_score += points; 
		IHABEntitiesManager.setmTextScore(level_score);
	}
	
}
