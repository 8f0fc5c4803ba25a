/*
 * The side that completes a callback-backed future: a tag shown while it is pending, the future it
 * hands out, and the cancellation that finishes when that future is cancelled.
 */
package unnamed;

public final class FutureOwner {
    public Object tag;
    public ListenableFutureAdapter future = new ListenableFutureAdapter(this);
    public final QueueWaiter cancellation = new QueueWaiter();
}
