/*
 * Checks small Gson pieces one at a time: a Boolean adapter, a StringBuffer adapter, a tree
 * adapter factory wrapping a JsonSerializer or JsonDeserializer, a constructor for empty EnumMap
 * and EnumSet values, and two allocators that make objects without a no-argument constructor. It
 * runs under Robolectric, whose ShadowLog captures the warnings the method allocator writes.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonIOException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GsonFragmentsTest {
    /**
     * Counts NoDefault constructor runs; the unsafe allocation test resets it and expects it to
     * stay 0.
     */
    static int built;

    static final class NoDefault {
        final int value;

        NoDefault(int value) {
            this.value = value;
            built++;
        }
    }

    /**
     * Public static factory with the (Class, int) signature that the MethodAllocator test looks up
     * by reflection; for String and 7 it returns "7String".
     */
    public static Object make(Class c, int arg) {
        return arg + c.getSimpleName();
    }

    @Test
    public void booleanAdapterReadsTokensAndWritesBack() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanTypeAdapter()).create();
        // The input mixes a JSON boolean, the strings "true" and "false", and null, so the adapter
        // must accept both token kinds and keep null as null.
        Boolean[] read = gson.fromJson("[true,\"true\",\"false\",null]", Boolean[].class);
        assertArrayEquals(new Boolean[]{true, true, false, null}, read);
        // Writing back turns the string forms into plain JSON booleans.
        assertEquals("[true,true,false,null]", gson.toJson(read));
    }

    @Test
    public void stringBufferAdapterRoundTrips() throws Exception {
        StringBufferAdapter adapter = new StringBufferAdapter();
        // The embedded quote must be escaped on write and unescaped on read; null maps to the
        // literal null in both directions.
        assertEquals("\"a\\\"b\"", adapter.toJson(new StringBuffer("a\"b")));
        assertEquals("a\"b", adapter.fromJson("\"a\\\"b\"").toString());
        assertEquals("null", adapter.toJson(null));
        assertNull(adapter.fromJson("null"));
    }

    @Test
    public void treeFactoryAnswersItsTypesOnly() {
        JsonSerializer ser = (src, type, ctx) -> new JsonPrimitive("S" + src);
        JsonDeserializer des = (json, type, ctx) -> json.getAsInt() * 2;
        Gson plain = new Gson();
        TreeTypeAdapterFactory exact = new TreeTypeAdapterFactory(ser, TypeToken.get(Integer.class), false, null);
        // A factory for an exact type answers only that type; for Long it returns null, which
        // tells Gson to look for another adapter.
        assertNull(exact.create(plain, TypeToken.get(Long.class)));
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(exact).create();
        assertEquals("\"S5\"", gson.toJson(5));

        TreeTypeAdapterFactory hierarchy = new TreeTypeAdapterFactory(des, null, false, Number.class);
        assertNotNull(hierarchy.create(plain, TypeToken.get(Integer.class)));
        assertNull(hierarchy.create(plain, TypeToken.get(String.class)));
        // The hierarchy factory matches Number and its subclasses, so Integer is handled and the
        // deserializer turns 7 into 14.
        assertEquals(14, (int) new GsonBuilder().registerTypeAdapterFactory(hierarchy).create().fromJson("7", Integer.class));

        TypeToken listOfString = TypeToken.getParameterized(List.class, String.class);
        // With the raw-type flag set, a List token also matches List<String>; without it the
        // parameterized type is refused.
        assertNotNull(new TreeTypeAdapterFactory(ser, TypeToken.get(List.class), true, null).create(plain, listOfString));
        assertNull(new TreeTypeAdapterFactory(ser, TypeToken.get(List.class), false, null).create(plain, listOfString));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new TreeTypeAdapterFactory(new Object(), TypeToken.get(Integer.class), false, null));
        assertEquals("Type adapter java.lang.Object must implement JsonSerializer or JsonDeserializer", e.getMessage());
    }

    @Test
    public void enumCollectionConstructorBuildsEmptyEnumCollections() {
        EnumMap map = (EnumMap) new EnumCollectionConstructor(
                TypeToken.getParameterized(EnumMap.class, TimeUnit.class, String.class).getType(), (byte) 0).construct();
        assertTrue(map.isEmpty());
        map.put(TimeUnit.SECONDS, "s");
        EnumSet set = (EnumSet) new EnumCollectionConstructor(
                TypeToken.getParameterized(EnumSet.class, TimeUnit.class).getType(), (byte) 1).construct();
        assertTrue(set.isEmpty());
        // The complement of the new set is every TimeUnit, which shows it starts empty yet typed
        // to TimeUnit.
        assertEquals(EnumSet.allOf(TimeUnit.class), EnumSet.complementOf(set));
        // A raw EnumMap or EnumSet carries no enum type, so construction throws JsonIOException.
        assertThrows(JsonIOException.class, () -> new EnumCollectionConstructor(EnumMap.class, (byte) 0).construct());
        assertThrows(JsonIOException.class, () -> new EnumCollectionConstructor(EnumSet.class, (byte) 1).construct());
    }

    @Test
    public void methodAllocatorCallsFactoryOrRefusesAndLogs() throws Exception {
        MethodAllocator allocator = new MethodAllocator(
                GsonFragmentsTest.class.getMethod("make", Class.class, int.class), 7);
        assertEquals("7String", allocator.allocate(String.class));
        // Interfaces and abstract classes such as Number cannot be instantiated, so allocation
        // throws and logs one warning under the tag Gson per refusal, two in all.
        assertThrows(UnsupportedOperationException.class, () -> allocator.allocate(Runnable.class));
        assertThrows(UnsupportedOperationException.class, () -> allocator.allocate(Number.class));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Gson");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("UnsafeAllocator is used for non-instantiable type: Interfaces"));
        assertTrue(logs.get(1).msg.endsWith("java.lang.Number"));
    }

    @Test
    public void unsafeAllocatorSkipsConstructors() throws Exception {
        // Kinds 0 and 1 must return the same object.
        assertSame(new UnsafeFieldAction((byte) 0).run(), new UnsafeFieldAction((byte) 1).run());
        built = 0;
        NoDefault made = (NoDefault) Allocators.unsafe.allocate(NoDefault.class);
        assertEquals(0, made.value);
        // The field is 0 and built is unchanged, so the object was made without running its
        // constructor.
        assertEquals(0, built);
        assertThrows(UnsupportedOperationException.class, () -> Allocators.unsafe.allocate(Runnable.class));
    }
}
