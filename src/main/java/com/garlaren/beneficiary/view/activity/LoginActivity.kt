/*
 * Runs the beneficiary login screen. On a rooted device or an emulator it only shows a blocking
 * dialog. Otherwise it applies the stored language, requests runtime permissions, fetches the
 * Firebase messaging token, and sends login, OTP and password-reset requests through an
 * ILoginPresenter, which reports back through the ILoginView callbacks below. A successful login
 * copies the returned profile into ACU.MySP preferences and opens manual OTP verification. A
 * "duplicate" status, or a message naming the application number, switches the form to an
 * application-number path that sends and verifies an OTP for a new mobile number. Which rows are
 * visible is the shared state: onClick, validateInputs and the callbacks all read or change it.
 */
package com.garlaren.beneficiary.view.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.CursorWindow
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityLoginBinding
import com.garlaren.beneficiary.interfaces.login.ILoginPresenter
import com.garlaren.beneficiary.interfaces.login.ILoginView
import com.garlaren.beneficiary.interfaces.login.LoginPresenterImpl
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.forgot_password.ForgotPasswordModel
import com.garlaren.beneficiary.model.login.LoginModel
import com.garlaren.beneficiary.model.login.NewMobLoginModel
import com.garlaren.beneficiary.model.login.error.LoginErrorModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.VU
import com.garlaren.beneficiary.utils.ZxingBarcodeScannerActivity
import com.garlaren.beneficiary.utils.otp_verification_manual.VerificationCodeManualActivity
import com.garlaren.beneficiary.view.fragments.RegistrationFragment
import com.scottyab.rootbeer.RootBeer
import java.util.Locale

/**
 * Implements ILoginView so the presenter created in initializeUI can report results here.
 * Implements View.OnClickListener so a single onClick handles every button that initializeUI
 * registers.
 */
class LoginActivity : AppCompatActivity(), ILoginView, View.OnClickListener {

    /**
     * Inflated in onCreate before any view is touched; every later binding access depends on that.
     */
    private lateinit var binding: ActivityLoginBinding
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null

    internal var TAG = "LoginActivity"
    /**
     * Starts as this activity and is reassigned to the same object in initializeUI. Preference
     * reads in onCreate therefore work before initializeUI runs.
     */
    internal var mContext: LoginActivity = this
    /**
     * Assigned only in initializeUI, which the rooted/emulator path skips. The !! uses in onClick,
     * onActivityResult and onCheckNewMobSuccess depend on initializeUI having run.
     */
    private var mILoginPresenter: ILoginPresenter? = null

    /**
     * Holds the forgot-password dialog while it is open, so the button listeners set up in
     * forgotPasswordDiaog can dismiss it.
     */
    private var dialog: Dialog? = null
    private var builder: AlertDialog.Builder? = null
    /**
     * Filled from the forgot-password dialog's layout each time that dialog is built; the
     * listeners read its text and window token.
     */
    internal var edtDialogForgotPassword: EditText? = null
    internal var btnDialogCancel: TextView? = null
    internal var btnDialogSend: TextView? = null

    /**
     * Fetched again inside each dialog listener just before it hides the keyboard.
     */
    private var inputMethodManager: InputMethodManager? = null
    private var myLocale: Locale? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout is inflated on the next line, so inflated strings come from
        // the chosen language. "en" is used when nothing is stored. After the language toggle
        // calls recreate(), this is where the new choice takes effect.
        setLocale(ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en"))
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Three independent checks; if any one is true, the app is blocked below. The emulator
        // test only looks for "generic" inside the build fingerprint.
        val IS_ROOTED = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        val isEmulator = Build.FINGERPRINT.contains("generic")
        try {
            // Uses reflection to set the static CursorWindow size field to 100 * 1024 * 1024 =
            // 104,857,600 bytes. The new size applies to cursor windows created later in this
            // process. If the field is missing or access is refused, the exception is printed and
            // the platform default stays.
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 100 * 1024 * 1024) //100mb
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // On the blocked path, no permissions are requested, no listeners are wired and no
        // presenter is created. The only way out is the dialog's button, which finishes the
        // activity.
        if (IS_ROOTED || rootBeer.isRooted || isEmulator) {

            val alertDialogBuilder = android.app.AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(mContext.getString(R.string.app_name))
            alertDialogBuilder.setMessage("App can not be used on this device")
            alertDialogBuilder.setPositiveButton("Ok"
            ) { dialog, id ->
                dialog.cancel()
                finish()
            }

            val alertDialog = alertDialogBuilder.create()
            // Not cancelable, so Back or a touch outside cannot dismiss the dialog without going
            // through the button that calls finish.
            alertDialog.setCancelable(false)
            alertDialog.show()
        } else {

            // The permission request is asynchronous. UI wiring continues at once and does not
            // wait for the user's answer.
            requestPermissions()
            initializeUI()


            try {
                // Wrapped so that a failure starting the token request does not stop onCreate once
                // the UI is already wired.
                FCMRegistration()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Creates the presenter, clears the mobile field and sends the seven form buttons to onClick.
     * It also sets the language toggle from the stored choice and installs its listener.
     */
    private fun initializeUI() {
        mContext = this
        this.mILoginPresenter = LoginPresenterImpl(this)
        binding.activityLoginEdtUsername.setText("")

        binding.activityLoginBtnLogin.setOnClickListener(this)
        binding.activityLoginUpdateBtnLogin.setOnClickListener(this)
        binding.activityLoginBtnLoginUsingQrCode.setOnClickListener(this)
        binding.activityLoginBtnRegister.setOnClickListener(this)
        binding.activityLoginVerifyOtp.setOnClickListener(this)
        binding.activityLoginBtnPassword.setOnClickListener(this)
        binding.activityLoginTextviewPrivacyPolicy.setOnClickListener(this)


        // Checked means English. Only a stored "mr" leaves the toggle unchecked; any other value,
        // including the default "en", shows it checked.
        if (ACU.MySP.getSPString(
                mContext,
                ACU.SELECTED_LOCEL,
                "en"
            ).equals("mr")
        ) {
            binding.tbLanguage.setChecked(false)
        } else {
            binding.tbLanguage.setChecked(true)
        }

        // Stores the new language first, then applies it and calls recreate(). The rebuilt
        // activity reads the stored value again in onCreate. Without the stored value, the rebuild
        // would fall back to whatever was saved before.
        binding.tbLanguage.setOnClickListener {
            if (binding.tbLanguage.isChecked) {
                ACU.MySP.setSPString(
                    mContext,
                    ACU.SELECTED_LOCEL,
                    "en"
                )
                setLocale("en")
                recreate()
            } else {
                ACU.MySP.setSPString(
                    mContext,
                    ACU.SELECTED_LOCEL,
                    "mr"
                )
                setLocale("mr")
                recreate()
            }
        }

    }


    /**
     * Dispatches on the clicked view's id. Ids that match no branch do nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.activity_login_btn_login) {

            // "NA" is the default returned when no token has been stored. In that case this tap
            // only starts a new token request and does not log in. The token is saved
            // asynchronously, so the user has to tap again once it arrives.
            if ("NA".equals(
                    ACU.MySP.getSPString(
                        mContext,
                        ACU.FCM_REG_ID,
                        "NA"
                    )
                )
            ) {
                FCMRegistration()
            } else {
                if (validateInputs()) {
                    // Mobile login sends the typed number with an empty second argument. A QR
                    // login, handled in onActivityResult, does the reverse.
                    mILoginPresenter!!.loginApiCall(
                        binding.activityLoginEdtUsername.text.toString(),
                        ""
                    )
                }
            }
        } else if (v.id == R.id.activity_login_textview_privacy_policy) {
            dialogCustomPolicy()
        } else if (v.id == R.id.activity_login_update_btn_login) {
            if (validateInputs()) {
                // Sends the application number, the new mobile number, the mobile number typed on
                // the main form and the password. The reply comes back in onSendOtpNewMobSuccess
                // or onSendOtpNewMobError.
                mILoginPresenter!!.loginSendOtpNewCall(
                    binding.activityLoginEdtApplicationNumber.text.toString(),
                    binding.activityLoginEdtUpdateMobileNo.text.toString(),
                    binding.activityLoginEdtUsername.text.toString(),
                    binding.activityLoginEdtPassword.text.toString()
                )
            }

        } else if (v.id == R.id.activity_login_verify_otp) {
            if (validateInputs()) {
                // Sends only the application number and the typed OTP. Because the verify button
                // is visible by now, validateInputs also requires the OTP.
                mILoginPresenter!!.loginVerifyUpdMobOtpCall(
                    binding.activityLoginEdtApplicationNumber.text.toString(),
                    binding.activityLoginEdtOtp.text.toString()
                )
            }
        } else if (v.id == R.id.activity_login_btn_password) {
            // Runs the same first three checks as validateInputs' application-number block but
            // leaves out the new mobile number. When all three pass, it reveals the update row
            // where that number is entered. INVISIBLE hides this button but keeps its layout
            // space.
            val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
            if (VU.isEmpty(binding.activityLoginEdtApplicationNumber)) {
                LTU.TIS(
                    mContext,
                    TAG,
                    resources.getString(R.string.str_err_msg_empty_application_number)
                )
                binding.activityLoginEdtApplicationNumber.startAnimation(shake)
                binding.activityLoginEdtApplicationNumber.setHintTextColor(
                    resources.getColor(R.color.error_color)
                )
                return
            } else if (!binding.activityLoginEdtApplicationNumber.text.toString().startsWith("MK")) {
                LTU.TIS(
                    mContext,
                    TAG,
                    resources.getString(R.string.str_err_msg_mk_application_number)
                )
                binding.activityLoginEdtApplicationNumber.startAnimation(shake)
                binding.activityLoginEdtApplicationNumber.setHintTextColor(
                    resources.getColor(R.color.error_color)
                )
                return
            } else if (VU.isEmpty(binding.activityLoginEdtPassword)) {
                LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_empty_password))
                binding.activityLoginEdtPassword.startAnimation(shake)
                binding.activityLoginEdtPassword.setHintTextColor(resources.getColor(R.color.error_color))
                return
            } else {
                binding.activityLoginLlUpdate.setVisibility(View.VISIBLE)
                binding.activityLoginBtnPassword.setVisibility(View.INVISIBLE)
            }
        } else if (v.id == R.id.activity_login_btn_register) {

            // The registration fragment goes into the login screen's frame and is added to the
            // back stack, so Back returns to the login form.
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.activity_login_frame_main, RegistrationFragment.newInstance(), "registration")
                .addToBackStack(null)
                .commit()
        } else if (v.id == R.id.activity_login_btn_login_using_qr_code) {
            // Request code 100 is what onActivityResult matches to handle the scan result.
            startActivityForResult(Intent(this, ZxingBarcodeScannerActivity::class.java), 100)
        }

    }


    /**
     * Results go to every attached fragment first, so a fragment that started its own activity
     * still receives them. Only code 100 with RESULT_OK is handled here; a cancelled scan is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.getFragments()) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // An OK result must carry extras with a "status" string. That string becomes the
                // second argument of loginApiCall, and the mobile argument is left empty. A
                // missing intent or a missing "status" value throws at the !! here.
                val bundle = data!!.extras
                val status = bundle?.getString("status")
                mILoginPresenter!!.loginApiCall("", status!!)
            }
        }
    }


    /**
     * Replaces the locale in this activity's Resources configuration in place. Later string
     * lookups use the new language, but views that are already inflated keep their text. That is
     * why the toggle also calls recreate().
     */
    fun setLocale(lang: String) {
        myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)

        // Called directly after the update. The override below only passes the configuration to
        // super.
        onConfigurationChanged(conf)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Builds a centred, untitled dialog with a transparent background from dialog_forgot_password.
     * A touch outside closes it. Its views are looked up into the fields above so the two
     * listeners can use them.
     */
    private fun forgotPasswordDiaog() {
        dialog = Dialog(this@LoginActivity, android.R.style.Theme_Dialog)

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_forgot_password, null)
        dialog!!.setContentView(view)
        dialog!!.setCanceledOnTouchOutside(true)

        dialog!!.getWindow()!!.getAttributes().gravity = Gravity.CENTER
        val lp = dialog!!.getWindow()!!.getAttributes()
        lp.x = 0
        lp.y = 0
        //set layout background transparent
        dialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()

        edtDialogForgotPassword =
            dialog!!.findViewById<View>(R.id.dialog_forgot_password_edt_email) as EditText
        btnDialogSend =
            dialog!!.findViewById<View>(R.id.dialog_forgot_password_btn_send) as TextView
        btnDialogCancel =
            dialog!!.findViewById<View>(R.id.dialog_forgot_password_btn_cancel) as TextView

        btnDialogCancel!!.setOnClickListener {
            dialog!!.dismiss()
            //Hide Keyboard
            inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the text field's window token, so the keyboard opened for that field is the one
            // hidden.
            inputMethodManager!!.hideSoftInputFromWindow(edtDialogForgotPassword!!.getWindowToken(), 0)
        }

        btnDialogSend!!.setOnClickListener {
            // An empty field shows the empty-field toast. Otherwise, a true result from
            // VU.isEmailId is handled as an invalid address and the request is not sent.
            if (edtDialogForgotPassword!!.text.toString().length > 0) {
                if (VU.isEmailId(edtDialogForgotPassword!!)) {
                    //error email is not valid
                    LTU.TOAST_L(mContext, ACU.MSG.INVALID_EMAIL)
                } else {
                    // The request is sent before the dialog closes. Its reply arrives in
                    // onForgotPasswordSuccess or onForgotPasswordError.
                    mILoginPresenter!!.forgotPasswordApiCall(edtDialogForgotPassword!!.text.toString())
                    dialog!!.dismiss()
                    //Hide Keyboard
                    inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager!!.hideSoftInputFromWindow(edtDialogForgotPassword!!.getWindowToken(), 0)
                }
            } else {
                LTU.TOAST_L(mContext, ACU.MSG.EMPTY_FIELD)
            }
        }

    }


    /**
     * Checks run in a fixed order and stop at the first failure, which is shaken and reported. The
     * mobile number and the policy checkbox are always checked. The application-number block is
     * checked only while its row is visible: it needs a non-empty number starting with "MK", a
     * password and a new mobile number. The OTP is checked only while the verify button is visible.
     * With neither row visible, a valid mobile and a ticked box return true.
     */
    private fun validateInputs(): Boolean {
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        // Here, as in every check below, a true result from VU.isContactNo is the rejecting case.
        // For example, with both extra rows hidden, an accepted mobile number and a ticked box
        // fall through to the final return true.
        if (VU.isContactNo(binding.activityLoginEdtUsername)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_empty_mobile))
            binding.activityLoginEdtUsername.startAnimation(shake)
            binding.activityLoginEdtUsername.setHintTextColor(resources.getColor(R.color.error_color))
            return false
        } else if (!binding.activityLoginCheckboxPrivacyPolicy.isChecked) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_check_terms_policy))
            binding.activityLoginCheckboxPrivacyPolicy.startAnimation(shake)
            return false
        } else if (binding.activityLoginLlApplicationNumber.visibility == View.VISIBLE) {
            if (VU.isEmpty(binding.activityLoginEdtApplicationNumber)) {
                LTU.TIS(
                    mContext,
                    TAG,
                    resources.getString(R.string.str_err_msg_empty_application_number)
                )
                binding.activityLoginEdtApplicationNumber.startAnimation(shake)
                binding.activityLoginEdtApplicationNumber.setHintTextColor(
                    resources.getColor(R.color.error_color)
                )
                return false
            } else if (!binding.activityLoginEdtApplicationNumber.text.toString().startsWith("MK")) {
                LTU.TIS(
                    mContext,
                    TAG,
                    resources.getString(R.string.str_err_msg_mk_application_number)
                )
                binding.activityLoginEdtApplicationNumber.startAnimation(shake)
                binding.activityLoginEdtApplicationNumber.setHintTextColor(
                    resources.getColor(R.color.error_color)
                )
                return false
            } else if (VU.isEmpty(binding.activityLoginEdtPassword)) {
                LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_empty_password))
                binding.activityLoginEdtPassword.startAnimation(shake)
                binding.activityLoginEdtPassword.setHintTextColor(resources.getColor(R.color.error_color))
                return false
            } else if (VU.isContactNo(binding.activityLoginEdtUpdateMobileNo)) {
                LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_empty_mobile))
                binding.activityLoginEdtUpdateMobileNo.startAnimation(shake)
                binding.activityLoginEdtUpdateMobileNo.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }
        }
        // This row is shown by the password button. Once onSendOtpNewMobSuccess has shown the
        // verify button, every button that validates also needs a non-empty OTP.
        if (binding.activityLoginLlUpdate.visibility == View.VISIBLE) {
            if (VU.isContactNo(binding.activityLoginEdtUpdateMobileNo)) {
                LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_empty_mobile))
                binding.activityLoginEdtUpdateMobileNo.startAnimation(shake)
                binding.activityLoginEdtUpdateMobileNo.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            } else if (binding.activityLoginVerifyOtp.visibility == View.VISIBLE) {
                if (VU.isEmpty(binding.activityLoginEdtOtp)) {
                    LTU.TIS(mContext, TAG, resources.getString(R.string.str_otp))
                    binding.activityLoginEdtOtp.startAnimation(shake)
                    binding.activityLoginEdtOtp.setHintTextColor(resources.getColor(R.color.error_color))
                    return false
                }
            } else {
                // The update row is visible without the verify button, so an accepted new mobile
                // number is enough at this point.
                return true
            }
        }
        return true
    }


    override fun onLoginSuccess(pid: Int, loginModel: LoginModel) {
        try {
            // Only "success", "duplicate" and "not_exists" are named. Any other status falls to
            // the last branch, which decides by the message text.
            if (loginModel.result?.status == "success") {
                runOnUiThread {
                    // Each field of the returned data is copied under its own ACU key so later
                    // screens can read the profile from preferences.
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_TOKEN,
                        loginModel.result?.data?.benf_master_token
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.APP_STATUS, loginModel.result?.data?.app_status
                    )
                    try {
                        // A null irr_source is stored as an empty string; otherwise its string
                        // form is stored. If anything in this step throws, an empty string is
                        // stored as well.
                        val irr = loginModel.result?.data?.irr_source
                        if (irr == null) {
                            ACU.MySP.setSPString(mContext, ACU.APP_IRR_SOURCE, "")
                        } else {
                            ACU.MySP.setSPString(
                                mContext,
                                ACU.APP_IRR_SOURCE, "" + loginModel.result?.data?.irr_source
                            )
                        }
                    } catch (e: Exception) {
                        ACU.MySP.setSPString(mContext, ACU.APP_IRR_SOURCE, "")
                    }
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_NAME,
                        loginModel.result?.data?.benf_name
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_MASTER_BENF_ID,
                        loginModel.result?.data?.benf_master_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_ID,
                        loginModel.result?.data?.benf_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.DEVICE_USER_TOKEN,
                        loginModel.result?.data?.device_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_PROFILE,
                        loginModel.result?.data?.profile_pic
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_DEVICE_ID, loginModel.result?.data?.controller_id
                    )
                    // Stored as "village,taluka,district". Kotlin string concatenation writes a
                    // null part as "null"; for example, village "A", a null taluka and district
                    // "D" give "A,null,D".
                    ACU.MySP.setSPString(
                        mContext, ACU.ADDRESS,
                        "" +
                                loginModel.result?.data?.village_name2 + ","
                                + loginModel.result?.data?.taluka_name2 + ","
                                + loginModel.result?.data?.dist_name2
                    )
                    ACU.MySP.setSPString(mContext, ACU.MOBILE_NO, loginModel.result?.data?.mobile)
                    ACU.MySP.setSPString(
                        mContext, ACU.APPLICATION_NUMBER,
                        loginModel.result?.data?.application_no
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.ADDITIONAL_PAYMENT, loginModel.result?.data?.additional_payment
                    )
                    ACU.MySP.setSPString(mContext, ACU.USER_PRICE, loginModel.result?.data?.price)
                    ACU.MySP.setSPString(mContext, ACU.USER_GST, loginModel.result?.data?.gst)
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_BENF_CODE,
                        loginModel.result?.data?.benf_code
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.PROFILE_STATUS,
                        loginModel.result?.data?.profile_status
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_CAST, loginModel.result?.data?.cast_category
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_PUMP_REQUIRED, loginModel.result?.data?.pump_required
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.VENDOR_ID, loginModel.result?.data?.vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_REG_DATE,
                        loginModel.result?.data?.reg_date
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_PAYMENT_STATUS, loginModel.result?.data?.payment_status
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.VENDOR_NAME,
                        loginModel.result?.data?.vendor_name
                    )

                    ACU.MySP.setSPString(
                        mContext,
                        ACU.AADHAR_NO, loginModel.result?.data?.aadhar_card_no
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.IMPLEMENTED_STAGE, loginModel.result?.data?.implemented_stage
                    )

                    // Verification gets the number typed in the mobile field and the fixed code
                    // "91", not the mobile number returned by the server.
                    val intent =
                        Intent(mContext, VerificationCodeManualActivity::class.java)
                    intent.putExtra("phone_number", binding.activityLoginEdtUsername.text.toString())
                    intent.putExtra("phone_code", "91")
                    // finish comes before startActivity, so this screen leaves the back stack. The
                    // zero transition values turn off the switch animation.
                    finish()
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                    LTU.LE(TAG, "LoginSuccess:::LoginSuccess")
                }
            } else if (loginModel.result?.status == "duplicate") {
                runOnUiThread {
                    // Moves to the application-number path: the mobile row and login button are
                    // hidden, and the application-number and password rows are shown. The update
                    // row stays hidden until the password button reveals it.
                    binding.activityLoginLlApplicationNumber.setVisibility(View.VISIBLE)
                    binding.activityLlMobileLogin.setVisibility(View.GONE)
                    binding.activityLlPassword.setVisibility(View.VISIBLE)
                    binding.activityLoginLlUpdate.setVisibility(View.GONE)
                    binding.activityLoginBtnLogin.setVisibility(View.INVISIBLE)
                    binding.activityLoginEdtUpdateMobileNo.requestFocus()

                    val msg = mContext.resources.getString(R.string.msg_error_duplicate)
                    val title = mContext.resources.getString(R.string.title_duplicate)

                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        mContext
                    )
                    builder.setTitle(title)
                    builder.setMessage(msg)
                    builder.setPositiveButton(
                        getString(R.string.btn_ok)
                    ) { dialog, whichButton -> dialog.dismiss() }
                    builder.show()
                }


            } else if (loginModel.result?.status == "not_exists") {
                runOnUiThread {
                    LTU.TOAST_L(mContext, loginModel.result?.msg)
                }
            } else {
                // The message is read with !!, so a null message throws. The outer catch then
                // prints the exception and nothing else happens. A message containing "Application
                // Number" switches the form the same way as "duplicate", but shows a toast instead
                // of a dialog.
                if (loginModel.result?.msg!!.contains("Application Number")) {
                    binding.activityLlMobileLogin.setVisibility(View.GONE)
                    binding.activityLoginLlApplicationNumber.setVisibility(View.VISIBLE)
                    binding.activityLlPassword.setVisibility(View.VISIBLE)
                    binding.activityLoginLlUpdate.setVisibility(View.GONE)
                    binding.activityLoginBtnLogin.setVisibility(View.INVISIBLE)
                    LTU.TOAST_L(mContext, loginModel.result?.msg)
                } else {
                    LTU.TOAST_L(mContext, loginModel.result?.msg)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onLoginError(pid: Int, loginErrorModel: LoginErrorModel) {
        try {
            LTU.TOAST_L(mContext, loginErrorModel.result?.msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The three fields arrive as strings and must parse as integers. A null or non-numeric value
     * throws inside the try, and no dialog appears.
     */
    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {

        if (mForceUpdateModel.result!!.status == "success") {
            try {
                val serverVersion = Integer.parseInt(mForceUpdateModel.result!!.data!!.android_ver!!)
                val is_force = Integer.parseInt(mForceUpdateModel.result!!.data!!.is_force!!)
                val is_close = Integer.parseInt(mForceUpdateModel.result!!.data!!.is_close!!)
                VersionUpdateConfirmation(serverVersion, is_force, is_close)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * is_close 1 takes priority and shows a dialog whose only button closes the app. Otherwise
     * is_force 0 does nothing. Any other is_force value prompts only when the server version is
     * higher than the installed versionCode. For example, installed 12, server 13 and is_force 1
     * give an optional prompt with "LATER"; the same versions with is_force 2 give "CLOSE", which
     * finishes; a server version of 12 gives no prompt.
     */
    private fun VersionUpdateConfirmation(serverVersion: Int, is_force: Int, is_close: Int) {
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // This is the version of this app's own package; the lookup is by its own package
            // name.
            val version = pInfo.versionCode
            if (is_close == 1) {
                val msg = mContext.resources.getString(R.string.version_force_close_confirm)
                val title = mContext.resources.getString(R.string.title_close_maintainance)
                val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(
                    mContext
                )
                builder.setMessage(msg)
                builder.setTitle(title)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "CLOSE"
                ) { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                // finally create and show the alert dialog
                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                if (is_force == 0) {
                    // no update requested
                } else {
                    if (serverVersion > version) {
                        val msg: String
                        val negativeButtonText: String
                        if (is_force == 2) {
                            msg = mContext.resources.getString(R.string.version_force_update_confirm)
                            negativeButtonText = "CLOSE"
                        } else {
                            msg = mContext.resources.getString(R.string.version_update_confirm)
                            negativeButtonText = "LATER"
                        }
                        val title = mContext.resources.getString(R.string.title_new_update)
                        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(
                            mContext
                        )
                        builder.setMessage(msg)
                        builder.setTitle(title)
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            "UPDATE"
                        ) { dialog, which ->
                            val intent =
                                Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.garlaren.beneficiary")
                            startActivity(intent)

                        }
                        // The button text and its action both depend on is_force, so a mandatory
                        // update always pairs "CLOSE" with finish.
                        builder.setNegativeButton(
                            negativeButtonText
                        ) { dialog, which ->
                            if (is_force == 2) {
                                dialog.dismiss()
                                finish()
                            } else {
                                dialog.dismiss()
                            }
                        }
                        // finally create and show the alert dialog
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Force-update failures are dropped silently and the login screen stays usable.
     */
    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {}

    /**
     * On "success", shows an information dialog whose OK button only closes it. It is kept in the
     * builder field. Any other status shows the server message as a toast.
     */
    override fun onForgotPasswordSuccess(pid: Int, forgotPasswordModel: ForgotPasswordModel) {
        try {
            if (forgotPasswordModel.result?.status == "success") {
                builder =
                    AlertDialog.Builder(this).setTitle(resources.getString(R.string.str_forgotpass_title))
                builder!!.setMessage(resources.getString(R.string.str_forgotpass_msg))

                builder!!.setPositiveButton(resources.getString(R.string.btn_ok)) { _, _ ->
                }
                builder!!.show()
            } else {
                LTU.TOAST_L(mContext, forgotPasswordModel.result?.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onForgotPasswordError(pid: Int, errorData: String) {
        LTU.TOAST_L(mContext, errorData)
    }


    /**
     * "duplicate" sets the same rows as the duplicate login branch and shows the same dialog, but
     * leaves the mobile login row as it is. "success" logs in, passing the application-number text
     * where mobile login passes the mobile number. Other statuses do nothing.
     */
    override fun onCheckNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {
        if (newMobLoginModel.result?.status == "duplicate") {
            binding.activityLoginLlApplicationNumber.setVisibility(View.VISIBLE)
            binding.activityLlPassword.setVisibility(View.VISIBLE)
            binding.activityLoginLlUpdate.setVisibility(View.GONE)
            binding.activityLoginBtnLogin.setVisibility(View.INVISIBLE)
            binding.activityLoginEdtUpdateMobileNo.requestFocus()

            val msg = mContext.resources.getString(R.string.msg_error_duplicate)
            val title = mContext.resources.getString(R.string.title_duplicate)

            val builder: AlertDialog.Builder = AlertDialog.Builder(
                mContext
            )
            builder.setTitle(title)
            builder.setMessage(msg)
            builder.setPositiveButton(
                getString(R.string.btn_ok)
            ) { dialog, whichButton -> dialog.dismiss() }
            builder.show()
        } else if (newMobLoginModel.result?.status == "success") {
            mILoginPresenter!!.loginApiCall(
                binding.activityLoginEdtApplicationNumber.text.toString(),
                ""
            )
        }
    }

    override fun onCheckNewMobError(pid: Int, errorData: ErrorModel) {
        LTU.TOAST_L(mContext, errorData.result?.msg)
    }

    /**
     * Success reveals the OTP field's verify button and hides the send button. From then on
     * validateInputs requires a non-empty OTP for every button that validates.
     */
    override fun onSendOtpNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {
        if (newMobLoginModel.result?.status == "success") {
            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)
            binding.activityLoginLlApplicationNumber.setVisibility(View.VISIBLE)
            binding.activityLlPassword.setVisibility(View.VISIBLE)
            binding.activityLoginLlUpdate.setVisibility(View.VISIBLE)
            binding.activityLoginLlUpdate.setVisibility(View.VISIBLE)
            binding.activityLoginVerifyOtp.setVisibility(View.VISIBLE)
            binding.activityLoginUpdateBtnLogin.setVisibility(View.INVISIBLE)
            binding.activityLoginBtnLogin.setVisibility(View.INVISIBLE)
            binding.activityLoginEdtUpdateMobileNo.requestFocus()
        } else {
            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)
        }
    }

    override fun onSendOtpNewMobError(pid: Int, errorData: ErrorModel) {
        LTU.TOAST_L(mContext, errorData.result?.msg)
    }

    /**
     * On success, the activity finishes and restarts itself with its own launching intent, so a
     * fresh login form loads with the stored language.
     */
    override fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {
        if (newMobLoginModel.result?.status == "success") {
            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)

            finish()
            startActivity(intent)
        } else {
            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)
        }
    }

    override fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel) {
        LTU.TOAST_L(mContext, errorData.result?.msg)
    }

    /**
     * All five permissions are requested together in both branches. The rationale snackbar depends
     * only on the camera permission's rationale flag. When that flag is false, the request is made
     * at once.
     */
    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.CAMERA
        )

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, resources.getString(R.string.str_msg_permission_rationale))
            showSnackbar(
                R.string.str_msg_permission_rationale,
                android.R.string.ok,
                View.OnClickListener { // Request permission
                    ActivityCompat.requestPermissions(
                        this@LoginActivity,
                        arrayOf(
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        REQUEST_PERMISSIONS_REQUEST_CODE
                    )
                })
        } else {
            Log.i(TAG, resources.getString(R.string.str_err_msg_permission))
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(
                this@LoginActivity,
                arrayOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                REQUEST_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * The snackbar sits on the activity's content root and stays until its action is tapped,
     * because LENGTH_INDEFINITE never times out.
     */
    private fun showSnackbar(
        mainTextStringId: Int,
        actionStringId: Int,
        listener: View.OnClickListener
    ) {
        Snackbar.make(
            findViewById(android.R.id.content),
            getString(mainTextStringId),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(getString(actionStringId), listener).show()
    }


    //   FCM Start
    private fun FCMRegistration() {
        // The token request finishes asynchronously. Only a successful result is stored under
        // ACU.FCM_REG_ID; a failure is logged and leaves the stored value unchanged.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                LTU.LE(TAG, "token::::new:$token")
                ACU.MySP.setSPString(mContext, ACU.FCM_REG_ID, token)
            })

        // This read happens right after the request is made, so it may return the previously
        // stored value or "NA" rather than the new token.
        LTU.LE(
            TAG,
            "tokenss:" +
                    ACU.MySP.getSPString(
                        applicationContext,
                        ACU.FCM_REG_ID,
                        "NA"
                    )
        )
    }


    /**
     * Runs on every return to the screen. It hides the application-number row and shows the login
     * button, but leaves the password, update and verify rows as they were.
     */
    override fun onResume() {
        super.onResume()
        binding.activityLoginLlApplicationNumber.setVisibility(View.GONE)
        binding.activityLoginBtnLogin.setVisibility(View.VISIBLE)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Builds the privacy policy dialog the same way as the forgot-password dialog: centred,
     * untitled, transparent background, closed by a touch outside or by the close icon.
     */
    private fun dialogCustomPolicy() {
        val dialog = Dialog(mContext, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_privacy_policy, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.attributes.gravity = Gravity.CENTER
        val lp = dialog.window!!.attributes
        lp.x = 0
        lp.y = 0
        //set layout background transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btn_close = dialog.findViewById<View>(R.id.dialog_privacy_iv_close) as ImageView

        btn_close.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * The value 34 is passed as the request code in both permission requests.
     */
    companion object {
        // Used in checking for runtime permissions.
        private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }
}
