package unnamed;

public final class WrappedEncoder extends AbstractTask {
    /**
     * Task that wraps a BaseMessage, passing it unchanged to AbstractTask's constructor.
     */
    public WrappedEncoder(BaseMessage encoder) {
        super(encoder);
    }
}
