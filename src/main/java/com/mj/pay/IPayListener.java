package com.mj.pay;

/**
 * The game's side of a pay: PayBase reports each result here.
 */
public interface IPayListener {
	public void paySuccess(PayBean payBean);

	/**
	 * info carries the reason the pay did not succeed.
	 */
	public void payError(PayBean payBean, String info);
}
