/* Part of the Bluetooth HID stand-in (see HidHostShadow): the adapter hands the app a HID-device
 * profile proxy, which Robolectric's adapter shadow does only when a test sets one. */
package stubs.hid

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(BluetoothAdapter::class)
class HidProfileShadowAdapter : ShadowBluetoothAdapter() {

    @Implementation
    override fun getProfileProxy(context: Context, listener: BluetoothProfile.ServiceListener, profile: Int): Boolean {
        if (profile == BluetoothProfile.HID_DEVICE) {
            val proxy = ReflectionHelpers.callConstructor(
                BluetoothHidDevice::class.java,
                ClassParameter.from(Context::class.java, context),
                ClassParameter.from(BluetoothAdapter::class.java, BluetoothAdapter.getDefaultAdapter()),
            )
            setProfileProxy(profile, proxy)
        }
        return super.getProfileProxy(context, listener, profile)
    }
}
