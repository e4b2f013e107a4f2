/*
 * Applies a shop purchase once the gold check passes. Gold is taken, saved and shown, and the info
 * popup is closed. The branch chosen by kind then updates both the car entity and the shop
 * widgets, and writeJson stores the result. Without enough gold it shows a message, closes the
 * popup and calls getFreeCash instead.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galnovan.game.CarHelper;
import com.galnovan.game.MyGame;

/**
 * Applies a shop purchase. kind picks the branch: 1 color, 2 wheel, 3 speed, 4 handling,
 * 5 braking, 6 car, 7 theme. Any other kind still charges gold and writes JSON but unlocks
 * nothing.
 */
class ShopPurchaseListener extends ClickListener {
	final MainStage stage;
	/**
	 * Key that hasEnoughGold and consumeGold use for this item.
	 */
	final int itemId;
	final int kind;
	/**
	 * Slot within the chosen kind: a color, wheel or theme position. Kinds 3 to 6 do not read it.
	 */
	final int index;

	ShopPurchaseListener(MainStage stage, int itemId, int kind, int index) {
		super();
		this.stage = stage;
		this.itemId = itemId;
		this.kind = kind;
		this.index = index;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(MainStage.game.hasEnoughGold(this.itemId)) {
			// Gold is spent and saved before the label update, so the label shows the remaining
			// balance.
			MainStage.game.consumeGold(this.itemId);
			MainStage.game.saveGold();
			MainStage.getGoldText().setText(String.valueOf(MainStage.game.gold));
			this.stage.ginfoGroup.remove();
			if(this.kind == 1) {
				this.stage.colorLock[this.index].setVisible(false);
				this.stage.colorPrice[this.index].setVisible(false);
				this.stage.colorPriceLabel[this.index].setVisible(false);
				// Setting 1 at this index in colorsClock goes with hiding the lock and price. The
				// equipped color is stored 1-based, so index 0 becomes color 1.
				this.stage.carEntity.colorsClock.set(this.index, 1);
				this.stage.selectedImage.setVisible(true);
				this.stage.carEntity.color = this.index + 1;
				this.stage.selectedImage
					.setPosition(this.stage.color[this.index].getCenterX() - 30f, 350f);
				CarHelper.setCarMaterial(MyGame.playerCar, this.stage.carEntity.color);
			}
			else if(this.kind == 2) {
				this.stage.wheelLock[this.index].setVisible(false);
				this.stage.wheelPrice[this.index].setVisible(false);
				this.stage.wheelPriceLabel[this.index].setVisible(false);
				this.stage.carEntity.wheelsClock.set(this.index, 1);
				this.stage.selectedImage.setVisible(true);
				this.stage.carEntity.wheel = this.index + 1;
				// Wheel slots are 68 units apart starting at x = 298, so index 2 puts the marker
				// at 434.
				this.stage.selectedImage.setPosition(this.index * 68 + 298, 350f);
				CarHelper.setWheelMaterial(MyGame.playerCar, this.stage.carEntity.wheel);
			}
			else if(this.kind == 3) {
				this.stage.carEntity.upSpeed();
				this.stage.speedText.setText(String.valueOf(this.stage.carEntity.speed));
				// Bar width is speed / 5 * 6.25, so speed 40 gives 8 * 6.25 = 50. The end image is
				// then placed that width to the right of TARGET_WIDTH - 436.
				this.stage.speedImage
					.setSize((float) (this.stage.carEntity.speed / 5 * 6.25), 16f);
				this.stage.speedEndImage
					.setPosition(MyGame.TARGET_WIDTH - 436f + 
							this.stage.speedImage.getWidth(), 
							MyGame.TARGET_HEIGHT - 413f);
			}
			else if(this.kind == 4) {
				this.stage.carEntity.upHandling();
				this.stage.handlingText.setText(String.valueOf(this.stage.carEntity.handling));
				// Uses the same bar scale as speed, one row lower. The y offsets 413, 437 and 461
				// are each 24 apart.
				this.stage.handlingImage
					.setSize((float) (this.stage.carEntity.handling / 5 * 6.25), 16f);
				this.stage.handlingEndImage
					.setPosition(MyGame.TARGET_WIDTH
							- 436f + this.stage.handlingImage.getWidth(), 
							MyGame.TARGET_HEIGHT - 437f);
			}
			else if(this.kind == 5) {
				this.stage.carEntity.upBraking();
				this.stage.brakingText.setText(String.valueOf(this.stage.carEntity.braking));
				this.stage.brakingImage
					.setSize((float) (this.stage.carEntity.braking / 5 * 6.25), 16f);
				this.stage.brakingEndImage
					.setPosition(MyGame.TARGET_WIDTH
							- 436f + this.stage.brakingImage.getWidth(), 
							MyGame.TARGET_HEIGHT - 461f);
			}
			else if(this.kind == 6) {
				// Setting clocked to 0 goes with hiding the lock, buy button and price. Play is
				// enabled, and resetSelect refreshes the selection.
				this.stage.carEntity.clocked = 0;
				this.stage.carLock.setVisible(false);
				this.stage.carBuy.setVisible(false);
				this.stage.carPrice.setVisible(false);
				this.stage.play.setDisabled(false);
				this.stage.resetSelect();
			}
			else if(this.kind == 7) {
				// Theme index 3 unlocks snow, and any other index unlocks desert. Each is stored
				// as 1 in gamePreferences and flushed at once.
				if(this.index == 3) {
					this.stage.snowTheme.setDisabled(false);
					this.stage.gamePreferences.putInteger("snow", 1);
					this.stage.gamePreferences.flush();
				}
				else {
					this.stage.desertTheme.setDisabled(false);
					this.stage.gamePreferences.putInteger("desert", 1);
					this.stage.gamePreferences.flush();
				}
			}

			// writeJson runs for every affordable purchase, after the branch has changed the car
			// entity.
			this.stage.writeJson();
		}
		else {
			MainStage.game.getRequestHandler().showMessage("Not Enough Cash ...");
			this.stage.ginfoGroup.remove();
			this.stage.getFreeCash();
		}

		super.clicked(event, x, y);
	}
}
