package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class CollectionFragmentsTest {
    @Test
    public void joinToStringWithMask() {
        List parts = ArraysKt.asList(new Object[]{"Pixel", null, 'x', 7});
        assertEquals("Pixel x 7", CollectionsKt.joinToString(CollectionsKt.filterNotNull(parts), " ", null, null, null, 62));
        Function1 upper = o -> o.toString().toUpperCase();
        assertEquals("<A, B>", CollectionsKt.joinToString(List.of("a", "b"), null, "<", ">", upper, 1));
    }

    @Test
    public void filterMinusPlusAndSort() {
        assertEquals(List.of(2, 1), CollectionsKt.minus(List.of(1, 2, 1), 1));
        assertEquals(Arrays.asList(1, null), CollectionsKt.plus(List.of(1), null));
        assertEquals(List.of(1, 2, 3), CollectionsKt.plusAll(List.of(1), new ArrayList<>(List.of(2, 3))));
        List sorted = CollectionsKt.sortedWith(List.of("bb", "a", "cc"), Comparator.comparingInt(String::length));
        assertEquals(List.of("a", "bb", "cc"), sorted);
        assertThrows(UnsupportedOperationException.class, () -> sorted.add("d"));
    }

    @Test
    public void toListToSetToMutableSetBySize() {
        assertSame(EmptyList.INSTANCE, CollectionsKt.toList(List.of()));
        assertEquals(List.of(), EmptyList.INSTANCE);
        assertThrows(UnsupportedOperationException.class, () -> CollectionsKt.toList(Set.of(1)).add(2));
        assertEquals(List.of(1, 2), CollectionsKt.toList(new LinkedHashSet<>(List.of(1, 2))));
        assertSame(EmptySet.INSTANCE, CollectionsKt.toSet(List.of()));
        assertThrows(UnsupportedOperationException.class, () -> CollectionsKt.toSet(List.of(1)).add(2));
        Set dedup = CollectionsKt.toSet(List.of("b", "a", "b"));
        assertEquals(List.of("b", "a"), new ArrayList<>(dedup));
        assertTrue(CollectionsKt.toMutableSet(List.of()).add(1));
        assertEquals(List.of("b", "a"), new ArrayList<>(CollectionsKt.toMutableSet(List.of("b", "a", "b"))));
    }

    @Test
    public void firstAndSecondOfShortLists() {
        NoSuchElementException e = assertThrows(NoSuchElementException.class, () -> CollectionsKt.first(List.of()));
        assertEquals("List is empty.", e.getMessage());
        assertThrows(NoSuchElementException.class, () -> CollectionsKt.second(List.of()));
        assertThrows(IndexOutOfBoundsException.class, () -> CollectionsKt.second(List.of(1)));
        assertEquals(2, CollectionsKt.second(List.of(1, 2)));
    }

    @Test
    public void classReferenceNamesAndInstances() {
        class Local {
        }
        assertEquals("CollectionFragmentsTest", new ClassReference(CollectionFragmentsTest.class).getSimpleName());
        assertEquals("Entry", new ClassReference(Map.Entry.class).getSimpleName());
        assertEquals("Local", new ClassReference(Local.class).getSimpleName());
        assertNull(new ClassReference(new Object() { }.getClass()).getSimpleName());
        assertEquals("IntArray", new ClassReference(int[].class).getSimpleName());
        assertEquals("Array", new ClassReference(String[].class).getSimpleName());
        assertEquals("Any", new ClassReference(Object.class).getSimpleName());
        assertEquals("Int", new ClassReference(Integer.class).getSimpleName());
        Function1 one = o -> o;
        Function2 two = (a, b) -> a;
        assertTrue(new ClassReference(Function1.class).isInstance(one));
        assertFalse(new ClassReference(Function1.class).isInstance(two));
        assertTrue(new ClassReference(int.class).isInstance(5));
        assertFalse(new ClassReference(int.class).isInstance(5L));
        assertEquals(new ClassReference(Integer.class), new ClassReference(int.class));
    }

    @Test
    public void charIteratorUpToCharThenPastEnd() {
        CharIterator it = new CharIterator('\u0003');
        StringBuilder seen = new StringBuilder();
        while (it.hasNext()) {
            seen.append((int) (Character) it.next());
        }
        assertEquals("123", seen.toString());
        assertThrows(NoSuchElementException.class, it::next);
        assertFalse(new CharIterator('\0').hasNext());
    }

    @Test
    public void intSpanEqualityAndText() {
        assertEquals(IntSpan.EMPTY, new IntSpan(5, 2, 1));
        assertEquals(IntSpan.EMPTY.hashCode(), new IntSpan(5, 2, 1).hashCode());
        assertEquals(new IntSpan(1, 3, 1), new IntSpan(1, 3, 1));
        assertNotEquals(new IntSpan(1, 3, 1), new IntSpan(1, 4, 1));
        assertEquals("1..3", new IntSpan(1, 3, 1).toString());
        assertEquals(3, new IntSpan(1, 3, 1).getEndInclusive());
    }

    @Test
    public void subListsOfSubLists() {
        Integer[] items = {0, 1, 2, 3, 4, 5};
        AbstractImmutableList root = new AbstractImmutableList(0) {
            public Object get(int index) {
                return items[index];
            }

            public int getSize() {
                return items.length;
            }
        };
        List inner = root.subList(1, 5).subList(1, 3);
        assertEquals(List.of(2, 3), inner);
        assertSame(root, ((RandomAccessSubList) inner).list);
        assertThrows(IndexOutOfBoundsException.class, () -> inner.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> root.subList(2, 7));
        assertThrows(IllegalArgumentException.class, () -> root.subList(3, 2));

        ImmutableList parent = new ImmutableList() {
            public Object get(int index) {
                return items[index];
            }

            public int size() {
                return items.length;
            }

            public Object[] internalArray() {
                return items;
            }

            public int internalArrayStart() {
                return 0;
            }

            public boolean isPartialView() {
                return false;
            }
        };
        ImmutableList sub = parent.subList(1, 5).subList(1, 3);
        assertEquals(List.of(2, 3), sub);
        assertSame(parent, ((ImmutableSubList) sub).parentList);
        assertSame(parent, parent.subList(0, 6));
        assertEquals(2, sub.internalArrayStart());
        assertEquals(4, sub.internalArrayEnd());
        assertSame(items, sub.internalArray());
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> sub.subList(2, 1));
    }

    @Test
    public void uuidTextAndUnsignedOrder() {
        assertEquals("123e4567-e89b-12d3-a456-426614174000", new UuidValue(0x123e4567e89b12d3L, 0xa456426614174000L).toString());
        assertEquals("00000000-0000-0000-0000-000000000000", UuidValue.NIL.toString());
        assertTrue(new UuidValue(-1L, 0L).compareTo(new UuidValue(1L, 0L)) > 0);
        assertTrue(new UuidValue(1L, 1L).compareTo(new UuidValue(1L, -1L)) < 0);
    }

    @Test
    public void castingKeySubKeyAndCast() {
        Key base = new Key() { };
        Element element = new Element() { };
        CastingKey key = new CastingKey(base, e -> e == element ? e : null) { };
        CastingKey derived = new CastingKey(key, e -> null) { };
        assertTrue(derived.isSubKey$kotlin_stdlib(base));
        assertTrue(derived.isSubKey$kotlin_stdlib(derived));
        assertFalse(derived.isSubKey$kotlin_stdlib(key));
        assertSame(element, key.tryCast$kotlin_stdlib(element));
        assertNull(key.tryCast$kotlin_stdlib(new Element() { }));
    }
}
