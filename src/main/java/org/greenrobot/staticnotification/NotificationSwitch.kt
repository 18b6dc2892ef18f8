package org.greenrobot.staticnotification

import android.widget.CompoundButton

/** Binds a settings switch to the persistent notification: it shows and changes its on/off state. */
class NotificationSwitch private constructor() {
    companion object {
        fun bind(switch: CompoundButton) {
            switch.isChecked = StaticNotificationService.isOn(switch.context)
            switch.setOnCheckedChangeListener { button, checked ->
                StaticNotificationService.setOn(button.context, checked)
            }
        }
    }
}
