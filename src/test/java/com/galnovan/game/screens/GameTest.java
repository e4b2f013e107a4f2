/*
 * Drives the real game end to end in desktop windows. Each run starts a new game with its own
 * empty preferences and the bundled car list, then runs its steps after create. Clicks are sent as
 * touch events at an actor's centre, so listeners fire as they would for a player. Helpers enter
 * the garage through the menu's Play button and check that the menu and logo end up as the stage's
 * last two actors.
 */
package com.galnovan.game.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.galnovan.game.CarHelper;
import com.galnovan.game.MyGame;
import com.galnovan.game.RequestHandler;
import com.galnovan.game.desktop.DesktopPayService;
import com.galnovan.game.desktop.DesktopRequestHandler;
import java.io.File;
import java.util.function.Consumer;
import org.junit.Test;

public class GameTest {
	// Runs a game in a real window with its own preferences; the steps end its create().
	static void run(RequestHandler handler, Consumer<MyGame> steps) {
		// Removing the local save makes the garage load the bundled cars.
		new File("cars.json").delete();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// A distinct directory per run keeps gold and unlock preferences from leaking between
		// tests.
		config.setPreferencesConfig("target/prefs" + System.nanoTime(), FileType.Local);
		new Lwjgl3Application(new MyGame(handler, new DesktopPayService()) {
			@Override
			public void create() {
				super.create();
				steps.accept(this);
				Gdx.app.exit();
			}
		}, config);
	}

	static void click(Actor actor) {
		Stage stage = actor.getStage();
		// Maps the actor's centre from local to stage coordinates, then to screen coordinates,
		// which touchDown expects.
		Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2f, actor.getHeight() / 2f)));
		// A down and an up at the same point make ClickListener report a click.
		stage.touchDown((int) point.x, (int) point.y, 0, 0);
		stage.touchUp((int) point.x, (int) point.y, 0, 0);
	}

	// Clicks the n-th button of the group with this text.
	static void click(Group group, String text, int n) {
		for(Actor actor : group.getChildren()) {
			// n is decremented only for matching buttons, so n = 2 skips the first two "+" buttons
			// and clicks the third.
			if(actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text) && n-- == 0) {
				click(actor);
				return;
			}
		}

		// Reached when fewer than n + 1 buttons match.
		throw new AssertionError(text);
	}

	/**
	 * Returns the garage stage created when Play is clicked on the menu.
	 */
	static MainStage garage(MyGame game) {
		click(game.mainScreen.stage.menuGroup, "Play", 0);
		return game.selectScreen.stage;
	}

	static void assertMenuOnTop(MyGame game) {
		MainStage stage = game.mainScreen.stage;
		assertSame(game.mainScreen, game.getScreen());
		// The menu must be second to last and the logo last, that is, both above the background.
		assertSame(stage.menuGroup, stage.getActors().get(stage.getActors().size - 2));
		assertSame(stage.logoImage, stage.getActors().peek());
	}

	/**
	 * Runs the Settings round trip twice, so a second opening must also leave the menu on top.
	 */
	@Test
	public void settingsFadeInAndTheirPlayPutsTheMenuBackOnTop() {
		run(new DesktopRequestHandler(), game -> {
			MainStage stage = game.mainScreen.stage;
			assertSame(stage, MainStage.getGoldText().getStage());
			for(int i = 0; i < 2; i++) {
				click(stage.menuGroup, "Settings", 0);
				click(stage.setGroup, "Play", 0);
				assertMenuOnTop(game);
			}
		});
	}

	@Test
	public void eachKindIsBoughtChargedShownAndSavedByBack() {
		run(new DesktopRequestHandler(), game -> {
			// Gold trace: 2000 - 100 colour - 100 wheel - 3 * 50 stats - 500 car - 300 theme =
			// 850.
			game.gold = 2000;
			MainStage garage = garage(game);
			click(garage.colorLock[1]);
			click(garage.ginfoGroup, "Buy", 0);
			assertEquals("1900", MainStage.getGoldText().getText().toString());
			// The ring is centred on colour swatch 1 under its 60-pixel width.
			assertEquals(garage.color[1].getCenterX() - 30f, garage.selectedImage.getX(), 0f);
			assertEquals(CarHelper.COLORS[1], ((ColorAttribute) MyGame.playerCar.getMaterial("body").get(ColorAttribute.Diffuse)).color);
			click(garage.wheelLock[2]);
			click(garage.ginfoGroup, "Buy", 0);
			// 434 is wheel swatch 2 under the ring: 308 + 68 * 2 + 20 - 30.
			assertEquals(434f, garage.selectedImage.getX(), 0f);
			for(int i = 0; i < 3; i++) {
				click(garage.getRoot(), "+", i);
				click(garage.ginfoGroup, "Buy", 0);
			}

			// Each "+" purchase adds 5 to its stat.
			assertEquals("45", garage.speedText.getText().toString());
			// 56.25 = 45 / 5 * 6.25.
			assertEquals(56.25f, garage.handlingImage.getWidth(), 0f);
			// The end marker sits at the bar's right edge: 364 + 56.25.
			assertEquals(MyGame.TARGET_WIDTH - 436f + 56.25f, garage.brakingEndImage.getX(), 0f);
			click(garage.getRoot(), "Next car", 0);
			click(garage.carBuy);
			click(garage.ginfoGroup, "Buy", 0);
			// Buying the second car enables its Race button.
			assertFalse(garage.play.isDisabled());
			click(garage.snowTheme);
			click(garage.ginfoGroup, "Buy", 0);
			assertFalse(garage.snowTheme.isDisabled());
			// Buying Snow unlocks only Snow; Desert stays disabled.
			assertTrue(garage.desertTheme.isDisabled());
			assertEquals(850, game.preferences.getInteger("gold"));
			click(garage.getRoot(), "Back", 0);
			assertMenuOnTop(game);
			// Re-entering the garage after Back shows whether the upgrades and unlocks were kept.
			garage = garage(game);
			assertEquals(45, garage.carEntity.braking);
			assertNull(garage.colorLock[1]);
		});
	}

	/**
	 * Fresh preferences start the player with 0 gold.
	 */
	@Test
	public void withoutGoldTheCashOfferShowsAndOnlyFreeGoldPays() {
		Array<String> messages = new Array<>();
		run(new DesktopRequestHandler() {
			@Override
			public void showMessage(String message) {
				messages.add(message);
			}
		}, game -> {
			MainStage garage = garage(game);
			click(garage.colorLock[2]);
			click(garage.ginfoGroup, "Buy", 0);
			// With too little gold, the purchase sends this message and closes the Buy panel.
			assertEquals("Not Enough Cash ...", messages.peek());
			assertNull(garage.ginfoGroup.getStage());
			click(garage.cashGroup, "Buy gold", 0);
			// DesktopPayService only logs, so paid gold adds nothing.
			assertEquals(0, game.gold);
			click(garage.cashGroup, "Free gold", 0);
			// DesktopRequestHandler.getFreeGold returns 100, which is saved and shown.
			assertEquals(100, game.preferences.getInteger("gold"));
			assertEquals("100", MainStage.getGoldText().getText().toString());
			// Exactly the price is enough.
			click(garage.colorLock[2]);
			click(garage.ginfoGroup, "Buy", 0);
			// A bought lock is hidden rather than removed from the array.
			assertFalse(garage.colorLock[2].isVisible());
		});
	}

	@Test
	public void hintsHideOnClickStayHiddenAndTheOvertakeHintHoldsTheRace() {
		run(new DesktopRequestHandler(), game -> {
			click(garage(game).getRoot(), "Race", 0);
			// Actor order after show: Settings button, big hint, howto hint, overtake hint; the
			// copy keeps the indexes as hints are removed.
			PlayScreen race = (PlayScreen) game.getScreen();
			Array<Actor> hints = new Array<>(race.stage2d.getActors());
			race.render(1f);
			// No time passes while the overtake hint is up.
			assertEquals(0f, race.time, 0f);
			click(hints.get(3));
			race.render(1f);
			assertEquals(1f, race.time, 0f);
			click(hints.get(1));
			// Hiding the big hint leaves the howto preference untouched.
			assertTrue(game.preferences.getBoolean("howto", true));
			click(hints.get(2));
			race.pause();
			click(race.pauseGroup, "Menu", 0);
			assertMenuOnTop(game);
			game.preferences.putBoolean("howto", true);
			click(garage(game).getRoot(), "Race", 0);
			race = (PlayScreen) game.getScreen();
			// Only the Settings button and the howto hint remain, because the other two hints stay
			// hidden by their preferences.
			assertEquals(2, race.stage2d.getActors().size);
			click(race.stage2d.getRoot(), "Settings", 0);
			assertFalse(game.preferences.getBoolean("howto", true));
			assertEquals(2, race.stage2d.getActors().size);
		});
	}

	@Test
	public void aBoughtThemeIsRacedRestartedFromSettingsAndFinished() {
		run(new DesktopRequestHandler(), game -> {
			// Desert is unlocked and the overtake hint is turned off so the timer runs at once.
			game.preferences.putInteger("desert", 1);
			game.preferences.putBoolean("howtoOvertake", false);
			MainStage garage = garage(game);
			// Picks chapter 2 for the race.
			click(garage.desertTheme);
			click(garage.getRoot(), "Race", 0);
			PlayScreen race = (PlayScreen) game.getScreen();
			click(race.stage2d.getRoot(), "Settings", 0);
			assertFalse(race.playing);
			click(race.setGroup, "Play", 0);
			// Play from the settings panel leaves a race screen in place, which is read again
			// here.
			race = (PlayScreen) game.getScreen();
			assertEquals(2, race.sceneChapter);
			race.render(5f);
			race.render(10f);
			// The two frames add up to 5 + 10 = 15 s before the finish is reached.
			assertEquals("Time: 15.0 s", race.scoreText.getText().toString());
			click(race.scoreGroup, "Back", 0);
			assertMenuOnTop(game);
		});
	}
}
