package app.auth2

class FeatureToggles {
    companion object {
        /**
         * Always true, so isDisabled always returns false.
         */
        fun isEnabled(): Boolean = true

        fun isDisabled(): Boolean = !isEnabled()
    }
}
