/*
 * Base screen that ties one runtime permission request to callbacks. Subclasses call
 * initPermissionLauncher first. checkPermission then runs its own action only if access is already
 * held; otherwise the launcher's callbacks decide.
 */
package com.garlaren.beneficiary.utils.bluetooth

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class BaseActivity() : AppCompatActivity() {

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    abstract fun initUI()
    abstract fun observe()

    /**
     * Must run before the screen starts, as the result API requires, and before any
     * checkPermission call.
     */
    fun initPermissionLauncher(granted: () -> Unit, denied: () -> Unit) {
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) granted() else denied()
        }
    }

    fun checkPermission(permission: String, granted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
            permissionLauncher.launch(permission)
        else
            granted()
    }



}
