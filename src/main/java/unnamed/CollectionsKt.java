/*
 * Static helpers that filter, join, sort and convert collections, always into new lists or sets
 * without changing their inputs. Most methods call getClass() on the receiver first, so a null
 * argument throws NullPointerException before any work is done. joinToString fills in its defaults
 * from a bit mask and then delegates to joinTo. toList, toSet, toMutableSet and sortedWith copy
 * through toCollection. For empty or one-element inputs they return the shared EmptyList or
 * EmptySet instances or single-element wrappers instead of fresh mutable containers.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class CollectionsKt extends CollectionsKtBase {
    /**
     * Keeps the non-null elements in iteration order, so an empty or all-null input gives an empty
     * ArrayList.
     */
    public static ArrayList filterNotNull(Collection collection) {
        collection.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) collection) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * On an empty list the outcome depends on Preconditions.fail; the null after it is reached
     * only if that call returns.
     */
    public static Object first(List list) {
        list.getClass();
        if (list.isEmpty()) {
            Preconditions.fail("List is empty.");
            return null;
        }
        return list.get(0);
    }

    /**
     * A null result is ambiguous: either the list is empty or its first element is itself null.
     */
    public static Object firstOrNull(List list) {
        list.getClass();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * A set that also implements List is read by index. Any other set yields whatever its iterator
     * returns first, so for hash-based sets the result follows that set's internal ordering.
     */
    public static Object firstElementOrNull(Set set) {
        List asList;
        set.getClass();
        if (!(set instanceof List) || (asList = (List) set) == null) {
            Iterator it = set.iterator();
            if (it.hasNext()) {
                return it.next();
            }
            return null;
        } else if (asList.isEmpty()) {
            return null;
        } else {
            return asList.get(0);
        }
    }

    /**
     * Writes the prefix, then each element with separator before every element after the first,
     * then the postfix. For example, [a, b, c] with ", ", "[" and "]" appends "[a, b, c]". Element
     * text comes from ElementAppender.appendElement with the optional transform.
     */
    public static final void joinTo(Iterable iterable, StringBuilder sb, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, Function1 transform) {
        try {
            iterable.getClass();
            sb.append(prefix);
            int i = 0;
            for (Object obj : iterable) {
                i++;
                if (i > 1) {
                    sb.append(separator);
                }
                ElementAppender.appendElement(sb, obj, transform);
            }
            sb.append(postfix);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unchanged through rethrow rather than wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Bits in mask select defaults: 1 gives the separator ", ", 2 an empty prefix, 4 an empty
     * postfix and 32 no transform. With the mask 62 used by EnvironmentRiskPlugin (2+4+8+16+32),
     * the caller's separator is kept while prefix, postfix and transform take their defaults; bits
     * 8 and 16 change nothing here.
     */
    public static String joinToString(Iterable iterable, String separator, String prefix, String postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        iterable.getClass();
        StringBuilder sb = new StringBuilder();
        joinTo(iterable, sb, separator, prefix, postfix, "...", transform);
        return sb.toString();
    }

    /**
     * Only emptiness is checked, so a one-element list still reaches GeneralUtils.elementAt with
     * index 1, and its outcome rests on that method.
     */
    public static Object second(List list) {
        list.getClass();
        if (list.isEmpty()) {
            Preconditions.fail("List is empty.");
            return null;
        }
        return GeneralUtils.elementAt(1, list);
    }

    /**
     * As in second, a one-element list is passed to GeneralUtils.elementAt with index 1.
     */
    public static Object secondOrNull(List list) {
        list.getClass();
        if (list.isEmpty()) {
            return null;
        }
        return GeneralUtils.elementAt(1, list);
    }

    /**
     * Drops only the first item equal to element under AbstractHelper.areEqual; later duplicates
     * stay, so [1, 2, 1] minus 1 gives [2, 1]. Flag removed marks that the one match has been used.
     */
    public static ArrayList minus(Iterable iterable, Object element) {
        iterable.getClass();
        ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(iterable, 10));
        boolean removed = false;
        for (Object item : iterable) {
            boolean keep = true;
            if (!removed && AbstractHelper.areEqual(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * The list is presized to exactly size + 1; element may be null and is always appended last.
     */
    public static ArrayList plus(Collection collection, Object element) {
        collection.getClass();
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /**
     * The result is presized to the combined size; the second list is not null-checked, so null
     * fails at size().
     */
    public static ArrayList plusAll(Collection collection, ArrayList elements) {
        collection.getClass();
        int size = collection.size() + elements.size();
        ArrayList result = new ArrayList(size);
        result.addAll(collection);
        result.addAll(elements);
        return result;
    }

    /**
     * Inputs of size 0 or 1 go through toList unsorted. Larger inputs are copied to an array and
     * sorted with Arrays.sort, which is stable for objects. The array is returned as a fixed-size
     * Arrays.asList view, so callers can set elements but not add or remove them.
     */
    public static List sortedWith(Collection collection, Comparator comparator) {
        collection.getClass();
        if (collection instanceof Collection) {
            if (collection.size() <= 1) {
                return toList(collection);
            }
            Object[] array = collection.toArray(new Object[0]);
            array.getClass();
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
            List asList = Arrays.asList(array);
            asList.getClass();
            return asList;
        }
        ArrayList arrayList;
        if (collection instanceof Collection) {
            arrayList = new ArrayList(collection);
        } else {
            arrayList = new ArrayList();
            toCollection(collection, arrayList);
        }
        if (arrayList.size() > 1) {
            Collections.sort(arrayList, comparator);
        }
        return arrayList;
    }

    /**
     * Appends in iteration order; duplicates are dropped only if the target is a set.
     */
    public static final void toCollection(Iterable iterable, AbstractCollection abstractCollection) {
        iterable.getClass();
        for (Object obj : iterable) {
            abstractCollection.add(obj);
        }
    }

    /**
     * For a collection, size 0 gives EmptyList.INSTANCE, size 1 a singletonList and anything
     * larger a new ArrayList copy. Other iterables are copied first and then sized the same way.
     */
    public static List toList(Iterable iterable) {
        ArrayList arrayList;
        iterable.getClass();
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size != 0) {
                // A single element is read by index for lists and through the iterator for other
                // collections.
                return size != 1 ? new ArrayList(collection) : CollectionsJVMKt.singletonList(iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next());
            }
        } else {
            if (iterable instanceof Collection) {
                arrayList = new ArrayList((Collection) iterable);
            } else {
                arrayList = new ArrayList();
                toCollection(iterable, arrayList);
            }
            int size2 = arrayList.size();
            if (size2 != 0) {
                return size2 != 1 ? arrayList : CollectionsJVMKt.singletonList(arrayList.get(0));
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Always builds a new LinkedHashSet, which keeps first-seen order and drops duplicates: [b, a,
     * b] becomes [b, a].
     */
    public static Set toMutableSet(Collection collection) {
        Set set;
        collection.getClass();
        boolean isCollection = collection instanceof Collection;
        if (isCollection) {
            set = new LinkedHashSet(collection);
        } else {
            set = new LinkedHashSet();
            toCollection(collection, (LinkedHashSet) set);
        }
        return set;
    }

    /**
     * For a collection, the branch is chosen by the size before deduplication. A list [x, x]
     * therefore returns a one-element LinkedHashSet rather than a singleton. For other iterables
     * the size is taken after deduplication.
     */
    public static Set toSet(Iterable iterable) {
        Set set;
        iterable.getClass();
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size != 0) {
                if (size != 1) {
                    LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(collection.size()));
                    toCollection(iterable, linkedHashSet);
                    set = linkedHashSet;
                } else {
                    set = Collections.singleton(iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next());
                    set.getClass();
                }
                return set;
            }
        } else {
            LinkedHashSet linkedHashSet2 = new LinkedHashSet();
            toCollection(iterable, linkedHashSet2);
            int size2 = linkedHashSet2.size();
            if (size2 != 0) {
                if (size2 != 1) {
                    return linkedHashSet2;
                }
                Set singleton = Collections.singleton(linkedHashSet2.iterator().next());
                singleton.getClass();
                return singleton;
            }
        }
        return EmptySet.INSTANCE;
    }

    /**
     * Collections answer through their own contains. Other iterables are scanned with
     * AbstractHelper.areEqual until a match, leaving i at the match index or -1.
     */
    public static boolean contains(Iterable iterable, Object element) {
        int i;
        iterable.getClass();
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        if (iterable instanceof List) {
            i = ((List) iterable).indexOf(element);
        } else {
            i = 0;
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // i turns negative only after the counter wraps past Integer.MAX_VALUE, which
                    // is reported through ArraysKt.throwCountOverflow.
                    if (i < 0) {
                        ArraysKt.throwCountOverflow();
                        throw null;
                    } else if (AbstractHelper.areEqual(element, next)) {
                        break;
                    } else {
                        i++;
                    }
                } else {
                    i = -1;
                    break;
                }
            }
        }
        return i >= 0;
    }

    /**
     * The unchecked cast to the inferred type parameter lets a checked throwable escape without a
     * throws clause. No RuntimeException is ever returned; callers write throw rethrow(th) only to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
