/*
 * Handles a gold product button on the main stage.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GoldPurchaseListener extends ClickListener {
	final MainStage stage;
	final int productId;

	GoldPurchaseListener(MainStage stage, int productId) {
		super();
		this.stage = stage;
		this.productId = productId;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Product id 0 is the free-gold offer: the amount comes from the request handler, is added
		// and saved, and the gold label is refreshed. Every other id is passed to the pay service.
		if(this.productId == 0) {
			MainStage.game.addGold(MainStage.game.getRequestHandler().getFreeGold());
			MainStage.game.saveGold();
			MainStage.getGoldText().setText(String.valueOf(MainStage.game.gold));
			return;
		}

		MainStage.game.getPayService().pay(this.productId);
	}
}
