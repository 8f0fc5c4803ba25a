package unnamed;

public final class WrappedDelegate extends AbstractTask {
    /**
     * Task that wraps a BaseMessage, passing it unchanged to AbstractTask's constructor.
     */
    public WrappedDelegate(BaseMessage delegate) {
        super(delegate);
    }
}
