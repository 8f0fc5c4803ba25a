/*
 * ConfigMessage's builder.
 */
package unnamed;

public final class ConfigMessageBuilder extends DefaultInstanceProvider {
    /**
     * Hands the default instance straight to DefaultInstanceProvider and adds nothing of its own.
     */
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
