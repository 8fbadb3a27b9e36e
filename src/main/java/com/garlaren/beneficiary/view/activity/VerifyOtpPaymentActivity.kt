/*
 * Sets the title from the phone_code and phone_number extras. It then starts SMS user consent,
 * registers the SMS receiver and sends a code, in that order. When the receiver reports an SMS,
 * the consent prompt opens for result. The approved message's digits fill the pin field.
 * Verification sends the trimmed 6-character pin through the presenter. The reply's authKey is
 * decrypted and compared with the pin that was sent. The presenter's four callbacks each end in a
 * toast or, for a matching code, in finishing with a result.
 */
package com.garlaren.beneficiary.view.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.DialogVerifyOtpBinding
import com.garlaren.beneficiary.interfaces.otp_verification.IOtpVerificationPresenter
import com.garlaren.beneficiary.interfaces.otp_verification.IOtpVerificationView
import com.garlaren.beneficiary.interfaces.otp_verification.OtpVerificationPresenterImpl
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.resend_otp.ResendOtpModel
import com.garlaren.beneficiary.model.verify_otp.VerifyOtpModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.MyClass
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.otp_verification_manual.SmsReceiver
import java.util.regex.Pattern

/**
 * OTP check before paying (request 100) or choosing a vendor (request 99). On opening, a code is
 * sent to the registered mobile (send_otp); the typed code is checked with verify_benf_otp_one the
 * same way as on the login OTP screen. Only a right code ends with RESULT_OK and "status" = "200".
 */
class VerifyOtpPaymentActivity : AppCompatActivity(), IOtpVerificationView {

    private val TAG: String = "VerifyOtpPaymentActivity"
    private lateinit var binding: DialogVerifyOtpBinding
    private var mIOtpVerificationPresenter: IOtpVerificationPresenter? = null
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private var smsBroadcastReceiver: SmsReceiver? = null
    /**
     * Holds the pin as it stood when the last check was sent. The reply is compared with this
     * value, not with the field, which may have been edited in the meantime.
     */
    private var enter_otp: String? = ""
    /**
     * Request code for the consent prompt. onActivityResult acts only on this code.
     */
    private val REQ_USER_CONSENT = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mIOtpVerificationPresenter = OtpVerificationPresenterImpl(this)

        // A missing extra is null, and Kotlin string concatenation writes it as "null".
        binding.dialogTitle.text = resources.getString(R.string.str_we_send_otp) + Utils.PLUS +
                intent.getStringExtra("phone_code") + " " + intent.getStringExtra("phone_number")

        // Consent and the receiver are set up before the code is requested, so the incoming SMS
        // can be caught.
        startSmsUserConsent()
        registerBroadcastReceiver()
        sendOtp()

        binding.textViewVerifyNow.setOnClickListener { verifyOtp() }
        binding.dialogValidateYes.setOnClickListener { verifyOtp() }
        binding.textViewResendOtp.setOnClickListener { sendOtp() }
        // Leaving without a right code gives RESULT_CANCELED, so the dashboard does nothing.
        binding.dialogValidateNo.setOnClickListener { finish() }
    }

    private fun sendOtp() {
        // Sends the code for the master beneficiary id in preferences, or an empty id if none is
        // stored. The resend button calls the same request.
        mIOtpVerificationPresenter!!.resendOtp(ACU.MySP.getSPString(this, ACU.USER_MASTER_BENF_ID, ""))
    }

    private fun verifyOtp() {
        enter_otp = binding.pinEntry.text.toString().trim()
        // Only the length is checked, after trimming. For example, "12345" shows a toast and sends
        // nothing, while "12a456" is sent.
        if (enter_otp!!.length != 6) {
            LTU.TOAST_L(this, resources.getString(R.string.msg_invalid_otp))
            return
        }
        mIOtpVerificationPresenter!!.verifyOtp(ACU.MySP.getSPString(this, ACU.USER_MASTER_BENF_ID, ""), enter_otp)
    }

    private fun startSmsUserConsent() {
        // A null sender number lets a message from any sender be offered. A failure is only
        // logged, and typing the code by hand still works.
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
            .addOnSuccessListener { SmsUserConsentStartListener.invoke(it) }
            .addOnFailureListener { LTU.LE(TAG, "startSmsUserConsent: $it") }
    }

    // The SMS consent dialog hands back the whole message; its first 6-digit number fills the pin.
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsReceiver()
        smsBroadcastReceiver!!.smsBroadcastReceiverListener = object : SmsReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // The intent is the system's consent prompt. A null intent is ignored.
                if (intent != null) startActivityForResult(intent, REQ_USER_CONSENT)
            }

            override fun onFailure() {}
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The overload with a receiver flag exists from API 33. RECEIVER_EXPORTED lets the Play
        // services broadcast reach the receiver, and SEND_PERMISSION limits senders to holders of
        // that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK && data != null) {
            // Because of the empty alternative, a match can start anywhere, and group(0) is the
            // first run of six digits. In "code 4821937", that is "482193". A missing message
            // becomes "null", which does not match.
            val matcher = Pattern.compile("(|^)\\d{6}").matcher("" + data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            if (matcher.find()) binding.pinEntry.setText(matcher.group(0))
        }
    }

    override fun onDestroy() {
        unregisterReceiver(smsBroadcastReceiver)
        super.onDestroy()
    }

    override fun onVerifyOtpSuccess(pid: Int, mVerifyOtpModel: VerifyOtpModel) {
        try {
            val verifyOtpModel = mVerifyOtpModel.result
            // A null result or null data throws inside the try. The catch then toasts the server's
            // message, if there is one.
            if (verifyOtpModel!!.status.equals("success")) {
                // The server sends the code encrypted; only the code typed here passes.
                val decrypted = MyClass.DarKnight.getDecrypted(verifyOtpModel.data!!.authKey)
                if (decrypted.equals(enter_otp)) {
                    setResult(RESULT_OK, Intent().putExtra("status", "200"))
                    finish()
                } else {
                    LTU.TOAST_L(this, resources.getString(R.string.msg_invalid_otp))
                }
            } else {
                // The server refused the code, and its message is shown unchanged.
                LTU.TOAST_L(this, verifyOtpModel.msg)
            }
        } catch (e: Exception) {
            LTU.TOAST_L(this, mVerifyOtpModel.result?.msg)
            e.printStackTrace()
        }
    }

    override fun onVerifyOtpError(pid: Int, mErrorModel: ErrorModel?) {
        LTU.TOAST_L(this, mErrorModel?.result?.msg)
    }

    override fun onResendOtpSuccess(pid: Int, mResendOtpModel: ResendOtpModel) {
        // Only an exact "success" shows the local confirmation. Anything else shows the server's
        // message.
        if ("success" == mResendOtpModel.result?.status) {
            LTU.TOAST_L(this, resources.getString(R.string.msg_otp_sent_success))
        } else {
            LTU.TOAST_L(this, mResendOtpModel.result?.msg)
        }
    }

    override fun onResendOtpError(pid: Int, mErrorModel: ErrorModel?) {
        LTU.TOAST_L(this, mErrorModel?.result?.msg)
    }
}
