/*
 * Shows a help and support screen with back navigation, an email contact and two external web
 * pages. onCreateView inflates the layout, routes taps on the back image, the email text and both
 * link texts to this fragment's onClick, and saves the context that the dialogs later use. Each
 * link branch builds a yes/no AlertDialog with the same message that cannot be cancelled. In that
 * dialog, only Yes opens its address through ACTION_VIEW and No just dismisses it. The email
 * branch opens a chooser of apps that handle mailto.
 */
package com.garlaren.beneficiary.view.fragments.dummy

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.FragmentHelpSupportBinding

@Suppress("NAME_SHADOWING")
class HelpSupportFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHelpSupportBinding
/**
 * Captured in onCreateView and passed to AlertDialog.Builder in onClick; it stays null until the
 * view has been created.
 */
internal var mContext: Context?=null

    internal var TAG = "AddGrievanceFragment"


    companion object {
        fun newInstance() = HelpSupportFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentHelpSupportBinding.inflate(inflater, container, false)

        binding.fragmentHelpSupportImgToolbarBack.setOnClickListener(this)
        binding.textViewEmail.setOnClickListener(this)
        binding.textViewPDFUrl.setOnClickListener(this)
        binding.textViewVendorServiceCenters.setOnClickListener(this)
        binding.llMain.setOnClickListener(this)
        // A View keeps only one OnClickListener, so this empty lambda replaces the one set on the
        // line above and taps on llMain never reach onClick.
        binding.llMain.setOnClickListener { }
        mContext = context


        return binding.root

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_helpSupport_img_toolbar_back -> {
                // Safe calls make the tap do nothing when the fragment is detached, instead of
                // throwing as requireActivity would.
                activity?.supportFragmentManager?.popBackStack()
            }

           R.id.textViewPDFUrl -> {

               val alertDialog = AlertDialog.Builder(mContext)
               alertDialog.setMessage(resources.getString(R.string.msg_desc))
               // With cancelable false, the back key and taps outside the dialog do not close it,
               // so the user must answer Yes or No.
               alertDialog.setCancelable(false)

               // After this handler runs, AlertDialog closes itself as part of its standard button
               // behaviour, so no dismiss call is needed here.
               alertDialog.setPositiveButton(resources.getString(R.string.str_yes)) { dialog, _ ->
                   val intent = Intent(Intent.ACTION_VIEW)
                   // The spaces in the path are already percent-encoded because Uri.parse stores
                   // the string as given and does not encode it.
                   intent.data = Uri.parse("https://www.energy-agency.example/data/other/Divisomnal%20office%20address%20and%20contact%20number.pdf")
                   // If no installed app can handle ACTION_VIEW for this URI, startActivity throws
                   // ActivityNotFoundException.
                   startActivity(intent) //after clicking perform this action

       }

                   alertDialog.setNegativeButton(resources.getString(R.string.str_no)) { dialog, _ ->
                       dialog.dismiss()

               }

               alertDialog.show()
           }
            R.id.textViewVendorServiceCenters -> {

                // Follows the same confirm-then-open flow as the PDF branch and reuses the same
                // message text; only the opened web address differs.
                val alertDialog = AlertDialog.Builder(mContext)
                alertDialog.setMessage(resources.getString(R.string.msg_desc))
                alertDialog.setCancelable(false)

                alertDialog.setPositiveButton(resources.getString(R.string.str_yes)) { dialog, _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.energy-agency.example/portal")
                    startActivity(intent) //after clicking perform this action
                }

                alertDialog.setNegativeButton(resources.getString(R.string.str_no)) { dialog, _ ->

                    dialog.dismiss()

                }

                alertDialog.show()
            }


            R.id.textViewEmail -> {
                // SENDTO with a mailto URI restricts the handlers to mail apps and fills in the
                // recipient; no subject or body is set.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "grievance@energy-agency.example", null))

                // The chooser is shown on every tap, so a default mail app chosen earlier is not
                // applied automatically.
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
            }
        }

    }


    private fun showSnackbar(mainTextStringId: Int, actionStringId: Int, listener: View.OnClickListener) {
        Snackbar.make(activity!!.findViewById(android.R.id.content), getString(mainTextStringId), Snackbar.LENGTH_INDEFINITE).setAction(getString(actionStringId), listener).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the superclass; this fragment starts no activity for a result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

}
