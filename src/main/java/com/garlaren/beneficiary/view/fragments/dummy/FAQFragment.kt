/*
 * Shows a static FAQ screen and lets the user leave it by popping the host activity's fragment
 * back stack. onCreateView inflates the layout and registers this fragment as the click listener
 * of the toolbar back image. Every registered tap then goes through onClick, which branches on the
 * tapped view's id. The back branch hides the soft keyboard before popping, so the keyboard is not
 * left open over the screen underneath.
 */
package com.garlaren.beneficiary.view.fragments.dummy

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.FragmentFaqBinding
import com.garlaren.beneficiary.interfaces.my_grievance.IAddGrievancePresenter
import com.garlaren.beneficiary.model.grievance_title_list.Datum
import com.garlaren.beneficiary.model.my_scheme.Record
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.camera.ChoosePhoto

@Suppress("NAME_SHADOWING")
class FAQFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFaqBinding
    internal var mContext: Context? = null
    private var mView: View? = null
    private var isFirstTime = false
    private lateinit var mIAddGrievancePresenter: IAddGrievancePresenter
    private var adapter: ArrayAdapter<CharSequence>? = null
    private var schemeList: List<com.garlaren.beneficiary.model.my_scheme.Record>? = null
    private var myBitmap: Bitmap? = null
    private var choosePhoto: ChoosePhoto? = null
    private var croppedFilePath: String = ""

    private var scheme_id = ""
    private var photo_path = ""
    val Request_Enable_Blutooth = 1
    lateinit var mypairedDevices: Set<BluetoothDevice>

    internal var TAG = "AddGrievanceFragment"

    private var categoryList: MutableList<Datum> = mutableListOf()
    private var schemeListM: MutableList<Record> = mutableListOf()


    private val arrPhotoPaths = ArrayList<String>()
    private var myBluetooth: BluetoothAdapter? = null

    private var BTNPairedDevices: Void? = null


    companion object {
        /**
         * Takes no arguments and attaches no Bundle, so the fragment carries no state from its
         * caller.
         */
        fun newInstance() = FAQFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentFaqBinding.inflate(inflater, container, false)

        // The !! throws NullPointerException if the generated binding field is null for the
        // inflated layout, so the screen fails at creation rather than with a silently dead back
        // button.
        binding.fragmentFaqImgToolbarBack!!.setOnClickListener(this)

        return binding.root

    }


    override fun onClick(v: View?) {
        fun goToUrl(fragment: FAQFragment, s: String) {
            val uri: Uri = Uri.parse(s)
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // A null view yields a null id, which matches no branch, so the call does nothing.
        when (v?.id) {
            R.id.fragment_faq_img_toolbar_back -> {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so this branch assumes a live host.
                val activity: FragmentActivity = requireActivity()
                Utils.hideKeyboard(activity)
                // popBackStack is asynchronous; the transaction runs on the next frame, not before
                // onClick returns.
                activity.supportFragmentManager.popBackStack()
            }

            R.id.textViewPDFUrl -> {}

            R.id.textViewEmail -> {
                // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mailto
                // links, so only mail clients appear, with the recipient prefilled.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@energy-agency.example", null))

                // createChooser makes the user pick an app on every tap instead of reusing a
                // remembered default.
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
            }
        }

    }


    private fun showSnackbar(mainTextStringId: Int, actionStringId: Int, listener: View.OnClickListener) {
        Snackbar.make(activity!!.findViewById(android.R.id.content), getString(mainTextStringId), Snackbar.LENGTH_INDEFINITE).setAction(getString(actionStringId), listener).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

}
