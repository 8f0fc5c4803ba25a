/* The string helpers of StringOps, under the name EnvironmentRiskPlugin uses. */
package unnamed;

public final class StringsKt extends StringOps {
}
