package app.editor.photo.tools.common.model;

/**
 * One colour of a table, each channel 0..255.
 */
public class ColorEntry {

    public int red;
    public int green;
    public int blue;

    public ColorEntry(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
