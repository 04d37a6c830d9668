/*
 * Holds a single non-null phone number string.
 */
package com.ralrorio.operatingsystem.data.model

class PhoneReceive(
    val phone: String
) {
}
