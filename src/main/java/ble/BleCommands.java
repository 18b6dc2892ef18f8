package ble;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

public abstract class BleCommands {
    /**
     * Thirty-one tag/value byte pairs followed by one closing byte, 63 bytes in all. Every tag is
     * withMaskXX(1), so its low bit is set: withMask04(1) is 0x05 and withMask80(1) is 0x81.
     * Inserting or dropping a single byte shifts every later pair out of step.
     */
    public static final byte[] COMMAND_SEQUENCE = new byte[]{
            BleCommands.withMask04(1), (byte) 1,
            BleCommands.withMask08(1), (byte) 6,
            BleCommands.withMaskA0(1), (byte) 1,

            BleCommands.withMask04(1), (byte) 7,
            BleCommands.withMask18(1), (byte) -32,
            BleCommands.withMask28(1), (byte) -25,
            BleCommands.withMask14(1), (byte) 0,
            BleCommands.withMask24(1), (byte) 1,

            BleCommands.withMask74(1), (byte) 1,
            BleCommands.withMask94(1), (byte) 8,
            BleCommands.withMask80(1), (byte) 2,

            BleCommands.withMask94(1), (byte) 1,
            BleCommands.withMask74(1), (byte) 8,
            BleCommands.withMask80(1), (byte) 1,

            BleCommands.withMask94(1), (byte) 5,
            BleCommands.withMask74(1), (byte) 1,

            BleCommands.withMask04(1), (byte) 8,
            BleCommands.withMask18(1), (byte) 1,
            BleCommands.withMask28(1), (byte) 5,
            BleCommands.withMask90(1), (byte) 2,
            BleCommands.withMask94(1), (byte) 1,
            BleCommands.withMask74(1), (byte) 3,

            BleCommands.withMask90(1), (byte) 1,
            BleCommands.withMask94(1), (byte) 6,
            BleCommands.withMask74(1), (byte) 8,

            BleCommands.withMask14(1), (byte) 0,
            BleCommands.withMask24(1), (byte) 101,
            BleCommands.withMask04(1), (byte) 7,
            BleCommands.withMask18(1), (byte) 0,
            BleCommands.withMask28(1), (byte) 101,

            BleCommands.withMask80(1), (byte) 0,
            BleCommands.withMaskC0(0)
    };

    /**
     * Each helper ORs n into a fixed pattern and keeps only the low 8 bits. Results of 0x80 or
     * more are stored as negative bytes: withMaskA0(1) is 0xA1, held as -95. Bits of n already in
     * the pattern change nothing.
     */
    protected static byte withMaskA0(int n) { return (byte) (n | 0xA0); }
    /**
     * With n = 0 the pattern is returned unchanged, so the closing entry is 0xC0, held as -64.
     */
    protected static byte withMaskC0(int n) { return (byte) (n | 0xC0); }
    protected static byte withMask80(int n) { return (byte) (n | 0x80); }
    protected static byte withMask24(int n) { return (byte) (n | 0x24); }
    protected static byte withMask14(int n) { return (byte) (n | 0x14); }
    protected static byte withMask90(int n) { return (byte) (n | 0x90); }
    protected static byte withMask94(int n) { return (byte) (n | 0x94); }
    protected static byte withMask74(int n) { return (byte) (n | 0x74); }
    protected static byte withMask08(int n) { return (byte) (n | 0x08); }
    protected static byte withMask28(int n) { return (byte) (n | 0x28); }
    protected static byte withMask18(int n) { return (byte) (n | 0x18); }
    protected static byte withMask04(int n) { return (byte) (n | 0x04); }

    // True when the device reports none of the known service UUIDs
    public static boolean isUnknownDevice(BluetoothDevice device) {
        ParcelUuid[] uuids = device.getUuids();
        // getUuids may return null; the loop is then skipped and the device counts as unknown.
        if (uuids != null) {
            for (ParcelUuid uuid : uuids) {
                if (ServiceUuids.SECONDARY_SERVICE.equals(uuid) || ServiceUuids.PRIMARY_SERVICE.equals(uuid)) {
                    return false;
                }
            }
        }
        return true;
    }
}
