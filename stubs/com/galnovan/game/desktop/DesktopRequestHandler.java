// Stand-in for the phone's ads and messages: messages are logged, and a rewarded ad counts as
// watched and pays a fixed reward.
package com.galnovan.game.desktop;

import com.badlogic.gdx.Gdx;
import com.galnovan.game.RequestHandler;

public class DesktopRequestHandler implements RequestHandler {
	@Override
	public int getFreeGold() {
		return 100;
	}

	@Override
	public void onMenuButton() {
		Gdx.app.log("RequestHandler", "menu button");
	}

	@Override
	public void showMessage(String message) {
		Gdx.app.log("RequestHandler", message);
	}
}
