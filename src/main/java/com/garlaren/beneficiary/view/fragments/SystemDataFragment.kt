/*
 * Shows one beneficiary's scheme record: a weather card, four progress steps (payment, JSR,
 * inspection, installation), two grids of panel and tapshil items and a line graph. onCreate reads
 * the scheme and beneficiary ids from the arguments. onCreateView inflates the binding, stores the
 * context and calls initUI, which asks SystemDataPresenterImpl for the data. The presenter answers
 * through the ISystemDataView callbacks. A success result goes to setDataToView, which fills the
 * weather texts and then passes the nested Data to setStatus, setAdapter and drawLineGraph in that
 * order. All rendering writes to the binding and dereferences mContext, so both must be set before
 * the reply is handled.
 */
package com.garlaren.beneficiary.view.fragments

import android.app.Activity
import android.content.Context
import android.graphics.DashPathEffect
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.adapter.SystemDataAdapter
import com.garlaren.beneficiary.adapter.TapsilDataAdapter
import com.garlaren.beneficiary.databinding.FragmentSystemDataBinding
import com.garlaren.beneficiary.interfaces.system_data.ISystemDataView
import com.garlaren.beneficiary.interfaces.system_data.SystemDataPresenterImpl
import com.garlaren.beneficiary.model.action_system_data.Data
import com.garlaren.beneficiary.model.action_system_data.PanelDatum
import com.garlaren.beneficiary.model.action_system_data.SystemDataModel
import com.garlaren.beneficiary.model.action_system_data.TapshilDatum
import com.garlaren.beneficiary.model.error.ErrorModel
import com.garlaren.beneficiary.utils.ACU
import com.garlaren.beneficiary.utils.LTU
import com.garlaren.beneficiary.utils.Utils
import com.garlaren.beneficiary.utils.graph.barchart.components.AxisBase
import com.garlaren.beneficiary.utils.graph.barchart.components.XAxis
import com.garlaren.beneficiary.utils.graph.barchart.data.Entry
import com.garlaren.beneficiary.utils.graph.barchart.data.LineData
import com.garlaren.beneficiary.utils.graph.barchart.data.LineDataSet
import com.garlaren.beneficiary.utils.graph.barchart.formatter.IAxisValueFormatter
import com.garlaren.beneficiary.utils.graph.barchart.interfaces.datasets.ILineDataSet
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SystemDataFragment : Fragment(), ISystemDataView, View.OnClickListener {
    /**
     * Assigned in onCreateView before initUI runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSystemDataBinding

    /**
     * Captured in onCreateView; the rendering methods dereference it with !! and it is also used
     * to read the saved language preference.
     */
    internal var mContext: Context? = null
    /**
     * Tag passed to LTU.LE when each graph point is logged in drawLineGraph.
     */
    internal var TAG = "BeneficiaryDataFragment"
    /**
     * Filled from the arguments in onCreate; initUI passes benfId and schemeId to the presenter
     * with !!, so both must be non-null by then.
     */
    private var benfId: String? = null
    private var schemeId: String? = null
    private var schemeName: String? = null
    private var schemeType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A missing key yields "0". If the fragment has no arguments bundle at all, the fields
            // stay null and the !! in initUI throws.
            val args = arguments
            if (args != null) {
                benfId = args.getString("benf_id", "0")
                schemeId = args.getString("scheme_id", "0")
                schemeName = args.getString("scheme_name", "0")
                schemeType = args.getString("scheme_type", "0")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentSystemDataBinding.inflate(inflater,container,false)
        mContext = context
        // Runs only after binding and mContext are assigned, because the presenter's success
        // callback writes into the binding and reads the context.
        initUI()
        return binding.root
    }

    private fun setDataToView(systemDataModel: SystemDataModel) {
        // Produces the weekday name, e.g. "Monday". It is always in English because of
        // Locale.ENGLISH, whatever language the user selected.
        val cal =  Calendar.getInstance()
        val dateFormat = "EEEE"
        val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        binding.fragmentSystemDataTxtDateVal.setText(sdf.format(cal.time))
        // Only the weekday is shown and the date label is hidden; the address line is fixed text.
        binding.fragmentSystemDataTxtDateText.setVisibility(View.GONE)
        binding.fragmentSystemDataTxtAddress.setText("Maharashtra, India")
        try {
            // The language code comes from shared preferences and defaults to "en". Only "mr"
            // selects the first set of span offsets; every other code takes the else branch.
            val languageToLoad: String = ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en")
            if (languageToLoad == "mr") {
                var spannableStringVal: SpannableString
                //Condition
                spannableStringVal = SpannableString(resources.getString(R.string.str_condition) + ": " + systemDataModel.result?.data?.weather?.condition)
                var foregroundColorSpanDarkText: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                // Each label is the resource string + ": " + the weather value. The orange span
                // runs from a fixed character offset to the end, so the offset must match the
                // length of that language's translated label. Changing a label string means
                // changing its offset here. A null weather value is concatenated as the text
                // "null".
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 3, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtCondition.text = spannableStringVal
                spannableStringVal = SpannableString(resources.getString(R.string.str_humidity) + ": " + systemDataModel.result?.data?.weather?.humidity)
                foregroundColorSpanDarkText = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 9, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtHumidity.text = spannableStringVal
                spannableStringVal = SpannableString(resources.getString(R.string.str_sunrise) + ": " + systemDataModel.result?.data?.weather?.sunrise)
                foregroundColorSpanDarkText = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 9, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtSunrise.text = spannableStringVal
                spannableStringVal = SpannableString(resources.getString(R.string.str_sunset) + ": " + systemDataModel.result?.data?.weather?.sunset)
                foregroundColorSpanDarkText = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 10, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtSunset.text = spannableStringVal
            } else {
                var spannableStringVal: SpannableString
                //Condition
                spannableStringVal = SpannableString(resources.getString(R.string.str_condition) + ": " + systemDataModel.result?.data?.weather?.condition)
                var foregroundColorSpanDarkText: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                // The offsets differ per language: here they are 10, 9, 8 and 7 for condition,
                // humidity, sunrise and sunset. If an offset exceeds the string length, setSpan
                // throws IndexOutOfBoundsException. The catch below handles it, and any label
                // after the failing one keeps its old text.
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 10, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtCondition.text = spannableStringVal
                spannableStringVal = SpannableString(resources.getString(R.string.str_humidity) + ": " + systemDataModel.result?.data?.weather?.humidity)
                foregroundColorSpanDarkText = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 9, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtHumidity.text = spannableStringVal
                spannableStringVal = SpannableString(resources.getString(R.string.str_sunrise) + ": " + systemDataModel.result?.data?.weather?.sunrise)
                foregroundColorSpanDarkText = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 8, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtSunrise.text = spannableStringVal
                spannableStringVal = SpannableString(resources.getString(R.string.str_sunset) + ": " + systemDataModel.result?.data?.weather?.sunset)
                foregroundColorSpanDarkText = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorOrange))
                spannableStringVal.setSpan(foregroundColorSpanDarkText, 7, spannableStringVal.length, 0)
                binding.fragmentSystemDataTxtSunset.text = spannableStringVal
            }
        } catch (e: java.lang.Exception) {
            // This catch covers only the weather labels. A failure there is printed, and rendering
            // continues with the status steps, lists and graph.
            e.printStackTrace()
        }
        // This line is outside the try, so a null result or data throws NullPointerException here
        // and nothing after it is drawn.
        setStatus(systemDataModel.result?.data!!)
        val panelDataList: List<PanelDatum> = systemDataModel.result?.data?.panelData!!
        // !! rejects a null list.
        val tapshilDataList: List<TapshilDatum> = systemDataModel.result?.data?.tapshilData!!
        // Both lists are non-null by now; empty lists simply give empty grids.
        setAdapter(panelDataList, tapshilDataList)
        drawLineGraph(systemDataModel.result?.data!!)
    }


    private fun setStatus(data: Data) {
        // The payment row follows the server's is_payment: "Y" is done, anything else pending.
        val payment: String? = data.isPayment
        // The == comparison is null-safe, so a null isPayment takes the pending branch.
        if (payment == "Y") {
            binding.fragmentSystemDataIvPayment.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_green))
            binding.fragmentSystemDataIvPaymentOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.green_line))
            binding.fragmentSystemDataTxtPaymentStatus.setText(mContext!!.resources.getString(R.string.str_payment_done))
            // The date line is the label + " : " + date. A completed step uses the completed label
            // and a pending step the expected label; a null date prints as "null".
            binding.fragmentSystemDataTxtPaymentDate.setText(mContext!!.resources.getString(R.string.default_completed_date) + " : " + data.paymentDate)
        } else {
            binding.fragmentSystemDataIvPayment.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_gray))
            binding.fragmentSystemDataIvPaymentOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.gray_line))
            binding.fragmentSystemDataTxtPaymentStatus.setText(mContext!!.resources.getString(R.string.str_payment_pending))
            binding.fragmentSystemDataTxtPaymentDate.setText(mContext!!.resources.getString(R.string.default_expected_date) + " : " + data.paymentDate)
        }
        // Three JSR codes count as done: "1", "2" and "0". Each shows the green icon and line with
        // its own status string. Any other value, including null, shows gray with the pending text
        // and the expected-date label.
        if (data.jsrStatus == "1") {
            binding.fragmentSystemDataIvJsr.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_green))
            binding.fragmentSystemDataIvJsrOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.green_line))
            binding.fragmentSystemDataTxtJsrStatus.setText(mContext!!.resources.getString(R.string.str_jsr_done))
            binding.fragmentSystemDataTxtJsrDate.setText(mContext!!.resources.getString(R.string.default_completed_date) + " : " + data.jsrDate)
        } else if (data.jsrStatus == "2") {
            binding.fragmentSystemDataIvJsr.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_green))
            binding.fragmentSystemDataIvJsrOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.green_line))
            binding.fragmentSystemDataTxtJsrStatus.setText(mContext!!.resources.getString(R.string.str_jsr_done_rej))
            binding.fragmentSystemDataTxtJsrDate.setText(mContext!!.resources.getString(R.string.default_completed_date) + " : " + data.jsrDate)
        } else if (data.jsrStatus == "0") {
            binding.fragmentSystemDataIvJsr.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_green))
            binding.fragmentSystemDataIvJsrOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.green_line))
            binding.fragmentSystemDataTxtJsrStatus.setText(mContext!!.resources.getString(R.string.str_jsr_done_desc))
            binding.fragmentSystemDataTxtJsrDate.setText(mContext!!.resources.getString(R.string.default_completed_date) + " : " + data.jsrDate)
        } else {
            binding.fragmentSystemDataIvJsr.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_gray))
            binding.fragmentSystemDataIvJsrOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.gray_line))
            binding.fragmentSystemDataTxtJsrStatus.setText(mContext!!.resources.getString(R.string.str_jsr_pending))
            binding.fragmentSystemDataTxtJsrDate.setText(mContext!!.resources.getString(R.string.default_expected_date) + " : " + data.jsrDate)
        }
        // Only "2" and "3" count as done here, so "1" and "0" show as pending even though they
        // count as done for JSR. This step has no connecting-line image, so only the icon and the
        // two texts change.
        if (data.jsrInspStatus == "2") {
            binding.fragmentSystemDataIvInspection.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_green))
            binding.fragmentSystemDataTxtInspectionStatus.setText(mContext!!.resources.getString(R.string.str_jsr_inspection_done))
            binding.fragmentSystemDataTxtInspectionDate.setText(mContext!!.resources.getString(R.string.default_completed_date) + " : " + data.jsrInspDate)
        } else  if (data.jsrInspStatus == "3") {
            binding.fragmentSystemDataIvInspection.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_green))
            binding.fragmentSystemDataTxtInspectionStatus.setText(mContext!!.resources.getString(R.string.str_jsr_inspection_done_desc))
            binding.fragmentSystemDataTxtInspectionDate.setText(mContext!!.resources.getString(R.string.default_completed_date) + " : " + data.jsrInspDate)
        } else {
            binding.fragmentSystemDataIvInspection.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_gray))
            binding.fragmentSystemDataTxtInspectionStatus.setText(mContext!!.resources.getString(R.string.str_inspection_pending))
            binding.fragmentSystemDataTxtInspectionDate.setText(mContext!!.resources.getString(R.string.default_expected_date) + " : " + data.jsrInspDate)
        }
        // This is a negative test: every value except "0" counts as installed. For example, a null
        // or empty installStatus shows the green check and the completed label.
        if (data.installStatus != "0") {
            binding.fragmentSystemDataIvInstallation.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_green))
            binding.fragmentSystemDataIvInstallationOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.green_line))
            binding.fragmentSystemDataTxtInstallationStatus.setText(mContext!!.resources.getString(R.string.str_installation_done))
            binding.fragmentSystemDataTxtInstallationDate.setText(mContext!!.resources.getString(R.string.default_completed_date) + " : " + data.installDate)
        } else {
            binding.fragmentSystemDataIvInstallation.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.icon_check_gray))
            binding.fragmentSystemDataIvInstallationOne.setImageDrawable(mContext!!.resources.getDrawable(R.mipmap.gray_line))
            binding.fragmentSystemDataTxtInstallationStatus.setText(mContext!!.resources.getString(R.string.str_installation_pending))
            binding.fragmentSystemDataTxtInstallationDate.setText(mContext!!.resources.getString(R.string.default_expected_date) + " : " + data.installDate)
        }
    }

    private fun initUI() {
        // A new presenter is created on each call, with this fragment as its view. Results return
        // through onSystemDataSuccess or onSystemDataError.
        val presenter = SystemDataPresenterImpl(this)
        // The argument order is schemeId, then benfId.
        presenter.getSystemData(schemeId!!, benfId!!)
        // Only the back button gets a listener here, so the notifications case in onClick is never
        // reached through this call.
        binding.fragmentSystemDataImgToolbarBack.setOnClickListener(this)
    }

    /**
     * Shows panel items two per row and tapshil items one per row. Nested scrolling is turned off
     * on both lists, so they do not coordinate scrolling with a scrolling parent.
     */
    private fun setAdapter(
        panelList: List<PanelDatum>,
        tapshilList: List<TapshilDatum>
    ) {
        val adapter = SystemDataAdapter(mContext, panelList)
        binding.fragmentSystemDataRvList.setNestedScrollingEnabled(false)
        binding.fragmentSystemDataRvList.setLayoutManager(GridLayoutManager(mContext, 2))
        binding.fragmentSystemDataRvList.setAdapter(adapter)

        val tapsilDataAdapter = TapsilDataAdapter(mContext, tapshilList)
        binding.fragmentSystemDataRvTapsilData.setNestedScrollingEnabled(false)
        binding.fragmentSystemDataRvTapsilData.setLayoutManager(GridLayoutManager(mContext, 1))
        binding.fragmentSystemDataRvTapsilData.setAdapter(tapsilDataAdapter)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_system_data_img_toolbar_back -> {
                // activity as Activity throws if the fragment is detached. The keyboard is hidden
                // before the pop so it does not stay open over the screen below.
                Utils.hideKeyBoardFromView(activity as Activity)
                if (getFragmentManager() != null) {
                    // Removes the top entry of this fragment manager's back stack; popBackStack
                    // does so asynchronously.
                    getFragmentManager()!!.popBackStack()
                }
            }
            R.id.fragment_system_data_img_toolbar_notifications -> {

            }
        }
    }
    override fun onSystemDataSuccess(pid: Int, dataModel: SystemDataModel) {
        // result!! throws on a null result. Any status other than "success" leaves the views
        // untouched.
        if (dataModel.result!!.status == "success") {
            setDataToView(dataModel)
        }
    }
    override fun onSystemDataError(pid: Int, errorModel: ErrorModel) {

    }


    private fun drawLineGraph(monthlyLineGraph: Data) {
        var labels = mutableListOf<String>()
        // mapVal supplies the comma-separated x labels and mapKey the comma-separated y values.
        // For example, mapVal "'Jan','Feb','Mar'" with mapKey "2,5.5,3" gives the labels Jan, Feb,
        // Mar and the points (0,2), (1,5.5), (2,3). Single quotes are stripped from each label.
        val axisLabel = monthlyLineGraph?.mapVal?.split(",")
        val pointValues = monthlyLineGraph?.mapKey?.split(",")
        // A null mapVal throws here, and a null mapKey throws at the second loop.
        for (i in axisLabel!!.indices) {
            labels.add(axisLabel[i].replace("'", ""))

        }
        val mCommonList = ArrayList<Entry>()
        var dataSets = mutableListOf<ILineDataSet>()

        mCommonList.clear()

        // toFloat throws NumberFormatException on any non-numeric piece. An empty mapKey splits
        // into one empty string and throws, and so does a trailing comma.
        for (i in pointValues!!.indices) {
            LTU.LE(TAG, "value::" + pointValues[i].toFloat())
            mCommonList.add(
                    Entry(
                            i.toFloat(),
                            pointValues[i].toFloat()
                    )
            )
        }
        // The empty label is never visible because the legend is disabled below.
        val set1 = LineDataSet(mCommonList, "")

        set1.setDrawIcons(false)
        set1.setColor(resources.getColor(R.color.grSkyBlueDark))
        set1.setCircleColor(resources.getColor(R.color.grSkyBlueDark))
        set1.setLineWidth(1f)
        set1.setCircleRadius(3f)
        set1.setDrawCircleHole(false)
        set1.setValueTextSize(9f)
        set1.setDrawFilled(false)
        set1.setFormLineWidth(1f)

        // The legend form line is drawn dashed, 10 units on and 5 off.
        set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
        set1.setFormSize(15f)
        dataSets.add(set1)

        val data = LineData(dataSets)

        binding.fragmentSystemDataLineGraph.setData(data)
        binding.fragmentSystemDataLineGraph.getAxisRight().setEnabled(false)
        binding.fragmentSystemDataLineGraph.getDescription().setEnabled(false)
        binding.fragmentSystemDataLineGraph.setTouchEnabled(true)
        binding.fragmentSystemDataLineGraph.setPinchZoom(true)
        binding.fragmentSystemDataLineGraph.getLegend().setEnabled(false)
        binding.fragmentSystemDataLineGraph.getLegend().setFormSize(10f)
        val xAxis = binding.fragmentSystemDataLineGraph.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The margins keep the first and last points off the chart edges. With three points, xMax
        // is 2 and the axis spans -0.2 to 2.6.
        xAxis.axisMinimum = -0.2f
        // A granularity of 1 keeps axis labels at whole x values, so each label maps to exactly
        // one point.
        xAxis.granularity = 1f
        xAxis.setDrawGridLines(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.axisMaximum = data.getXMax() + 0.6f
        // A rotation of 315 degrees slants the labels by -45 degrees so long month names fit.
        xAxis.labelRotationAngle = 315f
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                // toInt truncates toward zero, so -0.2 maps to index 0. labels must have at least
                // as many items as there are points; otherwise this throws
                // IndexOutOfBoundsException while the axis draws.
                return labels[value.toInt()]
            }
        }

        binding.fragmentSystemDataLineGraph.setElevation(0f)
        // Requests a redraw with the new data after the axis settings above are applied.
        binding.fragmentSystemDataLineGraph.invalidate()
        binding.fragmentSystemDataLineGraph.notifyDataSetChanged()
    }

}
