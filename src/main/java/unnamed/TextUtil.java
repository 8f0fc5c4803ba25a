/* The string helpers of StringOps, under the name FileChannelHandler uses. */
package unnamed;

public final class TextUtil extends StringOps {
}
