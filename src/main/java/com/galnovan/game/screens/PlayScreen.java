/*
 * Runs a timed race. show swaps the menu music for race music and builds fresh 2D and 3D stages,
 * along with the hint images whose preferences are still true. Each frame, the timer advances only
 * while playing and no overtake hint is visible. The race ends when time times the garage car's
 * speed reaches LENGTH, which shows the score panel. The sky colour comes from sceneChapter, and
 * pause stops the timer and shows a panel that leads back to the menu.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galnovan.game.MyGame;

public class PlayScreen extends ScreenAdapter {
	/**
	 * Indexed by sceneChapter - 1: 1 SKY, 2 TAN, 3 LIGHT_GRAY.
	 */
	static final Color[] SKIES = {Color.SKY, Color.TAN, Color.LIGHT_GRAY};
	/**
	 * Distance in the same units as speed times seconds.
	 */
	static final float LENGTH = 500f;
	public final MyGame game;
	public int sceneChapter;
	Stage stage2d;
	Stage3d stage3d;
	Group setGroup, pauseGroup, scoreGroup;
	Label scoreText;
	boolean playing;
	float time;

	public PlayScreen(MyGame game, int sceneChapter) {
		this.game = game;
		this.sceneChapter = sceneChapter;
	}

	@Override
	public void show() {
		if(this.game.musicOn) {
			this.game.uiMusic.stop();
			this.game.bgMusic.play();
		}

		// Rebuilt on every show, so returning to this screen starts with fresh panels.
		this.stage2d = new Stage(new FitViewport(MyGame.TARGET_WIDTH, MyGame.TARGET_HEIGHT));
		this.stage3d = new Stage3d();
		PlayScreenHolder holder = new PlayScreenHolder(this);
		Group root = this.stage2d.getRoot();
		TextButton settings = MainStage.button(root, "Settings", 710f, 450f, new OpenSettingsListener(holder));
		// Each hint preference defaults to true, so every hint shows until its own preference is
		// set false.
		if(this.game.preferences.getBoolean("howtoBig", true)) {
			Image image = MainStage.image(root, Color.TEAL, 250f, 150f, 300f, 180f);
			image.addListener(new HideHowtoBigListener(this, image));
		}

		if(this.game.preferences.getBoolean("howto", true)) {
			Image image = MainStage.image(root, Color.OLIVE, 600f, 400f, 180f, 40f);
			image.addListener(new HideHowtoListener(this, image));
			settings.addListener(new DismissHowtoListener(this, image));
		}

		if(this.game.preferences.getBoolean("howtoOvertake", true)) {
			Image image = MainStage.image(root, Color.MAROON, 20f, 20f, 200f, 80f);
			image.addListener(new HideOvertakeHintListener(this, image));
			// Holds the race timer until this hint is dismissed.
			this.stage3d.overtakeHintVisible = true;
		}

		this.pauseGroup = MainStage.panel();
		MainStage.button(this.pauseGroup, "Menu", 380f, 200f, new ResumeMenuListener(holder));
		this.scoreGroup = MainStage.panel();
		this.scoreText = MainStage.label(this.scoreGroup, "", 340f, 300f);
		MainStage.button(this.scoreGroup, "Back", 382f, 200f, new ScoreBackListener(this));
		this.playing = true;
		Gdx.input.setInputProcessor(this.stage2d);
	}

	@Override
	public void render(float delta) {
		if(this.playing && !this.stage3d.overtakeHintVisible) {
			this.time += delta;
			// Reads the garage's current car, so the select screen must exist before racing. At
			// speed 50 the race ends at 10 s. Time grows in whole frames, so the reported time is
			// where the first frame crosses the line.
			if(this.time * this.game.selectScreen.stage.carEntity.speed >= LENGTH) {
				this.playing = false;
				this.scoreText.setText(String.format("Time: %.1f s", this.time));
				this.stage2d.addActor(this.scoreGroup);
			}
		}

		// sceneChapter must be 1 to 3; for example, 2 clears to TAN.
		ScreenUtils.clear(SKIES[this.sceneChapter - 1], true);
		this.stage3d.render();
		this.stage2d.act(delta);
		this.stage2d.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Only the 2D view follows the window; the 3D camera keeps its 800 by 480 aspect.
		this.stage2d.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		// The timer stays stopped while the pause panel shows.
		this.playing = false;
		this.stage2d.addActor(this.pauseGroup);
	}
}
