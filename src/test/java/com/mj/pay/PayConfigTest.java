/*
 * Plain JUnit checks, without Robolectric, of the static PayConfig switches: charge type names by
 * PayType, and which server answer changes PayType. Each test sets PayType itself, and restore
 * puts ZH back afterwards.
 */
package com.mj.pay;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class PayConfigTest {

	@After
	public void restore() {
		PayConfig.PayType = PayConfig.ZH;
	}

	@Test
	public void chargeTypeFollowsPayType() {
		PayConfig.PayType = PayConfig.TPAD;
		assertEquals("tpad", PayConfig.getChargeType());
		assertEquals("tpad", PayConfig.getErrorChargeType());
		// Both WO and DX give an empty string for either charge type.
		for (int type : new int[] { PayConfig.WO, PayConfig.DX }) {
			PayConfig.PayType = type;
			assertEquals("", PayConfig.getChargeType());
			assertEquals("", PayConfig.getErrorChargeType());
		}
	}

	@Test
	public void changePaySdkSwitchesOnTpadOnly() {
		PayConfig.PayType = PayConfig.WO;
		// null, an empty string and mm all leave WO in place. Only tpad switches PayType to TPAD.
		for (String name : new String[] { null, "", "mm" }) {
			PayConfig.ChangePaySDK(name);
			assertEquals(PayConfig.WO, PayConfig.PayType);
		}
		PayConfig.ChangePaySDK("tpad");
		assertEquals(PayConfig.TPAD, PayConfig.PayType);
	}
}
