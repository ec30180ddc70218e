package app.zalnetor.learningprogress

import hi.e_2

data class LearningProgressVO(val nextReviewDate: e_2, val currentDate: e_2,
                              val reviewIntervalDays: Int, val resetIsEnabled: Boolean,
                              val isExpanded: Boolean, val isLearningProgressVisible: Boolean) {

    companion object {
        /**
         * One shared placeholder with a zero interval and every flag off, so the panel starts
         * collapsed.
         */
        private val EMPTY = LearningProgressVO(e_2.e, e_2.e, 0,
            false, false, false)

        val empty get() = EMPTY
    }
}
