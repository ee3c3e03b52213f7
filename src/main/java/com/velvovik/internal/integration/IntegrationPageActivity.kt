package com.velvovik.internal.integration

import android.app.Activity

/**
 * The SDK's integration page: a window whose content column is sized to the window's insets.
 */
open class IntegrationPageActivity : Activity()
