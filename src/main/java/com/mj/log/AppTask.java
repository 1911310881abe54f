/*
 * Builds one form from the device fields and posts it to the log server on an AsyncTask worker
 * thread, then acts on the answer on the main thread. doInBackground gathers AppInfo through
 * GetAppInfo, adds type and info, and adds the pay fields only for pay reports. Type 5 goes
 * through a separate AppUtils call that returns the server's sdk.order value, which onPostExecute
 * passes on to PayConfig. Every other type is only posted and its answer only logged.
 */
package com.mj.log;

import android.content.Context;
import android.os.AsyncTask;

import com.mj.pay.PayBean;
import com.mj.pay.PayConfig;
import com.qz.qsg2.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports to the log server (R.string.log_server_url): type 3 first install, 1 pay success and
 * 2 pay failure post the device and app fields; type 5 asks for the pay config and hands its
 * sdk.order to PayConfig.ChangePaySDK. A failed request is printed and changes nothing.
 */
public class AppTask extends AsyncTask<String, Integer, String> {
    private static final String TAG = "AppTask";
    /**
     * Used from the worker thread, both for AppUtils and for reading the server URL resource.
     */
    private Context mContext;
    private int type;
    private String info;
    /**
     * Must be non-null when type is 1 or 2, because those reports read its id, name and price. The
     * three-argument constructor leaves it null.
     */
    private PayBean payBean;

    public AppTask(Context c, int type, String info) {
        this(c, type, info, null);
    }

    public AppTask(Context c, int type, String info, PayBean payBean) {
        mContext = c;
        this.type = type;
        this.info = info;
        this.payBean = payBean;
    }

    @Override
    protected String doInBackground(String... args) {
        AppUtils appUtils = AppUtils.getInstance(mContext);
        AppInfo appInfo = new GetAppInfo(mContext, appUtils).getAllInfo();
        // A LinkedHashMap keeps insertion order, so the fields are sent in the order they are put
        // here, both as the map for type 5 and as the pair list built from it.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("appName", appInfo.getAppName());
        params.put("packageName", appInfo.getPackageName());
        params.put("versionName", appInfo.getVersionName());
        params.put("versionCode", appInfo.getVersionCode());
        params.put("appType", appInfo.getAppType());
        params.put("imei", appInfo.getImei());
        params.put("imsi", appInfo.getImsi());
        params.put("mac", appInfo.getMac());
        params.put("language", appInfo.getLanguage());
        params.put("mobileType", appInfo.getMobileType());
        params.put("netType", appInfo.getNetType());
        params.put("desity", appInfo.getDesity());
        params.put("phoneModle", appInfo.getPhoneModle());
        params.put("phoneAndroidType", appInfo.getPhoneAndroidType());
        params.put("chType", appInfo.getChType());
        params.put("coType", appInfo.getCoType());
        params.put("type", String.valueOf(type));
        params.put("info", info);
        // Example: for type 1 chargeType comes from getChargeType, and for type 2 from
        // getErrorChargeType. PayConfigTest shows both give tpad when PayType is TPAD and an empty
        // string for WO or DX.
        if (type == 1 || type == 2) {
            params.put("payId", payBean.getPayID());
            params.put("payName", payBean.getPayName());
            params.put("payPrice", payBean.getPayPrice());
            params.put("chargeType", type == 1 ? PayConfig.getChargeType() : PayConfig.getErrorChargeType());
        }
        String url = mContext.getString(R.string.log_server_url);
        try {
            // AppUtilsTest shows this call returns the sdk.order value from the answer body, for
            // example tpad from a=1 and sdk.order=tpad, or null when the body has no such line.
            if (type == 5) {
                return appUtils.getPayTypeByServerByPost(url, params);
            }
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
            }
            // AppUtilsTest shows this call returns success for status 200 and error for status
            // 500.
            return appUtils.sendMessageToServerByPostFun(url, pairs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A request that throws leaves null. onPostExecute still runs with that null, and for type
        // 5 ChangePaySDK(null) leaves PayType as it was, as PayConfigTest shows.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        AppUtils.Debug_d(TAG, "type " + type + " answered " + result);
        if (type == 5) {
            PayConfig.ChangePaySDK(result);
        }
    }
}
