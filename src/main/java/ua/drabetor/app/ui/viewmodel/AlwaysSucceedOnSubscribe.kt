/*
 * Single source that emits true as soon as it is subscribed to and never fails.
 */
package ua.drabetor.app.ui.viewmodel

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object AlwaysSucceedOnSubscribe : SingleOnSubscribe<Boolean?> {
    
    override fun subscribe(emitter: SingleEmitter<Boolean?>) {
        emitter.onSuccess(true)
    }
}
