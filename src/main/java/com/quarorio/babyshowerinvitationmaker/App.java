/*
 * Holds the process-wide application object: onCreate stores it in a static field for getInstance
 * and runs AppSetup, and addToRequestQueue tags Volley requests, creating the queue on first use.
 */
package com.quarorio.babyshowerinvitationmaker;

import base.BaseApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import startup.AppSetup;

public class App extends BaseApplication {
	public static App instance;
	public RequestQueue requestQueue;

	public final void addToRequestQueue(StringRequest request, String tag) {
		// The tag lets a screen cancel its own requests together.
		request.setTag(tag);
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		requestQueue.add(request);
	}
	public static synchronized App getInstance() {
		return instance;
	}
	@Override public final void onCreate() {
		super.onCreate();
		instance = this;
		AppSetup.configure();
	}
}
