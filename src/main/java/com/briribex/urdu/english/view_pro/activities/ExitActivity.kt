/*
 * Builds a full-screen exit screen with buttons to go back to the app, rate it, send feedback,
 * open the developer's page or close, plus a native ad shown once it loads. onCreate inflates the
 * layout, wires every button to the one onClick handler, then requests the ad. The ad callback
 * hands the ad to populateNativeAd, which fills the ad view's title, media, icon and button, then
 * fades and slides it into view. Choosing "rate us" opens a star dialog that either sends feedback
 * mail or opens the store page.
 */
package com.briribex.urdu.english.view_pro.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.admob.manager.AdManager
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.briribex.urdu.english.data_pro.AppConstantsKt.developerUrl
import com.briribex.urdu.english.data_pro.AppConstantsKt.supportEmail
import com.briribex_keyboard.R
import de.hdodenhof.circleimageview.CircleImageView
import lib.extensions.context.openUrl
import lib.extensions.context.sendEmail

class ExitActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Sets any ImageView added to the ad's media view to CENTER_CROP, so media images fill the
     * frame. Removing a child does nothing.
     */
    class CenterCropListener : ViewGroup.OnHierarchyChangeListener {

        override fun onChildViewAdded(parent: View?, child: View?) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_CROP;
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, or Android throws, so this
        // order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.exit_act)

        // This runs after setContentView because the buttons are looked up by id in the inflated
        // layout.
        setClickListeners()

        AdManager.loadNativeAd(
            this@ExitActivity,
            1,
            getString(R.string.native_advance),
            0, object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                // The ad arrives asynchronously, so the ad view stays as the layout defines it
                // until this callback fills it.
                override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd) {
                    populateNativeAd(nativeAd)
                }
            })
    }

    private fun populateNativeAd(nativeAd: UnifiedNativeAd?) {
        if (nativeAd == null) {
            return
        }
        val tvAdTitle = findViewById<UnifiedNativeAdView>(R.id.nativeAdview)
            .findViewById<TextView>(
                R.id.tvAdTitle
            )
        tvAdTitle.text = nativeAd.headline
        // The media view is registered before setNativeAd so the ad's media is drawn into it. The
        // listener is attached so images added to it later are center-cropped.
        findViewById<UnifiedNativeAdView>(R.id.nativeAdview).mediaView = findViewById<UnifiedNativeAdView>(
            R.id.nativeAdview
        ).findViewById(
            R.id.ad_media
        )
        findViewById<UnifiedNativeAdView>(R.id.nativeAdview).mediaView.setOnHierarchyChangeListener(
            CenterCropListener()
        )

        // An ad without an icon hides the icon view, so no empty circle is left. Otherwise the
        // icon drawable is set as the view's background.
        if (nativeAd.icon == null) {
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).visibility =
                View.GONE
        } else {
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).visibility =
                View.VISIBLE
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).background =
                nativeAd.icon.drawable
        }

        // The call-to-action button is shown and registered as the ad's click target only when the
        // ad supplies that text.
        if (nativeAd.callToAction == null) {
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).visibility =
                View.GONE
        } else {
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).visibility =
                View.VISIBLE
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).text =
                nativeAd.callToAction
            findViewById<UnifiedNativeAdView>(R.id.nativeAdview).callToActionView =
                findViewById<UnifiedNativeAdView>(
                    R.id.nativeAdview
                ).findViewById<Button>(R.id.btnAdCallToAction)
        }

        // Binding happens after all asset views are set, so the ad view knows which child shows
        // which asset.
        findViewById<UnifiedNativeAdView>(R.id.nativeAdview).setNativeAd(nativeAd)

        // Animate the ad view in, sliding from the end edge
        val transitionSet = TransitionSet()
        transitionSet.addTransition(Fade())

        // addTransition returns the set itself, so addTarget limits both the fade and the slide to
        // the ad view.
        transitionSet.addTransition(Slide(Gravity.END)).addTarget(findViewById<UnifiedNativeAdView>(R.id.nativeAdview))

        // The transition must begin before the visibility change so that change is animated and
        // not instant.
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.rootExit), transitionSet)
        findViewById<UnifiedNativeAdView>(R.id.nativeAdview).visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.rate_us -> {

                showRatingDialog()
            }

            R.id.back_to_app -> {
                // Starts MainActivity and then finishes this screen, so going back from there does
                // not return here.
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.more_apps -> {
                openUrl(developerUrl())
            }

            R.id.exit_layout ->{
                finish()
            }
            R.id.feedback -> sendEmail(
                supportEmail(),
                resources.getString(R.string.app_name),
                "Feedback"
            )
            R.id.back_btn -> finish()
        }
    }

    /**
     * Back only finishes this screen. The super method is not called.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.back_btn).setOnClickListener(this)
        findViewById<Button>(R.id.back_to_app).setOnClickListener(this)
        findViewById<Button>(R.id.feedback).setOnClickListener(this)
        findViewById<Button>(R.id.more_apps).setOnClickListener(this)
        findViewById<Button>(R.id.rate_us).setOnClickListener(this)
        findViewById<Button>(R.id.exit_layout).setOnClickListener(this)
    }

    private fun showRatingDialog() {
        val rateDialog = Dialog(this)
        try {
            // The transparent window lets the dialog layout's own background show. If this fails,
            // the exception is ignored and the dialog keeps its default window background.
            rateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ignored: Exception) {
        }

        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rateDialog.setContentView(R.layout.rating_dialoug)
        val submit = rateDialog.findViewById<Button>(R.id.submit)
        val ratingBar = rateDialog.findViewById<RatingBar>(R.id.rating_bar)

        // Fixes the scale at five stars, whatever the layout sets.
        ratingBar.numStars = 5

        submit.setOnClickListener {
            // Low ratings are sent as feedback mail, higher ones open the store page
            if (ratingBar.rating <= 3.0f) {
                this@ExitActivity.sendEmail(
                    supportEmail(),
                    resources.getString(R.string.app_name),
                    "Feedback"
                )
            } else {
                this@ExitActivity.openUrl("https://play.google.com/store/apps/details?id=com.briribex_keyboard")
            }
            // The dialog closes after either choice.
            rateDialog.dismiss()
        }
        rateDialog.show()
    }


}
