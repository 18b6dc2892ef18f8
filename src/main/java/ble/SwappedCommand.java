/*
 * Packs two ints, low first, into one shared two-byte buffer that each call overwrites.
 */
package ble;

public abstract class SwappedCommand {
    public static final byte[] BUFFER = new byte[2];

    public static byte[] packTwoBytesReversed(int high, int low) {
        byte[] buf = BUFFER;
        // swapped order: (low, high)
        buf[0] = (byte) low;
        buf[1] = (byte) high;
        return buf;
    }
}
