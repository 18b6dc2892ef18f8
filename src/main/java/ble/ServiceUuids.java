package ble;

import android.os.ParcelUuid;

/** The services a HID host advertises: HID over BR/EDR and HID over GATT. */
public final class ServiceUuids {
    public static final ParcelUuid PRIMARY_SERVICE = ParcelUuid.fromString("00001124-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid SECONDARY_SERVICE = ParcelUuid.fromString("00001812-0000-1000-8000-00805f9b34fb");

    private ServiceUuids() {}
}
