// Small replacement for the typeface library class font.text.style.span.TypefaceProvider (hands out typefaces).
package font.text.style.span;

import android.graphics.Typeface;

import font.text.style.TypefaceConfigBuilder;

/** Gives the configured font family in normal or bold style. */
public class TypefaceProvider {
    private final TypefaceConfigBuilder.TypefaceConfig config;

    public TypefaceProvider(TypefaceConfigBuilder.TypefaceConfig config) {
        this.config = config;
    }

    public Typeface getTypeface(boolean bold) {
        return Typeface.create(config.family, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
