/*
 * Shows the about screen with an up-enabled action bar and an about text that depends on the
 * provider check. The privacy button places a PoliceFragment over the content. The confidentiality
 * button opens WebviewActivity with a page address built from the app's base URL.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.isProviderPokupon
import ua.drabetor.app.databinding.ActivityAboutBinding
import ua.drabetor.app.ui.fragment.MainFragmentClickListener
import ua.drabetor.app.ui.fragment.PoliceFragment
import ua.drabetor.app.ui.viewmodel.BaseViewModel

class AboutCompanyActivity : BaseActivity<ActivityAboutBinding>() {
	/**
	 * The ViewModel is resolved through the factory from the DI container, and only when viewModel
	 * is first read. The delegate is kept in a field so that the override below can delegate to
	 * it.
	 */
	private val viewModelDelegate = lazy {
		ViewModelProviders.of(this, (direct.instance<ViewModelProvider.Factory>()))[BaseViewModel::class.java]
	}
	override val viewModel by viewModelDelegate

	override fun inflateBinding(inflater: LayoutInflater): ActivityAboutBinding {
		return ActivityAboutBinding.inflate(inflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The toolbar comes from an included layout, so its root view is the Toolbar handed to the
		// action bar.
		setSupportActionBar(binding.toolbarActionbar.root)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		setTitle(R.string.title_about)
		binding.txtAboutService.setText(if (isProviderPokupon()) R.string.label_about else R.string.label_about_sd)
		// The about text opens the provider's terms of use.
		binding.txtAboutService.setOnClickListener(MainFragmentClickListener(this))
		binding.privacyBtn.setOnClickListener { navigateFragment(PoliceFragment()) }
		binding.confBtn.setOnClickListener {
			val intent = Intent(this@AboutCompanyActivity, WebviewActivity::class.java)
			// The page is passed under the "url" key. The path is appended with no separator, so
			// BASE_URL has to end with a slash.
			intent.putExtra("url", "${DrabetorApplication.BASE_URL}confidential-link/")
			startActivity(intent)
		}
	}

	/**
	 * Shows the fragment over the whole screen; Back returns to the about text.
	 */
	private fun navigateFragment(fragment: Fragment) {
		supportFragmentManager.beginTransaction()
			.add(android.R.id.content, fragment)
			.addToBackStack(null)
			.commit()
	}
}
