/*
 * ObjectEncoderContext under the name the network info encoder uses.
 */
package unnamed;

public interface EncodingContext extends ObjectEncoderContext {
}
