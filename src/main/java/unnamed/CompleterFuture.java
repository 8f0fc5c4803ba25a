package unnamed;

public final class CompleterFuture extends AbstractWaiterQueue {
  public final ListenableFutureAdapter completerRef;

  public CompleterFuture(ListenableFutureAdapter completerRef) {
    this.completerRef = completerRef;
  }

  @Override
  public final String describePending() {
    FutureOwner owner = (FutureOwner) this.completerRef.ownerRef.get();
    if (owner == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    return GeneralUtils.concat("tag=[", String.valueOf(owner.tag), "]");
  }
}
