/*
 * Attribute index constants for the AutofitTextView styleable. Each index selects the matching
 * entry in the AutofitTextView array, so the constants must follow the order of that array.
 */
package text.autofit;

public final class AutofitStyleable {
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision = 1;
    public static final int AutofitTextView_sizeToFit = 2;

    public static final int[] AutofitTextView = new int[]{
            2130903466,
            2130903498,
            2130903559};

}
