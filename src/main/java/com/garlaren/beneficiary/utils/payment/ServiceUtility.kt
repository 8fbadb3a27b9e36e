package com.garlaren.beneficiary.utils.payment

import java.util.Random

object ServiceUtility {

    /** A random number from min to max, both included. */
    fun randInt(min: Int, max: Int): Int = Random().nextInt(max - min + 1) + min
}
