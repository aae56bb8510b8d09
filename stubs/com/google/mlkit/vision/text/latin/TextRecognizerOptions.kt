// Stand-in for ML Kit's Latin-script recogniser options (see TextRecognition.kt): one default set.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
