/*
 * Screen for entering a six-digit one-time code in six single-character fields, where focus moves
 * between fields as digits are typed or deleted and the joined code goes to the presenter for
 * checking. On creation it builds the view binding, creates the presenter and then wires all
 * listeners, so the presenter exists before any click can use it. It shows the phone code and
 * number from the intent in the title and starts a 30-second countdown that gates the resend
 * button. It also starts an SMS user-consent request, and a message the user approves is scanned
 * for six digits that fill the fields. The presenter reports back through the IOtpVerificationView
 * callbacks, and a successful check stores the login state and opens the dashboard as a fresh
 * task.
 */
package com.garlaren.beneficiary.utils.otp_verification_manual

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.ActivityVerificationCodeBinding
import com.garlaren.beneficiary.interfaces.otp_verification.IOtpVerificationPresenter
import com.garlaren.beneficiary.interfaces.otp_verification.IOtpVerificationView
import com.garlaren.beneficiary.interfaces.otp_verification.OtpVerificationPresenterImpl
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.resend_otp.ResendOtpModel
import com.garlaren.beneficiary.model.verify_otp.VerifyOtpModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.DTU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.MyClass
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.activity.MainDashboardCards
import java.util.regex.Matcher
import java.util.regex.Pattern

class VerificationCodeManualActivity : AppCompatActivity(), IOtpVerificationView {


    private val TAG: String = "VerificationCodeManualActivity"
    /**
     * Assigned in onCreate before setUpUI runs, so every listener registered there can read it;
     * touching it earlier throws because it is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Refers to the same object as mContext but is set at construction, so it is usable even
     * before onCreate.
     */
    private val mActivity: Activity = this@VerificationCodeManualActivity

    /**
     * Nullable but dereferenced with !! in the click handlers, which is only sound because
     * onCreate creates it before those handlers exist.
     */
    private var mIOtpVerificationPresenter: IOtpVerificationPresenter? = null
    private lateinit var binding: ActivityVerificationCodeBinding

    /**
     * Created anew by registerBroadcastReceiver; onDestroy unregisters it only when it is
     * non-null.
     */
    var smsBroadcastReceiver: SmsReceiver? = null
    private var strPhoneCode: String? = null
    private var strPhoneNumber: String? = null
    /**
     * Filled by onCodeSent together with mResendToken.
     */
    private var mVerificationId: String? = null
    /**
     * Holds the joined code sent on Continue, so onVerifyOtpSuccess can compare the decrypted
     * authKey against exactly what the user submitted.
     */
    private var enter_otp: String? = ""

    private var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    private var mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
    private var mAuth: FirebaseAuth? = null

    /**
     * startCounter cancels this before replacing it, so at most one countdown drives the label and
     * the resend button.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * Request code used for the consent intent; onActivityResult ignores results that carry any
     * other code.
     */
    private val REQ_USER_CONSENT = 200


    /**
     * The binding must be inflated before setUpUI and the toolbar setup, because both reach views
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        mContext = this@VerificationCodeManualActivity
        mIOtpVerificationPresenter = OtpVerificationPresenterImpl(this)

        setUpUI()
        setUpToolBar()

        // The title is rewritten only when extras exist; each extra is read only if its key is
        // present.
        if (intent.extras != null) {
            if (intent.hasExtra("phone_code")) {
                strPhoneCode = intent.getStringExtra("phone_code")
            }

            if (intent.hasExtra("phone_number")) {
                strPhoneNumber = intent.getStringExtra("phone_number")
            }
            binding.tvToolbarTitle.text = resources.getString(R.string.str_we_send_otp) + Utils.PLUS + strPhoneCode + " " + strPhoneNumber

        }


        // Each callback hides the progress bar whatever the outcome, so the spinner cannot stay
        // visible after any verification event.
        mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {


            // A completed credential goes straight to sign-in, with no code typed by the user.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {

                LTU.LE(TAG, "onVerificationCompleted: $credential")

                signInWithPhoneAuthCredential(credential)
                binding.pbVerify.visibility = View.GONE



            }


            override fun onVerificationFailed(e: FirebaseException) {

                LTU.LE(TAG, "onVerificationFailed$e")

                if (e is FirebaseAuthInvalidCredentialsException)
                {

                } else if (e is FirebaseTooManyRequestsException)
                {

                }
                binding.pbVerify.visibility = View.GONE


            }


            // The id and token are kept for later calls that need to name this verification or
            // request a resend.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {

                LTU.LE(TAG, "onCodeSent: $verificationId")
                LTU.LE(TAG, "token: $token")

                binding.pbVerify.visibility = View.GONE


                mVerificationId = verificationId
                mResendToken = token

            }


        }


        // Starting the countdown here means resend becomes available only through the timer's
        // onFinish, 30 seconds after the screen opens.
        startCounter()



    }


    /**
     * The receiver is registered before the consent request starts, so a broadcast that arrives
     * right away is not missed; a null sender lets a message from any sender qualify. A failure
     * shows a toast, and success needs no action because the receiver handles the rest.
     */
    private fun startSmsUserConsent() {
        registerBroadcastReceiver()
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
            .addOnSuccessListener { }
            .addOnFailureListener {
                Toast.makeText(applicationContext, "On OnFailure", Toast.LENGTH_LONG).show()
            }
    }

    /**
     * The timer is cancelled so no onTick or onFinish updates views after destruction. The
     * receiver is unregistered so it stops holding this activity.
     */
    override fun onDestroy() {
        MySMSBroadcastReceiver.unbindListener();
        countDownTimer?.cancel()
        smsBroadcastReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
    }


    override fun onStop() {
        super.onStop()
    }


    /**
     * The completion listener is bound to this activity, so it is tied to the activity's
     * lifecycle. On success it shows the user's phone number and, after 500 ms on the current
     * thread's looper, calls the presenter's verifyOtp. On failure it hides the progress bar and
     * shows a failure toast.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        mAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(
                this
            ) { task ->
                if (task.isSuccessful) {

                    LTU.LE(TAG, "signInWithCredential:success")
                    binding.pbVerify.visibility = View.GONE
                    val user = task.result!!.user
                    LTU.TOAST_L(mActivity, "${user?.phoneNumber} verified successfully")

                    Handler().postDelayed({
                        mIOtpVerificationPresenter!!.verifyOtp("uid","t")
                        LTU.TOAST_L(mActivity, " Verification success")
                    }, 500)


                } else {

                    binding.pbVerify.visibility = View.GONE
                    // Sign in failed, display a message
                    LTU.LE(TAG, "signInWithCredential:failure ${task.exception}")
                    LTU.TOAST_L(mActivity, " Verification failed")

                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                    }
                }
            }
    }


    private fun setUpUI() {

        // The outer layout forwards taps to the button only while the button is clickable, and
        // setButtonContinueClickbleOrNot keeps that flag in step with validate().
        binding.llContinue.setOnClickListener {

            if (binding.btnContinue.isClickable) {
                binding.btnContinue.performClick()
            }
        }

        startSmsUserConsent()
        // The extracted text must be non-null with at least six characters, because characters 0
        // through 5 are read directly. Each setText fires that field's watcher, so focus steps
        // forward field by field as they fill.
        MySMSBroadcastReceiver.bindListener(object : Common.OTPListener {
            override fun onOTPReceived(extractedOTP: String?) {
                LTU.LE("TAG", "otp::extractedOTP received")
                val chars = extractedOTP!!.toCharArray()

                LTU.LI(TAG, "otp" + chars[0])
                binding.etDigit1.setText("" + chars[0])
                binding.etDigit2.setText("" + chars[1])
                binding.etDigit3.setText("" + chars[2])
                binding.etDigit4.setText("" + chars[3])
                binding.etDigit5.setText("" + chars[4])
                binding.etDigit6.setText("" + chars[5])
            }
        })


        // etDigit6 gets two watchers and both run. This one only hides the keyboard once the last
        // field holds a character.
        binding.etDigit6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s!!.length >= 1) {
                    Utils.hideKeyboard(mContext)
                }
            }
        })
        // Each field is trimmed of characters at or below a space and the six are concatenated;
        // fields holding 1, 2, 3, 4, 5 and 6 give "123456". That code is sent with the id stored
        // under ACU.USER_MASTER_BENF_ID, which defaults to an empty string.
        binding.btnContinue.setOnClickListener {
            Utils.hideKeyboard(mActivity)
            if (validate()) {

                enter_otp = (binding.etDigit1.text.toString().trim { it <= ' ' } +
                                binding.etDigit2.text.toString().trim { it <= ' ' } +
                                binding.etDigit3.text.toString().trim { it <= ' ' } +
                                binding.etDigit4.text.toString().trim { it <= ' ' } +
                                binding.etDigit5.text.toString().trim { it <= ' ' } +
                                binding.etDigit6.text.toString().trim { it <= ' ' })

                mIOtpVerificationPresenter!!.verifyOtp(
                    ACU.MySP.getSPString(mActivity, ACU.USER_MASTER_BENF_ID, ""),
                    enter_otp
                )


            }
        }
        // The button is disabled and greyed at once, so it cannot be pressed again until the
        // restarted 30-second timer re-enables it.
        binding.btnResendCode.setOnClickListener {
            mIOtpVerificationPresenter!!.resendOtp(
                ACU.MySP.getSPString(mActivity, ACU.USER_MASTER_BENF_ID, "")
            )
            binding.btnResendCode.isEnabled = false
            binding.btnResendCode.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light_10))
            startCounter()
        }

        // This must run after btnContinue gets its click listener, because setting a click
        // listener makes a view clickable. With all fields empty it leaves the button unclickable
        // at half opacity.
        setButtonContinueClickbleOrNot()


        binding.activityVerificationCodeImgToolbarBack.setOnClickListener {

            onBackPressed()

        }


        // Every digit watcher first refreshes the Continue state. It then moves focus forward when
        // its field holds one character and back when it does not, for example after being
        // cleared. The first field only moves forward and the last only moves back.
        binding.etDigit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()

                if (editable.toString().length == 1) {
                    binding.etDigit2.requestFocus()
                }

            }
        })
        binding.etDigit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString()
                        .length == 1
                ) binding.etDigit3.requestFocus() else binding.etDigit1.requestFocus()
            }
        })
        binding.etDigit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString()
                        .length == 1
                ) binding.etDigit4.requestFocus() else binding.etDigit2.requestFocus()
            }
        })
        binding.etDigit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString()
                        .length == 1
                ) binding.etDigit5.requestFocus() else binding.etDigit3.requestFocus()
            }
        })
        binding.etDigit5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setButtonContinueClickbleOrNot()
                if (editable.toString()
                        .length == 1
                ) binding.etDigit6.requestFocus() else binding.etDigit4.requestFocus()
            }
        })
        binding.etDigit6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {

                setButtonContinueClickbleOrNot()
                if (editable.toString().length != 1) {
                    binding.etDigit5.requestFocus()
                }
            }
        })
        // These key listeners return false, so the EditText still handles each key normally.
        // Delete in an empty field moves focus back, and any other key on a field that already
        // holds one character moves focus forward.
        binding.etDigit1.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
            }
            else if (binding.etDigit1.text.toString().trim { it <= ' ' }.length == 1) {
                binding.etDigit2.requestFocus()
            }
            false
        })
        binding.etDigit2.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etDigit2.text.toString().trim { it <= ' ' }.length == 0) {
                    binding.etDigit1.requestFocus()
                }
                return@OnKeyListener false
            } else if (binding.etDigit2.text.toString().trim { it <= ' ' }.length == 1) {
                binding.etDigit3.requestFocus()
            }
            false
        })
        binding.etDigit3.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etDigit3.text.toString().trim { it <= ' ' }.length == 0) {
                    binding.etDigit2.requestFocus()
                }
                return@OnKeyListener false
            } else if (binding.etDigit3.text.toString().trim { it <= ' ' }.length == 1) {
                binding.etDigit4.requestFocus()
            }
            false
        })
        binding.etDigit4.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etDigit4.text.toString().trim { it <= ' ' }.length == 0) {
                    binding.etDigit3.requestFocus()
                }
                return@OnKeyListener false
            } else if (binding.etDigit4.text.toString().trim { it <= ' ' }.length == 1) {
                binding.etDigit5.requestFocus()
            }
            false
        })
        binding.etDigit5.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etDigit5.text.toString().trim { it <= ' ' }.length == 0) {
                    binding.etDigit4.requestFocus()
                }
                return@OnKeyListener false
            } else if (binding.etDigit5.text.toString().trim { it <= ' ' }.length == 1) {
                binding.etDigit6.requestFocus()
            }
            false
        })
        binding.etDigit6.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etDigit6.text.toString().trim { it <= ' ' }.length == 0) {
                    binding.etDigit5.requestFocus()
                }
                return@OnKeyListener false
            }
            false
        })


    }


    /**
     * Checks presence only: true when all six trimmed fields are non-empty, so a field holding
     * just a space counts as empty. Which characters are accepted depends on what the fields
     * allow.
     */
    private fun validate(): Boolean {
        return (!TextUtils.isEmpty(binding.etDigit1.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(binding.etDigit2.text.toString().trim { it <= ' ' }) &&
                !TextUtils.isEmpty(binding.etDigit3.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(binding.etDigit4.text.toString().trim { it <= ' ' }) &&
                !TextUtils.isEmpty(binding.etDigit5.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(binding.etDigit6.text.toString().trim { it <= ' ' }))
    }


    /**
     * Dimming and clickability are changed together, so the look of the layout always matches
     * whether a tap is forwarded.
     */
    private fun setButtonContinueClickbleOrNot() {
        val isValid = validate()
        if (!isValid) {
            binding.llContinue.alpha = .5f
            binding.btnContinue.isClickable = false
        } else {
            binding.llContinue.alpha = 1f
            binding.btnContinue.isClickable = true
        }
    }


    private fun setUpToolBar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Counts down 30,000 ms in 1,000 ms ticks and shows whole seconds left, so 12,400 ms shows 12.
     * On finish it clears the label, enables resend and recolours the button.
     */
    private fun startCounter() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {

                binding.tvCountDownTimer.text = "" + (millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.tvCountDownTimer.text = ""

                binding.btnResendCode.isEnabled = true
                setResendButtonEnableDisable()

            }
        }
        countDownTimer!!.start()
    }


    /**
     * Text colour follows the enabled flag: primary colour when enabled, light grey otherwise.
     */
    private fun setResendButtonEnableDisable() {
        if (binding.btnResendCode.isEnabled) {
            binding.btnResendCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary))
        } else binding.btnResendCode.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_light_10))
    }


    /**
     * Only a status of "success" leads to decryption of authKey with
     * MyClass.DarKnight.getDecrypted. A match with enter_otp stores the session date and login
     * flag, then opens the dashboard. Any other status shows the server msg. Any exception in the
     * block, such as a null result or data hitting !!, falls to the catch, which shows the
     * result's msg.
     */
    override fun onVerifyOtpSuccess(pid: Int, mVerifyOtpModel: VerifyOtpModel) {

        try {
            val verifyOtpModel = mVerifyOtpModel.result
            if (verifyOtpModel!!.status.equals("success")) {
                val verifyOtpDataModel = verifyOtpModel.data


                LTU.LE(TAG, "encrypted")
                val decrypted = MyClass.DarKnight.getDecrypted(verifyOtpDataModel!!.authKey)
                LTU.LE(TAG, "decrypted")


                if (decrypted.equals(enter_otp)) {
                    ACU.MySP.setSPString(mActivity, ACU.LOGIN_SESSION, DTU.currentDate)
                    ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, true)
                    val intent = Intent(mContext, MainDashboardCards::class.java)
                    // NEW_TASK with CLEAR_TASK empties the existing task, so Back from the
                    // dashboard cannot return to this screen; finish also removes this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()

                } else {
                    // On a mismatch the user stays on this screen with the fields intact, and the
                    // progress shown by Utils is stopped.
                    LTU.TOAST_L(mContext, resources.getString(R.string.msg_invalid_otp))
                    Utils.stopProgress(mContext)
                }


            } else {

                LTU.TOAST_L(mContext, verifyOtpModel.msg)

            }
        } catch (e: Exception) {

            LTU.TOAST_L(mContext, mVerifyOtpModel.result!!.msg)

            e.printStackTrace()
        }

    }

    /**
     * Each call replaces smsBroadcastReceiver with a new instance. Its onSuccess launches the
     * consent intent it is given under REQ_USER_CONSENT, which leads back to onActivityResult.
     * SEND_PERMISSION limits delivery to senders holding that permission.
     */
    private fun registerBroadcastReceiver() {

        smsBroadcastReceiver = SmsReceiver()

        smsBroadcastReceiver!!.smsBroadcastReceiverListener = object :
            SmsReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                if (intent != null) {
                    startActivityForResult(intent, REQ_USER_CONSENT)
                }
            }

            override fun onFailure() {}
        }
        val intentFilter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // From API 33 the overload with an explicit export flag is used; exporting lets the
        // retriever's broadcast, sent from outside this app, reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }


   /**
    * Only a consent result with RESULT_OK and data goes on to extraction. A missing message extra
    * becomes the text null, which has no six digits, so no field changes.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT)
        {
            if (resultCode == RESULT_OK && data != null)
            {
                // The whole message is returned; the code is taken out of it with a regex
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                getOtpFromMessage("" + message)
            }
        }
    }

    /**
     * The leading group can match empty, so find returns the first run of six consecutive digits
     * anywhere in the text. "Code 482913 expires" fills the fields with 4, 8, 2, 9, 1 and 3, and a
     * longer run such as 12345678 yields 123456. Without a match nothing changes.
     */
    private fun getOtpFromMessage(message: String) {
        // This will match the first 6 digit number in the message
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher: Matcher = pattern.matcher(message)
        if (matcher.find())
        {
            val otp = matcher.group(0)
            val chars = otp!!.toCharArray()
            LTU.LI(TAG, "otp" + chars[0])
            binding.etDigit1.setText("" + chars[0])
            binding.etDigit2.setText("" + chars[1])
            binding.etDigit3.setText("" + chars[2])
            binding.etDigit4.setText("" + chars[3])
            binding.etDigit5.setText("" + chars[4])
            binding.etDigit6.setText("" + chars[5])
        }




    }

    /**
     * Shows the server's msg. A null model or result throws on !!, which the catch absorbs after
     * printing the trace, so the user sees nothing.
     */
    override fun onVerifyOtpError(pid: Int, mErrorModel: ErrorModel?) {
        try {
            val errorModel = mErrorModel?.result
            LTU.TOAST_L(mContext, errorModel!!.msg)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the resend outcome is reported here. The countdown was already restarted when the
     * button was pressed, whatever this callback receives.
     */
    override fun onResendOtpSuccess(pid: Int, mResendOtpModel: ResendOtpModel) {

        try {
            val resendOtpModel = mResendOtpModel.result
            if (resendOtpModel!!.status.equals("success")) {

                LTU.TOAST_L(mContext, resources.getString(R.string.msg_otp_sent_success))
            } else {
                LTU.TOAST_L(mContext, resendOtpModel.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handled like onVerifyOtpError: the msg is shown, or a null model is silently absorbed by the
     * catch.
     */
    override fun onResendOtpError(pid: Int, mErrorModel: ErrorModel?) {

        try {
            val errorModel = mErrorModel?.result
            LTU.TOAST_L(mContext, errorModel!!.msg)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }






}
