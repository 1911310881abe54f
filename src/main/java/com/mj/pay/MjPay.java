/*
 * Builds a fixed catalogue of PayBean purchase points, picks PayConfig.PayType from the mobile
 * type that AppUtils reports, starts background AppTasks and sends purchase requests to a
 * PaySDKZssk instance. Pay stores the chosen bean in the static CURRENTPAYBEAN before calling the
 * SDK. PaySDKZssk.pay reads that bean's codes and price, and PayBase.PayResult later reports the
 * same bean to the listener. The lifecycle, exit and more-game calls are forwarded to the same SDK
 * object.
 */
package com.mj.pay;

import android.app.Activity;

import com.mj.log.AppTask;
import com.mj.log.AppUtils;

import java.util.ArrayList;

public class MjPay {

	private AppTask mConnectNetTask;
	
	/**
	 * Only one purchase is tracked at a time; each Pay call overwrites this before any SDK work.
	 */
	public static PayBean CURRENTPAYBEAN;

	private static final String TAG = "MjPay";

	private PaySDKZssk m_paySDK;

	private Activity gContext;
	private AppUtils mAppUtils;

	/**
	 * Beans are added so that list index matches payID, 0 through 13, but lookups still search by
	 * payID.
	 */
	public ArrayList<PayBean> payBeans = new ArrayList<PayBean>();

	public PayBean payBean1;
	public PayBean payBean2;
	public PayBean payBean3;
	public PayBean payBean4;
	public PayBean payBean5;
	public PayBean payBean6;
	public PayBean payBean8;
	public PayBean payBean9;
	public PayBean payBean12;
	public PayBean payBean13;
	public PayBean payBean14;

	public PayBean payBean10;// 礼包
	public PayBean payBean11; // help 切水果帮助
	public PayBean payBean7; // exitDialog

	public MjPay(Activity context) {
		gContext = context;

		// Argument order is ID, name, price, SKY, MM, Reserved1, Reserved2, Reserved3. PaySDKZssk
		// sends MM, Reserved1 and Reserved2 as paycode_yd, paycode_dx and paycode_lt, so payBean1
		// sends "5141494", "001" and "001", and its price "600" becomes 600.
		payBean1 = new PayBean("0", "鲜果盛宴", "600", "放出水果加农，开启鲜果盛宴",
				"006059845002", "5141494", "001", "001");
		payBean2 = new PayBean("1", "时间沙漏", "600", "冲关迫在眉睫，开启时间沙漏",
				"006059845003", "5141495", "002", "002");

		payBean3 = new PayBean("2", "水果刀", "1000",
				"装备水果刀，获取积分激增20%，永久使用", "006059845015", "TOOL12", "013", "003");
		payBean4 = new PayBean("3", "弹簧刀", "1000",
				"装备弹簧刀，让你酣畅淋漓的挥刀，不再受到炸弹的困扰。永久使用", "006059845016",
				"TOOL13", "014", "004");
		payBean5 = new PayBean("4", "复活", "800", "复活再战，再接再励", "006059845006",
				"5141498", "005", "005");
		payBean6 = new PayBean("5", "双倍积分", "600", "开启双倍积分", "006059845007",
				"5141499", "006", "006");
		payBean8 = new PayBean("7", "登录奖励", "600", "获得登录大礼包", "006059845008",
				"5141500", "007", "007");
		payBean9 = new PayBean("8", "暂停弹窗", "800", "再接再厉，获得神秘礼包", "006059845009",
				"5141501", "008", "008");
		payBean12 = new PayBean("11", "开启所有关卡", "1000",
				"解除全部关卡限制，开启极致鲜爽体验", "006059845017", "TOOL14", "015", "010");
		payBean13 = new PayBean("12", "礼包", "1000", "获取所以奖励", "006059845018",
				"TOOL15", "016", "012");
		// Price "1" with empty MM, Reserved1 and Reserved2 codes. Under DX or WO its payID 13
		// makes Pay report success without calling the SDK.
		payBean14 = new PayBean("13", "神秘礼包", "1", "神秘礼包来袭", "006059845014",
				"", "", "011");

		payBean10 = new PayBean("9", "礼包", "1000",
				"鲜果盛宴*5、时间沙漏*5、复活*5，永久使用水果刀、弹簧刀", "006059845018",
				"TOOL15", "016", "009");
		// This bean and payBean7 set only the SKY slot, so the codes PaySDKZssk sends would be
		// empty.
		payBean11 = new PayBean("10", "newUserHelp", "800",
				"同时切开3个以上水果，可以获得连切的额外加分", "010", "", "", "");
		payBean7 = new PayBean("6", "exitDialog", "600", "要切的水果都堆成山了，再切一会吧，获得神秘礼包", "008",
				"", "", "");
		payBeans.add(payBean1);
		payBeans.add(payBean2);
		payBeans.add(payBean3);
		payBeans.add(payBean4);
		payBeans.add(payBean5);
		payBeans.add(payBean6);
		payBeans.add(payBean7);
		payBeans.add(payBean8);
		payBeans.add(payBean9);

		payBeans.add(payBean10);
		payBeans.add(payBean11);

		payBeans.add(payBean12);
		payBeans.add(payBean13);
		payBeans.add(payBean14);

		mAppUtils = AppUtils.getInstance(context);
		// A null mobile type, or any value other than "LT" or "DX", falls through to TPAD. WO
		// equals ZH (2) and TPAD equals MM (1).
		if (mAppUtils.getPhoneUseMobileType() != null
				&& mAppUtils.getPhoneUseMobileType().equals("LT")) {
			PayConfig.PayType = PayConfig.WO;
		} else if (mAppUtils.getPhoneUseMobileType() != null
				&& mAppUtils.getPhoneUseMobileType().equals("DX")) {
			PayConfig.PayType = PayConfig.DX;
		} else {
			PayConfig.PayType = PayConfig.TPAD;
		}

		// This runs whether or not ispay is set, before any SDK exists.
		initPayConfig();

		// With ispay set, no SDK is created here and the first-install task never runs.
		if (!PayConfig.ispay) {
			initPay();
		}

	}

	private void initPay() {
		m_paySDK = new PaySDKZssk(gContext);
		firstInstall();
	}

	public void initPayConfig() {
		mConnectNetTask = new AppTask(gContext, 5, "qsg_install");
		mConnectNetTask.execute("");
	}

	public void initInstall() {
		mConnectNetTask = new AppTask(gContext, 3, "qsg_install");
		mConnectNetTask.execute("");
	}

	private void firstInstall() {

		// This method reads the flag through a new AppUtils rather than mAppUtils. When the flag
		// reads false, initInstall runs and true is stored, so later launches skip it while that
		// value persists.
		AppUtils appUtils = new AppUtils(gContext);
		boolean firInstall = appUtils
				.getBooleanValueFromSp("first_install");

		if (!firInstall) {
			initInstall();

			appUtils.commit("first_install", true);
		}

	}

	/**
	 * @param payBean
	 *            支付点
	 */
	public void Pay(PayBean payBean, IPayListener payinfo) {
		CURRENTPAYBEAN = payBean;
		if (PayConfig.ispay) {
			payinfo.paySuccess(CURRENTPAYBEAN);
		} else {
			// Integer.valueOf needs a numeric payID. For example, payBean14 (ID "13") succeeds at
			// once under DX, but goes to the SDK under TPAD.
			if ((PayConfig.PayType == PayConfig.DX || PayConfig.PayType == PayConfig.WO)
					&& Integer.valueOf(payBean.getPayID()) == 13) {
				payinfo.paySuccess(CURRENTPAYBEAN);
			} else {
				Pay(PayConfig.PayType, null, payinfo);
			}

		}
	}

	/**
	 * PayType and wperror are not read. The SDK is created on demand, so this path also works when
	 * the constructor skipped initPay.
	 */
	public void Pay(int PayType, String wperror, IPayListener payinfo) {
		if (m_paySDK == null) {
			m_paySDK = new PaySDKZssk(gContext);
		}
		m_paySDK.pay(payinfo);
	}

	public PayBean getPayBeanByPayID(int ID) {
		PayBean payBean;
		for (int i = 0; i < payBeans.size(); i++) {
			payBean = payBeans.get(i);
			// The comparison is on text, so 13 becomes "13" and matches payBean14. An ID with no
			// bean, such as 14 or -1, gives null.
			if (payBean.getPayID().equals(ID + "")) {
				return payBean;
			}
		}
		return null;
	}

	public void payOnResume() {
		// The SDK can still be null when ispay skipped initPay and no Pay has reached the SDK.
		if (null == m_paySDK) {
			return;
		}
		m_paySDK.payOnResume();
	}

	public void payOnPause() {
		if (null == m_paySDK) {
			return;
		}
		m_paySDK.payOnPause();
	}

	public void ExitGame() {
		// There is no null check here, so an SDK must already exist. The result comes back through
		// PaySDKZssk's exit callback.
		m_paySDK.exitGame();
	}

	public void showMoreGame() {
		m_paySDK.showMoreGame();
	}

}
