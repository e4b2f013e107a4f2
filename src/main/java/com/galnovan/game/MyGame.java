/*
 * Root of the game. On create it loads gold from the "game" preferences and opens two looping
 * music tracks. It builds the shared car model, a race screen for chapter 1 and the main menu,
 * then shows the menu and starts the menu music. Gold is kept in memory, and only saveGold writes
 * it back to preferences. hasEnoughGold and consumeGold use a shop kind as the index into PRICES.
 */
package com.galnovan.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.galnovan.game.screens.MainScreen;
import com.galnovan.game.screens.PlayScreen;
import com.galnovan.game.screens.SelectScreen;

public class MyGame extends Game {
	public static final int TARGET_WIDTH = 800;
	public static final int TARGET_HEIGHT = 480;
	// Gold price by shop kind, as ShopPurchaseListener numbers them.
	public static final int[] PRICES = {0, 100, 100, 50, 50, 50, 500, 300};
	public static ModelInstance playerCar;
	final RequestHandler requestHandler;
	final PayService payService;
	public MainScreen mainScreen;
	public SelectScreen selectScreen;
	public PlayScreen playScreen;
	public Preferences preferences;
	public boolean musicOn = true;
	public Music bgMusic, uiMusic;
	public int gold;

	public MyGame(RequestHandler requestHandler, PayService payService) {
		this.requestHandler = requestHandler;
		this.payService = payService;
	}

	public RequestHandler getRequestHandler() {
		return this.requestHandler;
	}

	public PayService getPayService() {
		return this.payService;
	}

	@Override
	public void create() {
		this.preferences = Gdx.app.getPreferences("game");
		this.gold = this.preferences.getInteger("gold", 0);
		this.bgMusic = Gdx.audio.newMusic(Gdx.files.internal("bg.wav"));
		this.bgMusic.setLooping(true);
		this.uiMusic = Gdx.audio.newMusic(Gdx.files.internal("ui.wav"));
		this.uiMusic.setLooping(true);
		// Built before any screen, because the garage recolours this instance and the race renders
		// it.
		playerCar = CarHelper.createCar();
		this.playScreen = new PlayScreen(this, 1);
		this.mainScreen = new MainScreen(this);
		this.gotoScreen(this.mainScreen);
		if(this.musicOn) {
			this.uiMusic.play();
		}
	}

	public void gotoScreen(Screen screen) {
		this.setScreen(screen);
	}

	public boolean hasEnoughGold(int itemId) {
		// Equal counts as enough: 100 gold buys an item priced 100.
		return this.gold >= PRICES[itemId];
	}

	public void consumeGold(int itemId) {
		// Subtracts without any check, so callers test hasEnoughGold first.
		this.gold -= PRICES[itemId];
	}

	public void addGold(int gold) {
		this.gold += gold;
	}

	public void saveGold() {
		// flush writes the value out; until then it stays only in the preferences object.
		this.preferences.putInteger("gold", this.gold);
		this.preferences.flush();
	}
}
