/*
 * A FrameLayout holding an ActionListener that starts as a no-op, so it can be invoked before a
 * real one is assigned.
 */
package ua.drabetor.app.ui.views.game

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class GameCard : FrameLayout {
    var actionListener: ActionListener = object : ActionListener() {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
