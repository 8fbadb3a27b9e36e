/*
 * Runs three onboarding pages that are inflated once and kept in slides. A PagerAdapter adds and
 * removes those same view objects as the user pages. Each page change redraws the dot row. The
 * Next button moves one page forward, and on the last page it opens LoginActivity instead.
 */
package com.garlaren.beneficiary.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garlaren.beneficiary.R
import com.garlaren.beneficiary.databinding.LayoutMainScreenBinding
import com.garlaren.beneficiary.databinding.SlideOneBinding
import com.garlaren.beneficiary.databinding.SlideThreeBinding
import com.garlaren.beneficiary.databinding.SlideTwoBinding

/**
 * Onboarding pages shown after the splash until the user is logged in. Next pages forward; on the
 * last page it opens the login screen and leaves this one.
 */
class MainScreen : AppCompatActivity() {

    private lateinit var binding: LayoutMainScreenBinding
    /**
     * The activity itself, used as the Context for the login intent and for each dot view.
     */
    internal var mContext: MainScreen = this
    private lateinit var slides: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutMainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        slides = listOf(
            SlideOneBinding.inflate(layoutInflater).root,
            SlideTwoBinding.inflate(layoutInflater).root,
            SlideThreeBinding.inflate(layoutInflater).root
        )
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = slides.size

            // The page key is the page view itself, so identity comparison is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The same view object is reused each time. destroyItem must detach it, because
                // adding a view that still has a parent throws.
                container.addView(slides[position])
                return slides[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                addBottomDots(position)
            }
        })
        // The page-change listener fires only when the page changes, so the first page's dots are
        // drawn here.
        addBottomDots(0)

        binding.btnNext.setOnClickListener {
            // On the last page, index 2, next is 3, which is not less than 3, so the login screen
            // opens.
            val next = binding.viewPager.currentItem + 1
            if (next < slides.size) {
                binding.viewPager.currentItem = next
            } else {
                startActivity(Intent(mContext, LoginActivity::class.java))
                // Finishing removes the onboarding screen, so Back from login does not return to
                // it.
                finish()
            }
        }
    }

    /** One dot per page in layoutDots; the current page's dot is dot_active. */
    private fun addBottomDots(currentPage: Int) {
        // Called on every page change, so the old dots are cleared before three new ones are
        // added.
        binding.layoutDots.removeAllViews()
        for (i in slides.indices) {
            val dot = TextView(mContext)
            dot.text = "\u2022"
            dot.textSize = 35f
            dot.setTextColor(ContextCompat.getColor(mContext,
                if (i == currentPage) R.color.dot_active else R.color.dot_inactive))
            binding.layoutDots.addView(dot)
        }
    }
}
