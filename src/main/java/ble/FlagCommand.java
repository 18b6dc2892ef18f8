package ble;

public abstract class FlagCommand {
    public static final byte[] BUFFER = new byte[4];

    public static byte[] packFlags(boolean left, boolean right, boolean middle, int x, int y, int wheel) {
        // Build a 3-bit button mask (bit0 = left, bit1 = right, bit2 = middle), then pack 4 bytes
        int flags = 0;
        if (left) {
            flags = 1;
        }
        if (right) {
            flags |= 2;
        }
        if (middle) {
            flags |= 4;
        }

        // Writes into the shared BUFFER, so each call overwrites the last. For example, left and middle
        // true give flags 5.
        byte[] buf = BUFFER;
        buf[0] = (byte) flags;
        buf[1] = (byte) x;
        buf[2] = (byte) y;
        buf[3] = (byte) wheel;
        return buf;
    }
}
