package subscription

import com.pj.remotecontrol.mouseapp.R

// The subscription module's resources, by kind, in the app's resource table.
typealias SubsAttr = R.attr
typealias SubsId = R.id
typealias SubsLayout = R.layout
typealias SubsStrings = R.string
typealias SubsStyle = R.style
typealias SubsStyleable = R.styleable
