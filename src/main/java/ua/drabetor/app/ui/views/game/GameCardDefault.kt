/*
 * Inflates the game card layout into itself and wires its play button and close icon to the
 * inherited actionListener. The setters then fill the button text, icon, title and details of the
 * inflated views.
 */
package ua.drabetor.app.ui.views.game

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import ua.drabetor.app.databinding.ViewGameCardBinding
import android.widget.Button
import android.widget.ImageView

/**
 * Custom view for a game card
 */
class GameCardDefault : GameCard {
    val binding: ViewGameCardBinding

    /**
     * Standard constructor
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun init() {
        setBackgroundColor(Color.TRANSPARENT)
        /**
         * Action to be performed on button listener click
         */
        (binding.btnPlay as Button).setOnClickListener {
            // The listener is read when the click happens, so assigning a new actionListener after
            // construction still takes effect.
            actionListener.play()
        }

        /**
         * Action to be performed on close IV listener click
         */
        (binding.ivClose as ImageView).setOnClickListener {
            actionListener.close()
        }
    }

    fun setButtonText(buttonText: String) {
        (binding.btnPlay as Button).text = buttonText
    }

    fun setIcon(icon: Drawable) {
        (binding.ivMain as ImageView).setImageDrawable(icon)
    }

    fun setTitle(title: String) {
        binding.tvTitleText.text = title
    }

    fun setDetails(details: String) {
        binding.tvDetails.text = details
    }

    /**
     * Runs after the superclass constructor. binding must be assigned here before init() is
     * called, because init() reads it to attach the click handlers.
     */
    init {
        binding = ViewGameCardBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }
}
