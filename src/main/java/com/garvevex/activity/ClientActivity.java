package com.garvevex.activity;

import android.os.Bundle;

/**
 * Client screen; its back-key and bottom-bar behaviour comes from BaseActivity.
 */
public class ClientActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client);
	}
}
