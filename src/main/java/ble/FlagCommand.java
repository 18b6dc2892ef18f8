package ble;

public abstract class FlagCommand {
    public static final byte[] BUFFER = new byte[4];

    public static byte[] packFlags(boolean f0, boolean f1, boolean f2, int b1, int b2, int b3) {
        // Build a 3-bit flag mask (bit0 = f0, bit1 = f1, bit2 = f2), then pack 4 bytes
        int flags = 0;
        if (f0) {
            flags = 1;
        }
        if (f1) {
            flags |= 2;
        }
        if (f2) {
            flags |= 4;
        }

        // Writes into the shared BUFFER, so each call overwrites the last. For example, f0 and f2
        // true give flags 5.
        byte[] buf = BUFFER;
        buf[0] = (byte) flags;
        buf[1] = (byte) b1;
        buf[2] = (byte) b2;
        buf[3] = (byte) b3;
        return buf;
    }
}
