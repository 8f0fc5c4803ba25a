/* Stand-in for outside code: AndroidX OnBackPressedDispatcher. */
package androidx.activity;

public class OnBackPressedDispatcher {
    public Object[] f;
}
