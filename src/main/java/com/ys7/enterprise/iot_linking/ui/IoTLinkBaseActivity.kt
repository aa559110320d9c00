package com.ys7.enterprise.iot_linking.ui

import com.ys7.enterprise.core.ui.BaseActivity

/**
 * Common base for this module's activities; it adds nothing to BaseActivity.
 */
abstract class IoTLinkBaseActivity : BaseActivity()
