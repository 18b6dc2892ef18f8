package serialization.internal;

public abstract class BufferBase {
    public abstract Object peek();

    public abstract void prepareSize(int n);

    public abstract int size();

    // Applies the default argument (current size + 1) when bit 0 of the mask is set
    public static void prepareSizeDefault(BufferBase aBuffer, int n, int byteMask, Object proxy) {
        // A non-null proxy always throws, before any size is computed.
        if (proxy != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        } else {
            // Bit 0 of byteMask replaces n. With size() 4 and mask 1 this requests 5; with mask 0
            // it requests n.
            aBuffer.prepareSize((byteMask & 1) != 0 ? aBuffer.size() + 1 : n);
        }
    }
}
