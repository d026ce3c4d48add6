// Small replacement for the typeface library class font.text.style.TypefaceConfigBuilder (builds a font config).
package font.text.style;

/** Builds the font configuration read by {@link font.text.style.span.TypefaceProvider}. */
public class TypefaceConfigBuilder {
    private String family;

    /** Font family name; null means the system default. */
    public TypefaceConfigBuilder setFamily(String family) {
        this.family = family;
        return this;
    }

    public TypefaceConfig build() {
        return new TypefaceConfig(family);
    }

    /** A built font configuration. */
    public static class TypefaceConfig {
        public final String family;

        TypefaceConfig(String family) {
            this.family = family;
        }
    }
}
