/*
 * Bean of device and app facts, all held as strings. GetAppInfo fills it and AppTask reads it once
 * per report, copying each field into a form field whose key matches the field name. None of the
 * accessors validate or derive a value, so whatever the collector sets is sent unchanged.
 */
package com.mj.log;

/**
 * The device and app fields that GetAppInfo collects and AppTask reports.
 */
public class AppInfo {
    /**
     * AppTask puts each field into its params map under a literal key of the same spelling,
     * including desity and phoneModle. Renaming a field or getter here therefore leaves the sent
     * key alone.
     */
    private String appName;
    private String packageName;
    private String versionName;
    /**
     * The version code is held as a string, not an int, so it reaches the form as it was set.
     */
    private String versionCode;
    private String appType;
    /**
     * A field left unset stays null, and AppTask puts that null into its params map as it is.
     */
    private String imei;
    private String imsi;
    private String mac;
    private String language;
    /**
     * AppTaskTest expects LT here when the SIM operator is 46001.
     */
    private String mobileType;
    /**
     * AppTaskTest expects the string EDGE in netType when the network type is
     * TelephonyManager.NETWORK_TYPE_EDGE.
     */
    private String netType;
    private String desity;
    private String phoneModle;
    private String phoneAndroidType;
    /**
     * AppTaskTest expects zssk_qsg2 and CPS in chType and coType for this app.
     */
    private String chType;
    private String coType;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getDesity() {
        return desity;
    }

    public void setDesity(String desity) {
        this.desity = desity;
    }

    public String getPhoneModle() {
        return phoneModle;
    }

    public void setPhoneModle(String phoneModle) {
        this.phoneModle = phoneModle;
    }

    public String getPhoneAndroidType() {
        return phoneAndroidType;
    }

    public void setPhoneAndroidType(String phoneAndroidType) {
        this.phoneAndroidType = phoneAndroidType;
    }

    public String getChType() {
        return chType;
    }

    public void setChType(String chType) {
        this.chType = chType;
    }

    public String getCoType() {
        return coType;
    }

    public void setCoType(String coType) {
        this.coType = coType;
    }
}
