package ble;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

public abstract class BleCommands {
    /**
     * The HID report descriptor of a boot keyboard: thirty-one short items with one data byte each
     * and a closing end collection, 63 bytes in all. Each item tag takes size 1 in its low bits:
     * usagePage(1) is 0x05 and input(1) is 0x81. Inserting or dropping a single byte shifts every
     * later pair out of step.
     */
    public static final byte[] KEYBOARD_REPORT_DESCRIPTOR = new byte[]{
            BleCommands.usagePage(1), (byte) 1,
            BleCommands.usage(1), (byte) 6,
            BleCommands.collection(1), (byte) 1,

            BleCommands.usagePage(1), (byte) 7,
            BleCommands.usageMinimum(1), (byte) -32,
            BleCommands.usageMaximum(1), (byte) -25,
            BleCommands.logicalMinimum(1), (byte) 0,
            BleCommands.logicalMaximum(1), (byte) 1,

            BleCommands.reportSize(1), (byte) 1,
            BleCommands.reportCount(1), (byte) 8,
            BleCommands.input(1), (byte) 2,

            BleCommands.reportCount(1), (byte) 1,
            BleCommands.reportSize(1), (byte) 8,
            BleCommands.input(1), (byte) 1,

            BleCommands.reportCount(1), (byte) 5,
            BleCommands.reportSize(1), (byte) 1,

            BleCommands.usagePage(1), (byte) 8,
            BleCommands.usageMinimum(1), (byte) 1,
            BleCommands.usageMaximum(1), (byte) 5,
            BleCommands.output(1), (byte) 2,
            BleCommands.reportCount(1), (byte) 1,
            BleCommands.reportSize(1), (byte) 3,

            BleCommands.output(1), (byte) 1,
            BleCommands.reportCount(1), (byte) 6,
            BleCommands.reportSize(1), (byte) 8,

            BleCommands.logicalMinimum(1), (byte) 0,
            BleCommands.logicalMaximum(1), (byte) 101,
            BleCommands.usagePage(1), (byte) 7,
            BleCommands.usageMinimum(1), (byte) 0,
            BleCommands.usageMaximum(1), (byte) 101,

            BleCommands.input(1), (byte) 0,
            BleCommands.endCollection(0)
    };

    /**
     * Each helper ORs the data size n into its item tag and keeps only the low 8 bits. Results of
     * 0x80 or more are stored as negative bytes: collection(1) is 0xA1, held as -95.
     */
    protected static byte collection(int n) { return (byte) (n | 0xA0); }
    /**
     * With n = 0 the tag is returned unchanged, so the closing entry is 0xC0, held as -64.
     */
    protected static byte endCollection(int n) { return (byte) (n | 0xC0); }
    protected static byte input(int n) { return (byte) (n | 0x80); }
    protected static byte logicalMaximum(int n) { return (byte) (n | 0x24); }
    protected static byte logicalMinimum(int n) { return (byte) (n | 0x14); }
    protected static byte output(int n) { return (byte) (n | 0x90); }
    protected static byte reportCount(int n) { return (byte) (n | 0x94); }
    protected static byte reportSize(int n) { return (byte) (n | 0x74); }
    protected static byte usage(int n) { return (byte) (n | 0x08); }
    protected static byte usageMaximum(int n) { return (byte) (n | 0x28); }
    protected static byte usageMinimum(int n) { return (byte) (n | 0x18); }
    protected static byte usagePage(int n) { return (byte) (n | 0x04); }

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
