/*
 * Shows a screen with a back button and a download button that checks the device's Bluetooth
 * state. initializeUI wires both buttons to onClick, which branches on the view id. The download
 * branch looks up the default adapter on each tap and shows a toast if the device has none. If the
 * adapter is off, it starts the system request-enable activity with Request_Enable_Blutooth as the
 * request code. The result of that request returns to onActivityResult, which only forwards it to
 * the superclass.
 */
package com.garlaren.beneficiary.view.fragments.dummy

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.FragmentRmsDataBinding
import com.garlaren.beneficiary.utils.Utils

@Suppress("NAME_SHADOWING")
class RmsDataFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentRmsDataBinding
    internal var mContext: Context? = null


    /**
     * Stays null until the download button is tapped, and stays null after that on a device
     * without Bluetooth hardware.
     */
    private var myBluetooth: BluetoothAdapter? = null
    lateinit var mypairedDevices: Set<BluetoothDevice>
    internal var TAG = "AddGrievanceFragment"
    /**
     * Request code passed to startActivityForResult for the enable request; the same value comes
     * back as requestCode in onActivityResult.
     */
    val Request_Enable_Blutooth = 1

    companion object {
        fun newInstance() = RmsDataFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRmsDataBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        // Saved here for the Toast calls in onClick.
        mContext = context
        // The safe calls skip registration if a binding field is null, which would leave that
        // button without a listener.
        binding.fragmentRmsDataImgToolbarBack?.setOnClickListener(this)
        binding.fragmentDownloadData?.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_rms_data_img_toolbar_back -> {
                val activity: FragmentActivity = requireActivity()
                Utils.hideKeyboard(activity)
                activity.supportFragmentManager.popBackStack()
            }

            R.id.fragment_download_data -> {

                // getDefaultAdapter returns null when the device has no Bluetooth hardware, which
                // the next check handles.
                myBluetooth = BluetoothAdapter.getDefaultAdapter()

                if (myBluetooth == null) {
                    // The device has no bluetooth adapter
                    Toast.makeText(mContext, "Bluetooth Device Not Available", Toast.LENGTH_LONG).show()
                } else if (!myBluetooth!!.isEnabled) {
                    //Ask to the user turn the bluetooth on
                    val turnBTon = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    // The system shows its own enable prompt, and the user's choice comes back
                    // through onActivityResult with request code 1.
                    startActivityForResult(turnBTon, Request_Enable_Blutooth)
                }
            }
        }
    }

    private fun pairedDeviceList() {

        mypairedDevices = myBluetooth!!.bondedDevices
        val list: MutableList<BluetoothDevice> = ArrayList()

        if (!mypairedDevices.isEmpty()) {
            for (bt in mypairedDevices) {
                list.add(bt)
            }
        } else {
            Toast.makeText(mContext, " NO PAIRED DEVICES FOUND", Toast.LENGTH_LONG).show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the superclass; the enable request's result code is not examined here.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
