package com.garlaren.beneficiary.view.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.garlaren.beneficiary.databinding.ActivityMainDashboardBinding
import com.garlaren.beneficiary.interfaces.dashboard.DashboardPresenterImpl
import com.garlaren.beneficiary.interfaces.dashboard.IDashboardView
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.model.force_update.ForceUpdateModel
import com.garlaren.beneficiary.model.my_scheme.MyScheme
import com.garlaren.beneficiary.model.scheme_list.SubmittedSurveyData
import com.garlaren.beneficiary.model.submit_work.SubmitWorkModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.AppConstants
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.payment.Constants
import com.garlaren.beneficiary.utils.payment.ServiceUtility
import com.orm.SugarRecord
import java.util.Date

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener , IDashboardView {

    private var mContext: MainDashboard? = this
    var mIDashboardPresenter: DashboardPresenterImpl? = null
    private var workData: List<SubmittedSurveyData>? = null
    private var upload_id: Long? = null

    var randomNum = 0
    private var ammount: String? = ""


    companion object{
        lateinit var handlerRefresh : Handler
    }
    lateinit var binding : ActivityMainDashboardBinding

    private fun callPaymentGateway(mContext: Context?, orderId: String?) {
        try {
            runOnUiThread { Utils.stopProgress(mContext!!) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(this, WebViewUpdateActivity::class.java)
        intent.putExtra("access_code", AppConstants.ACCESS_CODE)
        intent.putExtra("merchant_id", AppConstants.MERCHANT_ID)
        intent.putExtra("order_id", "" + orderId)
        intent.putExtra("merchant_param1", "9")
        intent.putExtra("merchant_param2", ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
        intent.putExtra("merchant_param3", ACU.MySP.getSPString(mContext, ACU.USER_MASTER_BENF_ID, ""))
        intent.putExtra("currency", AppConstants.CURRENCY)
        intent.putExtra("amount", ammount)
        intent.putExtra("redirect_url", AppConstants.REDIRECT_URL)
        intent.putExtra("cancel_url", AppConstants.CANCEL_URL)
        intent.putExtra("rsa_key_url", AppConstants.RSA_KEY_URL)

        try {
            Constants.INIT_TRANSACTION = true
        } catch (e: Exception) {

            e.printStackTrace()
        }


        startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            100 -> {
                if (resultCode == RESULT_OK) {
                    val status = data!!.extras?.getString("status")
                    if ("200" == status) {
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled = false
                        try {
                            randomNum = Date().time.toInt()
                            randomNum += randomNum
                        } catch (e: Exception) {
                            randomNum = ServiceUtility.randInt(0, 9999999)
                        }
                        if (mIDashboardPresenter != null) {
                            mIDashboardPresenter!!.updatePayment(
                                "9",
                                "" + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, ""),
                                "" + ACU.MySP.getSPString(mContext, ACU.USER_MASTER_BENF_ID, ""),
                                "" + ammount!!,
                                "TRANS" + randomNum + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "0")
                            )
                        }
                    }
                }
            }

            99 -> {
                if (resultCode == RESULT_OK) {
                    val status = data!!.extras?.getString("status")
                    if ("200" == status) {
                        mIDashboardPresenter!!.selectVendor(
                            "9", "" + ACU.MySP.getSPString(
                                mContext!!,
                                ACU.USER_ID,
                                ""
                            )
                        )
                    }
                }
            }

            101 -> {
                if (resultCode == RESULT_OK) {
                    runOnUiThread { Utils.stopProgress(mContext!!) }
                    val status = data!!.extras?.getString("status")
                    val message = data.extras?.getString("msg")
                }

            }
        }
    }

    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            if (mSubmitWorkModel.result!!.status.equals("success", false)) {
                runOnUiThread {

                    ACU.MySP.setSPString(mContext,ACU.APP_STATUS,"2")
                    setSchemeAdapter()

                    val query = "SELECT * FROM submitted_survey_data where id=" + upload_id
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java, query
                    )
                    workData!![0].setUpload("1")
                    LTU.LE("tHomeFragment", "@@updated::" + workData!![0].save())
                }
            } else {
                runOnUiThread {
                    LTU.TOAST_L(mContext!!, mSubmitWorkModel.result!!.msg)
                    Utils.stopProgress(mContext!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, mErrorModel.result!!.msg)
            Utils.stopProgress(mContext!!)
        }
    }

    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {
    }

    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {
    }
}
