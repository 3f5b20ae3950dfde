/*
 * RxJava action that signals a finished token update by posting Unit to the view model.
 */
package ua.drabetor.app.ui.viewmodel

import io.reactivex.functions.Action

class TokensUpdatedAction(private val viewModel: MainViewModel) : Action {

    override fun run() {
        viewModel._tokensUpdated.postValue(Unit)
    }
}
