/*
 * Runs the photo editing screen, where the picture from AppConstants.editedBitmap sits in a
 * container that also takes stickers and text, and the finished result is exported. Tab buttons
 * all go through onClick: adjust and rotate open other screens with request codes 2 and 1, and
 * onActivityResult then redraws the picture, while the effect and sticker tabs show horizontal
 * lists and the text tab builds a dialog. Item and button clicks go to separate listener classes,
 * which reach this screen's views and state through the static helpers at the end, and
 * setStickerInEdit keeps at most one sticker in edit mode through currentSticker. Next draws the
 * container into a bitmap, trims transparent borders, writes a JPEG whose path goes into
 * AppConstants.savedPath, and opens the share screen. initViews must run before resetTabColors or
 * showBottomBar, because both use the labels and lists it looks up.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.e_2;
import c.c.b.a.a.l;

import app.editor.listeners.AddTextClickListener;
import app.editor.listeners.AlignToggleListener;
import app.editor.listeners.AppConstants;
import app.editor.listeners.DismissClickListener;
import app.editor.listeners.EditorAdCallback;
import app.editor.listeners.FilterItemClickListener;
import app.editor.listeners.OpenFontListClickListener;
import app.editor.listeners.OpenColorListClickListener;
import app.editor.listeners.FontSelectListener;
import app.editor.listeners.ShadowToggleListener;
import app.editor.listeners.ShowKeyboardClickListener;
import app.editor.listeners.StickerAddClickListener;
import app.editor.listeners.StickerDeselectListener;
import app.editor.listeners.TextWatcherListener;
import app.editor.listeners.ViewTouchVisibilityListener;

import app.editor.adapters.EffectAdapter;
import app.editor.adapters.FontListAdapter;
import app.editor.adapters.StickerAdapter;
import app.editor.models.EffectItem;
import app.editor.views.EditableViewCallback;
import app.editor.views.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.grantland.widget.AutofitTextView;

import photo.editor.potrairmodehdcamera.video.maker.R;
import photo.editor.potrairmodehdcamera.video.maker.Views.HorizontalListView;

public class Activity_PhotoEditing extends AppCompatActivity implements View.OnClickListener {

    /**
     * Written and read only through setCachedBitmap and getCachedBitmap, which the listener
     * classes call.
     */
    public Bitmap cachedBitmap;
    /**
     * Stored by setSelectedStickerId and read by getSelectedStickerId; this class itself never
     * reads it.
     */
    public Integer selectedStickerId;
    public ArrayList<EffectItem> effectItems;
    public ImageView doneButton;
    public LinearLayout bottomLayout;
    public HorizontalListView stickerList;
    public ImageView nextButton;
    public ImageView backButton;
    public ImageView textButton;
    public ImageView stickerButton;
    public RelativeLayout imageContainer;
    public ImageView effectButton;
    public ImageView adjustButton;
    public ImageView rotateButton;
    public TextView adjustLabel, rotateLabel;
    public TextView textLabel;
    public TextView stickerLabel;
    public TextView effectLabel;
    /**
     * Static, so it is shared by every instance; onCreate copies it from
     * AppConstants.editedBitmap, and onActivityResult shows whatever it holds at that moment.
     */
    public static Bitmap editedBitmap;
    public ImageView originalImageView;
    public ImageView compareButton;
    public HorizontalListView effectList;
    public EditText textInput;
    public AutofitTextView previewText;
    public EffectAdapter effectAdapter;
    public StickerAdapter stickerAdapter;
    public Dialog textDialog;
    public ImageView closeButton;
    public ImageView alignButton;
    public ImageView shadowButton;
    public RecyclerView fontRecycler;
    public String[] fontNames;
    public ImageView fontButton;
    /**
     * The sticker or text view now in edit mode, or null; setStickerInEdit and setTextInEdit
     * switch the previous one off before replacing it.
     */
    public StickerView currentSticker;
    public ImageView colorButton;
    /**
     * Twenty hex colour strings that listeners get through getColors; each must be a form
     * Color.parseColor accepts, because applyTextStyle passes them to it.
     */
    public String[] colors = new String[]{"#ffffff", "#000000", "#e60012", "#499157", "#f44444", "#d38f23", "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55", "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00"};
    public ImageView changeTextButton;
    public ImageView compareImageView;
    /**
     * capturedBitmap and canvas are static and are overwritten by each captureView call.
     */
    public static Bitmap capturedBitmap;
    public static Canvas canvas;
    /**
     * Exposed only through getViewList; nothing in this class adds to it.
     */
    public ArrayList<View> viewArrayList = new ArrayList<>();

    /**
     * Built with this activity at construction, and onClick casts it to StickerDeselectListener,
     * so it must stay that type or every tab click throws ClassCastException.
     */
    public EditableViewCallback editableViewCallback = new StickerDeselectListener(this);

    /**
     * Drawable ids for the sticker list, refilled by initViews, which clears it first so a
     * repeated call does not duplicate entries.
     */
    public ArrayList<Integer> stickerList_ids = new ArrayList<>();


    public l interstitialAd;

    public void loadInterstitialAd() {
        e_2 adRequest = new e_2.a_2().a();

        interstitialAd.a.a(adRequest.a);
    }

    public void showInterstitialAd() {
        if (interstitialAd.a())
            interstitialAd.a.c();
    }

    @Override
    public void onBackPressed() {
        // The two names are compared as references, so Back only reaches the default handling when
        // both fields point at the same String object; otherwise the press does nothing.
        if (AppConstants.artFolderName == AppConstants.cameraFolderName) {
            super.onBackPressed();
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; returns null if there are none
    public Bitmap trimBitmap(Bitmap bitmap) {
        // left and top start past the last column and row, and right and bottom start at -1, so
        // the first visible pixel sets all four bounds.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Shifting right by 24 and masking with 0xFF gives the alpha channel; any alpha
                // above zero counts as content.
                if (((pixel >> 24) & 0xFF) > 0) {
                    if (x < left)
                        left = x;
                    if (x > right)
                        right = x;
                    if (y < top)
                        top = y;
                    if (y > bottom)
                        bottom = y;
                }
            }
        }
        // If no pixel had alpha, right stays -1 and is below left. Example: on a 4x3 bitmap with
        // visible pixels only at (1,0) and (2,2), the bounds are left 1, right 2, top 0, bottom 2,
        // and the crop is 2 wide and 3 high starting at (1,0).
        if (right < left || bottom < top)
            return null;
        return Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
    }


    @Override
    public void onClick(View view) {
        // Each tab case first resets all labels to white and clears the sticker selection, then
        // highlights only its own label.
        switch (view.getId()) {
            case R.id.iv_Adjust:
                resetTabColors();
                // showBottomBar hides both lists, so it must run before effectList is made visible
                // below, or the list would be hidden again straight away.
                showBottomBar();
                ((StickerDeselectListener) editableViewCallback).clearSelection();
                adjustLabel.setTextColor(getResources().getColor(R.color.custom_main));

                Intent intent;
                intent = new Intent(this, Activity_PhotoAdjust.class);
                // Request code 2 falls in the 1 to 10 range that onActivityResult handles by
                // redrawing the picture.
                startActivityForResult(intent, 2);

                break;
            case R.id.iv_Rotate:
                resetTabColors();
                ((StickerDeselectListener) editableViewCallback).clearSelection();
                rotateLabel.setTextColor(getResources().getColor(R.color.custom_main));

                Intent intent2 = new Intent(this, Activity_PhotoRotate.class);
                // Request code 1 returns to the same redraw path in onActivityResult; this tab
                // does not call showBottomBar, so the bottom bar and lists keep their current
                // visibility.
                startActivityForResult(intent2, 1);

                break;
            case R.id.iv_Effact:
                resetTabColors();
                showBottomBar();
                ((StickerDeselectListener) editableViewCallback).clearSelection();
                effectLabel.setTextColor(getResources().getColor(R.color.custom_main));

                effectList.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_Text:
                resetTabColors();
                textLabel.setTextColor(getResources().getColor(R.color.custom_main));
                ((StickerDeselectListener) editableViewCallback).clearSelection();
                showBottomBar();

                // A new dialog and new listeners are made on every click, so the fields below
                // always point at the views of the latest dialog.
                textDialog = new Dialog(this);
                textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                textDialog.setContentView(R.layout.text_dialog);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textInput = textDialog.findViewById(R.id.edtext);
                previewText = textDialog.findViewById(R.id.afltext);
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
                textInput.setTypeface(font);

                textInput.addTextChangedListener(new TextWatcherListener(this));

                fontRecycler = textDialog.findViewById(R.id.rvtext);

                changeTextButton = textDialog.findViewById(R.id.ivchangetext);
                changeTextButton.setOnClickListener(new ShowKeyboardClickListener(this));
                fontButton = textDialog.findViewById(R.id.ivchangefont);
                fontButton.setOnClickListener(new OpenFontListClickListener(this));
                colorButton = textDialog.findViewById(R.id.ivchangecolor);
                colorButton.setOnClickListener(new OpenColorListClickListener(this));
                shadowButton = textDialog.findViewById(R.id.ivcircle);
                // These tags are each button's starting state; the same views are reachable
                // through getShadowButton and getAlignButton.
                shadowButton.setTag(0);
                shadowButton.setOnClickListener(new ShadowToggleListener(this));
                alignButton = textDialog.findViewById(R.id.ivalign);
                alignButton.setTag(1);
                alignButton.setOnClickListener(new AlignToggleListener(this));
                closeButton = textDialog.findViewById(R.id.close);
                closeButton.setOnClickListener(new DismissClickListener(this));
                doneButton = textDialog.findViewById(R.id.done);
                // Drawing cache is turned on for the preview text before the done listener is
                // attached.
                previewText.setDrawingCacheEnabled(true);
                doneButton.setOnClickListener(new AddTextClickListener(this));
                textDialog.show();
                // The window attributes are copied so that only width and height change to full
                // screen while the other settings stay as they were.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = textDialog.getWindow();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);


                break;
            case R.id.iv_Sticker:
                resetTabColors();
                ((StickerDeselectListener) editableViewCallback).clearSelection();
                stickerLabel.setTextColor(getResources().getColor(R.color.custom_main));

                ((StickerDeselectListener) editableViewCallback).clearSelection();
                showBottomBar();
                stickerList.setVisibility(View.VISIBLE);
                break;

            case R.id.editing_Back:
                finish();
                break;

            case R.id.editing_Next:
                View content = imageContainer;
                StickerView sticker = currentSticker;
                // The sticker is taken out of edit mode before drawing, so the capture shows it in
                // its normal state.
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                // The capture size is the container's current size, so the container must already
                // be laid out; Bitmap.createBitmap throws if either size is zero.
                int w = content.getWidth();
                int h = content.getHeight();
                Bitmap capture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // this creates a MUTABLE bitmap
                Canvas canvas = new Canvas(capture);
                content.draw(canvas);
                // If the capture is fully transparent this is null. compress then throws inside
                // saveImageInCache's try, and the catch clears savedPath.
                AppConstants.previewBitmap = trimBitmap(capture);
                saveImageInCache(AppConstants.previewBitmap);
                // saveImageInCache sets savedPath to null when writing fails, so this check keeps
                // the user on this screen with a message.
                if (AppConstants.savedPath == null) {
                    Toast.makeText(this, "Error: Failed to save file", Toast.LENGTH_LONG).show();
                    break;
                }
                startActivity(new Intent(getApplicationContext(), Activity_PhotoShare.class));
                // The share screen is started before this screen finishes, and the selection is
                // cleared last, after finish has been called.
                showInterstitialAd();
                finish();
                ((StickerDeselectListener) editableViewCallback).clearSelection();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_editing);
        // When the two names are different objects, initViews runs here and again below; each run
        // looks up the views again and rebuilds both lists and their adapters.
        if (AppConstants.artFolderName != AppConstants.cameraFolderName)
            initViews();
        // initViews sets originalImageView from this static field, so the copy from AppConstants
        // must come before the call that follows.
        editedBitmap = AppConstants.editedBitmap;
        initViews();

        b.b.a.x.g.b(this, getResources().getString(R.string.app_id));

        interstitialAd = new l(this);
        interstitialAd.a(getString(R.string.Intrestial));

        interstitialAd.a(new EditorAdCallback(this));



        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.a.a(adRequest.a);

        // Clears the highlight initViews put on the rotate label, so every tab label starts out
        // white.
        resetTabColors();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void initViews() {
        nextButton = findViewById(R.id.editing_Next);
        nextButton.setOnClickListener(this);

        backButton = findViewById(R.id.editing_Back);
        backButton.setOnClickListener(this);

        imageContainer = findViewById(R.id.fl_Image_Container);

        originalImageView = findViewById(R.id.iv_Original_Image);

        // originalImageView and compareImageView both receive the same starting bitmap; compare
        // touches go to ViewTouchVisibilityListener.
        originalImageView.setImageBitmap(editedBitmap);

        compareImageView = findViewById(R.id.iv_CompareImage);

        compareImageView.setImageBitmap(AppConstants.editedBitmap);

        compareButton = findViewById(R.id.iv_Compare);

        compareButton.setOnTouchListener(new ViewTouchVisibilityListener(this));

        adjustLabel = findViewById(R.id.tt_Adjust);
        rotateLabel = findViewById(R.id.tt_rotate);
        effectLabel = findViewById(R.id.tt_Effact);
        textLabel = findViewById(R.id.tt_Text);
        stickerLabel = findViewById(R.id.tt_Sticker);

        stickerButton = findViewById(R.id.iv_Sticker);
        stickerButton.setOnClickListener(this);
        textButton = findViewById(R.id.iv_Text);
        textButton.setOnClickListener(this);
        effectButton = findViewById(R.id.iv_Effact);
        effectButton.setOnClickListener(this);
        adjustButton = findViewById(R.id.iv_Adjust);
        adjustButton.setOnClickListener(this);
        rotateButton = findViewById(R.id.iv_Rotate);
        rotateButton.setOnClickListener(this);

        rotateLabel.setTextColor(getResources().getColor(R.color.custom_main));

        effectList = findViewById(R.id.hori_effect);

        // Nineteen entries, each built from the same drawable; FilterItemClickListener handles the
        // item clicks.
        effectItems = new ArrayList<>();

        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));
        effectItems.add(new EffectItem(R.drawable.image_1));


        effectAdapter = new EffectAdapter(this, effectItems);
        effectList.setAdapter(effectAdapter);

        effectList.setOnItemClickListener(new FilterItemClickListener(this));


        stickerList = findViewById(R.id.hori_sticker);
        stickerList_ids.clear();
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00001));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00002));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00003));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00004));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00005));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00006));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00007));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00008));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00009));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00010));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00011));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00012));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00013));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00014));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00015));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00016));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00017));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00018));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00019));
        stickerList_ids.add(Integer.valueOf(R.drawable.sticker_00020));

        // The sticker list is looked up a second time, returning the same view, before its adapter
        // is set.
        stickerList = findViewById(R.id.hori_sticker);
        stickerAdapter = new StickerAdapter(this, stickerList_ids);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new StickerAddClickListener(this));
    }

    public final void loadFontList() {
        try {
            // If listing throws, fontNames keeps its earlier value, which is null when it has
            // never been set, and then the adapter is not rebuilt.
            fontNames = getAssets().list("fonts");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        if (fontNames != null) {
            // Each name is turned into an asset path, for example Roboto-Light.ttf becomes
            // fonts/Roboto-Light.ttf, which is the form applyTextStyle passes to
            // Typeface.createFromAsset.
            for (int i = 0; i < fontNames.length; i++)
                fontNames[i] = new StringBuilder().append("fonts/").append(fontNames[i]).toString();
            FontListAdapter fontListAdapter = new FontListAdapter(this.fontNames, this);
            // fontRecycler is only set when the text dialog is built, so this method must run
            // after the text tab has been opened.
            fontRecycler.setAdapter(fontListAdapter);
            fontListAdapter.itemClickListener = new FontSelectListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is never looked at; only the request code decides what happens.
        switch (requestCode) {
            // 111 is passed upward as RESULT_OK, then this screen closes.
            case 111:
                setResult(RESULT_OK);
                finish();
                return;
            case 10:
            case 9:
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
                // Codes 1 to 10 all redraw the picture from the static editedBitmap and not from
                // the returned Intent.
                originalImageView.setImageBitmap(editedBitmap);
                return;
            default:
                return;
        }
    }

    public static Bitmap captureView(View view) {
        // A view that has not been measured is measured and laid out at the origin with its own
        // measured size; a view that has been measured keeps its current bounds, and its current
        // size sets the bitmap size.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            // The result lives in the static capturedBitmap and canvas, so each call replaces the
            // previous capture. A measured width or height of zero makes createBitmap throw.
            capturedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(capturedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            capturedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(capturedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        // The view draws into the new canvas, and the returned bitmap is the same object that the
        // static field holds.
        view.draw(canvas);
        return capturedBitmap;
    }

    public void saveImageInCache(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File storageDir = Environment.getExternalStorageDirectory();
        File dir = new File(storageDir.getAbsolutePath() +
                "/" + AppConstants.cameraDisplayName);
        dir.mkdirs();
        // The name follows yyyyMMdd_HHmmss, fifteen characters plus .jpg, so two saves within the
        // same second use the same file, and the second one overwrites the first.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date()) + ".jpg";
        File file = new File(dir, fileName);
        file.renameTo(file);
        String path = "file://"
                + storageDir.getAbsolutePath() + "/" + AppConstants.cameraDisplayName + "/" + fileName;
        // savedPath is set before anything is written, and Next reads it after this method returns
        // to decide whether to continue.
        AppConstants.savedPath = storageDir.getAbsolutePath() + "/" + AppConstants.cameraDisplayName + "/" + fileName;

        Log.d("cache uri=", path);
        // The stream is closed on every path, also when compress throws on a null bitmap.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when encoding fails; turning that into an IOException sends
            // it to the same cleanup as a thrown error. Quality 100 is the highest JPEG quality.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG compression failed");
            }
            out.flush();
            out.close();
            // The media scan is requested only after the stream is closed, so it sees the complete
            // file. It is skipped when writing fails.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed save keeps no path and no broken file, so Next stays on this screen.
            AppConstants.savedPath = null;
            file.delete();
        }
    }

    public final void resetTabColors() {
        // Needs the labels from initViews, since calling this first would throw a
        // NullPointerException.
        adjustLabel.setTextColor(getResources().getColor(R.color.white));
        effectLabel.setTextColor(getResources().getColor(R.color.white));
        rotateLabel.setTextColor(getResources().getColor(R.color.white));
        stickerLabel.setTextColor(getResources().getColor(R.color.white));
        textLabel.setTextColor(getResources().getColor(R.color.white));
    }

    public final void showBottomBar() {
        // The bottom layout is looked up again on every call, and the bottom_top animation is
        // reapplied each time it is shown.
        bottomLayout = findViewById(R.id.ll_bottom);
        bottomLayout.setVisibility(View.VISIBLE);
        effectList.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
        bottomLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_top));

    }

    public final void applyTextStyle(String colorHex, String fontName, String text) {
        // An empty argument means leave that property unchanged, while a null one throws on
        // equals. Example: applyTextStyle("#e60012", "", "") only recolours the preview; both the
        // preview and the input field get any new text.
        if (!text.equals("")) {
            previewText.setText(text);
            textInput.setText(text);
        }
        if (!colorHex.equals(""))
            previewText.setTextColor(Color.parseColor(colorHex));
        if (!fontName.equals(""))
            previewText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
    }

    // Static helpers used by the listener classes
    public static void setStickerInEdit(Activity_PhotoEditing editing, StickerView stickerView) {
        // Turns off the previous sticker before the new one is marked, so at most one view is in
        // edit mode; stickerView must not be null.
        StickerView previous = editing.currentSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        editing.currentSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Same steps as setStickerInEdit, so text views and sticker views share the single
     * currentSticker slot.
     */
    public static void setTextInEdit(Activity_PhotoEditing editing, StickerView stickerView) {
        StickerView previous = editing.currentSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        editing.currentSticker = stickerView;
        stickerView.setInEdit(true);
    }

    public static void hideKeyboard(Activity_PhotoEditing editing) {
        View currentFocus = editing.getCurrentFocus();
        // Nothing happens when no view has focus; "input_method" is the system service name for
        // InputMethodManager.
        if (currentFocus != null) {
            ((InputMethodManager) editing.getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static Bitmap setCachedBitmap(Activity_PhotoEditing editing, Bitmap bitmap) {
        editing.cachedBitmap = bitmap;
        return bitmap;
    }

    public static StickerView getCurrentSticker(Activity_PhotoEditing editing) {
        return editing.currentSticker;
    }

    /**
     * Replaces currentSticker without turning the old one out of edit mode, unlike
     * setStickerInEdit.
     */
    public static StickerView setCurrentSticker(Activity_PhotoEditing editing, StickerView stickerView) {
        editing.currentSticker = stickerView;
        return stickerView;
    }

    public static Integer setSelectedStickerId(Activity_PhotoEditing editing, Integer position) {
        editing.selectedStickerId = position;
        return position;
    }

    public static void styleText(Activity_PhotoEditing editing, String colorHex, String fontName, String text) {
        editing.applyTextStyle(colorHex, fontName, text);
    }

    public static ImageView getCompareImageView(Activity_PhotoEditing editing) {
        return editing.compareImageView;
    }

    public static HorizontalListView getStickerList(Activity_PhotoEditing editing) {
        return editing.stickerList;
    }

    public static AutofitTextView getPreviewText(Activity_PhotoEditing editing) {
        return editing.previewText;
    }

    public static EditText getTextInput(Activity_PhotoEditing editing) {
        return editing.textInput;
    }

    /**
     * Null until the text dialog has been built once.
     */
    public static RecyclerView getFontRecycler(Activity_PhotoEditing editing) {
        return editing.fontRecycler;
    }

    /**
     * Rebuilds the font adapter every time it is called; it depends on fontRecycler as
     * loadFontList describes.
     */
    public static void showFontList(Activity_PhotoEditing editing) {
        editing.loadFontList();
    }

    public static String[] getColors(Activity_PhotoEditing editing) {
        return editing.colors;
    }

    public static ImageView getShadowButton(Activity_PhotoEditing editing) {
        return editing.shadowButton;
    }

    public static ImageView getAlignButton(Activity_PhotoEditing editing) {
        return editing.alignButton;
    }

    /**
     * Returns the latest dialog built in onClick, or null before the text tab has been opened.
     */
    public static Dialog getTextDialog(Activity_PhotoEditing editing) {
        return editing.textDialog;
    }

    public static EffectAdapter getEffectAdapter(Activity_PhotoEditing editing) {
        return editing.effectAdapter;
    }

    public static Bitmap getCachedBitmap(Activity_PhotoEditing editing) {
        return editing.cachedBitmap;
    }

    public static ImageView getOriginalImageView(Activity_PhotoEditing editing) {
        return editing.originalImageView;
    }

    public static Integer getSelectedStickerId(Activity_PhotoEditing editing) {
        return editing.selectedStickerId;
    }

    /**
     * A raw list holding Integer drawable ids in the order the sticker adapter shows them.
     */
    public static ArrayList getStickerIds(Activity_PhotoEditing editing) {
        return editing.stickerList_ids;
    }

    public static ArrayList getViewList(Activity_PhotoEditing editing) {
        return editing.viewArrayList;
    }

    /**
     * The container that Next draws and exports, including any sticker and text views placed in
     * it.
     */
    public static RelativeLayout getImageContainer(Activity_PhotoEditing editing) {
        return editing.imageContainer;
    }

}
