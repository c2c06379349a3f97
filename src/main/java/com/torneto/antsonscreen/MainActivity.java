package com.torneto.antsonscreen;

import android.app.Activity;
import android.os.Bundle;

import com.torneto.antsonscreen.moreapps.MoreAppsList;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MoreAppsList.init(this, new int[] { R.id.app_1, R.id.app_2, R.id.app_3, R.id.app_4 });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// refreshes which apps are installed, e.g. after a return from the store
		MoreAppsList.showRotatingApps(this);
	}
}
