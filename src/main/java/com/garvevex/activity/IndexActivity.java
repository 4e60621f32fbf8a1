/*
 * Index screen that shows the activity_index layout and inherits the back-key and bottom-bar
 * behaviour from BaseActivity. Each of its nine click handlers only shows the functionDeveloping
 * toast, and none of them opens another screen.
 */
package com.garvevex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class IndexActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, as the framework expects.
		setContentView(R.layout.activity_index);
	}
	
	/**
	 * Public and taking a View, as android:onClick handlers must be, so renaming one breaks any
	 * layout attribute that names it.
	 */
	public void sellhouseManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void catchhouseManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void clientManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void refreshManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void missionManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void specialcommunityManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void daydataManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void trustManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
	
	public void iwantaddManagerOnClick(View v) {
		Toast.makeText(this, R.string.functionDeveloping,
				Toast.LENGTH_SHORT).show();
	}
}
