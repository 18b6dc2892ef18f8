package ble;

public abstract class TwoByteCommand {
    public static final byte[] BUFFER = new byte[2];

    public static byte[] packTwoBytes(int n, int m) {
        // Returns the shared BUFFER, so the next call overwrites this result.
        byte[] buf = BUFFER;
        buf[0] = (byte) n;
        buf[1] = (byte) m;
        return buf;
    }
}
