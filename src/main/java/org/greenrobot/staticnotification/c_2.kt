package org.greenrobot.staticnotification

import android.widget.CompoundButton

/** Binds a settings switch to the persistent notification: it shows and changes its on/off state. */
class c_2 private constructor() {
    companion object f {
        fun t(switch: CompoundButton) {
            switch.isChecked = StaticNotificationService.isOn(switch.context)
            switch.setOnCheckedChangeListener { button, checked ->
                StaticNotificationService.setOn(button.context, checked)
            }
        }
    }
}
