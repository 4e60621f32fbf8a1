/*
 * Shared base for screens: a back press shows a toast, and a second press within one second either
 * closes the activity, when it is the task root, or opens IndexActivity and closes this one. The
 * bottom-bar click handlers open IndexActivity, WebViewActivity or ClientActivity.
 */
package com.garvevex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

public class BaseActivity extends Activity {
	
	/**
	 * Time of the last warning toast, shared by both back-key branches; starting at 0 makes the
	 * first back press warn rather than exit.
	 */
	protected long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(this.isTaskRoot()) {
        		// Example: a toast at 5000 ms sets mExitTime to 5000; a press at 5600 gives 600,
        		// not above 1000, so the activity finishes.
        		if (((System.currentTimeMillis() - mExitTime) > 1000)) {
                    Toast.makeText(this, R.string.exitText,
                            Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
        	} else {
        		if (((System.currentTimeMillis() - mExitTime) > 1000)) {
                    Toast.makeText(this, R.string.exitToIndexText,
                            Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                	Intent intent = new Intent(this, IndexActivity.class);
                	startActivity(intent);
                    finish();
                }
        	}
            
            // Returning true consumes the back key instead of handing it to the default Activity
            // handling.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    public void bottomIndexOnClick(View v) {
    	// When this activity is the task root, the tap does nothing.
    	if(!this.isTaskRoot()) {
    		Intent intent = new Intent(this, IndexActivity.class);
    		startActivity(intent);
    		finish();
    	}
    }
    
    public void bottomRefreshOnClick(View v) {
    	Intent intent = new Intent(this, WebViewActivity.class);
		startActivityForResult(intent, 1);
    }
    
    public void bottomClientOnClick(View v) {
    	Intent intent = new Intent(this, ClientActivity.class);
		startActivityForResult(intent, 1);
    }
    
    public void bottomMyOnClick(View v) {
    	// Same target and request code 1 as bottomRefreshOnClick.
    	Intent intent = new Intent(this, WebViewActivity.class);
		startActivityForResult(intent, 1);
    }
}
