/*
 * Lets the user adjust the shared edited picture with slider panels for hue, saturation,
 * brightness, contrast, temperature, glow, lightness, vibrance and RGB. On Next it writes the
 * adjusted view back to Activity_PhotoEditing.editedBitmap. onCreate reads that static bitmap as
 * sourceBitmap, wires the tab buttons to onClick and attaches SeekChangeListener to every bar
 * except the temperature bar, which gets an AdjustSeekBarListener. Each change sent through
 * SeekChangeListener calls refreshFilters, which reruns applyAllFilters over the untouched
 * sourceBitmap and shows the last of its chained colour-matrix passes in originalImageView.
 * applyTemperature instead sets a colour filter on that view.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.b.a.x;

import c.c.b.a.a.e_2;
import c.c.b.a.a.l;
import common.ui.view.helpers.ViewHelper;

import app.editor.listeners.AppConstants;
import app.editor.listeners.AdjustSeekBarListener;
import app.editor.listeners.AdjustCallback;
import app.editor.listeners.AdjustTouchListener;
import app.editor.photo.tools.common.model.ColorEntry;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class Activity_PhotoAdjust extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout mainFrame,listPanelFrame;
    public ImageView backButton, nextButton, compareButton,compareImage, originalImageView;
    public SeekBar hueBar, brightBar, contBar, tempBar, glowBar, lightBar, vibBar, redBar, blueBar, greenBar, saturationBar;
    public LinearLayout huePanel, saturationPanel, brightPanel, contrastPanel, tempPanel, glowPanel, lightnessPanel, vibrancePanel, rgbPanel;
    public LinearLayout hueButton, saturationButton, brightButton, contrastButton, tempButton, glowButton, lightnessButton, vibranceButton, rgbButton;
    public TextView hueText, saturationText, brightText, contrastText, tempText, glowText, lightnessText, vibranceText,rgbText;
    public l interstitialAd;
    /**
     * Intermediate and final outputs of applyAllFilters. Each call replaces filteredBitmap,
     * saturatedBitmap, glowedBitmap and resultBitmap with new bitmaps sized like sourceBitmap,
     * while originalBitmap and sourceBitmap both point at the bitmap read in onCreate.
     */
    public Bitmap originalBitmap, sourceBitmap, resultBitmap, filteredBitmap, saturatedBitmap, glowedBitmap;
    /**
     * tempColorMatrix is set by applyTemperature; saturationMatrix and contrastMatrix are rebuilt
     * on every applyAllFilters call.
     */
    public ColorMatrix tempColorMatrix, saturationMatrix, contrastMatrix;
    /**
     * Index into AppConstants.temperatureColors, chosen from tempBar by applyTemperature.
     */
    public int tempIndex;
    /**
     * Last RGB bar readings, refreshed on each applyAllFilters call.
     */
    public int redValue, greenValue, blueValue;
    /**
     * Row-major 4x5 colour matrix kept between calls. applyAllFilters overwrites only entries 4, 9
     * and 14, the red, green and blue offsets, so the rest stays identity.
     */
    public float[] matrixValues = new float[] {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        // The source is the static editedBitmap as it stands when this activity starts. Every
        // slider pass recomputes from it, so adjustments never stack on earlier results.
        originalBitmap = Activity_PhotoEditing.editedBitmap;
        sourceBitmap = originalBitmap;
        backButton = (ImageView) findViewById(R.id.adjust_Back);
        backButton.setOnClickListener(this);
        nextButton = (ImageView) findViewById(R.id.adjust_Next);
        nextButton.setOnClickListener(this);
        mainFrame = (FrameLayout) findViewById(R.id.adjust_fl_Main);
        originalImageView = (ImageView) findViewById(R.id.adjust_iv_Original_Image);
        originalImageView.setImageBitmap(originalBitmap);
        compareImage = (ImageView) findViewById(R.id.adjust_iv_CompareImage);
        // compareImage keeps the unadjusted picture, while originalImageView will show the
        // adjusted one.
        compareImage.setImageBitmap(Activity_PhotoEditing.editedBitmap);

        compareButton = (ImageView) findViewById(R.id.adjust_iv_Compare);
        compareButton.setOnTouchListener(new AdjustTouchListener(this));
        listPanelFrame = (FrameLayout) findViewById(R.id.fl_ListPanel);
        hueButton = (LinearLayout) findViewById(R.id.lll_Hue);
        hueButton.setOnClickListener(this);
        saturationButton = (LinearLayout) findViewById(R.id.lll_Sat);
        saturationButton.setOnClickListener(this);
        brightButton = (LinearLayout) findViewById(R.id.lll_Br);
        brightButton.setOnClickListener(this);
        contrastButton = (LinearLayout) findViewById(R.id.lll_Cont);
        contrastButton.setOnClickListener(this);
        tempButton = (LinearLayout) findViewById(R.id.lll_Temp);
        tempButton.setOnClickListener(this);
        glowButton = (LinearLayout) findViewById(R.id.lll_Glow);
        glowButton.setOnClickListener(this);
        lightnessButton = (LinearLayout) findViewById(R.id.lll_Lightness);
        lightnessButton.setOnClickListener(this);
        vibranceButton = (LinearLayout) findViewById(R.id.lll_Vibrance);
        vibranceButton.setOnClickListener(this);
        rgbButton = (LinearLayout) findViewById(R.id.lll_RGB);
        rgbButton.setOnClickListener(this);
        rgbText = (TextView) findViewById(R.id.tv_RGB);
        hueText = (TextView) findViewById(R.id.tv_Hue);
        saturationText = (TextView) findViewById(R.id.tv_Sat);
        brightText = (TextView) findViewById(R.id.tv_Br);
        contrastText = (TextView) findViewById(R.id.tv_Cont);
        tempText = (TextView) findViewById(R.id.tv_Temp);
        glowText = (TextView) findViewById(R.id.tv_Glow);
        lightnessText = (TextView) findViewById(R.id.tv_Lightness);
        vibranceText = (TextView) findViewById(R.id.tv_Vibrance);


        huePanel = (LinearLayout)findViewById(R.id.ll_Hue_Panel);
        hueBar = (SeekBar)findViewById(R.id.huebar);
        // Hue bar runs 0..450 and is centred at 225. applyAllFilters subtracts 225 to get
        // -225..225 degrees, which applyHue clamps to -180..180, so the outer 45 steps at each end
        // all give the same rotation.
        hueBar.setMax(450);
        hueBar.setProgress(225);
        // Each listener is attached after its own bar's setMax and setProgress, so setting the
        // defaults does not call applyAllFilters while later bars are still unassigned.
        hueBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        saturationPanel = (LinearLayout)findViewById(R.id.ll_Saturation_Panel);
        saturationBar = (SeekBar)findViewById(R.id.satbar);
        // applyAllFilters uses (progress+18)/256, so the default 237 gives 255/256 ≈ 0.996, 0
        // gives about 0.07 and 475 about 1.93.
        saturationBar.setMax(475);
        saturationBar.setProgress(237);
        saturationBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        brightPanel = (LinearLayout)findViewById(R.id.ll_Bright_Panel);
        brightBar = (SeekBar)findViewById(R.id.brightbar);
        // Brightness offset is progress-65, from -65 to +65 added to each channel; the default 65
        // adds nothing.
        brightBar.setMax(130);
        brightBar.setProgress(65);
        brightBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        contrastPanel = (LinearLayout)findViewById(R.id.ll_Contrast_Panel);
        contBar = (SeekBar)findViewById(R.id.contbar);
        // Contrast factor is 1 + progress/100, from 1 to 2, so the default 0 leaves colours
        // unscaled.
        contBar.setMax(100);
        contBar.setProgress(0);
        contBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        // colour temperature table, indexed by the temperature bar
        ViewHelper.addColor(161, 183, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(166, 187, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(171, 191, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(176, 195, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(181, 199, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(186, 203, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(191, 207, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(196, 210, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(201, 214, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(206, 217, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(211, 221, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(216, 224, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(221, 228, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(227, 232, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(236, 238, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(241, 241, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(247, 245, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(254, 250, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 255, 255, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 248, 248, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 244, 242, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 243, 234, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 240, 228, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 235, 220, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 232, 213, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 231, 204, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 223, 194, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 219, 186, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 215, 177, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 209, 163, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 204, 153, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 199, 143, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 193, 132, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 187, 120, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 177, 101, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 169, 87, AppConstants.temperatureColors);
        ViewHelper.addColor(255, 161, 72, AppConstants.temperatureColors);
        tempPanel = (LinearLayout)findViewById(R.id.ll_Temp_Panel);
        tempBar = (SeekBar)findViewById(R.id.tempbar);
        // applyTemperature maps 0..100 to a table index by rounding progress/2.78, so 0 picks
        // index 0, the default 50 picks 18 and 100 picks 36.
        tempBar.setMax(100);
        tempBar.setProgress(50);
        // Unlike the other bars, temperature changes go through AdjustSeekBarListener rather than
        // SeekChangeListener.
        tempBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));

        glowPanel = (LinearLayout)findViewById(R.id.ll_Glow_Panel);
        glowBar = (SeekBar)findViewById(R.id.glowbar);
        // applyAllFilters scales every channel by (250+progress)/255, from about 0.98 at 0 to
        // about 1.18 at 50.
        glowBar.setMax(50);
        glowBar.setProgress(0);
        glowBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        lightnessPanel = (LinearLayout)findViewById(R.id.ll_Lightness_Panel);
        lightBar = (SeekBar)findViewById(R.id.lightbar);
        // Lightness offset is progress-200, so the default 200 adds 0 and the two ends add -200 or
        // +200 to each channel.
        lightBar.setMax(400);
        lightBar.setProgress(200);
        lightBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        vibrancePanel = (LinearLayout)findViewById(R.id.ll_Vibrance_Panel);
        vibBar = (SeekBar)findViewById(R.id.Vibrancebar);
        // The 0..10 value goes straight to applySaturation: 0 turns the picture grey, 1 leaves it
        // as it is, and higher values push colours further from their grey.
        vibBar.setMax(10);
        // Vibrance default 1 makes applySaturation produce an identity matrix (its inverse term
        // 1-saturation is 0).
        vibBar.setProgress(1);
        vibBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        rgbPanel = (LinearLayout)findViewById(R.id.ll_RGB_Panel);
        redBar = (SeekBar)findViewById(R.id.redbar);
        blueBar = (SeekBar)findViewById(R.id.bluebar);
        greenBar = (SeekBar)findViewById(R.id.greenbar);
        // RGB bars run 0..512 with default 255; applyAllFilters scales each channel by bar/255.
        redBar.setMax(512);
        redBar.setProgress(255);
        redBar.setOnSeekBarChangeListener(new SeekChangeListener(null));
        blueBar.setMax(512);
        blueBar.setProgress(255);
        blueBar.setOnSeekBarChangeListener(new SeekChangeListener(null));
        greenBar.setMax(512);
        greenBar.setProgress(255);
        greenBar.setOnSeekBarChangeListener(new SeekChangeListener(null));

        // Starts with every tab label white; no label is highlighted and no panel is shown until a
        // tab is tapped.
        resetTabColors();


        x.g.b(this, getResources().getString(R.string.app_id));
        // interstitialAd is given the Intrestial string, an AdjustCallback on this activity and a
        // built request; onClick checks it on Back and Next.
        interstitialAd = new l(this);
        interstitialAd.a(getString(R.string.Intrestial));
        interstitialAd.a(new AdjustCallback(this));
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.a.a(adRequest.a);

    }

    /**
     * Whitens all nine tab labels. onClick calls it before colouring the chosen label, so only one
     * label stays highlighted.
     */
    public final void resetTabColors() {
        ViewHelper.applyTextColor(this, R.color.white, hueText);
        ViewHelper.applyTextColor(this, R.color.white, rgbText);
        ViewHelper.applyTextColor(this, R.color.white, saturationText);
        ViewHelper.applyTextColor(this, R.color.white, brightText);
        ViewHelper.applyTextColor(this, R.color.white, contrastText);
        ViewHelper.applyTextColor(this, R.color.white, tempText);
        ViewHelper.applyTextColor(this, R.color.white, glowText);
        ViewHelper.applyTextColor(this, R.color.white, lightnessText);
        ViewHelper.applyTextColor(this, R.color.white, vibranceText);
    }

    /**
     * Hides all nine adjustment panels so that onClick can then show exactly one.
     */
    public final void hidePanels() {
        huePanel.setVisibility(View.GONE);
        saturationPanel.setVisibility(View.GONE);
        brightPanel.setVisibility(View.GONE);
        contrastPanel.setVisibility(View.GONE);
        tempPanel.setVisibility(View.GONE);
        glowPanel.setVisibility(View.GONE);
        lightnessPanel.setVisibility(View.GONE);
        vibrancePanel.setVisibility(View.GONE);
        rgbPanel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        LinearLayout activePanel = null;
        // Slides from 200 pixels below its place up to it. It is started only when a tab, not Back
        // or Next, was tapped.
        TranslateAnimation transAnimBottomUp = new TranslateAnimation(0, 0, 200,0);
        switch (view.getId()) {

            case R.id.lll_Hue:
                // The reset must come before the highlight, or resetTabColors would turn the
                // chosen label white again.
                resetTabColors();
                hueText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = huePanel;
                break;
            case R.id.lll_Sat:
                resetTabColors();
                saturationText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = saturationPanel;
                break;
            case R.id.lll_Br:
                resetTabColors();
                brightText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = brightPanel;
                break;
            case R.id.lll_Cont:
                resetTabColors();
                contrastText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = contrastPanel;
                break;
            case R.id.lll_Temp:
                resetTabColors();
                tempText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = tempPanel;
                break;
            case R.id.lll_Glow:
                resetTabColors();
                glowText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = glowPanel;
                break;
            case R.id.lll_Lightness:
                resetTabColors();
                lightnessText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = lightnessPanel;
                break;
            case R.id.lll_Vibrance:
                resetTabColors();
                vibranceText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = vibrancePanel;
                break;
            case R.id.lll_RGB:
                resetTabColors();
                rgbText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                activePanel = rgbPanel;
                break;
            case R.id.adjust_Back:


                // When interstitialAd.a() is true this calls interstitialAd.a.c() and does not
                // finish here. Otherwise the activity closes at once without touching
                // editedBitmap.
                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                } else {
                    finish();
                }
            break;

            case R.id.adjust_Next:
                // Renders mainFrame as drawn on screen, including any view colour filter, so the
                // stored picture has the frame's size, not the source bitmap's.
                Bitmap snapshot = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(snapshot);
                mainFrame.draw(canvas);
                // Writes the result into the shared static bitmap that onCreate read from; this
                // happens before the ad check, so it happens on either branch.
                Activity_PhotoEditing.editedBitmap = snapshot;

                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                } else {
                    finish();
                }

                break;

        }
        // activePanel stays null for Back and Next, so only tab taps reach the panel display and
        // the slide animation.
        if (activePanel != null) {
            activePanel.setVisibility(View.VISIBLE);


            transAnimBottomUp.setDuration(500);
            // fillAfter keeps the frame at its end position once the 500 ms slide is over.
            transAnimBottomUp.setFillAfter(true);

            listPanelFrame.setBackgroundColor(getResources().getColor(R.color.blacktrans));
            listPanelFrame.startAnimation(transAnimBottomUp);
        }
    }

    public static void applyTemperature(Activity_PhotoAdjust activity) {
        // Rounding progress/2.78 maps 0..100 onto 0..36; for example, progress 75 gives 26.98,
        // which rounds to 27.
        activity.tempIndex = (int) Math.round((((double) activity.tempBar.getProgress()) / 2.78d));
        int tempRed = ((ColorEntry) AppConstants.temperatureColors.get(activity.tempIndex)).red;
        int tempGreen = ((ColorEntry) AppConstants.temperatureColors.get(activity.tempIndex)).green;
        int tempBlue = ((ColorEntry) AppConstants.temperatureColors.get(activity.tempIndex)).blue;
        activity.tempColorMatrix = new ColorMatrix();
        // A diagonal matrix that scales red, green and blue by table entry/255 and leaves alpha
        // alone. An entry of 255 keeps its channel; lower entries dim it.
        activity.tempColorMatrix.set(new float[]{((float) tempRed) / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, ((float) tempGreen) / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, ((float) tempBlue) / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // The filter is set on the view, not drawn into a bitmap, so applyAllFilters never reads
        // it, and it stays on the view while later results are set with setImageBitmap.
        activity.originalImageView.setColorFilter(new ColorMatrixColorFilter(activity.tempColorMatrix));
    }

    /**
     * Forwards every progress change, whether user-made or set in code, to refreshFilters; the
     * constructor argument is ignored.
     */
    private class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
        public SeekChangeListener(AdjustTouchListener adjustTouchListener) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Recomputes the whole chain on every tick, allocating several full-size bitmaps each
            // time.
            Activity_PhotoAdjust.refreshFilters(Activity_PhotoAdjust.this);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }



    /**
     * Static entry point that SeekChangeListener uses to rerun applyAllFilters.
     */
    public static void refreshFilters(Activity_PhotoAdjust activity) {
        activity.applyAllFilters();
    }

    /**
     * Static accessor for compareImage.
     */
    public static ImageView getCompareImage(Activity_PhotoAdjust activity) {
        return activity.compareImage;
    }









    /**
     * Post-concatenates a hue rotation onto colorMatrix after clamping degrees to -180..180. For
     * example, hue progress 315 gives 90 degrees, pi/2, so cos is 0 and sin is 1. An angle of 0
     * skips the concat, leaving the matrix unchanged.
     */
    public void applyHue(ColorMatrix colorMatrix, float degrees) {
        float radians = (Math.min(180.0f, Math.max((float) -180, degrees)) / 180.0f) * ((float) Math.PI);
        if (radians != 0.0f) {
            double d = radians;
            float cos = (float) Math.cos(d);
            float sin = (float) Math.sin(d);
            // Each colour row sums to 1 for any angle, so greys pass through the rotation
            // unchanged.
            colorMatrix.postConcat(new ColorMatrix(new float[]{(-0.213f * sin + (cos * 0.787f + 0.213f)), (-0.715f * sin + (cos * -0.715f + 0.715f)), (sin * 0.928f + (-0.072f * cos + 0.072f)), 0.0f, 0.0f, (0.143f * sin + (-0.213f * cos + 0.213f)), (0.14f * sin + (0.28500003f * cos + 0.715f)), (-0.283f * sin + (-0.072f * cos + 0.072f)), 0.0f, 0.0f, (-0.787f * sin + (-0.213f * cos + 0.213f)), (0.715f * sin + (cos * -0.715f + 0.715f)), (sin * 0.072f + (cos * 0.928f + 0.072f)), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
        }
    }

    public void applySaturation(ColorMatrix colorMatrix, float saturation) {
        // saturation scales each colour's distance from its luminance: 0 gives grey, 1 the picture
        // as it is (the inverse term is 0, so all weights are 0), and greys stay grey at any value.
        float inverse = 1.0f - saturation;
        float redWeight = 0.2999f * inverse;
        float greenWeight = 0.587f * inverse;
        float blueWeight = inverse * 0.114f;
        // postConcat applies this step after whatever colorMatrix already holds.
        colorMatrix.postConcat(new ColorMatrix(new float[]{saturation + redWeight, greenWeight, blueWeight, 0.0f, 0.0f, redWeight, greenWeight + saturation, blueWeight, 0.0f, 0.0f, redWeight, greenWeight, saturation + blueWeight, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
    }


    /**
     * Rebuilds the adjusted image from sourceBitmap in passes, each drawing the previous bitmap
     * into a new one through a ColorMatrixColorFilter: saturation, hue and vibrance; then
     * brightness and contrast; glow; RGB scale; and lightness. Android clamps each pass's channels
     * to 0..255, so a value clipped in one pass stays clipped in later ones. Several passes use
     * identity matrices and only copy.
     */
    public final void applyAllFilters(){

        // An exception in this first pass is swallowed; the later passes then read filteredBitmap
        // as an earlier call left it.
        try {
            float hueDegrees=hueBar.getProgress()-225 ;
            float vibValue=vibBar.getProgress();
            saturationMatrix = new ColorMatrix();
            // setSaturation runs first, and applyHue and applySaturation post-concatenate after
            // it. So colours are saturated, then hue-rotated, then vibrance-scaled.
            saturationMatrix.setSaturation((saturationBar.getProgress()+18)/256.0f);
           applyHue(saturationMatrix, hueDegrees);
            applySaturation(saturationMatrix, vibValue);
            Bitmap hueSatBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas hueSatCanvas = new Canvas(hueSatBitmap);
            Paint paint = new Paint();
            ColorFilter filter = new ColorMatrixColorFilter(
                    saturationMatrix);
            paint.setColorFilter(filter);
            hueSatCanvas.drawBitmap(sourceBitmap, 0, 0, paint);
            filteredBitmap=Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas filteredCanvas = new Canvas(filteredBitmap);
            ColorMatrix clrMatrix = new ColorMatrix();
            Paint paint1 = new Paint();
            ColorFilter filter1 = new ColorMatrixColorFilter(
                    clrMatrix);
            paint1.setColorFilter(filter1);
            // The identity ColorMatrix copies hueSatBitmap into filteredBitmap unchanged.
            filteredCanvas.drawBitmap(hueSatBitmap, 0, 0, paint1);
        }catch (Exception e)
        {
        }



        float brightOffset = brightBar.getProgress() - 65;
        float contVal = 1 + ((float) contBar.getProgress()) / 100.0F;
        // Each channel becomes contVal*c + brightOffset, scaling about 0 rather than mid-grey. For
        // example, contrast 50 and brightness 75 turn 100 into 1.5*100 + 10 = 160.
        contrastMatrix = new ColorMatrix(new float[]{contVal, 0.0F, 0.0F, 0.0F, brightOffset, 0.0F, contVal, 0.0F, 0.0F, brightOffset, 0.0F, 0.0F, contVal, 0.0F, brightOffset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        Bitmap bmpContrast = Bitmap.createBitmap(filteredBitmap.getWidth(), filteredBitmap.getHeight(), filteredBitmap.getConfig());
        Canvas contrastCanvas = new Canvas(bmpContrast);
        Paint paintCont = new Paint();
        ColorFilter filterCont = new ColorMatrixColorFilter(
                contrastMatrix);
        paintCont.setColorFilter(filterCont);
        contrastCanvas.drawBitmap(filteredBitmap, 0, 0, paintCont);

        // The identity matrix below makes this a plain copy of bmpContrast.
        saturatedBitmap=Bitmap.createBitmap(filteredBitmap.getWidth(), filteredBitmap.getHeight(), filteredBitmap.getConfig());
        Canvas saturatedCanvas = new Canvas(saturatedBitmap);
        ColorMatrix clrMatrix2 = new ColorMatrix();
        Paint paint3 = new Paint();
        paint3.setColorFilter(new ColorMatrixColorFilter(
                clrMatrix2));
        saturatedCanvas.drawBitmap(bmpContrast, 0, 0, paint3);

        int glwVal = glowBar.getProgress();

        // With glow 25 the factor is 275/255 ≈ 1.08, so a channel of 200 becomes about 216.
        int glwMul = 250+glwVal;
        ColorMatrix colorMatrix=new ColorMatrix();
        float glwValNor=glwMul / 255.0F;
        colorMatrix.set(new float[]{
                glwValNor,  0,  0,  0, 0,
                0,  glwValNor,  0,  0, 0,
                0,  0,  glwValNor,  0, 0,
                0,  0,  0,  1, 0
        });



        Bitmap bmpColor = Bitmap.createBitmap(saturatedBitmap.getWidth(), saturatedBitmap.getHeight(), saturatedBitmap.getConfig());
        Canvas colorCanvas = new Canvas(bmpColor);
        Paint paintColor = new Paint();
        ColorFilter filterColor = new ColorMatrixColorFilter(
                colorMatrix);
        paintColor.setColorFilter(filterColor);
        colorCanvas.drawBitmap(saturatedBitmap, 0, 0, paintColor);
        // Another identity copy, this time from bmpColor into glowedBitmap.
        glowedBitmap=Bitmap.createBitmap(saturatedBitmap.getWidth(), saturatedBitmap.getHeight(), saturatedBitmap.getConfig());
        Canvas glowCanvas = new Canvas(glowedBitmap);
        ColorMatrix clrMatrix3 = new ColorMatrix();
        Paint paint5 = new Paint();
        paint5.setColorFilter(new ColorMatrixColorFilter(
                clrMatrix3));
        glowCanvas.drawBitmap(bmpColor, 0, 0, paint5);
        // progress + 100 - 300 equals progress - 200; for example, lightness 250 adds 50 to each
        // channel.
        float lightnessOffset = lightBar.getProgress() + 100 - 300;

        // fill matrixValues with the lightness offset
        matrixValues[4] = lightnessOffset;
        matrixValues[9] = lightnessOffset;
        matrixValues[14] = lightnessOffset;

        redValue=redBar.getProgress();
        greenValue=greenBar.getProgress();
        blueValue=blueBar.getProgress();
        // Each bar scales only its own channel by bar/255 (0..2 times), so the middle, 255, leaves
        // the picture as it is.
        ColorMatrix rgbMatrix = new ColorMatrix();
        // For example, red at 383 gives a factor of about 1.5, turning a red of 100 into 150.
        rgbMatrix.setScale(redValue / 255f, greenValue / 255f, blueValue / 255f, 1);
        Bitmap rgbBitmap = Bitmap.createBitmap(glowedBitmap.getWidth(), glowedBitmap.getHeight(), glowedBitmap.getConfig());
        Canvas rgbCanvas = new Canvas(rgbBitmap);
        Paint paintmul1 = new Paint();
       ColorMatrixColorFilter rgbFilter=new ColorMatrixColorFilter(rgbMatrix);
          paintmul1.setColorFilter(rgbFilter);
        rgbCanvas.drawBitmap(glowedBitmap, 0, 0, paintmul1);
        resultBitmap=Bitmap.createBitmap(glowedBitmap.getWidth(), glowedBitmap.getHeight(), glowedBitmap.getConfig());
        Canvas resultCanvas = new Canvas(resultBitmap);
        // matrixValues, with the offsets written above, adds the lightness offset to each colour
        // channel as the last pass.
        ColorMatrix clrMatrix1 = new ColorMatrix(matrixValues);
        Paint paint7 = new Paint();
        paint7.setColorFilter(new ColorMatrixColorFilter(
                clrMatrix1));
        resultCanvas.drawBitmap(rgbBitmap, 0, 0, paint7);
        // Only the view is updated here; editedBitmap changes only when Next is tapped.
        originalImageView.setImageBitmap(resultBitmap);
    }



}
