/*
 * Future whose pending description shows the owner's tag, which it reads through the adapter's
 * reference to that owner.
 */
package unnamed;

public final class CompleterFuture extends AbstractWaiterQueue {
  public final ListenableFutureAdapter adapter;

  public CompleterFuture(ListenableFutureAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final String describePending() {
    FutureOwner owner = (FutureOwner) this.adapter.ownerRef.get();
    // A null here means the owner object is gone, so no tag can be reported.
    if (owner == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    return GeneralUtils.concat("tag=[", String.valueOf(owner.tag), "]");
  }
}
