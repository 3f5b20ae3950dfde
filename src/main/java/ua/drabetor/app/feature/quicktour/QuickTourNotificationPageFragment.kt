/*
 * Offers a button that asks for notification permission on Android 13 and later, and hides it on
 * older versions. onViewCreated sets the button from the current grant, and the launcher's
 * callback updates it after the system dialog. Both keep it enabled only while the permission is
 * missing.
 */
package ua.drabetor.app.feature.quicktour

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ua.drabetor.app.databinding.FragmentQuickTourNotificationPageBinding
import ua.drabetor.app.ui.ViewBindingFragment

class QuickTourNotificationPageFragment : ViewBindingFragment<FragmentQuickTourNotificationPageBinding>() {

    private val permission = Manifest.permission.POST_NOTIFICATIONS

    /**
     * Registered at construction, before the fragment is created. It is launched only from the
     * click listener, which is set only on API 33 and up.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            binding.notificationPermission.isEnabled = !granted
        }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuickTourNotificationPageBinding {
        return FragmentQuickTourNotificationPageBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU (API 33). Earlier
            // versions have no such permission to request, so the button is hidden there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                binding.notificationPermission.isVisible = true
                binding.notificationPermission.isEnabled =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                binding.notificationPermission.setOnClickListener {
                    requestNotificationPermissionLauncher.launch(permission)
                }
            }

            else -> {
                binding.notificationPermission.isVisible = false
            }
        }
    }
}
