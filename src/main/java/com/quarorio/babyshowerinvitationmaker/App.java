package com.quarorio.babyshowerinvitationmaker;

import base.BaseApplication;

import network.AnalyticsTracker;

import startup.AppSetup;

import requests.QueueFactory;
import requests.TextRequest;

public class App extends BaseApplication {
	public static App instance;
	public AnalyticsTracker requestQueue;

	public final void addToRequestQueue(TextRequest request, String tag) {
		request.setTag(tag);
		// The queue is created on the first request rather than in onCreate, and every later
		// request reuses it.
		if (requestQueue == null)
			requestQueue = QueueFactory.newQueue(getApplicationContext());
		requestQueue.add(request);
	}
	public static synchronized App getInstance() {
		return instance;
	}
	@Override public final void onCreate() {
		super.onCreate();
		// getInstance returns null until this line has run.
		instance = this;
		AppSetup.configure();
	}
}
