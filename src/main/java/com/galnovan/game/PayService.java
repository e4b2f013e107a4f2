/*
 * Platform hook that requests payment for one product id.
 */
package com.galnovan.game;

public interface PayService {
	void pay(int productId);
}
