/*
 * Subclasses TypeReference so that Kodein can read ViewModel as its generic type argument.
 */
package ua.drabetor.app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelBind4Ref : TypeReference<ViewModel>() {

}
