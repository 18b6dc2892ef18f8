/*
 * Packs two ints, in order, into one shared two-byte buffer that each call overwrites.
 */
package ble;

public abstract class TwoByteCommand {
    public static final byte[] BUFFER = new byte[2];

    public static byte[] packTwoBytes(int first, int second) {
        byte[] buf = BUFFER;
        buf[0] = (byte) first;
        buf[1] = (byte) second;
        return buf;
    }
}
