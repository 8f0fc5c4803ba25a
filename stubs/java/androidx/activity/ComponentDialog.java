/* Stand-in for outside code: AndroidX ComponentDialog. */
package androidx.activity;

public class ComponentDialog {
    public int b;

    public static void b(ComponentDialog dialog) { dialog.b++; }
}
