package org.greenrobot.tutorial

/** The look of a tutorial screen that a [MobCrazeBaseTutorialActivity] subclass gives. */
class TutorialConfig
