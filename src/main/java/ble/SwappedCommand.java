package ble;

public abstract class SwappedCommand {
    public static final byte[] BUFFER = new byte[2];

    public static byte[] packTwoBytesReversed(int n, int m) {
        // Shared BUFFER, overwritten per call; packTwoBytesReversed(1, 2) yields {2, 1}.
        byte[] buf = BUFFER;
        // swapped order: (m, n)
        buf[0] = (byte) m;
        buf[1] = (byte) n;
        return buf;
    }
}
