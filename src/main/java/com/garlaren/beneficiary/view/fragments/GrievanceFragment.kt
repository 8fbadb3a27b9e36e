/*
 * Shows the grievance list for the user id stored in shared preferences. Creating the view asks a
 * presenter for the list, and the presenter reports back through onMyGrievanceSuccess, which puts
 * the returned items in a new adapter and toggles the empty-state text. Swipe-to-refresh and the
 * static handler (on message 1) repeat the same fetch. Clicks either pop the back stack or swap in
 * AddGrievanceFragment. Each view creation replaces the handler, so it always targets the newest
 * instance.
 */
package com.garlaren.beneficiary.view.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.adapter.GrievanceListAdapter
import com.garlaren.beneficiary.databinding.FragmentGrievanceBinding
import com.garlaren.beneficiary.interfaces.my_grievance.GrievancePresenterImpl
import com.garlaren.beneficiary.interfaces.my_grievance.IGrievancePresenter
import com.garlaren.beneficiary.interfaces.my_grievance.IGrievanceView
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.my_grievance.Datum
import com.garlaren.beneficiary.model.my_grievance.MyGrievanceModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.view.activity.MainDashboardCards

class GrievanceFragment : Fragment(), View.OnClickListener, IGrievanceView {
    internal var TAG: String = "GrievanceFragment"
    internal var mContext: Context? = null
    private var mView: View? = null

    private var mList: ArrayList<String>? = null
    private var mIGrievancePresenter: IGrievancePresenter? = null
    private var grievanceList: List<Datum>? = null

    private var mGrievanceListAdapter: GrievanceListAdapter? = null

    /**
     * Assigned in onCreateView before initializeUI runs, so every later use of the views depends
     * on that order.
     */
    private lateinit var binding : FragmentGrievanceBinding

    init {
        mList = ArrayList()

    }

    companion object {
        /**
         * Reading or posting to this before any instance has created its view throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment GrievanceFragment.
         */
        fun newInstance(): GrievanceFragment {
            return GrievanceFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
            binding = FragmentGrievanceBinding.inflate(inflater,container, false)
            initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        // mContext stays null until this point, and the fetches, the refresh handler and the
        // add-button cast all read it.
        mContext = context

        createRefreshHandler()

        Utils.stopProgress(mContext)

        // The 0 is the pid the presenter passes back to both callbacks, which ignore it here.
        mIGrievancePresenter = GrievancePresenterImpl(this, 0)

        // If no user id is stored, the empty-string default is sent.
        mIGrievancePresenter?.getMyGrievance(ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))

        binding.fragmentGrievanceImgToolbarBack.setOnClickListener(this)

        binding.fragmentGrievanceRvFbAddGrievance.setOnClickListener(this)

        binding.fragmentGrievanceSrRefresh.setOnRefreshListener {
            // The spinner is hidden at once, not when the response arrives.
            binding.fragmentGrievanceSrRefresh.isRefreshing = false
            mIGrievancePresenter?.getMyGrievance(ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_grievance_img_toolbar_back -> {
                activity?.supportFragmentManager?.popBackStack()
            }

            // The cast needs the host activity to be MainDashboardCards, otherwise it throws
            // ClassCastException.
            R.id.fragment_grievance_rv_fb_add_grievance -> {
                (mContext as MainDashboardCards)
                    .supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.drawer_layout_card, AddGrievanceFragment())
                    .addToBackStack(null)
                    .commit()
            }

        }
    }

    private fun setAdapter(data: List<Datum>?) {
        // A fresh adapter is built for each response instead of updating the existing one.
        mGrievanceListAdapter = GrievanceListAdapter(this, data)

        binding.fragmentGrievanceRvMyGrievance.layoutManager =
            LinearLayoutManager(mContext)
        binding.fragmentGrievanceRvMyGrievance.adapter =
            mGrievanceListAdapter
        mGrievanceListAdapter!!.notifyDataSetChanged()

        // For example, three items hide the no-grievance text and an empty list shows it.
        if (data!!.size > 0){
            binding.fragmentGrievanceTxtNoGrievanceFound.visibility = View.GONE
        } else {
            binding.fragmentGrievanceTxtNoGrievanceFound.visibility = View.VISIBLE
        }
    }

    /**
     * Creates the handler that reloads the grievance list when it receives message 1.
     */
    fun createRefreshHandler() {
        // The no-argument Handler binds to the current thread's Looper, which here is the main
        // thread running onCreateView.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                // Any other message code is only logged.
                if (msg.what == 1) {
                    mIGrievancePresenter?.getMyGrievance(ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
                }
            }
        }
    }

    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {
        // Only an exact, case-sensitive "success" updates the list; a null result or any other
        // status leaves it unchanged.
        if (mMyGrievanceModel.result?.status.equals("success")) {
            setAdapter(mMyGrievanceModel.result?.data)
        }
    }

    /**
     * Errors are ignored, so the list and empty-state text keep their last state.
     */
    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {}

}
