/*
 * Runs the invitation editor screen. A frame image comes either from a URL, for a new card, or
 * from a saved gallery entry, and the frame's file name picks a photo template that is inflated
 * over it. The user then adds image and text stickers on a StickerView. Picked gallery images pass
 * through a square UCrop step and return as a Drawable that either fills the template photo or
 * becomes a new sticker, depending on replacingImage. Many public fields are shared with listener
 * classes that receive this activity. Saving runs SaveInvitationTask, which packs everything into
 * the CardData, stores the gallery list and opens ViewActivity.
 */
package com.quarorio.babyshowerinvitationmaker.activities;


import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AddTextClickListener;
import app.listeners.ApplyTextClickListener;
import app.listeners.BackgroundSelectListener;
import app.listeners.ColorChangeListener;
import app.listeners.ColorSelectListener;
import app.listeners.ConfirmSaveListener;
import app.listeners.DatePickerClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.DismissOnlyListener;
import app.listeners.DrawableSaveRunnable;
import app.listeners.EditDataLoader;
import app.listeners.EditImageDialogListener;
import app.listeners.ExitDialogListener;
import app.listeners.FontChangeListener;
import app.listeners.FontPreviewLoader;
import app.listeners.FontSelectListener;
import app.listeners.RadioSelectionListener;
import app.listeners.SaveClickListener;
import app.listeners.ScheduleDialogListener;
import app.listeners.StickerActionListener;
import app.listeners.TextLabelListener;
import app.listeners.TimePickerClickListener;
import app.listeners.ToolbarClickListener;

import app.editor.ColorAdapter;
import app.editor.FontAdapter;
import app.editor.QuoteAdapter;
import app.editor.StickerAdapter;
import app.editor.TextureAdapter;

import app.model.CardData;
import app.model.ImageItemData;
import app.model.TextItemData;

import app.picker.OptionPicker;

import app.stickers.BaseSticker;
import app.stickers.ImageSticker;
import app.stickers.TextSticker;

import app.storage.PreferenceStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.quarorio.babyshowerinvitationmaker.App;
import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.views.ZoomImageView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;


import com.android.volley.RequestQueue;

/**
 * Handles the five toolbar buttons itself through onClick; every other control is wired to a
 * separate listener class that is given this activity and reads or writes its public fields.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Spinner shown while a frame loads and while saving; set up in onCreate as not cancelable, so
     * it closes only when code dismisses it.
     */
    public KProgressHUD progressDialog;
    public StickerView stickerView;
    public RecyclerView stickerRecycler;
    public RelativeLayout inflateLayout;
    /**
     * Photo slot inside the inflated template; it is reassigned each time inflateTemplate builds a
     * view and stays unchanged when no template matches.
     */
    public ZoomImageView photoView;
    /**
     * Shows the frame image; SaveInvitationTask reads its drawable back as a BitmapDrawable to
     * store the frame bytes.
     */
    public ImageView frameView;

    /**
     * Card being edited; replaced by the stored entry when the screen opens on an existing gallery
     * item.
     */
    public CardData invitation = new CardData();
    public String imageUrl = "";
    /**
     * Position of the card in the stored gallery list, or -1 for a new card; on save, a value
     * other than -1 makes the old entry get removed first.
     */
    public int galleryIndex = -1;
    /**
     * Decides where a cropped image goes: true puts it into the template photo, false adds it as a
     * new image sticker.
     */
    public boolean replacingImage = false;

    /**
     * Self-reference set at the start of onCreate; methods and listeners use it as the Context, so
     * it must be set before any of them run.
     */
    public EditActivity activity;
    /**
     * Rebuilt from the sticker view on every save and then assigned to the card as its image
     * items.
     */
    public List<ImageItemData> imageStickers = new ArrayList<>();
    public List<TextItemData> textStickers = new ArrayList<>();
    /**
     * Stickers the schedule dialog works on; showScheduleDialog gives all three fresh empty
     * stickers on each call before the one being edited replaces its own.
     */
    public TextSticker venueSticker, dateSticker, timeSticker;
    public int selectedIndex = 0;
    /**
     * When true, the save button starts saving at once instead of first asking whether to add
     * date, time and venue.
     */
    public boolean canSaveDirectly = false;
    public Bitmap previewBitmap = null;

    /**
     * Opens the system chooser for any image type with request code 1, which onActivityResult
     * sends on to the crop step.
     */
    public final void pickImage()
    {
        Intent intent;
        intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    /**
     * Rebuilds the template area from invitation.code in two steps: the string is mapped to a
     * group index, then the index to one of six stub layouts. For example, code "46" gives index 5
     * and view_stub_1, "60" gives 19 and view_stub_3, and "88" gives 20 and view_stub_6. Any other
     * code leaves index at -1 and shows no template.
     */
    public final void inflateTemplate()
    {
        String code;
        int index, layoutId;
        View view;
        LayoutInflater inflater;
        // Clearing first means a changed template never stacks on the previous one.
        inflateLayout.removeAllViews();
        code = this.invitation.code;
        index = -1;
        // map the template code to the layout group it uses
        switch (code.hashCode())
        {
            // Case labels are the String hash codes of the codes compared below, for example "41"
            // is 52 × 31 + 49 = 1661. The equals check is still needed because different strings
            // can share a hash.
            case 1722:
                if (code.equals("60"))
                {
                    index = 19;
                    break;
                }
                break;
            case 1818:
                if (code.equals("93"))
                {
                    index = 24;
                    break;
                }
                break;
            case 1817:
                if (code.equals("92"))
                {
                    index = 23;
                    break;
                }
                break;
            case 1815:
                if (code.equals("90"))
                {
                    index = 22;
                    break;
                }
                break;
            case 1793:
                if (code.equals("89"))
                {
                    index = 21;
                    break;
                }
                break;
            case 1792:
                if (code.equals("88"))
                {
                    index = 20;
                    break;
                }
                break;
            case 1700:
                if (code.equals("59"))
                {
                    index = 18;
                    break;
                }
                break;
            case 1699:
                if (code.equals("58"))
                {
                    index = 17;
                    break;
                }
                break;
            case 1698:
                if (code.equals("57"))
                {
                    index = 16;
                    break;
                }
                break;
            case 1697:
                if (code.equals("56"))
                {
                    index = 15;
                    break;
                }
                break;
            case 1696:
                if (code.equals("55"))
                {
                    index = 14;
                    break;
                }
                break;
            case 1695:
                if (code.equals("54"))
                {
                    index = 13;
                    break;
                }
                break;
            case 1694:
                if (code.equals("53"))
                {
                    index = 12;
                    break;
                }
                break;
            case 1693:
                if (code.equals("52"))
                {
                    index = 11;
                    break;
                }
                break;
            case 1692:
                if (code.equals("51"))
                {
                    index = 10;
                    break;
                }
                break;
            case 1691:
                if (code.equals("50"))
                {
                    index = 9;
                    break;
                }
                break;
            case 1669:
                if (code.equals("49"))
                {
                    index = 8;
                    break;
                }
                break;
            case 1668:
                if (code.equals("48"))
                {
                    index = 7;
                    break;
                }
                break;
            case 1667:
                if (code.equals("47"))
                {
                    index = 6;
                    break;
                }
                break;
            case 1666:
                if (code.equals("46"))
                {
                    index = 5;
                    break;
                }
                break;
            case 1665:
                if (code.equals("45"))
                {
                    index = 4;
                    break;
                }
                break;
            case 1664:
                if (code.equals("44"))
                {
                    index = 3;
                    break;
                }
                break;
            case 1663:
                if (code.equals("43"))
                {
                    index = 2;
                    break;
                }
                break;
            case 1662:
                if (code.equals("42"))
                {
                    index = 1;
                    break;
                }
                break;
            case 1661:
                if (code.equals("41"))
                {
                    index = 0;
                    break;
                }
                break;
        }
        // These stay null and 0 when no case matches, so the inflate step below is skipped.
        inflater = null;
        layoutId = 0;
        view = null;
        switch (index)
        {
            case 0:
            case 1:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 18:
                inflater = this.getLayoutInflater();
                layoutId = R.layout.view_stub_1;
                break;
            case 2:
            case 3:
            case 13:
                inflater = this.getLayoutInflater();
                layoutId = R.layout.view_stub_5;
                break;
            case 4:
            case 7:
            case 8:
            case 21:
            case 24:
                inflater = this.getLayoutInflater();
                layoutId = R.layout.view_stub_2;
                break;
            case 6:
            case 14:
            case 17:
                inflater = this.getLayoutInflater();
                layoutId = R.layout.view_stub_3;
                break;
            case 19:
            case 22:
                inflater = this.getLayoutInflater();
                layoutId = R.layout.view_stub_3;
                break;
            case 16:
            case 23:
                inflater = this.getLayoutInflater();
                layoutId = R.layout.view_stub_4;
                break;
            case 20:
                inflater = this.getLayoutInflater();
                layoutId = R.layout.view_stub_6;
                break;
            default:
                inflateLayout.removeAllViews();
                break;
        }
        if (inflater != null)
        {
            // Inflating with the container as parent but attachToRoot false applies the
            // container's layout params, and the view is then added once by hand.
            view = inflater.inflate(layoutId, inflateLayout, false);
            inflateLayout.addView(view);
        }
        // With no template view there is no photo slot, so the stored photo is dropped and
        // will not be saved with the card.
        if (view != null)
        {
            photoView = view.findViewById(R.id.photo_view);
            // Must follow the photoView assignment, because the chosen listener is set on this
            // view.
            updatePhotoClickListener();
            if (invitation.getPhotoBitmap() != null)
            {
                // Restores a saved photo together with its pan and zoom, taken from the nine
                // matrix values stored when the card was last saved.
                photoView.setImageBitmap(invitation.getPhotoBitmap());
                Matrix matrix = new Matrix();
                matrix.setValues(invitation.matrixValues);
                photoView.setImageMatrix(matrix);
                photoView.invalidate();
            }
        }
        else
        {
            invitation.photoBytes = null;
        }
    }

    /**
     * Sends results by request code. 1 is a picked image, which is cropped to a 1:1 square of at
     * most 512 × 512 pixels. 2 carries a frame URL in the "url" extra, which reloads the frame.
     * The UCrop code loads the cropped file as a Drawable into EditSaveHandler. Cancelled or
     * failed results are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK)
        {
            return;
        }
        if(requestCode != 1)
        {
            if(requestCode == 2)
            {
                this.imageUrl = data.getStringExtra("url");
                loadImageFromUrl();
                return;
            }
            if(requestCode == UCrop.REQUEST_CROP)
            {
                RequestManager requestManager = Glide.with(activity);
                Uri output = UCrop.getOutput(data);
                RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide,
                        requestManager, Drawable.class, requestManager.context).load(output);
                EditSaveHandler target = new EditSaveHandler();
                requestBuilder.into(target, requestBuilder);
            }
            return;
        }
        // A successful pick with no data or no URI does nothing, so no crop screen opens.
        if(data != null && data.getData() != null)
            UCrop.of(data.getData(),
                    AppUtils.createTempImageUri(activity))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(512, 512)
                    .start(activity);

    }

    /**
     * Glide target for a cropped image; its use depends on the replacingImage flag set before the
     * picker was opened.
     */
    public final class EditSaveHandler extends CustomTarget<Drawable>
    {
        public final EditActivity activity = EditActivity.this;

        @Override
        public final void onResourceReady(Drawable drawable)
        {
            // When replacing, the drawable is shown at once and DrawableSaveRunnable is posted to
            // the photo view so it runs on the UI thread after the current work, once the new
            // image has been set.
            if (activity.replacingImage) {
                photoView.setImageDrawable(drawable);
                photoView.post(new DrawableSaveRunnable(this, drawable));
            } else {
                ImageSticker sticker = new ImageSticker(drawable);
                stickerView.addSticker(sticker);
            }
        }

        /**
         * Nothing to release, since the drawable is handed straight to a view or a sticker.
         */
        @Override
        public final void onLoadCleared(Drawable placeholder)
        {
        }
    }

    /**
     * A first back press only closes an open sticker tray. Otherwise a three-button dialog offers
     * Save, Exit without saving, or Cancel, which just dismisses it.
     */
    @Override
    public final void onBackPressed()
    {
        if(stickerRecycler.getVisibility() == View.VISIBLE)
        {
            stickerRecycler.setVisibility(View.GONE);
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(R.string.alert);
        // Message, icon and neutral button are written straight into the builder's params, which
        // has the same effect as the builder's setter calls.
        alert.P.mMessage = alert.P.mContext.getText(R.string.are_you_sure_you_want_to_go_back);
        alert.P.mIconId = R.drawable.ic_error_outline;
        ConfirmSaveListener save = new ConfirmSaveListener(this);
        alert.setPositiveButton(R.string.save, save);

        ExitDialogListener dialogListener = new ExitDialogListener(this);
        alert.P.mNeutralButtonText = alert.P.mContext.getText(R.string.exit);
        alert.P.mNeutralButtonListener = dialogListener;
        DismissOnlyListener okListener = new DismissOnlyListener();
        alert.setNegativeButton(R.string.cancel, okListener);
        alert.show();
    }

    @Override
    public void onClick(View view)
    {
        // Toolbar dispatch by view id; ids not listed here do nothing.
        int index = view.getId();
        if(index == R.id.iv_more)
        {
            // The two list positions, 0 for setting date and time and 1 for changing the template,
            // are what EditImageDialogListener receives as the clicked item.
            CharSequence[] items = new CharSequence[2];
            items[0] = getString(R.string.set_date_time);
            items[1] = getString(R.string.change_template);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            EditImageDialogListener dialogListener = new EditImageDialogListener(this);
            AlertController.AlertParams params = alert.P;
            params.mItems = items;
            params.mOnClickListener = dialogListener;
            alert.show();
        }

        else if(index == R.id.iv_quote)
        {
            // false opens the text dialog to add a new text sticker rather than edit the selected
            // one.
            showTextDialog(false);
        }
        else if(index == R.id.iv_sticker)
        {
            // Toggles the sticker tray and attaches a new adapter each time it opens.
            if(stickerRecycler.getVisibility() == View.VISIBLE)
            {
                stickerRecycler.setVisibility(View.GONE);
            } else {
                stickerRecycler.setVisibility(View.VISIBLE);
                stickerRecycler.setAdapter(new StickerAdapter(activity));
            }
        }
        else if(index == R.id.iv_image)
        {
            // Cleared so the picked and cropped image is added as a sticker and does not replace
            // the template photo.
            replacingImage = false;
            pickImage();
        }
        else if(index == R.id.iv_save)
        {
            // A template is shown (the container has a child) but no photo has been set, so saving
            // is blocked until one is added. Without a template, saving needs no photo.
            if(inflateLayout.getChildCount() > 0 && invitation.getPhotoBitmap() == null)
            {
                Snackbar.make(findViewById(R.id.cl_snack_bar), "Please add profile..!", Snackbar.LENGTH_LONG).show();
            } else {
                if (canSaveDirectly) {
                    new SaveInvitationTask().execute();
                    return;
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(R.string.alert);
                String msg = getResources().getString(R.string.time_date_vanue);
                alert.P.mMessage = msg;
                alert.P.mIconId = R.drawable.ic_alarm;
                // Offers to add date, time and venue first; declining goes straight to the save
                // confirmation.
                alert.setPositiveButton(R.string.ok_sure, new ScheduleDialogListener(this, 0));
                alert.setNegativeButton(R.string.no_thanks, new ConfirmSaveListener(this));
                alert.show();
            }
        }
    }

    /**
     * Sets up a full-screen editor, then takes one of two paths. With no galleryIndex extra it
     * loads the frame from the "url" extra. Otherwise it reads the stored card, rebuilds its
     * template and frame, and posts EditDataLoader so the saved stickers are restored once the
     * sticker view has been laid out.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        setContentView(R.layout.activity_edit);

        activity = this;
        AppUtils.loadAd(this);

        // Read before either load path below, which both depend on these two values.
        galleryIndex = getIntent().getIntExtra("galleryIndex", -1);
        imageUrl = getIntent().getStringExtra("url");

        (progressDialog = new KProgressHUD(this)).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.dimAmount = 0.5f;
        progressDialog.setLabel(getString(R.string.please_wait));
        progressDialog.dialog.setCancelable(false);
        progressDialog.dialog.setOnCancelListener(null);

        stickerView = findViewById(R.id.sticker_view);
        frameView = findViewById(R.id.iv_frame);
        stickerRecycler = findViewById(R.id.rv_sticker);
        inflateLayout = findViewById(R.id.rl_inflate);

        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.iv_quote).setOnClickListener(this);
        findViewById(R.id.iv_sticker).setOnClickListener(this);
        findViewById(R.id.iv_image).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);

        // Unlocked so stickers can be moved, and constrained so they stay inside the view's
        // bounds.
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
        stickerView.onStickerOperationListener = new StickerActionListener(this);

        if(galleryIndex == -1)
            loadImageFromUrl();
        else {
            progressDialog.show();
            try {
                // The stored gallery list is read fresh and indexed directly; any failure, such as
                // a bad index, is printed and the activity is finished.
                invitation = (CardData) ((List) PreferenceStore.getObject(activity, "galleryList")).get(galleryIndex);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            inflateTemplate();
            RequestManager requestManager = Glide.with(activity);
            byte[] bytes = invitation.frameBytes;
            RequestBuilder requestBuilder = requestManager.load(bytes);
            // The frame comes from the stored PNG bytes and not from a URL; a 20%-size thumbnail
            // shows first.
            requestBuilder.thumbnail(0.2f).into(frameView);
            stickerView.post(new EditDataLoader(this));
        }
    }

    /**
     * Cancels pending Volley requests tagged "EditActivity" in the app-wide queue so none finish
     * after the screen is gone; the queue may not exist yet.
     */
    @Override
    public final void onDestroy()
    {
        RequestQueue requestQueue = App.getInstance().requestQueue;
        if(requestQueue != null)
            requestQueue.cancelAll("EditActivity");
        super.onDestroy();
    }

    /**
     * Loads the frame at imageUrl into frameView, showing a 20%-size thumbnail first. On success
     * it derives the template code from the URL and inflates the matching template. On failure it
     * shows the error message in a snackbar. The spinner is dismissed on both paths.
     */
    public final void loadImageFromUrl()
    {
        progressDialog.show();
        RequestManager requestManager = Glide.with(activity);
        String str = imageUrl;
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide,
                requestManager, Drawable.class, requestManager.context).load(str);
        RequestListener<Drawable> drawableCallback = new RequestListener<Drawable>()
        {
            @Override
            public final void onResourceReady(Drawable drawable)
            {
                progressDialog.dismiss();

                // the template code is the file name of the URL without leading zeros
                CardData cardData = invitation;
                // For example ".../045.png" gives "045" and then "45", which inflateTemplate maps
                // to index 4 and view_stub_2.
                String str = imageUrl;
                // Takes the URL's last path segment without its extension, for example
                // ".../007.png" gives "007" and then "7". With no dot in the segment, it runs to
                // the end. The lookahead keeps one zero, so "000" becomes "0" and not an empty code.
                cardData.code = str.substring(
                        str.lastIndexOf('/') + 1,
                        str.lastIndexOf('.') <= str.lastIndexOf('/')
                                ? str.length() : str.lastIndexOf('.'))
                        .replaceFirst("^0+(?!$)", "");
                inflateTemplate();
            }

            @Override
            public final void onLoadFailed(GlideException e)
            {
                progressDialog.dismiss();
                Snackbar.make(findViewById(R.id.cl_snack_bar), e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        };

        requestBuilder.thumbnail(0.2f).listener(drawableCallback).into(frameView);
    }

    /**
     * Builds the text sticker dialog with a text field and four pickers: quotes, fonts, colors and
     * textures. Each picker is wrapped in an OptionPicker whose listener changes the text field.
     * With isEdit true, the selected sticker must be a TextSticker, and its text, color or shader,
     * and font are copied in first. Set passes the same flag on to AddTextClickListener.
     */
    public final void showTextDialog(boolean isEdit)
    {
        final AlertDialog dialog;
        View inflated;
        inflated = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_text_sticker, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mView = inflated;
        // Not cancelable, so back and outside touches do nothing; only the cancel and set buttons
        // close it.
        alertParams.mCancelable = false;
        dialog = builder.create();
        EditText text = (EditText) inflated.findViewById(R.id.edtText);
        RecyclerView recy = (RecyclerView) inflated.findViewById(R.id.rcvQuotes);
        recy.setAdapter(new QuoteAdapter());
        RecyclerView recyclerView = (RecyclerView) inflated.findViewById(R.id.rcvFonts);
        FontAdapter fontAdapter = new FontAdapter(activity);
        recyclerView.setAdapter(fontAdapter);
        RecyclerView colorRecycler = (RecyclerView) inflated.findViewById(R.id.rcvColors);
        final ColorAdapter colorAdapter = new ColorAdapter();
        colorRecycler.setAdapter(colorAdapter);
        RecyclerView textureRecycler = (RecyclerView) inflated.findViewById(R.id.rcvTexture);
        final TextureAdapter textureAdapter = new TextureAdapter(activity);
        textureRecycler.setAdapter(textureAdapter);
        // The shared preview bitmap is cleared so each dialog starts without a leftover value from
        // an earlier one.
        previewBitmap = null;
        if (isEdit) {
            TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
            text.setText(sticker.text);
            // A sticker drawn with a shader, such as a texture, keeps that shader on the field
            // instead of a plain color; textColor is a color resource id, resolved through
            // ContextCompat.
            if (sticker.paint.getShader() == null) {
                text.getPaint().setShader(null);
                text.setTextColor(ContextCompat.getColor(activity, sticker.textColor));
            } else {
                text.getPaint().setShader(sticker.paint.getShader());
            }
            String fontPath = sticker.fontPath;
            // A sticker with no font path keeps the field's default typeface.
            if (fontPath != null && !TextUtils.isEmpty(fontPath)) {
                Typeface createFromAsset = Typeface.createFromAsset(activity.getAssets(), sticker.fontPath);
                text.setTypeface(createFromAsset);
            }
        }

        recy.addOnItemTouchListener(new OptionPicker(activity, new TextLabelListener(text)));
        recyclerView.addOnItemTouchListener(new OptionPicker(activity, new FontSelectListener(this, fontAdapter, text)));
        colorRecycler.addOnItemTouchListener(new OptionPicker(activity, new ColorSelectListener(this, text, colorAdapter)));

        textureRecycler.addOnItemTouchListener(new OptionPicker(activity, new BackgroundSelectListener(this, textureAdapter, text)));

        inflated.findViewById(R.id.fabCancel).setOnClickListener(new DialogDismissClickListener(dialog));
        inflated.findViewById(R.id.fabSet).setOnClickListener(new AddTextClickListener(this, text, isEdit,
                colorAdapter, fontAdapter, dialog));
        dialog.show();
    }

    /**
     * Builds the date, time and venue dialog. index picks the section when editing: 0 is venue, 1
     * is time, 2 is date. In edit mode every section, radio button and picker button is hidden
     * first, then only the chosen one is shown again and bound to the selected sticker. Font,
     * color and texture changes go to the field of whichever radio button is checked.
     */
    public final void showScheduleDialog(int index, boolean isEdit)
    {

        AlertDialog.Builder builder;
        final AlertDialog dialog;
        View inflated = LayoutInflater.from(activity).inflate(R.layout.dialog_schedule_invitation, null);

        // Fresh empty stickers are made on every call, so a new schedule never reuses stickers
        // from an earlier dialog.
        venueSticker = new TextSticker(activity);
        venueSticker.text = "";
        dateSticker = new TextSticker(activity);
        dateSticker.text = "";
        timeSticker = new TextSticker(activity);
        timeSticker.text = "";
        builder = new AlertDialog.Builder(activity);
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mView = inflated;
        alertParams.mCancelable = false;
        dialog = builder.create();

        TextInputEditText edtVenue = (TextInputEditText) inflated.findViewById(R.id.edtVenue);
        CardView cdvDate = (CardView) inflated.findViewById(R.id.cdvDate);
        CardView cdvTime = (CardView) inflated.findViewById(R.id.cdvTime);
        CardView cdvVenue = (CardView) inflated.findViewById(R.id.cdvVenue);
        TextView txtDate = (TextView) inflated.findViewById(R.id.txtDate);
        TextView txtTime = (TextView) inflated.findViewById(R.id.txtTime);
        RadioGroup radioGroup = (RadioGroup) inflated.findViewById(R.id.radioGroup);
        RadioButton rbVenue = (RadioButton) inflated.findViewById(R.id.rbVenue);
        RadioButton rbTime = (RadioButton) inflated.findViewById(R.id.rbTime);
        RadioButton rbDate = (RadioButton) inflated.findViewById(R.id.rbDate);

        radioGroup.setOnCheckedChangeListener(new RadioSelectionListener(this, cdvDate, cdvTime, cdvVenue));
        if(isEdit)
        {
            // editing a single sticker: only its own section stays visible
            cdvVenue.setVisibility(View.GONE);
            cdvTime.setVisibility(View.GONE);
            cdvDate.setVisibility(View.GONE);
            inflated.findViewById(R.id.fabDate).setVisibility(View.INVISIBLE);
            inflated.findViewById(R.id.fabTime).setVisibility(View.INVISIBLE);

            rbVenue.setVisibility(View.GONE);
            rbVenue.setChecked(false);
            rbTime.setVisibility(View.GONE);
            rbTime.setChecked(false);
            rbDate.setVisibility(View.GONE);
            rbDate.setChecked(false);

            if(index == 0)
            {
                venueSticker = (TextSticker) stickerView.getCurrentSticker();
                cdvVenue.setVisibility(View.VISIBLE);
                // The venue sticker's text carries a "Venue : " prefix; it is stripped here so
                // only the venue name is edited.
                edtVenue.setText(venueSticker.text.replace("Venue : ", ""));
                rbVenue.setVisibility(View.VISIBLE);
                rbVenue.setChecked(true);

            } else if(index == 1)
            {
                timeSticker = (TextSticker) stickerView.getCurrentSticker();
                cdvTime.setVisibility(View.VISIBLE);
                txtTime.setText(timeSticker.text);
                inflated.findViewById(R.id.fabTime).setVisibility(View.VISIBLE);
                rbTime.setVisibility(View.VISIBLE);
                rbTime.setChecked(true);

            } else if(index == 2)
            {
                dateSticker = (TextSticker) stickerView.getCurrentSticker();
                cdvDate.setVisibility(View.VISIBLE);
                txtDate.setText(dateSticker.text);
                inflated.findViewById(R.id.fabDate).setVisibility(View.VISIBLE);
                rbDate.setVisibility(View.VISIBLE);
                rbDate.setChecked(true);
            }
        }

        RecyclerView fontRecycler = (RecyclerView) inflated.findViewById(R.id.rcvFonts);
        final FontAdapter fontAdapter2 = new FontAdapter(activity);
        fontRecycler.setAdapter(fontAdapter2);
        fontRecycler.addOnItemTouchListener(new OptionPicker(activity, new FontChangeListener(this, fontAdapter2, radioGroup,
                txtTime, txtDate, edtVenue
        )));

        RecyclerView colorRecycler2 = (RecyclerView) inflated.findViewById(R.id.rcvColors);
        ColorAdapter colorAdapter2 = new ColorAdapter();
        colorRecycler2.setAdapter(colorAdapter2);
        colorRecycler2.addOnItemTouchListener(new OptionPicker(activity, new ColorChangeListener(
                this, radioGroup, txtTime, txtDate, edtVenue
        )));

        RecyclerView textureRecycler2 = (RecyclerView) inflated.findViewById(R.id.rcvTexture);
        TextureAdapter textureAdapter2 = new TextureAdapter(activity);
        textureRecycler2.setAdapter(textureAdapter2);
        textureRecycler2.addOnItemTouchListener(new OptionPicker(activity, new FontPreviewLoader(this,
                textureAdapter2, radioGroup, txtTime, txtDate, edtVenue)));

        // Date, time and submit handlers get the shared views and the isEdit/index pair, so submit
        // knows whether to update one sticker or add new ones.
        inflated.findViewById(R.id.fabDate).setOnClickListener(new DatePickerClickListener(this, txtDate, cdvDate, inflated));
        inflated.findViewById(R.id.fabTime).setOnClickListener(new TimePickerClickListener(this, txtTime, cdvTime, inflated));
        inflated.findViewById(R.id.fabSubmit).setOnClickListener(new ApplyTextClickListener(this, isEdit, index,
                edtVenue, txtTime, txtDate, dialog));
        dialog.show();
    }

    /**
     * Chooses what tapping the template photo does: with no photo yet it opens SaveClickListener,
     * and once a photo exists it opens ToolbarClickListener with 0. Call it again whenever the
     * photo changes so the tap action matches.
     */
    public final void updatePhotoClickListener()
    {
        if(invitation.getPhotoBitmap() == null)
        {
            photoView.setOnClickListener(new SaveClickListener(this));
        } else {
            photoView.setOnClickListener(new ToolbarClickListener(this, 0));
        }
    }

    /**
     * Saves the card. The pre and post steps run on the UI thread, and the packing work runs on a
     * background thread. Every exit path dismisses the spinner.
     */
    public final class SaveInvitationTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            stickerRecycler.setVisibility(View.GONE);
        }

        @Override
        public final Void doInBackground(Void... voids)
        {
            // Both lists are rebuilt from scratch, so stickers deleted since the last save are
            // dropped.
            imageStickers = new ArrayList<>();
            textStickers = new ArrayList<>();

            // Walks the stickers in list order, so the saved order matches the drawing order.
            // Stickers that are neither image nor text stickers are skipped.
            List<BaseSticker> stickers = stickerView.getStickersList();
            for (int i = 0; i < stickers.size(); i++)
            {
                if (stickers.get(i) instanceof ImageSticker)
                {
                    ImageSticker sticker = (ImageSticker) stickers.get(i);
                    ImageItemData item = new ImageItemData();
                    // Matrix.getValues writes nine floats, so matrixValues must hold at least nine
                    // entries.
                    sticker.matrix.getValues(item.matrixValues);

                    Bitmap bitmap = ((BitmapDrawable) sticker.drawable).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect; the full sticker
                    // bitmap is stored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    item.bitmapBytes = stream.toByteArray();

                    item.offsetX = sticker.offsetX;
                    item.offsetY = sticker.offsetY;
                    imageStickers.add(item);
                } else if (stickers.get(i) instanceof TextSticker) {
                    TextSticker sticker = (TextSticker) stickers.get(i);
                    TextItemData item = new TextItemData();
                    sticker.matrix.getValues(item.matrixValues);
                    item.color = sticker.textColor;

                    Bitmap bitmap = sticker.textBitmap;
                    byte[] bytes = null;

                    // A text sticker with no cached bitmap is stored with null bytes and keeps
                    // only its text, font and color.
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        bytes = stream.toByteArray();
                    }

                    item.bitmapBytes = bytes;
                    item.offsetX = sticker.offsetX;
                    item.offsetY = sticker.offsetY;
                    item.fontPath = sticker.fontPath;
                    item.text = sticker.text;
                    textStickers.add(item);
                }
            }

            // The lists are assigned by reference, so the card holds the same lists built above.
            invitation.imageItems = imageStickers;
            invitation.textItems = textStickers;

            // render the sticker view into the preview image
            StickerView stickerView2 = activity.stickerView;
            // Clearing the handled sticker before drawing keeps the render from showing a sticker
            // as selected.
            stickerView2.handlingSticker = null;
            // The preview is exactly the sticker view's current pixel size.
            Bitmap createBitmap = Bitmap.createBitmap(stickerView2.getWidth(),
                    stickerView2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            stickerView2.draw(canvas);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            createBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            invitation.imageBytes = stream.toByteArray();

            CardData cardData = invitation;
            // The frame is read back from what frameView currently shows, which must be a
            // BitmapDrawable.
            Drawable drawable = frameView.getDrawable();
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            cardData.frameBytes = outStream.toByteArray();

            // The photo's pan and zoom are saved only when a photo exists; inflateTemplate applies
            // them again on reload.
            if(invitation.getPhotoBitmap() != null)
            {
                CardData cardData1 = invitation;
                photoView.getImageMatrix().getValues(cardData1.matrixValues);
            }

            List<CardData> galleryList = new ArrayList<>();
            try {
                galleryList = (List<CardData>) PreferenceStore.getObject(activity, "galleryList");
            } catch (Exception e) {
                progressDialog.dismiss();
                e.printStackTrace();
                // An unreadable gallery is not saved over; nothing is stored and the editor stays.
                if (!(e instanceof NoSuchElementException)) return null;
            }
            // A missing gallery starts a fresh list.
            if(galleryList == null)
                galleryList = new ArrayList<>();

            // an edited invitation replaces its old entry
            if(galleryIndex != -1)
                galleryList.remove(galleryIndex);

            galleryList.add(invitation);

            try {
                PreferenceStore.putObject(activity, "galleryList", galleryList);
                progressDialog.dismiss();
                Intent i = new Intent(activity, ViewActivity.class);
                // size - 1 is always the card just appended, whether it is new or edited.
                i.putExtra("galleryIndex", galleryList.size() - 1);
                startActivity(i);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
            return null;
        }

        /**
         * Dismisses again on the UI thread; this is harmless when the background step already did
         * it.
         */
        @Override
        public final void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            progressDialog.dismiss();
        }

        @Override
        public final void onCancelled()
        {
            super.onCancelled();
            progressDialog.dismiss();
        }

        /**
         * Covers cancellation as well, so the spinner is never left showing.
         */
        @Override
        public final void onCancelled(Void result)
        {
            super.onCancelled(result);
            progressDialog.dismiss();
        }
    }

}
