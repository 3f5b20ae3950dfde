/*
 * Handles the reply to a phone number submission. Success posts the submitted number to
 * phoneVerificationData, and any other reply posts a message taken from the JSON error body, or a
 * generic error when that body cannot be read.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Response
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.v2.presentation.base.BaseMsgError
import ua.drabetor.app.v2.presentation.base.PhoneVerificationMsg

class SendPhoneNumberHandler(private val model: ProfileEditViewModel, private val phoneNumber: String) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {

        // A 2xx reply whose body is not a BaseResponse, or whose success is false, falls through
        // to error parsing.
        if (response.isSuccessful) {
            val resp = response.body() as? BaseResponse
            if (resp != null) {
                if (resp.success) {
                    model._phoneVerificationData.postValue(phoneNumber)
                    return
                }
            }
        }
        try {
            val jParser = JsonParser()
            // A null or non-object error body throws, and the generic error is posted instead.
            val obj: JsonObject =
                jParser.parse(response.errorBody()?.string()).asJsonObject
            val jMsg: JsonElement? = obj.get("message")
            val errorMessage =
                if (jMsg != null) {
                    BaseMsgError(jMsg.asString ?: "")
                } else {
                    // Expects errors.bonus_activation.phone as an array, and any missing level
                    // throws into the generic error.
                    val jErr = obj.get("errors").asJsonObject
                    val jPhone:JsonElement =
                        jErr.get("bonus_activation").asJsonObject.get("phone").asJsonArray[0]
                    // Quotes from the string's JSON form become spaces.
                    PhoneVerificationMsg(jPhone.toString().replace("\"", " "))
                }
            model._errorMessage.postValue(errorMessage)
        } catch (e: Exception) {
            model._errorMessage.postValue(BaseMsgError())
        }
    }
}
