/*
 * Calls listenSubscriptions right after BaseActivity's onCreate, so overrides can already use
 * binding.
 */
package ua.drabetor.app.v2.presentation.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseActivityVM<VM: BaseViewModel, VB: ViewBinding> : BaseActivity <VB>(){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenSubscriptions()
    }

    open fun listenSubscriptions() {
    }

}
