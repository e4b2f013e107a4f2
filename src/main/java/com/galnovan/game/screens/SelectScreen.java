/*
 * Garage screen: the inherited menu is cleared when initSelect rebuilds the stage.
 */
package com.galnovan.game.screens;

import com.galnovan.game.MyGame;

public class SelectScreen extends MainScreen {
	public SelectScreen(MyGame game) {
		super(game);
		this.stage.initSelect();
	}
}
