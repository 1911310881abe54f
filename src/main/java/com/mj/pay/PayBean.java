/*
 * Holds one purchase point: its ID, name, price stored as text, and several per-channel code
 * strings. Instances are Serializable, and identity depends only on payID through equals. MjPay
 * builds the beans, and PaySDKZssk reads the price plus the MM, Reserved1 and Reserved2 codes.
 */
package com.mj.pay;

import java.io.Serializable;

public class PayBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The fields are package-private, so classes in com.mj.pay can read and write them directly.
	 */
	String payID;
	String payName;
	/**
	 * PaySDKZssk parses this with Integer.parseInt, so it must hold digits, as "600" does.
	 */
	String payPrice;
	String payDotype;

	String payIDForWP;
	/**
	 * PaySDKZssk sends this as "paycode_yd".
	 */
	String payIDForMM;// 移动

	String payIDForSKY;

	String payIDForReserved4;
	String payIDForUUCUN;

	/**
	 * PaySDKZssk sends Reserved1 as "paycode_dx" and Reserved2 as "paycode_lt".
	 */
	String payIDForReserved1;
	String payIDForReserved2;
	String payIDForReserved3;

	String payIDForDANGLE;

	/**
	 * Every code field stays null with this constructor, and payDotype is set by neither
	 * constructor.
	 */
	public PayBean(String payID, String payName, String payPrice) {
		super();
		this.payID = payID;
		this.payName = payName;
		this.payPrice = payPrice;
	}

	/**
	 * The parameter order differs from the field order: SKY comes before MM, and Reserved4, WP,
	 * UUCUN and DANGLE are not set here.
	 */
	public PayBean(String payID, String payName, String payPrice,
			String payIDForSKY, String payIDForMM, String payIDForReserved1,
			String payIDForReserved2, String payIDForReserved3) {
		super();
		this.payID = payID;
		this.payName = payName;
		this.payPrice = payPrice;
		this.payIDForSKY = payIDForSKY;
		this.payIDForMM = payIDForMM;
		this.payIDForReserved1 = payIDForReserved1;
		this.payIDForReserved2 = payIDForReserved2;
		this.payIDForReserved3 = payIDForReserved3;
	}

	public String getPayID() {
		return payID;
	}

	public void setPayID(String payID) {
		this.payID = payID;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

	public String getPayDotype() {
		return payDotype;
	}

	public void setPayDotype(String payDotype) {
		this.payDotype = payDotype;
	}

	public String getPayIDForWP() {
		return payIDForWP;
	}

	public void setPayIDForWP(String payIDForWP) {
		this.payIDForWP = payIDForWP;
	}

	public String getPayIDForMM() {
		return payIDForMM;
	}

	public void setPayIDForMM(String payIDForMM) {
		this.payIDForMM = payIDForMM;
	}

	public String getPayIDForSKY() {
		return payIDForSKY;
	}

	public void setPayIDForSKY(String payIDForSKY) {
		this.payIDForSKY = payIDForSKY;
	}

	public String getPayIDForUUCUN() {
		return payIDForUUCUN;
	}

	public void setPayIDForUUCUN(String payIDForUUCUN) {
		this.payIDForUUCUN = payIDForUUCUN;
	}

	public String getPayIDForDANGLE() {
		return payIDForDANGLE;
	}

	public void setPayIDForDANGLE(String payIDForDANGLE) {
		this.payIDForDANGLE = payIDForDANGLE;
	}

	public String getPayIDForReserved1() {
		return payIDForReserved1;
	}

	public void setPayIDForReserved1(String payIDForReserved1) {
		this.payIDForReserved1 = payIDForReserved1;
	}

	public String getPayIDForReserved2() {
		return payIDForReserved2;
	}

	public void setPayIDForReserved2(String payIDForReserved2) {
		this.payIDForReserved2 = payIDForReserved2;
	}

	public String getPayIDForReserved3() {
		return payIDForReserved3;
	}

	public void setPayIDForReserved3(String payIDForReserved3) {
		this.payIDForReserved3 = payIDForReserved3;
	}

	public String getPayIDForReserved4() {
		return payIDForReserved4;
	}

	public void setPayIDForReserved4(String payIDForReserved4) {
		this.payIDForReserved4 = payIDForReserved4;
	}

	@Override
	public boolean equals(Object o) {

		// Any non-null argument is cast to PayBean. Two beans are equal when their payIDs match,
		// whatever their other fields hold. So MjPay's payBean10 and payBean13, which share codes
		// but have IDs "9" and "12", are not equal.
		if (null == o) {
			return false;
		}

		PayBean payBean = (PayBean) o;

		return payBean.getPayID().equals(this.getPayID());
	}

	@Override
	public String toString() {
		// payID is not part of this text.
		return "PayBean [payName=" + payName + ", payPrice=" + payPrice
				+ ", payDotype=" + payDotype + ", payIDForWP=" + payIDForWP
				+ ", payIDForMM=" + payIDForMM + ", payIDForSKY="
				+ payIDForSKY + ", payIDForUUCUN=" + payIDForUUCUN
				+ ", payIDForDANGLE=" + payIDForDANGLE
				+ ", payIDForReserved1=" + payIDForReserved1
				+ ", payIDForReserved2=" + payIDForReserved2
				+ ", payIDForReserved3=" + payIDForReserved3
				+ ", payIDForReserved4=" + payIDForReserved4 + "]";
	}
	
	

}
