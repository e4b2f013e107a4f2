/*
 * Closes the large how-to image on the play screen: the click stores false under the "howtoBig"
 * preference key, flushes it so it is written at once, and removes the image from its parent.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideHowtoBigListener extends ClickListener {
	final PlayScreen screen;
	final Image image;

	HideHowtoBigListener(PlayScreen screen, Image image) {
		super();
		this.screen = screen;
		this.image = image;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.game.preferences.putBoolean("howtoBig", false);
		this.screen.game.preferences.flush();
		this.image.remove();
		super.clicked(event, x, y);
	}
}
