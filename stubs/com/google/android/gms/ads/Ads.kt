// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): only the classes and members
// that Billio calls. No network, no real ads: a load delivers an ad at once, and its show reports
// straight away that it was dismissed.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

/** The banner: a plain grey box labelled "Ad". */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    private var adSize: AdSize = AdSize.BANNER

    init {
        setBackgroundColor(Color.LTGRAY)
        addView(TextView(context).apply { text = "Ad"; setTextColor(Color.BLACK) }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        minimumHeight = (adSize.height * resources.displayMetrics.density).toInt()
    }
}
