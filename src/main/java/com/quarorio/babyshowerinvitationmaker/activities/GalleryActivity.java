/*
 * Shows the saved invitation cards in a grid, read from the stored "galleryList" object. onCreate
 * builds the views and calls onRefresh, and both onRefresh and onResume start a LoadGalleryTask.
 * That task replaces the shared galleryList field on a background thread, then installs a new
 * GalleryAdapter on the UI thread. A missing or empty list shows the empty-state text instead.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.editor.GalleryAdapter;

import com.quarorio.babyshowerinvitationmaker.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.util.AppUtils;

import app.model.CardData;

import app.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Same object as this, passed to the helpers and adapters below.
	 */
	public GalleryActivity activity;
	public KProgressHUD progressDialog;
	public SwipeRefreshLayout swipeRefresh;
	public RecyclerView recyclerView;
	public List<CardData> galleryList = new ArrayList<>();
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		activity = this;
		AppUtils.loadAd(activity);
		swipeRefresh = findViewById(R.id.swipe_refresh);
		recyclerView = findViewById(R.id.rv_gallery);
		//progress dialog
		(progressDialog = new KProgressHUD(activity)).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		progressDialog.setLabel(activity.getString(R.string.progress_wait));
		progressDialog.dimAmount = 0.5f;
		// The spinner dialog cannot be dismissed with the back key.
		progressDialog.dialog.setCancelable(false);
		progressDialog.dialog.setOnCancelListener(null);
		//swipe refresh
		swipeRefresh.setOnRefreshListener(this);
		//recycler view
		GridLayoutManager gridLayoutManager = new GridLayoutManager();
		recyclerView.setLayoutManager(gridLayoutManager);
		GalleryAdapter adapter = new GalleryAdapter(activity, galleryList);
		recyclerView.setAdapter(adapter);
		// Starts the first load with the pull-to-refresh spinner visible.
		onRefresh();
	}
	@Override public final void onRefresh() {
		swipeRefresh.setRefreshing(true);
		// Hides the empty text while a load runs; onPostExecute shows it again if nothing is
		// found.
		findViewById(R.id.tv_empty).setVisibility(View.GONE);
		new LoadGalleryTask().execute();
	}
	@Override public final void onResume() {
		super.onResume();
		// Reloads on every return to the foreground without turning on the refresh spinner, so on
		// first start this load runs after the one onCreate began.
		new LoadGalleryTask().execute();
	}
	@Override public final boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
	public final class LoadGalleryTask extends AsyncTask<String, Integer, String> {
		@Override public final void onPreExecute() {
			super.onPreExecute();
			// Starts from a fresh empty list; the current adapter keeps its own list, and the cards
			// it shows, until onPostExecute sets a new adapter.
			galleryList = new ArrayList<>();
		}
		@Override public final String doInBackground(String... params) {
			try {
				// If reading fails, galleryList stays as the empty list from onPreExecute.
				galleryList = (List<CardData>) PreferenceStore.getObject(activity, "galleryList");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override public final void onPostExecute(String result) {
			super.onPostExecute(result);
			// Stops the spinner whether or not cards were found.
			swipeRefresh.setRefreshing(false);
			// Covers both a stored null and an empty list: e.g. zero saved cards gives a fresh
			// empty list, an empty adapter and the visible empty text.
			if (galleryList == null || galleryList.size() <= 0) {
				galleryList = new ArrayList<>();
				recyclerView.setAdapter(new GalleryAdapter(activity, galleryList));
				findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
				return;
			}
			recyclerView.setAdapter(new GalleryAdapter(activity, galleryList));
			findViewById(R.id.tv_empty).setVisibility(View.GONE);
		}
		@Override public final void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	}
}
