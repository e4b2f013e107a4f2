// Stand-in for the store's billing: every payment is answered unpaid, so no gold is added.
package com.galnovan.game.desktop;

import com.badlogic.gdx.Gdx;
import com.galnovan.game.PayService;

public class DesktopPayService implements PayService {
	@Override
	public void pay(int productId) {
		Gdx.app.log("PayService", "product " + productId + " unpaid");
	}
}
