/*
 * Dismisses the overtake hint. Clearing overtakeHintVisible on the 3D stage affects the running
 * scene, while false is stored and flushed under "howtoOvertake" in the preferences. The hint
 * image is then removed.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideOvertakeHintListener extends ClickListener {
	final PlayScreen screen;
	final Image image;

	HideOvertakeHintListener(PlayScreen screen, Image image) {
		super();
		this.screen = screen;
		this.image = image;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.stage3d.overtakeHintVisible = false;
		this.screen.game.preferences.putBoolean("howtoOvertake", false);
		this.screen.game.preferences.flush();
		this.image.remove();
		super.clicked(event, x, y);
	}
}
