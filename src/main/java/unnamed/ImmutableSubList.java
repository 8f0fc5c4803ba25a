/*
 * Immutable view over a contiguous range of a parent list, storing only the parent, an offset and
 * a length. Each index is checked against the length, then shifted by the offset into the parent.
 * A nested subList goes straight to the parent with the combined offset, so views never stack.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
  public final transient int length;
  public final transient int offset;
  public final ImmutableList parentList;

  public ImmutableSubList(ImmutableList parentList, int offset, int length) {
    this.parentList = parentList;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, this.length);
    // Example: with offset 3 and length 4, get(2) reads parent index 5, and get(4) fails the
    // check.
    return this.parentList.get(index + this.offset);
  }

  @Override
  public final int size() {
    return this.length;
  }

  @Override
  public final ImmutableList subList(int start, int end) {
    IndexChecks.checkRangeIndexes(start, end, this.length);
    return this.parentList.subList(start + this.offset, end + this.offset);
  }

  @Override
  public final int internalArrayStart() {
    return this.parentList.internalArrayStart() + this.offset;
  }

  @Override
  public final int internalArrayEnd() {
    // End is start plus length: a parent starting at 0 with offset 3 and length 4 gives 7.
    return this.parentList.internalArrayStart() + this.offset + this.length;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final Object[] internalArray() {
    // Shares the parent's backing array; this view's slice is bounded by internalArrayStart and
    // internalArrayEnd.
    return this.parentList.internalArray();
  }
}
