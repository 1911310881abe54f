/*
 * Wraps one Android Context to give the rest of the program device, app, network and settings
 * details, a SharedPreferences store, debug logging, toasts, HTTP form posts and small string,
 * date and random helpers. getInstance keeps one shared instance built from the first context it
 * sees. The constructor binds the preferences file and the content resolver that the storage and
 * Settings methods then use. Most methods are independent queries. getRandom and checkCurrRandom
 * share a static list of drawn numbers, and the two Debug_ methods share a static flag that
 * setDebug sets.
 */
package com.mj.log;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    private static final String TAG = "Utils";
    /**
     * Shared instance that getInstance creates on its first call and returns on every later call.
     */
    private static AppUtils mAppUtils;
    /**
     * Preferences file picked by initSp; the getters and removeSpValueByKey read and edit this
     * object.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Editor kept from the last initSp call; the commit overloads write through it.
     */
    private SharedPreferences.Editor editor;
    private Context mContext;
    private ContentResolver resolver;
    /**
     * Off by default, so Debug_d and Debug_e print nothing until setDebug(true) is called; being
     * static, it applies to all instances.
     */
    private static boolean debug_flag = false;
	/**
	 * Numbers that getRandom has already returned in the current cycle; static, so it is shared by
	 * every caller whatever num they pass.
	 */
	private static List<Integer> randomList;
    public AppUtils(Context c){
        mContext = c;
        resolver = c.getContentResolver();
        // Binds the private preferences file "shared_file" straight away, so the commit and get
        // methods work without a separate initSp call.
        initSp("shared_file");
    }

    /**
     * Only the context passed on the first call is used; later calls ignore their argument and
     * return the same object.
     */
    public static AppUtils getInstance(Context c){
        if(null == mAppUtils){
            mAppUtils = new AppUtils(c);
        }

        return mAppUtils;
    }

    /**
     * Replaces both the preferences object and its editor, so later commits and reads go to the
     * new file; values already written to the old file stay there.
     */
    public void initSp(String file){
        sharedPreferences = mContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    public void commit(String key, String value){
        // Uses commit(), which writes to storage synchronously before returning, unlike apply().
        editor.putString(key, value).commit();
    }

    public void commit(String key, boolean value){
        editor.putBoolean(key, value).commit();
    }

    public void commit(String key, int value){
        editor.putInt(key, value).commit();
    }

    /**
     * Returns false when the key is absent, so a stored false and a missing key look the same.
     */
    public boolean getBooleanValueFromSp(String key){
        return sharedPreferences.getBoolean(key, false);

    }

    /**
     * An absent key yields the empty string, not null.
     */
    public String getStringValueFromSp(String key){
        return sharedPreferences.getString(key,"");
    }

    /**
     * An absent key yields 0.
     */
    public int getIntValueFromSp(String key){
        return sharedPreferences.getInt(key, 0);
    }
    public void removeSpValueByKey(String key){
        // Takes a fresh editor instead of the cached field; the removal is committed at once.
        sharedPreferences.edit().remove(key).commit();
    }
    
    /**
     * The parameter TAG hides the class constant, so the caller's tag is what gets logged.
     */
    public static void Debug_d(String TAG,String mes){
        if(debug_flag){
            Log.d(TAG, mes);
        }
    }
    
    public static void Debug_e(String TAG,String mes){
        if(debug_flag){
            Log.e(TAG, mes);
        }
    }
    
    public static void setDebug(boolean flag){
    	debug_flag = flag;
    }
    
    public String getPackageName(){
        // Only this method checks for a missing context; the other queries use mContext directly.
        if(null == mContext){
            return null;

        }
        return mContext.getPackageName();
    }

    public String getImsiNum(){
        TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }

    public String getImeiNum(){
        TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public String getLanguage(){
        return mContext.getResources().getConfiguration().locale.getLanguage();
    }

    public String getDensity(){
        // Builds "width*height" in pixels from the default display, e.g. 720 and 1280 give
        // "720*1280"; the metrics are fetched twice, once per side.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getPhoneScreen().widthPixels);
        buffer.append("*");
        buffer.append(getPhoneScreen().heightPixels);
        return buffer.toString();
    }

    public String getPhoneAppVersion(){
        String version = null;
        // Returns null when there is no context or the package lookup throws; the error is only
        // printed.
        if(null != mContext){
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info;
            try {
                info = pm.getPackageInfo(mContext.getPackageName(), 0);
                version = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return version;
    }

    public String getPhoneAppVersionCode(){
        String version = null;
        if(null != mContext){
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info;
            try {
                info = pm.getPackageInfo(mContext.getPackageName(), 0);
                // The integer versionCode is returned as text, e.g. 12 becomes "12"; null on
                // failure, as above.
                version = String.valueOf(info.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return version;
    }

    public DisplayMetrics getPhoneScreen(){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager WM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WM.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Reads a file from the app's assets as GBK text and joins its lines with no separator, so "a"
     * and "b" on two lines give "ab".
     */
    public String getAssetsFmValue(String filename){
        AssetManager am = mContext.getAssets();
        InputStream inputStream;
        InputStreamReader inputStreamReader = null;
        StringBuffer marketname = new StringBuffer("");
        try {
            inputStream = am.open(filename);
            try {
                inputStreamReader = new InputStreamReader(inputStream, "gbk");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            BufferedReader mReader = new BufferedReader(inputStreamReader);
            String line;
            try {
                while ((line = mReader.readLine())!=null){
                    marketname.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mReader.close();
        } catch (IOException e) {
        }

        return marketname.toString();

    }

    public String getPhoneUseMobileType(){
        String mobileType = null;
        TelephonyManager iPhoneManager=(TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);

        // If the first service lookup gives null, a second service name built from the same
        // constant is tried.
        if(iPhoneManager == null){
            iPhoneManager=(TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE+2);
        }

        // The SIM operator code is compared as text against fixed values; an empty code or any
        // unlisted code leaves the result null.
        String iNumeric = iPhoneManager.getSimOperator();

        if (iNumeric.length() > 0)
        {
            // Several codes share the label "YD"; "46001" gives "LT" and "46003" gives "DX".
            if (iNumeric.equals("46000") || iNumeric.equals("46002") || iNumeric.equals("46007"))
                mobileType = "YD";
            else if (iNumeric.equals("46001"))
                mobileType = "LT";
            else if (iNumeric.equals("46003"))
                mobileType = "DX";
        }
        return mobileType;

    }

    public String getPhoneUseNetWorkType(){
        String type = null;
        TelephonyManager telMgr = (TelephonyManager)mContext.getSystemService(
                Context.TELEPHONY_SERVICE);
        // Each listed platform network constant maps to its name; any other type, newer ones
        // included, falls to the default and yields null.
        int iNetType = telMgr.getNetworkType();
        switch (iNetType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                type = "UNKNOW";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                type = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                type = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                type = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                type = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                type = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                type = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                type = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                type = "EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                type = "EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                type = "IDEN";
                break;
            default:
                break;
        }
        return type;

    }

    /**
     * Posts params as a UTF-8 url-encoded form with 15-second connect and read timeouts, and
     * reports only the status: "success" on HTTP 200, otherwise "error" after logging the status
     * line; the response body is not read.
     */
    public String sendMessageToServerByPostFun(String destUrl,List<? extends NameValuePair> params) throws ClientProtocolException, IOException {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
        HttpConnectionParams.setSoTimeout(httpParams, 15000);

        // A new client is made per call, so its connection manager is shut down before returning.
        HttpClient client = new DefaultHttpClient(httpParams);
        HttpPost httpRequest =new HttpPost(destUrl);
        HttpEntity he = new UrlEncodedFormEntity(params,HTTP.UTF_8);
        httpRequest.setEntity(he);
        HttpResponse response = client.execute(httpRequest);
        String result = null;
        if (response.getStatusLine().getStatusCode() == 200)
        {
            result = "success";
        }else{
            Debug_e(TAG, "sendMessageToServerByPostFun() Error Response is : "+ response.getStatusLine().toString());
            result = "error";
        }
        client.getConnectionManager().shutdown();
        return result;
    }

    /**
     * Same form post as above but with 8-second timeouts; on HTTP 200 it returns the whole body
     * with line breaks dropped, and any other status returns the empty string.
     */
    public String sendMessageToServerByPost(String destUrl, List<? extends NameValuePair> params)
            throws ClientProtocolException, IOException
    {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 8000);
        HttpConnectionParams.setSoTimeout(httpParams, 8000);
        HttpClient client = new DefaultHttpClient(httpParams);
        HttpPost httpRequest = new HttpPost(destUrl);
        HttpEntity he = new UrlEncodedFormEntity(params, "UTF-8");
        httpRequest.setEntity(he);
        HttpResponse response = client.execute(httpRequest);
        StringBuilder str = new StringBuilder();
        if (response.getStatusLine().getStatusCode() == 200)
        {
            // The body is decoded with the platform's default charset.
            BufferedReader buffer = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            String s = buffer.readLine();
            while (s != null)
            {
                str.append(s);
                s = buffer.readLine();
            }
            buffer.close();
            client.getConnectionManager().shutdown();
            return str.toString();
        }
        client.getConnectionManager().shutdown();
        return "";
    }


    /**
     * Returns the empty string without any request when params is null. Otherwise the value under
     * "sdk.order" in the reply, or null when the reply lacks that key.
     */
    public String getPayTypeByServerByPost(String url,Map<String, String> params){
        String result = "";
        HttpURLConnection con = null;
        OutputStreamWriter osw = null;
        StringBuffer sb = new StringBuffer();
        // Pairs are joined as key=value&, each part encoded, and the trailing "&" is cut off before
        // sending, e.g. {a=1,b=2} becomes "a=1&b=2"; an empty map sends an empty body.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(Uri.encode(e.getKey()));
                sb.append("=");
                sb.append(Uri.encode(e.getValue()));
                sb.append("&");
            }
            Debug_e(TAG, "send_url:" + url);
            Debug_e(TAG, "send_data:" + sb.substring(0, Math.max(0, sb.length() - 1)));
            try {
                URL urlPath = new URL(url);
                con = (HttpURLConnection) urlPath.openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setUseCaches(false);
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                osw = new OutputStreamWriter(con.getOutputStream(), "UTF-8");
                // The same trimmed string that was logged is written as the request body, so the
                // last "&" is never sent.
                osw.write(sb.substring(0, Math.max(0, sb.length() - 1)));
                osw.flush();
                osw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            /**下面是读取服务返回的数据*/
            try {
                //读取配置
                Properties prop = new Properties();
                //加载读书的数据流
                prop.load(con.getInputStream());
                // Every key and value of the reply is logged, which is visible only while the
                // debug flag is on.
                Iterator<Object> it = prop.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Debug_e(TAG, key + ":" + prop.get(key));
                }
                // If anything in this try throws, result keeps its initial empty string.
                result = (String) prop.get("sdk.order");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (con != null) {
                con.disconnect();
            }
        }
        return result;

    }

    public void DisplayToast(String str){
        // A null message is ignored and no toast is shown.
        if(str!=null){
            Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
        }
    }

    public void DisplayToast(int res){
        // res must be a string resource id; mContext.getString resolves it before the short toast
        // is shown.
        Toast.makeText(mContext, mContext.getString(res), Toast.LENGTH_SHORT).show();
    }
	public boolean checkCurrRandom(int num,int checkNum){
		// Draws from getRandom, so it also advances the shared no-repeat cycle. With num 4 and
		// checkNum 2, exactly one call in each full cycle of four returns true.
		int i = getRandom(num);
		Debug_e(TAG, "checkCurrRandom random is : "+i);
		if(i == checkNum){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns a value in 0..num-1 that has not been returned since the list was last cleared.
	 * Misses are redrawn, and once num values have been used the list empties, so each run of num
	 * calls gives a permutation; e.g. num 3 may give 2, 0, 1, then start a fresh cycle.
	 */
	public int getRandom(int num){
		if(randomList == null){
			randomList = new ArrayList<Integer>();
		}
    	while(true){
    		// Checked before each draw, so the call after a full cycle clears the list first.
    		if(randomList.size()>=num){
    			randomList.clear();
    		}
	    	int random = (int)(Math.random()*num);
	    	if(!randomList.contains(random)){
	    		randomList.add(random);
	    		return random;
	    	}
    	}
    	
    }
    
    public boolean isCurrHourEqualFour(){
    	 String Hour = getCurrHour();
         boolean result = false;
         // Hour is 0–23, so this is true from 4 through 23 and false for hours 0 to 3.
         if(Integer.parseInt(Hour)>=4){
         	result = true;
         }
         return result;
    }
    public boolean isPhoneCurrWifiOpen(){
        WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;

        try{
            // An exception here leaves wifiInfo null, which is then treated as address 0.
            wifiInfo = mWifiManager.getConnectionInfo();
        }
        catch (Exception e){
        }
        int i = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        // Needs Wi-Fi switched on and a non-zero IP address from the connection info; a zero
        // address counts as not connected.
        if(mWifiManager.isWifiEnabled() && i !=0){
            return true;
        }
        return false;

    }

    /**
     * Uses the context passed in, not the stored one; true only when an active network exists and
     * reports itself available.
     */
    public boolean isPhoneCurrNetworkOpen(Context context){
        boolean result_flag = false;
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null){
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if(info !=null && info.isAvailable()){
                result_flag =  true;
            }
        }
        return result_flag;

    }

    public String getKeyFromSetting(String key){
    	// Reads from the system settings table through the resolver taken from the constructor's
    	// context.
    	return Settings.System.getString(resolver, key);
       
    }

    public void setKeyToSetting(String key, String value){
    	Settings.System.putString(resolver, key, value);
       
    }

    public void setKeyToSettingForBoolean(String key, boolean flag){
        // Booleans are stored as 1 or 0 because the settings table holds plain values.
        int setFlag = flag?1:0;
        Settings.System.putInt(resolver, key, setFlag);
        
    }

    public boolean getKeyFromSettingForBoolean(String key){
        // A missing key reads as 0 and so as false.
        return 1 == Settings.System.getInt(resolver, key, 0);
    }

    /**
     * Sorts in place into ascending numeric order and returns the same array. Every entry must
     * parse as an int, or NumberFormatException escapes. Trace ["3","1","2"]: at i=1 the 1 and 3
     * swap, giving ["1","3","2"], and at i=2 the 2 and 3 swap, giving ["1","2","3"]. A moved value
     * is rewritten from its parsed int, so "07" can come back as "7".
     */
    public String[] getOrderBySmall(String[] keys){
        int temp;
        for(int i =0;i<keys.length;i++){
            for(int j = 0;j<keys.length;j++){
                if(Integer.parseInt(keys[i])<Integer.parseInt(keys[j])){
                    temp = Integer.parseInt(keys[j]);
                    keys[j] = keys[i];
                    keys[i] = String.valueOf(temp);
                }
            }
        }
        return keys;
    }

    public String covDataStringToPkgName(String dataString){
        String pkgName = null;
        // "package:com.a.b" gives "com.a.b"; text with two or more colons gives null; text without
        // a colon is returned unchanged.
        if(dataString.contains(":")){
            String sps[] = dataString.split(":");
            if(sps.length == 2){
                pkgName = sps[1];
            }
        }else{
            pkgName = dataString;
        }
        return pkgName;
    }

    public String getPhoneAppNameByPkgName(String pkgName){
        String appName = null;
        // Walks all installed packages and returns the label of the first one with this name, or
        // null when none matches.
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        for(PackageInfo pkginfo : packages){
            if(pkgName.equals(pkginfo.packageName)){
                appName = pkginfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                break;
            }
        }
        return appName;
    }

    public String converName(String src){
        String name = "";
        if(src != null){
            // Only a value ending in "_" is cut: everything from the first "_" on is dropped, so
            // "abc_" gives "abc" and "a_b_" gives "a"; null gives "".
            if(src.endsWith("_")){
                name = src.split("_")[0];
            }else{
                name = src;
            }
        }
        return name;
    }

    public String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            // Every run of whitespace is removed, so "a b\tc\n" becomes "abc"; null gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public String getPhoneCurrentDate(){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1. The result is "year month day" with spaces
        // and no zero padding, which ifDateChanged later splits on spaces.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        return year + " " + month + " " + day;
    }

    public String getLocalMacAddress() {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // Reads the address from the current Wi-Fi connection info.
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * Same in-place exchange as getOrderBySmall with the comparison flipped, giving descending
     * numeric order, e.g. ["1","3","2"] becomes ["3","2","1"].
     */
    public String[] getOrderByBig(String[] keys){
        int temp;
        for(int i =0;i<keys.length;i++){
            for(int j = 0;j<keys.length;j++){
                if(Integer.parseInt(keys[i])>Integer.parseInt(keys[j])){
                    temp = Integer.parseInt(keys[j]);
                    keys[j] = keys[i];
                    keys[i] = String.valueOf(temp);
                }
            }
        }
        return keys;
    }

    public boolean isExistsAppByPkgName(String pkgName){
        boolean result = false;
        if(pkgName == null){
            return result;
        }
        try{
            // The lookup throws NameNotFoundException for an unknown package; that case, like a
            // null name, gives false.
            mContext.getPackageManager().getApplicationInfo(pkgName, 0);
            result = true;
        }catch(PackageManager.NameNotFoundException e){
            result = false;
        }
        return result;
    }

    public String getCurrHour(){
         Time t = new Time();
         t.setToNow(); // Get the current time
         // Hour of day in 0–23, returned as text without padding, e.g. "7".
         int hour = t.hour;
         return String.valueOf(hour);
    }

    /**
     * srcTime is expected in getPhoneCurrentDate's "year month day" form. Only the third field,
     * the day of the month, is compared, so the year and month are ignored. Null or empty input
     * gives false.
     */
    public boolean ifDateChanged(String srcTime){
        boolean result =false;
        String dst_time = getPhoneCurrentDate();
        if(srcTime != null && !srcTime.equals("") && dst_time!=null && !dst_time.equals("")){
            if(!srcTime.split(" ")[2].equals(dst_time.split(" ")[2])){
                result = true;
            }else{
                result = false;
            }
        }
        return result;
    }

    public String getChannel(){
        // Loads the resource through the class loader of the context's class, so it comes from the
        // class path rather than from assets.
        InputStream inputStream = mContext.getClass().getClassLoader().getResourceAsStream("mmiap.xml");
        XmlPullParser parser = Xml.newPullParser();
        try{
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT){
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if(name.equals("channel")){
                            // Returns the text of the first "channel" element; the finally block
                            // still closes the stream.
                            return parser.nextText();
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                if(inputStream != null) inputStream.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        // Reached when no "channel" element exists or parsing throws.
        return "";
    }

    /**
     * Maps each element name to the first non-empty text event after its start tag, read from a
     * class-path resource.
     */
    public HashMap<String, String> getQzPayInfo(String file){
        HashMap<String, String> pay = new HashMap<String, String>();
        String keyString = "";
        InputStream inputStream = mContext.getClass().getClassLoader().getResourceAsStream(file);
        XmlPullParser parser = Xml.newPullParser();
        try{
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT){
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Any start tag replaces the pending key, so only text that follows a tag
                        // with no tag in between is stored.
                        keyString = parser.getName();
                        break;
                    case XmlPullParser.TEXT:
                        if(keyString!=null && !keyString.equals("") && parser.getText()!=null && !parser.getText().equals("")){
                            pay.put(keyString, parser.getText());
                            // The key is cleared after one use, so more text events before the
                            // next tag are dropped; a repeated tag name overwrites the earlier
                            // value.
                            keyString = null;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        }catch(Exception e){
            // On a parse error the entries gathered so far are returned.
            e.printStackTrace();
        }finally{
            try{
                if(inputStream != null) inputStream.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return pay;

    }

    public String getChTypeInfo(){
        return "qz_01";
    }

    /**
     * Writes the content as GBK bytes, replacing any existing file at that path. Returns true on
     * success. Write errors give false, and only a failing close inside the catch can throw out of
     * the method.
     */
    public static boolean writeTxtFile(String content, String fileName) throws Exception {
        boolean flag = false;
        FileOutputStream o = null;
        try {
            o = new FileOutputStream(new File(fileName));
            o.write(content.getBytes("GBK"));
            o.close();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (o != null) {
                o.close();
            }
        }
        return flag;
    }

    public String getHandSetInfo() {
        // The SDK and release strings from Build.VERSION follow two fixed labels in a single
        // comma-separated string.
        String handSetInfo = "SDK鐗堟湰:" + Build.VERSION.SDK + ",绯荤粺鐗堟湰:" + Build.VERSION.RELEASE;
        return handSetInfo;
    }
}
