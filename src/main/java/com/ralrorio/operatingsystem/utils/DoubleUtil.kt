package com.ralrorio.operatingsystem.utils

import java.math.BigDecimal
import java.math.RoundingMode

object DoubleUtil {

    /**
     * Rounds half up to two decimal places, e.g. 12.5 stays 12.5 and 3.14159 becomes 3.14.
     */
    fun roundDouble(value: Double): Double {
        // valueOf goes through the double's shortest text, so 2.675 rounds to 2.68.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
