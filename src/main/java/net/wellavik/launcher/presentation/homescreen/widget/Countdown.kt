/*
 * A frame layout that inflates its data-binding layout into itself when constructed. Once handed a
 * view model, it binds the model and looks for an activity to use as the binding's lifecycle
 * owner.
 */
package net.wellavik.launcher.presentation.homescreen.widget

import android.content.Context
import android.util.AttributeSet
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.editprofile.ui.CountdownBinding
import app.countdown.HomeViewModel

class Countdown(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {


    private val binding: CountdownBinding

    fun setViewModel(homeScreenViewModel: HomeViewModel) {

        binding.model = homeScreenViewModel

        if (context is AppCompatActivity) {
            binding.lifecycleOwner = context as AppCompatActivity
        } else if ((context as? ContextWrapper)?.baseContext is AppCompatActivity) {
            binding.lifecycleOwner = (context as ContextWrapper).baseContext as AppCompatActivity
        }


    }

    init {
        binding = CountdownBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
