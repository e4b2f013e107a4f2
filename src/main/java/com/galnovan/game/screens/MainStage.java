/*
 * Lays out the 2D menu and the garage on one stage. A font, a blank texture, a button style and
 * the gold label are shared by every stage of the same game. The garage loads its car list from a
 * local save or from the bundled file. resetSelect clears the stage and redraws everything from
 * the current car, for example after a car change. Clickable items carry a GarageListener whose
 * kind indexes MyGame.PRICES. showGinfo reuses one Buy panel by swapping its purchase listener.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galnovan.game.CarEntity;
import com.galnovan.game.CarHelper;
import com.galnovan.game.MyGame;

public class MainStage extends Stage {
	/**
	 * Translucent black laid over locked swatches and over a locked car.
	 */
	static final Color SHADE = new Color(0f, 0f, 0f, 0.7f);
	/**
	 * Static fields, shared by every stage of one game and rebuilt in the constructor only when a
	 * different game arrives.
	 */
	static MyGame game;
	static Texture blank;
	static BitmapFont font;
	static TextButtonStyle buttonStyle;
	static Label goldText;
	final Preferences gamePreferences;
	Group menuGroup, setGroup, lastGroup, ginfoGroup, cashGroup;
	Image logoImage, selectedImage, carLock;
	Array<CarEntity> cars;
	CarEntity carEntity;
	/**
	 * Kept so the selection ring can be centred on the current car's colour swatch.
	 */
	final Swatch[] color = new Swatch[4];
	/**
	 * A slot is filled by lock only when that item's clock entry is 0.
	 */
	final Image[] colorLock = new Image[4], colorPrice = new Image[4], wheelLock = new Image[4], wheelPrice = new Image[4];
	final Label[] colorPriceLabel = new Label[4], wheelPriceLabel = new Label[4];
	Label speedText, handlingText, brakingText, carPrice, ginfoText;
	Image speedImage, handlingImage, brakingImage, speedEndImage, handlingEndImage, brakingEndImage;
	TextButton carBuy, play, desertTheme, snowTheme, ginfoBuy;

	public MainStage(MyGame game) {
		super(new FitViewport(MyGame.TARGET_WIDTH, MyGame.TARGET_HEIGHT));
		// GL objects die with their window, so each new game makes its own.
		if(MainStage.game != game) {
			MainStage.game = game;
			blank = new Texture("blank.png");
			font = new BitmapFont();
			buttonStyle = new TextButtonStyle();
			buttonStyle.font = font;
			buttonStyle.disabledFontColor = Color.GRAY;
			goldText = new Label(String.valueOf(game.gold), new LabelStyle(font, Color.GOLD));
			goldText.setPosition(20f, 450f);
		}

		this.gamePreferences = game.preferences;
	}

	public static Label getGoldText() {
		return goldText;
	}

	/**
	 * Sets the position before adding the actor and returns it with its own type, so callers can
	 * keep the reference.
	 */
	static <T extends Actor> T place(Group parent, T actor, float x, float y) {
		actor.setPosition(x, y);
		parent.addActor(actor);
		return actor;
	}

	/**
	 * Every swatch draws the shared blank texture tinted by setColor, so one texture serves all
	 * coloured rectangles.
	 */
	static Swatch image(Group parent, Color tint, float x, float y, float width, float height) {
		Swatch image = place(parent, new Swatch(), x, y);
		image.setSize(width, height);
		image.setColor(tint);
		return image;
	}

	static Label label(Group parent, String text, float x, float y) {
		return place(parent, new Label(text, new LabelStyle(font, Color.WHITE)), x, y);
	}

	/**
	 * Listeners are added in the order given, which is the order they run on a click.
	 */
	static TextButton button(Group parent, String text, float x, float y, EventListener... listeners) {
		TextButton button = place(parent, new TextButton(text, buttonStyle), x, y);
		for(EventListener listener : listeners) {
			button.addListener(listener);
		}

		return button;
	}

	/**
	 * A 400 by 240 navy panel at (200, 120) is centred on the 800 by 480 view: (800 - 400) / 2 =
	 * 200 and (480 - 240) / 2 = 120.
	 */
	static Group panel() {
		Group group = new Group();
		image(group, Color.NAVY, 200f, 120f, 400f, 240f);
		return group;
	}

	void initMenu() {
		// Not in the menu group: the re-added menu must not hide the gold label.
		image(this.getRoot(), Color.DARK_GRAY, 0f, 0f, MyGame.TARGET_WIDTH, MyGame.TARGET_HEIGHT);
		this.menuGroup = new Group();
		this.addActor(this.menuGroup);
		// Added after menuGroup, so the logo is the last actor and is drawn above the menu.
		this.logoImage = image(this.getRoot(), Color.ORANGE, 250f, 320f, 300f, 100f);
		// Menu and logo leave the stage, so that the listeners that re-add them put them on top.
		RemoveActorsListener hideMenu = new RemoveActorsListener(this.menuGroup, this.logoImage);
		button(this.menuGroup, "Play", 382f, 220f, new OpenSelectListener(this), hideMenu);
		button(this.menuGroup, "Settings", 370f, 160f, new OpenSetListener(this), hideMenu);
	}

	/**
	 * Adds the panel as soon as it is built, so the first request for it also shows it.
	 */
	void initSet() {
		this.setGroup = panel();
		this.addActor(this.setGroup);
		button(this.setGroup, "Play", 382f, 200f, new PlayOrResumeListener(this));
	}

	/**
	 * Builds the settings panel on the first call only and returns the same group after that.
	 */
	Group handleSetGroup() {
		this.lastGroup = null;
		if(this.setGroup == null) {
			this.initSet();
		}

		return this.setGroup;
	}

	void initSelect() {
		// A local save takes precedence over the bundled defaults.
		FileHandle saved = Gdx.files.local("cars.json");
		this.cars = new Json().fromJson(Array.class, CarEntity.class, saved.exists() ? saved : Gdx.files.internal("cars.json"));
		// Needs at least one car, since first() throws on an empty Array.
		this.carEntity = this.cars.first();
		this.ginfoGroup = panel();
		this.ginfoText = label(this.ginfoGroup, "", 340f, 280f);
		this.ginfoBuy = button(this.ginfoGroup, "Buy", 330f, 180f);
		button(this.ginfoGroup, "Cancel", 430f, 180f, new RemoveActorsListener(this.ginfoGroup));
		this.cashGroup = panel();
		button(this.cashGroup, "Free gold", 250f, 180f, new GoldPurchaseListener(this, 0));
		button(this.cashGroup, "Buy gold", 360f, 180f, new GoldPurchaseListener(this, 1));
		button(this.cashGroup, "Close", 480f, 180f, new RemoveActorsListener(this.cashGroup));
		this.resetSelect();
	}

	/**
	 * clear() drops every actor, including the menu and any open panel, so everything the garage
	 * shows is rebuilt from carEntity.
	 */
	void resetSelect() {
		this.clear();
		Group root = this.getRoot();
		this.addActor(goldText);
		for(int i = 0; i < 4; i++) {
			// Colours sit at x = 40 + 68i and wheels at 308 + 68i; for example, colour index 2 is
			// at x 176 and wheel index 2 at x 444.
			this.color[i] = image(root, CarHelper.COLORS[i], 40f + 68f * i, 360f, 40f, 40f);
			image(root, CarHelper.WHEELS[i], 308f + 68f * i, 360f, 40f, 40f);
			// A clock entry of 0 marks that colour as locked, so it gets a shade, a price tag and
			// a purchase listener.
			if(this.carEntity.colorsClock.get(i) == 0) {
				this.lock(this.colorLock, this.colorPrice, this.colorPriceLabel, i, 40f + 68f * i, 1);
			}

			if(this.carEntity.wheelsClock.get(i) == 0) {
				this.lock(this.wheelLock, this.wheelPrice, this.wheelPriceLabel, i, 308f + 68f * i, 2);
			}
		}

		// The ring is 60 wide around a 40-wide swatch. For colour 2, the swatch is at x 108 with
		// centre 128, so the ring is placed at x 98.
		this.selectedImage = image(root, Color.WHITE, this.color[this.carEntity.color - 1].getCenterX() - 30f, 350f, 60f, 60f);
		// Sent behind the swatches, so only a 10-pixel white border shows around the chosen one.
		this.selectedImage.toBack();
		int[] stats = {this.carEntity.speed, this.carEntity.handling, this.carEntity.braking};
		Label[] texts = new Label[3];
		Image[] bars = new Image[6];
		for(int i = 0; i < 3; i++) {
			// Rows at y 67, 43 and 19 for speed, handling and braking.
			float y = MyGame.TARGET_HEIGHT - 413 - 24 * i;
			texts[i] = label(root, String.valueOf(stats[i]), 300f, y);
			// Width is the integer quotient by 5 times 6.25; a stat of 45 gives 9 * 6.25 = 56.25.
			bars[i] = image(root, Color.LIME, MyGame.TARGET_WIDTH - 436, y, (float) (stats[i] / 5 * 6.25), 16f);
			// A 4-wide white marker at the bar's right edge.
			bars[i + 3] = image(root, Color.WHITE, bars[i].getRight(), y, 4f, 16f);
			// Kinds 3, 4 and 5 upgrade speed, handling and braking, each priced 50.
			button(root, "+", 540f, y, new GarageListener(this, 3 + i, 0));
		}

		this.speedText = texts[0];
		this.handlingText = texts[1];
		this.brakingText = texts[2];
		this.speedImage = bars[0];
		this.handlingImage = bars[1];
		this.brakingImage = bars[2];
		this.speedEndImage = bars[3];
		this.handlingEndImage = bars[4];
		this.brakingEndImage = bars[5];
		button(root, "Next car", 690f, 220f, new GarageListener(this, 0, 0));
		this.play = button(root, "Race", 720f, 20f);
		// A nonzero clocked value disables Race and attaches no race listener; instead, a shade,
		// the kind-6 price and a Buy button cover the car.
		this.play.setDisabled(this.carEntity.clocked != 0);
		if(this.carEntity.clocked == 0) {
			this.play.addListener(new PlayOrResumeListener(this));
		}
		else {
			this.carLock = image(root, SHADE, 250f, 110f, 300f, 210f);
			this.carPrice = label(root, String.valueOf(MyGame.PRICES[6]), 388f, 220f);
			this.carBuy = button(root, "Buy", 385f, 170f, new GarageListener(this, 6, 0));
		}

		button(root, "City", 20f, 220f, new GarageListener(this, 7, 1));
		this.desertTheme = button(root, "Desert", 20f, 190f, new GarageListener(this, 7, 2));
		// getInteger defaults to 0, so Desert and Snow stay disabled until their preference is 1;
		// City is never disabled.
		this.desertTheme.setDisabled(this.gamePreferences.getInteger("desert") != 1);
		this.snowTheme = button(root, "Snow", 20f, 160f, new GarageListener(this, 7, 3));
		this.snowTheme.setDisabled(this.gamePreferences.getInteger("snow") != 1);
		button(root, "Back", 20f, 20f, new BackToMenuListener(this));
		// The shared 3D car takes the current car's colour and wheel, both 1-based.
		CarHelper.setCarMaterial(MyGame.playerCar, this.carEntity.color);
		CarHelper.setWheelMaterial(MyGame.playerCar, this.carEntity.wheel);
	}

	/**
	 * kind is both the listener kind and the PRICES index: 1 for colours and 2 for wheels, each
	 * priced 100.
	 */
	void lock(Image[] locks, Image[] prices, Label[] labels, int i, float x, int kind) {
		Group root = this.getRoot();
		locks[i] = image(root, SHADE, x, 360f, 40f, 40f);
		locks[i].addListener(new GarageListener(this, kind, i));
		prices[i] = image(root, Color.GOLDENROD, x, 330f, 40f, 22f);
		// The label is inset 9 from the tag's left edge and 2 above its bottom.
		labels[i] = label(root, String.valueOf(MyGame.PRICES[kind]), x + 9f, 332f);
	}

	/**
	 * itemId picks the price shown; kind and index are passed on to the purchase listener.
	 */
	void showGinfo(int itemId, int kind, int index) {
		this.ginfoText.setText("Buy for " + MyGame.PRICES[itemId] + " gold?");
		// Keeps the button's own listener and drops the last purchase.
		this.ginfoBuy.getListeners().truncate(1);
		this.ginfoBuy.addListener(new ShopPurchaseListener(this, itemId, kind, index));
		this.addActor(this.ginfoGroup);
	}

	void getFreeCash() {
		this.addActor(this.cashGroup);
	}

	/**
	 * Writes to the same local file that initSelect reads first, so saved changes win over the
	 * bundled list on the next load.
	 */
	void writeJson() {
		new Json().toJson(this.cars, Array.class, CarEntity.class, Gdx.files.local("cars.json"));
	}

	/**
	 * An Image of the shared blank texture whose horizontal centre can be read for aligning the
	 * ring.
	 */
	static class Swatch extends Image {
		Swatch() {
			super(blank);
		}

		float getCenterX() {
			return this.getX() + this.getWidth() / 2f;
		}
	}
}
