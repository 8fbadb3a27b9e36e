/*
 * Launch screen that first checks the device. If either root check flags it, or its build
 * fingerprint contains "generic", a blocking dialog is shown and the activity ends once the user
 * confirms. Otherwise, after two seconds it opens the dashboard when the stored login flag is
 * true, or the main screen when it is not. In both cases this activity finishes, so it is never
 * left on the back stack.
 */
package com.garlaren.beneficiary.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.dynamicanimation.animation.SpringForce
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityFullscreenBinding
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.scottyab.rootbeer.RootBeer

@Suppress("DEPRECATION")
class  FullscreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFullscreenBinding
    lateinit var springForce: SpringForce
    var randomNum = 0
     internal var mContext: FullscreenActivity = this@FullscreenActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         binding = ActivityFullscreenBinding.inflate(layoutInflater)
         setContentView(binding.root)


        val rootCHeck = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        val isEmulator = Build.FINGERPRINT.contains("generic")
        // Any one of the three checks is enough to block the app.
        if (rootCHeck || rootBeer.isRooted || isEmulator){
            val builder = AlertDialog.Builder(this@FullscreenActivity)
            builder.setTitle(mContext.getString(R.string.app_name))
            builder.setMessage("App can not be used on this device")
            builder.setPositiveButton("Ok") { dialog, which ->
                dialog.cancel()
                finish()
            }
            val alertDialog: AlertDialog = builder.create()
            // Not cancelable, so Back or an outside tap cannot dismiss it. Only Ok closes the
            // dialog and finishes the activity.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }else {
            // The no-argument Handler binds to the current thread's looper, here the main one. It
            // is deprecated, hence the class-level suppression.
            Handler().postDelayed({
                if (ACU.MySP.getSPBoolean(mContext, ACU.LOGIN_FLAG, false)) {
                    val intent = Intent(mContext, MainDashboardCards::class.java)
                    // Clearing the task leaves the dashboard as the only activity, so Back exits
                    // instead of returning here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                } else {
                    startActivity(Intent(applicationContext, MainScreen::class.java))
                    finish()
                    // Passing 0, 0 turns off the transition animation into the main screen.
                    overridePendingTransition(0, 0)
                }
            }, 2000)
        }
   }

}
