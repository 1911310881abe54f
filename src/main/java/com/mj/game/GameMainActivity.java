/*
 * Starts the DKPlatform SDK and opens GameActivity only once the SDK reports that initialization
 * finished. initSDK registers a callback that parses the JSON response; for function code 5001 it
 * launches GameActivity and closes this activity. The back key instead runs the platform's exit
 * flow, which ends the process.
 */
package com.mj.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

public class GameMainActivity extends Activity
{
	private Activity activity;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		initSDK();
	}

	private void initSDK()
	{
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack()
		{
			@Override
			public void onResponse(String resultStr)
			{
				Log.d("GameMainActivity", resultStr);
				try
				{
					JSONObject obj = new JSONObject(resultStr);
					// 5001: SDK 初始化完成
					if (obj.getInt("function_code") == 5001)
					{
						Intent intent = new Intent(GameMainActivity.this, GameActivity.class);
						startActivity(intent);
						GameMainActivity.this.finish();
						
					}
					
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		
		// Initializes in basic SDK mode; the response arrives through initcompletelistener.
		DKPlatform.getInstance().init(GameMainActivity.this, true,
                DKPlatformSettings.SdkMode.SDK_BASIC, null, null, initcompletelistener);
	}
	
	//返回键执行的方法 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
        	DKPlatform.getInstance().bdgameExit(GameMainActivity.this, new IDKSDKCallBack(){
	             
                public void onResponse(String resultStr) {
                      Toast.makeText(activity, "\u95c1\ue0ac\u62f7\u95b8\u6220\u5124\u9416\u5815\u5e4b\u951f\ufffd", Toast.LENGTH_LONG).show();
                     GameMainActivity.this.activity.finish();
                      // Killing the process after finish ends the whole app, not just this
                      // activity.
                      android.os.Process.killProcess(android.os.Process.myPid());
                   }});
            break;
        default:
            break;
        }
        return super.onKeyDown(keyCode, event);
    } 

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
