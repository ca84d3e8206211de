// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.nativeads.views

import android.content.Context
import android.widget.FrameLayout

class MediaAdView(context: Context) : FrameLayout(context)
