package app.callscreen

import com.pj.remotecontrol.mouseapp.R

// The call-screen module's drawables and strings in the app's resource table.
typealias ResourceIds = R.drawable
typealias ResourceStrings = R.string
