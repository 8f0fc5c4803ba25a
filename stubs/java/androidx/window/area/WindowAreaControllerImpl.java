/* Stand-in for outside code: AndroidX WindowAreaControllerImpl. */
package androidx.window.area;

public class WindowAreaControllerImpl {
    public static WindowAreaSessionCallback a;
    public static WindowAreaPresentationSessionCallback b;

    public static void a(WindowAreaSessionCallback callback) { a = callback; }
    public static void b(WindowAreaPresentationSessionCallback callback) { b = callback; }

    public static class RearDisplaySessionConsumer {
        public RearDisplaySessionImpl a;
        public int b;

        public static void a(RearDisplaySessionConsumer consumer, RearDisplaySessionImpl session) { consumer.a = session; }
        public static void b(RearDisplaySessionConsumer consumer) { consumer.b++; }
    }
}
