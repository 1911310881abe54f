/*
 * Plain holder for one pay request. Each setter stores its argument as given and each getter
 * returns the stored field, with no checking or copying.
 */
package com.dormelin.mpay.sdk;

import java.util.HashMap;

/**
 * One pay request: the product, its price and the paycode of each operator (MPayCode.PAYCODE_*).
 */
public class PayParams {
	/**
	 * The map is kept by reference, so changes the caller makes to it later show through
	 * getPaycodes.
	 */
	private HashMap<String, String> paycodes;
	private int buyNum;
	private int coinNum;
	private int price;
	private String productName;

	public HashMap<String, String> getPaycodes() {
		return paycodes;
	}

	public void setPaycodes(HashMap<String, String> paycodes) {
		this.paycodes = paycodes;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
