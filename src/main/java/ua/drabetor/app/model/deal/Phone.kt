/*
 * Serializable record pairing a numeric id with a phone number.
 */
package ua.drabetor.app.model.deal

import java.io.Serializable

class Phone(
    var id: Long = 0,
    var phone: String = ""
) : Serializable
