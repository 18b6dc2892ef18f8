package base

import androidx.appcompat.app.AppCompatActivity

/** The base of the call-screen module's activities. */
abstract class BaseActivity : AppCompatActivity()
