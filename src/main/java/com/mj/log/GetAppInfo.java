/*
 * Builds one AppInfo record describing this app and device by asking AppUtils for each value and
 * adding fixed type strings. The caller supplies the context and the AppUtils instance; getAllInfo
 * then fills a fresh record on each call, with no state kept between calls.
 */
package com.mj.log;

import android.content.Context;
import android.os.Build;

import com.qz.qsg2.R;

public class GetAppInfo {
    private Context mContext;
    private AppUtils mAppUtils;
    public GetAppInfo(Context c,AppUtils appUtils){
        mContext = c;
        mAppUtils = appUtils;
    }

    public AppInfo getAllInfo(){
        AppInfo mAppInfo = new AppInfo();
        // The app name comes from the string resource, not from the package manager.
        mAppInfo.setAppName(mContext.getString(R.string.app_name));
        mAppInfo.setPackageName(mAppUtils.getPackageName());
        mAppInfo.setVersionName(mAppUtils.getPhoneAppVersion());
        mAppInfo.setVersionCode(mAppUtils.getPhoneAppVersionCode());
        mAppInfo.setAppType("game_qsg_jj");
        mAppInfo.setImei(mAppUtils.getImeiNum());
        mAppInfo.setImsi(mAppUtils.getImsiNum());
        mAppInfo.setMac(mAppUtils.getLocalMacAddress());
        mAppInfo.setLanguage(mAppUtils.getLanguage());
        mAppInfo.setMobileType(mAppUtils.getPhoneUseMobileType());
        // Reports "WIFI" while a Wi-Fi connection has an address, otherwise the cellular type
        // name, which can be null.
        if(mAppUtils.isPhoneCurrWifiOpen()){
            mAppInfo.setNetType("WIFI");
        }else{
            mAppInfo.setNetType(mAppUtils.getPhoneUseNetWorkType());
        }
        mAppInfo.setDesity(mAppUtils.getDensity());
        // Spaces in the model name become underscores, e.g. "ABC 12" gives "ABC_12".
        String phoneModel = Build.MODEL.replace(" ", "_");
        mAppInfo.setPhoneModle(phoneModel);
        mAppInfo.setPhoneAndroidType(mAppUtils.getHandSetInfo());
        String pack = mAppUtils.getPackageName();
        // Takes the last dot-separated part of the package name, e.g. "com.example.game" gives
        // "zssk_game". A name with no dot is used whole.
        String ch = pack.substring(pack.lastIndexOf(".")+1);
        mAppInfo.setChType("zssk_"+ch);
        mAppInfo.setCoType("CPS");
        return mAppInfo;
    }
    
}
