/*
 * Shows invitation templates in a grid and lets the user crop an own photo to use as a background.
 * onCreate shows the cached "templateList" from PreferenceStore at once, then onRefresh asks the
 * server for the list over Volley. Those requests carry the tag "TemplateActivity", which lets
 * onDestroy cancel any that are still pending. A picked photo goes through the system chooser and
 * a UCrop crop; the cropped file is returned to the caller when the screen was opened with the
 * "pickIntent" extra, or otherwise handed to EditActivity.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.SnackbarDismissListener;
import app.listeners.TemplateListLoadListener;
import app.listeners.TemplateErrorListener;

import app.editor.TemplateAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.R;
import com.yalantis.ucrop.UCrop;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import app.storage.PreferenceStore;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import actions.SnackbarActionClickListener;

public class TemplateActivity extends AppCompatActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {
	public TemplateActivity activity;
	/**
	 * True when the caller wants a result instead of the editor; read from the "pickIntent" extra.
	 */
	public boolean pickMode = false;
	public RecyclerView recyclerView;
	public List<String> templateList = new ArrayList<>();
	public TemplateAdapter templateAdapter;
	public SwipeRefreshLayout swipeRefresh;
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template);
		activity = this;
		pickMode = getIntent().getBooleanExtra("pickIntent", false);
		AppUtils.loadAd(activity);
		swipeRefresh = findViewById(R.id.swipe_refresh);
		recyclerView = findViewById(R.id.rv_template);
		//button click listener
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(R.id.tv_template).setOnClickListener(this);
		swipeRefresh.setOnRefreshListener(this);
		//recycler view
		GridLayoutManager gridLayoutManager = new GridLayoutManager();
		recyclerView.setLayoutManager(gridLayoutManager);
		templateAdapter = new TemplateAdapter(activity);
		recyclerView.setAdapter(templateAdapter);
		//loading template list
		try {
			// If the read fails the list falls back to empty, so the grid starts blank until the
			// server answers.
			templateList = (List<String>) PreferenceStore.getObject(activity, "templateList");
		} catch (Exception e) {
			e.printStackTrace();
			templateList = new ArrayList<>();
		}
		templateAdapter.templates = templateList;
		templateAdapter.notifyDataSetChanged();
		onRefresh();
	}
	@Override public final void onRefresh() {
		boolean online = AppUtils.isNetworkConnected(activity);
		// When offline no request is sent: an indefinite snackbar offers a retry action, and the
		// spinner is turned off.
		if (!online) {
			Snackbar snackbar = Snackbar.make(findViewById(R.id.cl_snack_bar), getString(R.string.err_internet), Snackbar.LENGTH_INDEFINITE);
			String retry = getString(R.string.retry);
			SnackbarDismissListener retryListener = new SnackbarDismissListener(this, snackbar);
			Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
			// The action button shows only for a non-empty label; an empty label hides it and
			// clears its listener.
			if (!TextUtils.isEmpty(retry)) {
				snackbar.hasAction = true;
				actionView.setVisibility(View.VISIBLE);
				actionView.setText(retry);
				actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, retryListener));
			} else {
				actionView.setVisibility(View.GONE);
				actionView.setOnClickListener(null);
				snackbar.hasAction = false;
			}
			((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(Color.RED);
			snackbar.show();
			swipeRefresh.setRefreshing(false);
			return;
		}
		swipeRefresh.setRefreshing(true);
		// Responses go to TemplateListLoadListener and errors go to TemplateErrorListener, and
		// both are given this activity.
		StringRequest request = new StringRequest(Request.Method.POST,
				getString(R.string.url_template),
				new TemplateListLoadListener(this),
				new TemplateErrorListener(this));
		App.getInstance().addToRequestQueue(request, "TemplateActivity");
	}
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1:
					// Request 1 is the background chooser started from tv_template; if no URI
					// comes back there is nothing to crop.
					if (data == null || data.getData() == null) break;
					Uri destinationUri = AppUtils.createTempImageUri(activity);
					// Crops to a 640:787 aspect ratio, capped at 1280 by 1576 pixels, into a
					// temporary file; the result comes back as UCrop.REQUEST_CROP.
					UCrop.of(data.getData(), destinationUri)
							.withAspectRatio(640f, 787f)
							.withMaxResultSize(1280, 1576).start(activity);
					break;
				case UCrop.REQUEST_CROP:
					Uri imageUri = UCrop.getOutput(data);
					if (pickMode) {
						Intent intent = new Intent();
						intent.putExtra("url", "file://" + imageUri.getPath());
						setResult(Activity.RESULT_OK, intent);
					} else {
						Intent viewIntent = new Intent(activity, EditActivity.class);
						viewIntent.putExtra("url", "file://" + imageUri.getPath());
						startActivity(viewIntent);
					}
					// The screen closes in both cases.
					finish();
			}
		}
	}
	@Override public final void onDestroy() {
		RequestQueue requestQueue = App.getInstance().requestQueue;
		if (requestQueue != null)
			requestQueue.cancelAll("TemplateActivity");
		super.onDestroy();
	}
	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_close:
				onBackPressed();
				break;
			case R.id.tv_template:
				Intent pickIntent = new Intent();
				pickIntent.setType("image/*");
				pickIntent.setAction(Intent.ACTION_GET_CONTENT);
				activity.startActivityForResult(Intent.createChooser(pickIntent, "Select Background"), 1);
				break;
		}
	}
}
