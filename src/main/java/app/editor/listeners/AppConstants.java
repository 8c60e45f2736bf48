/*
 * Holds static state shared across screens: folder and display name strings, a list of selected
 * items, the source, edited and preview bitmaps, and a saved path. None of the fields are final,
 * so any screen can reassign them.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class AppConstants {

    public static String artFolderName = "DSLRArt";
    public static String cameraFolderName = "DSLRCamera";
    public static String cameraDisplayName = "DSLR Camera";
    public static String cameraShortName = "DSLRCAM";
    public static ArrayList selectedItems = new ArrayList();
    public static Bitmap sourceBitmap;
    public static Bitmap editedBitmap;
    public static Bitmap previewBitmap;
    public static String savedPath;
    // ColorEntry table for the adjust screen's temperature bar, filled in its onCreate.
    public static ArrayList temperatureColors = new ArrayList();
}
