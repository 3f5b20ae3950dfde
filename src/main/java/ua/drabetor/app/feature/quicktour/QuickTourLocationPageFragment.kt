/*
 * Offers a button that asks for fine and coarse location access. onViewCreated enables it while
 * either permission is missing, and the launcher's result callback updates it after the system
 * dialog.
 */
package ua.drabetor.app.feature.quicktour

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import ua.drabetor.app.databinding.FragmentQuickTourLocationPageBinding
import ua.drabetor.app.ui.ViewBindingFragment

class QuickTourLocationPageFragment: ViewBindingFragment<FragmentQuickTourLocationPageBinding>() {

    val notificationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created.
     * The button stays enabled only when the dialog grants neither permission, so granting coarse
     * alone disables it.
     */
    val locationPermissionRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            binding.locationPermission.isEnabled =
                !result.any { entry -> entry.value }
        }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuickTourLocationPageBinding {
        return FragmentQuickTourLocationPageBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled if any one is not granted, so coarse granted with fine denied still leaves it
        // enabled.
        binding.locationPermission.isEnabled = notificationPermissions.any { permission ->
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        }

        binding.locationPermission.setOnClickListener {
            locationPermissionRequest.launch(notificationPermissions)
        }
    }
}
