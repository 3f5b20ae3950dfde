/*
 * Events from setEvent pass through a shared flow to handleEvent, which is collected in
 * viewModelScope from construction on; one-off effects go out through a channel exposed as effect.
 */
package ua.drabetor.app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event, Effect> : ViewModel() {
	private val _event = MutableSharedFlow<Event>()
	/**
	 * A default rendezvous channel hands each effect to one collector, and send waits until it is
	 * taken.
	 */
	private val _effect = Channel<Effect>()

	val effect: Flow<Effect> = _effect.receiveAsFlow()

	init {
		collectEvents()
	}

	abstract fun handleEvent(event: Event)

	private fun collectEvents() {
		viewModelScope.launch {
			_event.collect(::handleEvent)
		}
	}

	fun setEvent(event: Event) {
		viewModelScope.launch {
			_event.emit(event)
		}
	}

	fun setEffect(builder: suspend () -> Effect) {
		viewModelScope.launch {
			_effect.send(builder())
		}
	}
}
