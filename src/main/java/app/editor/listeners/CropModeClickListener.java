/*
 * A single click listener shared by the crop screen's buttons, which chooses its action from the
 * clicked view's id. The ratio and shape buttons change the crop view's mode, and the rotate
 * buttons turn the image 90 degrees either way. Close finishes the activity, and Done may pass the
 * crop on to cropAndEdit. Any id not listed returns without effect.
 */
package app.editor.listeners;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoCrop;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class CropModeClickListener implements View.OnClickListener {

    public final Activity_PhotoCrop activity;

    public CropModeClickListener(Activity_PhotoCrop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonFitImage:
                // FIT_IMAGE makes the crop frame follow the image's own aspect ratio.
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.FIT_IMAGE);
                return;
            case R.id.button1_1:
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.SQUARE);
                return;
            case R.id.button3_4:
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.RATIO_3_4);
                return;
            case R.id.button4_3:
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.RATIO_4_3);
                return;
            case R.id.button9_16:
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.RATIO_9_16);
                return;
            case R.id.button16_9:
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.RATIO_16_9);
                return;
            case R.id.buttonCustom:
                // The custom button picks no named CropMode. It sets a fixed 7 to 5 ratio through
                // setCustomRatio instead.
                Activity_PhotoCrop.getCropView(activity).setCustomRatio(7, 5);
                return;
            case R.id.buttonFree:
                // FREE lets the user drag the frame to any ratio.
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.FREE);
                return;
            case R.id.buttonCircle:
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.CIRCLE);
                return;
            case R.id.buttonShowCircleButCropAsSquare:
                // CIRCLE_SQUARE shows a round guide while the cropped result stays square.
                Activity_PhotoCrop.getCropView(activity).setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                return;
            case R.id.buttonRotateLeft:
                // ROTATE_M90D turns the image 90 degrees counter-clockwise; ROTATE_90D below turns
                // it clockwise.
                Activity_PhotoCrop.getCropView(activity).rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case R.id.buttonRotateRight:
                Activity_PhotoCrop.getCropView(activity).rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            case R.id.buttonclose:
                // Close leaves the screen without cropping.
                activity.finish();
                return;
            case R.id.buttonDone:
                // Reference comparison of the two folder name fields.
                if (AppConstants.artFolderName == AppConstants.cameraFolderName) {
                    Activity_PhotoCrop.getCropView(activity).getCroppedBitmap();
                    activity.cropAndEdit();
                    return;
                }
                // When the two references differ, Done returns without cropping and stays on the
                // screen.
                return;
            default:
                return;
        }
    }
}
