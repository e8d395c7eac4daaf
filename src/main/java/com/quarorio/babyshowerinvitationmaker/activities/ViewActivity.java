/*
 * Shows one saved invitation card, chosen by the "galleryIndex" extra, and offers edit, share,
 * effects and delete. LoadInvitationTask reads the stored "galleryList" on a background thread and
 * keeps the chosen CardData in the invitation field, and its onPostExecute draws the card's image
 * bytes with Glide. DeleteInvitationTask removes that index from the same stored list and writes
 * the list back. Both tasks show the shared progressDialog and dismiss it when they finish or are
 * cancelled, and share and back show the interstitial when the interstitialAd field is set.
 */
package com.quarorio.babyshowerinvitationmaker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ViewDialogDismissListener;
import app.listeners.InterstitialLoadCallback;
import app.listeners.ShareImageTask;
import app.listeners.ToolbarClickListener;
import app.listeners.SaveConfirmListener;

import com.bumptech.glide.Glide;
import com.quarorio.babyshowerinvitationmaker.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.util.AppUtils;
import app.util.ResourceLists;

import app.editor.FilterAdapter;

import app.model.CardData;

import app.storage.PreferenceStore;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

public class ViewActivity extends AppCompatActivity implements View.OnClickListener {
	public InterstitialAd interstitialAd;
	/**
	 * Marks that the interstitial was shown for a share request.
	 */
	public boolean shareRequested = false;
	public ImageView invitationView;
	public RecyclerView effectsView;
	public KProgressHUD progressDialog;
	/**
	 * -1 means no card was given, and onCreate then finishes the screen.
	 */
	public int galleryIndex = -1;
	public CardData invitation;
	public ViewActivity activity;
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view);
		activity = this;
		galleryIndex = getIntent().getIntExtra("galleryIndex", -1);
		// finish() only schedules the close, so the rest of onCreate still runs.
		if (galleryIndex < 0)
			finish();
		AppUtils.loadAd(activity);
		// Load the interstitial.
		AdRequest adRequest = new AdRequest(new AdRequest.Builder());
		// InterstitialLoadCallback receives the load result along with this activity; nothing in
		// this class assigns interstitialAd.
		InterstitialAd.load(this, activity.getString(R.string.admob_interstitial), adRequest,
		new InterstitialLoadCallback(this));
		invitationView = findViewById(R.id.iv_invitation);
		effectsView  = findViewById(R.id.rv_effects);
		//progress
		(progressDialog = new KProgressHUD(activity)).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		progressDialog.setLabel(activity.getString(R.string.progress_wait));
		progressDialog.dimAmount = 0.5f;
		progressDialog.dialog.setCancelable(false);
		progressDialog.dialog.setOnCancelListener(null);
		//button on click
		findViewById(R.id.iv_edit).setOnClickListener(this);
		findViewById(R.id.iv_share).setOnClickListener(this);
		findViewById(R.id.iv_effect).setOnClickListener(this);
		findViewById(R.id.iv_delete).setOnClickListener(this);
		//on image click
		invitationView.setOnClickListener(new ToolbarClickListener(this, 1));
		LoadInvitationTask invitationTask = new LoadInvitationTask();
		invitationTask.execute();
	}
	@Override public void onClick(View view) {
		// Any toolbar tap hides the effects strip first; only the effect button shows it again.
		effectsView.setVisibility(View.GONE);
		switch (view.getId()) {
			case R.id.iv_edit:
				Intent intent = new Intent(activity, EditActivity.class);
				intent.putExtra("galleryIndex", galleryIndex);
				startActivity(intent);
				// The editor gets the index, not the image, and this screen closes.
				finish();
				break;
			case R.id.iv_share:
				// With an interstitial ready, share shows the ad and records the request; without
				// one it shares at once.
				if (interstitialAd != null) {
					shareRequested = true;
					interstitialAd.show(activity);
				} else {
					// Shares the bitmap currently displayed, not the stored bytes; there is none to
					// share until the card has loaded.
					if (invitationView.getDrawable() == null) break;
					Bitmap shareBitmap = ((BitmapDrawable) invitationView.getDrawable()).getBitmap();
					new ShareImageTask(this, shareBitmap).execute(new Void[0]);
				}
				break;
			case R.id.iv_effect:
				effectsView.setVisibility(View.VISIBLE);
				byte[] imageBytes = invitation.imageBytes;
				Bitmap bitmap = imageBytes == null ? null : BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
				// Filter previews use a 70 by 90 pixel copy of the stored image, not of the
				// displayed one.
				FilterAdapter adapter = new FilterAdapter(activity, Bitmap.createScaledBitmap(bitmap, 70, 90, false));
				effectsView.setAdapter(adapter);
				break;
			case R.id.iv_delete:
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(R.string.alert);
				String question = getResources().getString(R.string.delete_confirmation);
				builder.P.mMessage = question;
				builder.P.mIconId = R.drawable.ic_error_outline;
				// Yes goes to SaveConfirmListener with code 1, and No goes to
				// ViewDialogDismissListener.
				builder.setPositiveButton(R.string.yes, new SaveConfirmListener(this, 1));
				builder.setNegativeButton(R.string.no, new ViewDialogDismissListener());
				builder.show();
				break;
		}
	}
	@Override public final void onBackPressed() {
		// Back first closes an open effects strip.
		if (effectsView.getVisibility() == View.VISIBLE) {
			effectsView.setVisibility(View.GONE);
			return;
		}
		// The shared counter rises only when back actually leaves; e.g. once it is 3 and an ad is
		// loaded, back shows the ad and stays on this screen.
		int sequence = ResourceLists.sequence;
		if (sequence > 2 && interstitialAd != null) {
			interstitialAd.show(activity);
			return;
		}
		ResourceLists.sequence = ++sequence;
		super.onBackPressed();
	}

	public final class LoadInvitationTask extends AsyncTask<String, Integer, String> {
		@Override public final void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}
		@Override public final String doInBackground(String... params) {
			try {
				List<CardData> galleryList = (List<CardData>) PreferenceStore.getObject(activity, "galleryList");
				// get throws for an index past the end, and that lands in the catch just like a
				// failed read.
				invitation = galleryList.get(galleryIndex);
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			return null;
		}
		@Override public final void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// A failed read has already finished the screen; there is no card to show.
			if (invitation == null) return;
			Glide.with(activity)
					.load(invitation.imageBytes)
					.thumbnail(0.2f)
					.centerCrop().into(invitationView);
		}
		/**
		 * Cancelling the load still clears the spinner.
		 */
		@Override
		public final void onCancelled() {
			super.onCancelled();
			progressDialog.dismiss();
		}

		@Override
		public final void onCancelled(String s) {
			super.onCancelled(s);
			progressDialog.dismiss();
		}
	}
	public final class DeleteInvitationTask extends AsyncTask<String, Integer, String> {
		@Override public final void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}
		@Override public final String doInBackground(String... params) {
			try {
				List<CardData> galleryList = (List<CardData>) PreferenceStore.getObject(activity, "galleryList");
				// remove(int) drops the card at that position and shifts each later card down one
				// index.
				galleryList.remove(galleryIndex);
				// Writes the shortened list back under the same key the gallery reads.
				PreferenceStore.putObject(activity, "galleryList", galleryList);
			} catch (Exception e) {
				e.printStackTrace();
				// Not deleted: onCancelled runs in place of onPostExecute and its toast.
				cancel(false);
				finish();
			}
			return null;
		}
		@Override public final void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			Toast.makeText(activity, getString(R.string.deleted_invitation), Toast.LENGTH_SHORT).show();
			// Closes the screen after a successful delete.
			finish();
		}
		@Override
		public final void onCancelled() {
			super.onCancelled();
			progressDialog.dismiss();
		}

		@Override
		public final void onCancelled(String s) {
			super.onCancelled(s);
			progressDialog.dismiss();
		}
	}

}
