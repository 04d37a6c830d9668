/*
 * Fieldless class, so an instance carries nothing but its type.
 */
package com.ralrorio.operatingsystem.data.model

class MessageEvent()
