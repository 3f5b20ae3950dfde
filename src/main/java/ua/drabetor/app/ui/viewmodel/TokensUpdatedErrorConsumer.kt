/*
 * Posts Unit even when the token update fails, so tokensChecked observers still fire, and the
 * error is dropped.
 */
package ua.drabetor.app.ui.viewmodel

import io.reactivex.functions.Consumer

class TokensUpdatedErrorConsumer(private val viewModel: MainViewModel) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        viewModel._tokensUpdated.postValue(Unit)
    }
}
