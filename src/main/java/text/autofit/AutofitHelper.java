/*
 * Shrinks a TextView's font so its text fits the view's width within its line limit, without going
 * below a minimum size. autofit measures the displayed text with a private TextPaint at
 * maxTextSize. If one line is too wide, or the wrapped text has more than maxLines lines, it
 * binary-searches a smaller size with findTextSize. After setEnabled(true), a text watcher and a
 * layout listener call autofit on every change; disabling removes both and restores
 * originalTextSize. Registered listeners are told whenever the applied pixel size actually
 * changes.
 */
package text.autofit;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class AutofitHelper {
    public TextView textView;
    /**
     * Scratch paint copied from the view's paint on each fit, so trial sizes never touch the
     * view's own paint.
     */
    public TextPaint textPaint;
    /**
     * Upper bound of the search in pixels, taken from the view's starting text size.
     */
    public float maxTextSize;
    /**
     * Pixel size restored by setEnabled(false).
     */
    public float originalTextSize;
    /**
     * Floor in pixels; a fitted size below this is raised to it, even if the text then overflows.
     */
    public float minTextSize;
    /**
     * Search width in pixels; findTextSize returns low once high minus low drops below this in its
     * overflow and equal-line cases.
     */
    public float precision;
    /**
     * 1 for single-line views, otherwise the view's max lines; autofit skips fitting when this is
     * 0 or less, or Integer.MAX_VALUE.
     */
    public int maxLines;
    /**
     * True only while autofit is running.
     */
    public boolean updating = false;
    /**
     * Whether the watcher and layout listener are attached, so setEnabled acts only when the state
     * changes.
     */
    public boolean enabled = false;

    /**
     * autofit notifies no one while this is null.
     */
    public ArrayList<OnTextSizeChangeListener> sizeListeners;

    /**
     * Kept in a field because the same instance must be passed to removeTextChangedListener when
     * disabling.
     */
    public TextWatcher textWatcher = new TextChangeWatcher();
    /**
     * Kept for the same reason, so removeOnLayoutChangeListener can detach exactly this object.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();


    public AutofitHelper(TextView textView) {
        // Pixels per scaled pixel, used to turn the 8 sp floor into pixels.
        float scaleDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        this.textView = textView;
        this.textPaint = new TextPaint();

        // getTextSize returns pixels, so every size this helper stores is in pixels.
        setOriginalTextSize(textView.getTextSize());

        TransformationMethod method = textView.getTransformationMethod();

        // A single-line transformation means one line whatever getMaxLines reports.
        this.maxLines = method != null && method instanceof SingleLineTransformationMethod ? 1 : textView.getMaxLines();
        // For example, a scaledDensity of 2.0 gives a floor of 16 px.
        this.minTextSize = scaleDensity * 8;
        this.maxTextSize = this.originalTextSize;
        // The search stops once its interval is narrower than half a pixel.
        this.precision = 0.5f;
    }

    public final void autofit() {
        // Read before fitting so listeners can receive both the old and the new size.
        float oldTextSize = this.textView.getTextSize();
        this.updating = true;
        TextView textView = this.textView;
        TextPaint textPaint = this.textPaint;
        float minTextSize = this.minTextSize;
        float maxTextSize = this.maxTextSize;
        int maxLines = this.maxLines;
        float precision = this.precision;
        // Views without a line limit are left as they are
        if (this.maxLines > 0 && this.maxLines != Integer.MAX_VALUE) {
            // Usable width without padding. Before the first layout getWidth is 0, so nothing is
            // fitted until a later call, such as from the layout listener.
            int spaceX = this.textView.getWidth() - this.textView.getPaddingLeft() - this.textView.getPaddingRight();
            if (spaceX > 0) {
                CharSequence text = textView.getText();
                TransformationMethod method = textView.getTransformationMethod();
                if (method != null) {
                    // Measure the text as it is displayed, with the view's transformation applied.
                    text = method.getTransformation(text, textView);
                }

                Context context = textView.getContext();
                // System resources are the fallback when the view has no context.
                Resources resources = Resources.getSystem();
                if (context != null) {
                    resources = context.getResources();
                }

                DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                // Copy typeface and other paint settings from the view, then try the current
                // maximum size.
                textPaint.set(textView.getPaint());
                textPaint.setTextSize(maxTextSize);

                // Single-line text is measured directly and needs a search only when it is too
                // wide; for example, text 300 px wide at the maximum size in a 200 px space
                // triggers the search.
                if (maxLines == 1 && textPaint.measureText(text, 0, text.length()) > (float) spaceX) {
                    maxTextSize = findTextSize(text, textPaint, (float) spaceX, maxLines, 0.0F, maxTextSize, precision, displayMetrics);
                } else {
                    // Converting from COMPLEX_UNIT_PX returns maxTextSize unchanged, so the trial
                    // size is set in pixels before StaticLayout measures with this paint.
                    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, maxTextSize, displayMetrics));
                    // Wraps the text at spaceX to count its lines at the maximum size.
                    int lineCount = (new StaticLayout(text, textPaint, spaceX, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true)).getLineCount();
                    if (lineCount > maxLines) {
                        // Searches from 0 up to maxTextSize for the largest size that fits in
                        // maxLines lines.
                        maxTextSize = findTextSize(text, textPaint, (float) spaceX, maxLines, 0.0F, maxTextSize, precision, displayMetrics);
                    }
                }

                // The floor wins over fitting.
                if (maxTextSize < minTextSize) {
                    maxTextSize = minTextSize;
                }

                // When the text already fits, maxTextSize is applied unchanged, so text that was
                // shrunk earlier grows back after a shorter edit or a wider layout.
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
        }

        // Cleared before listeners run, so they see it as false.
        this.updating = false;
        float newTextSize = this.textView.getTextSize();
        // Only a real change in pixel size notifies listeners.
        if (newTextSize != oldTextSize && this.sizeListeners != null) {
            Iterator iterator = this.sizeListeners.iterator();

            while (iterator.hasNext()) {
                OnTextSizeChangeListener listener = (OnTextSizeChangeListener) iterator.next();
                listener.onTextSizeChange(newTextSize, oldTextSize);
            }
        }

    }

    /**
     * Receives the new and the previous text size, both in pixels.
     */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, float oldTextSize);
    }

    /**
     * Converts the size to pixels and stores it as minTextSize. It refits only when the value
     * changes.
     */
    @SuppressWarnings("unused")
    public AutofitHelper setMinTextSize(int unit, float size) {
        // The view's own resources are used when it has a context, so sp units follow its scale;
        // system resources are the fallback.
        Context context = this.textView.getContext();
        Resources resources = Resources.getSystem();
        if (context != null) {
            resources = context.getResources();
        }

        // For example, unit SP with size 10 and a scaledDensity of 2.0 gives 20 px.
        float newMinTextSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        if (newMinTextSize != this.minTextSize) {
            this.minTextSize = newMinTextSize;
            // autofit runs here even when the helper is not enabled.
            this.autofit();
        }

        return this;
    }

    /**
     * Recursive binary search over [low, high] for the largest pixel size at which the text fills
     * width without exceeding maxLines lines. Each call tries the midpoint. Too many lines, or a
     * line wider than width, searches the lower half; fewer lines, or a narrower line, searches
     * the upper half. It returns mid on an exact width match. For example, with low 0, high 40 and
     * precision 0.5, the first trial is 20; if that overflows, the next interval is 0 to 20 with a
     * trial of 10. The paint is left at the last trial size.
     */
    @SuppressWarnings("deprecation")
    public static float findTextSize(CharSequence text, TextPaint paint, float width, int maxLines, float low, float high, float precision,
                                     DisplayMetrics displayMetrics) {
        float mid = (low + high) / 2.0F;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));


        int index;
        // A one-line search needs no layout; its line count is taken as 1, so it always falls into
        // the equal-lines case below.
        StaticLayout layout = maxLines != 1 ? new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true) : null;
        int lineCount = layout != null ? layout.getLineCount() : 1;

        float maxLineWidth;
        if (lineCount > maxLines) {
            // With the interval narrower than precision, low is the largest size already known to
            // fit.
            if (high - low < precision) {
                return low;
            } else {
                return findTextSize(text, paint, width, maxLines, low, mid, precision, displayMetrics);
            }
        } else if (lineCount < maxLines) {
            return findTextSize(text, paint, width, maxLines, mid, high, precision, displayMetrics);
        } else {
            maxLineWidth = 0.0F;
            // For one line, the full unwrapped width is measured; otherwise the widest wrapped
            // line decides.
            if (maxLines == 1) {
                maxLineWidth = paint.measureText(text, 0, text.length());
            } else {
                for (index = 0; index < lineCount; ++index) {
                    if (layout.getLineWidth(index) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(index);
                    }
                }
            }

            if (high - low < precision) {
                return low;
            } else if (maxLineWidth > width) {
                return findTextSize(text, paint, width, maxLines, low, mid, precision, displayMetrics);
            } else {
                // A widest line exactly equal to width ends the search at mid.
                return maxLineWidth < width ? findTextSize(text, paint, width, maxLines, mid, high, precision, displayMetrics) : mid;
            }
        }
    }

    @SuppressWarnings("unused")
    public AutofitHelper setPrecision(float precision) {
        // An equal value is a no-op; a new value refits at once.
        if (this.precision != precision) {
            this.precision = precision;
            this.autofit();
        }

        return this;
    }

    public AutofitHelper setEnabled(boolean enabled) {
        // Listeners are attached or detached only on a real change, so repeated calls never
        // register them twice.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                this.textView.addTextChangedListener(this.textWatcher);
                this.textView.addOnLayoutChangeListener(this.layoutChangeListener);
                // Fit now instead of waiting for the next text or layout change.
                this.autofit();
            } else {
                this.textView.removeTextChangedListener(this.textWatcher);
                this.textView.removeOnLayoutChangeListener(this.layoutChangeListener);
                // Disabling drops any fitted size and returns to the size captured at
                // construction.
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.originalTextSize);
            }
        }

        return this;
    }

    @SuppressWarnings("unused")
    public float getMinTextSize() {
        return this.minTextSize;
    }

    /**
     * Only stores the value and, unlike the other setters, does not refit.
     */
    public final void setOriginalTextSize(float size) {
        if (this.originalTextSize != size) {
            this.originalTextSize = size;
        }

    }

    @SuppressWarnings("unused")
    public float getPrecision() {
        return this.precision;
    }


    /**
     * Refits on every text change; the other two callbacks are empty.
     */
    private class TextChangeWatcher implements TextWatcher {
        private TextChangeWatcher() {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            AutofitHelper.this.autofit();
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Refits whenever the view's layout changes, including the first layout, when its width
     * becomes known.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {
        private LayoutChangeListener() {
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            AutofitHelper.this.autofit();
        }
    }
}
