/*
 * Clickable text span drawn in a color the caller gives, without an underline; subclasses override
 * onClick, which does nothing here.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ColorClickableSpan extends ClickableSpan {

    private final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

    }
}
