package unnamed;

import java.util.Iterator;

public final class CharIterator implements Iterator, PrimitiveCharIterator {
  public final int end;
  public boolean hasMore;
  public int nextChar;

  public CharIterator(char last) {
    this.end = last;
    boolean hasMore = '\u0001' <= last;
    this.hasMore = hasMore;
    this.nextChar = hasMore ? 1 : (int)last;
  }

  @Override
  public final boolean hasNext() {
    return this.hasMore;
  }

  @Override
  public final Object next() {
    int nextChar = this.nextChar;
    if (nextChar == this.end) {
      if (this.hasMore) {
        this.hasMore = false;
      } else {
        Preconditions.throwNoSuchElement();
        return null;
      }
    } else {
      this.nextChar = nextChar + 1;
    }
    return Character.valueOf((char) nextChar);
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
