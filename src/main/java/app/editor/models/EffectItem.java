package app.editor.models;

/**
 * One entry of the effect strip: the drawable its thumbnail is made from.
 */
public class EffectItem {

    public int drawable;

    public EffectItem(int drawable) {
        this.drawable = drawable;
    }
}
