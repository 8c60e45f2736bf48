package app.camera.control;

/**
 * Handed to CameraView.takePicture; the saving code reaches the activity through the
 * implementation (ShutterSaveCallback), so this needs no members.
 */
public interface SaveCallback
{
}
