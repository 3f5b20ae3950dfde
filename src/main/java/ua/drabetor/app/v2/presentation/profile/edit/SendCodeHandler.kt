/*
 * Handles the server reply to an SMS code check. On success it posts the phone number under
 * verification to codeVerificationData; otherwise it reads the JSON error body and posts an error
 * message built from it.
 */
package ua.drabetor.app.v2.presentation.profile.edit

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Response
import ua.drabetor.app.model.BaseResponse
import ua.drabetor.app.v2.presentation.base.BaseMsgError
import ua.drabetor.app.v2.presentation.base.CodeVerificationMsg

class SendCodeHandler(private val model: ProfileEditViewModel) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {
        // Empty when phoneVerificationData has no value.
        var phoneNumber = model._phoneVerificationData.value ?: ""
        if (response.isSuccessful) {
            val resp = response.body() as? BaseResponse
            if (resp != null) {
                if (resp.success) {
                    model._codeVerificationData.postValue(phoneNumber)
                    return
                }
            }
        }
        try {
            val jParser = JsonParser()
            // A null or non-object error body throws and is handled below with the generic error.
            val obj: JsonObject =
                jParser.parse(response.errorBody()?.string()).asJsonObject
            // A top-level "message" takes precedence; only when it is absent is the first entry of
            // errors.token used.
            val jMsg: JsonElement? = obj.get("message")
            val errorMessage =
                if (jMsg != null) {
                    BaseMsgError(jMsg.asString ?: "")
                } else {
                    val jErr = obj.get("errors").asJsonObject
                    val jToken: JsonElement = jErr.get("token").asJsonArray[0]
                    // toString keeps the JSON quotes, and replacing them turns "Wrong code" into "
                    // Wrong code " with spaces.
                    CodeVerificationMsg(jToken.toString().replace("\"", " "))
                }
            model._errorMessage.postValue(errorMessage)
        } catch (e: Exception) {
            model._errorMessage.postValue(BaseMsgError())
        }
    }
}
