package com.dralalio.app.android.widget.guide

import android.app.Activity
import android.view.View
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.DiscoveryLayoutHost

/**
 * What [GuideManager] holds between its two discovery guide steps: the arrow step's anchor and
 * the overlay step's view, plus which overlay art to use.
 */
class GuideState {
    var activity: Activity? = null
    var anchorView: View? = null
    var isEnabled: Boolean? = null
    var overlayView: View? = null
    var discoveryHost: DiscoveryLayoutHost? = null
}
