/*
 * Shows a MainStage as a screen: it clears colour and depth each frame, updates and draws the
 * stage, and routes input to the stage while shown.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.utils.ScreenUtils;
import com.galnovan.game.MyGame;

public class MainScreen extends ScreenAdapter {
	final MainStage stage;

	public MainScreen(MyGame game) {
		this.stage = new MainStage(game);
		this.stage.initMenu();
	}

	@Override
	public void show() {
		// addActor takes the single shared gold label off whichever stage held it and puts it last
		// here, drawn on top.
		this.stage.addActor(MainStage.getGoldText());
		Gdx.input.setInputProcessor(this.stage);
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0f, 0f, 0f, 1f, true);
		this.stage.act(delta);
		this.stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		this.stage.getViewport().update(width, height, true);
	}
}
