/*
 * Shows a splash screen that gates entry to the EnableKeyboard screen behind a terms-acceptance
 * step and a timed wait, and fills the time with a native ad and an interstitial ad. On first run
 * the accept button and terms text are shown; tapping accept starts the wait and stores the
 * acceptance in prefs, while later runs start the wait at once. The wait is a coroutine held in
 * waitJob: it is cancelled when the activity pauses and restarted in full on resume, and restarted
 * again when the native ad arrives. When the wait ends, a loaded interstitial is shown if the
 * activity is not paused, and closing it navigates onward; otherwise the code navigates directly.
 * Links in the terms text open in a Chrome custom tab.
 */
package com.briribex.urdu.english.view_pro.activities

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.briribex.urdu.english.EnableKeyboard
import com.briribex.urdu.english.data_pro.AppConstantsKt.agreedWithTerms
import com.briribex_keyboard.R

import app.res.drawables.prefs.PrefsManager
import app.ads.admob.manager.AdManager

import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.android.synthetic.main.activity_splash.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    /**
     * Length of each wait in milliseconds; every restart waits the full 5000 ms again.
     */
    val delayMillis: Long = 5000L
    /**
     * Current wait coroutine; only waitForAWhile assigns it, and it stays null until a wait has
     * been started.
     */
    var waitJob: Job? = null
        private set

    private var interstitialAd: InterstitialAd? = null

    val isPaused: Boolean get() = paused
    /**
     * Set in onPause and cleared in onResume; the wait coroutine checks it before showing the
     * interstitial.
     */
    private var paused: Boolean = false

    lateinit var customTabsIntent: CustomTabsIntent
    var customTabsSession: CustomTabsSession? = null
    var customTabsClient: CustomTabsClient? = null

    lateinit var mCustomTabsServiceConnection: CustomTabsServiceConnection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        //get and display native ad
        val nativeAdId = getString(R.string.native_advance)
        AdManager.loadNativeAd(
            this,
            1,
            nativeAdId,
            1,

            object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                // If no wait has been started yet, because terms are still pending, the job is
                // null and the ad is only shown; otherwise the running wait is replaced, so the 5
                // s countdown starts over from the moment the ad arrives.
                override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd?) {
                    // once an ad has been received,
                    // cancel the waitJob, wait for a while again,
                    // then show the ad
                    val job = waitJob
                    if (job != null) {
                        job.cancel()
                        waitForAWhile()
                    }
                    populateNativeAd(nativeAd)
                }
            }
        )

        
        //load interstitial ad
        interstitialAd =
                AdManager.loadInterstitialAd(
            this,
            getString(R.string.intrestitial_ad)
        )
        // Navigation after an interstitial happens here, on close, because waitForAWhile only
        // calls show() and does not navigate itself in that case.
        interstitialAd?.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                goToEnableKeyboard()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

            }
        }

        //                                                  if not accepted already
        if (!PrefsManager.getInstance(this).getBoolean(agreedWithTerms())) {
            //since loading is false so showing both
            setTermsVisibility(false)


            // Passing false shows the accept button and terms and hides the progress indicator.
            try {
                btnAccept.isClickable = true
                val policyLink = resources.getString(R.string.agree_policy_link)
                //  setting accept terms text decorated
                try {
                    setHtmlText(tvTermsAndConditions, policyLink)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //  accept_btn clicked
                btnAccept.setOnClickListener {
                    // Hides the terms, starts the wait, then saves acceptance so later launches
                    // skip straight to the wait branch.
                    setTermsVisibility(true)
                    // wait
                    waitForAWhile()
                    //  this get saved in pref
                    PrefsManager.getInstance(this).putBoolean(agreedWithTerms(), true)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else{
            //if already accepted wait for a while then
            //jump to enable keyboard activity
            waitForAWhile()
            setTermsVisibility(true)
        }

    }

    /**
     * isLoading true hides the accept button and terms and shows the avi progress view; false does
     * the reverse, so exactly one of the two states is visible.
     */
    private fun setTermsVisibility(isLoading: Boolean){
        //  if loading
        if (isLoading) {
            //  hide accept and terms
            btnAccept.visibility = View.GONE
            tvTermsAndConditions.visibility = View.GONE

            //  show progress
            avi.visibility = View.VISIBLE
        }
        //  if not loading
        else {
            //  show accept and terms
            btnAccept.visibility = View.VISIBLE
            tvTermsAndConditions.visibility = View.VISIBLE

            //  hide progress
            avi.visibility = View.GONE
        }
    }

    private fun goToEnableKeyboard(){
        // NEW_TASK with CLEAR_TASK starts EnableKeyboard in a fresh task, removing this splash
        // from the back stack so back does not return to it.
        val keyboardEnableIntent = Intent(this, EnableKeyboard::class.java)
        keyboardEnableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        keyboardEnableIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        keyboardEnableIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(keyboardEnableIntent)
    }

    //a coroutine to wait for a while then go to enableKeyboard
    //or show interstitial ad if loaded
    private fun waitForAWhile(){
        // Each call overwrites waitJob, and the previous job is not cancelled here; callers cancel
        // it first where needed. lifecycleScope cancels the coroutine when the activity is
        // destroyed.
        waitJob =
            lifecycleScope.launch {
                delay(delayMillis)

                //after delay, show the interstitial ad if it is loaded
                //otherwise go to enableKeyboard
                if(!isPaused
                    && interstitialAd!= null)
                {
                    // A non-null ad that has not finished loading is skipped rather than waited
                    // on, so the user is never held past the delay.
                    if(interstitialAd!!.isLoaded){
                        interstitialAd!!.show()
                    }
                    else{
                        goToEnableKeyboard()
                    }
                }
                else{
                    goToEnableKeyboard()
                }
            }
    }

    // Assigns native ad object to the native view.
    private fun populateNativeAd(nativeAd: UnifiedNativeAd?) {
        // A null ad leaves nativeAdview in its existing state, without filling or revealing it.
        if(nativeAd == null) return
        val adView = nativeAdview

        val dummyAdText : TextView= adView.tvAdTitle
        dummyAdText.text = nativeAd.headline

        // The media view must be registered before setNativeAd so the SDK renders media into it.
        adView.mediaView = adView.ad_media
        // The SDK adds its own child views to the media view; the listener makes any ImageView it
        // adds fill the area with center-crop scaling.
        adView.mediaView.setOnHierarchyChangeListener(CenterCropListener())


        // Icon and call-to-action are optional in a native ad, so each view is hidden when its
        // asset is absent instead of showing empty content.
        if(nativeAd.icon == null) {
            adView.ivAdIcon.visibility = View.GONE
        }
        else {
            adView.ivAdIcon.visibility = View.VISIBLE
            adView.ivAdIcon.background = nativeAd.icon.drawable
        }


        val callToActionBtn : Button= adView.btnAdCallToAction

        if (nativeAd.callToAction == null)
            callToActionBtn.visibility = View.GONE
        else {
            callToActionBtn.visibility = View.VISIBLE
            callToActionBtn.text = nativeAd.callToAction

            // Registering the button lets the SDK handle its clicks; when it is hidden no
            // call-to-action view is registered.
            adView.callToActionView = adView.btnAdCallToAction
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Add transitions
        val transitionSet = TransitionSet()
        // Fade and a slide from the end edge run together on adView only, animated by
        // beginDelayedTransition when its visibility changes on the next line.
        transitionSet.addTransition(Fade())
        transitionSet.addTransition(Slide(Gravity.END))
        transitionSet.addTarget(adView)

        TransitionManager.beginDelayedTransition(rootSplash, transitionSet)
        adView.visibility = View.VISIBLE

    }

    /**
     * Only ImageView children get a scale type; removals need no handling.
     */
    private class CenterCropListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {}
    }

    // region  Making linkable text  > start
    protected fun replaceUrlSpan(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // The new span reuses the old span's start, end and flags, so it covers exactly the same
        // linked text.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // A new connection is created on every click and replaces the previous one in
                // mCustomTabsServiceConnection.
                mCustomTabsServiceConnection = object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected( componentName: ComponentName, customTabsClientIns: CustomTabsClient ) {
                        customTabsClient = customTabsClientIns
                        // warmup and newSession run only after the connection callback, so the
                        // session stored here becomes available asynchronously.
                        customTabsClient!!.warmup(0L)
                        customTabsSession = customTabsClient!!.newSession(null)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        customTabsClient = null
                    }
                }
                try {
                    //              open the link in a Chrome custom tab
                    CustomTabsClient.bindCustomTabsService(this@SplashActivity, "com.android.chrome",mCustomTabsServiceConnection)

                    // The builder takes whatever session is stored at this moment, which may be
                    // null.
                    val builder = CustomTabsIntent.Builder(customTabsSession)
                    builder.setToolbarColor(ContextCompat.getColor(this@SplashActivity, R.color.colorPrimary))
                    builder.setShowTitle(true)
                    customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(this@SplashActivity, Uri.parse(span.url));
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        strBuilder.setSpan(clickableSpan, start, end, flags)
        strBuilder.removeSpan(span)
    }

    //  sets the html string on the text view with clickable links
    protected fun setHtmlText( text: TextView, html: String ) {
        val sequence: Spanned
        // FROM_HTML_MODE_LEGACY on API 24 and above matches the behaviour of the single-argument
        // fromHtml used on older versions.
        sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(html)

        // A mutable copy is needed because the parsed Spanned cannot have spans added or removed.
        val strBuilder = SpannableStringBuilder(sequence)

        // Collects every URLSpan across the whole text, so each link tag in the HTML is converted,
        // for example two anchors give two clickable spans.
        val urls = strBuilder.getSpans( 0, sequence.length, URLSpan::class.java )

        for (span in urls) {

            replaceUrlSpan(strBuilder, span)
        }

        text.text = strBuilder

        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so the
        // links would not respond.
        text.movementMethod = LinkMovementMethod.getInstance()
    }
    // endregion  Making linkable text  < end

    override fun onPause() {
        super.onPause()
        //cancel wait job <coroutine> whenever the activity goes behind
        waitJob?.cancel()
        paused = true
    }

    override fun onResume() {
        super.onResume()

        btnAccept.isClickable = true
        paused = false

        // A wait cancelled by onPause restarts from zero: leaving 3 s into the 5 s wait and
        // returning starts a new 5 s wait. A null waitJob, while terms are still pending, gives
        // false and no wait starts.
        if(waitJob?.isCancelled == true){
            waitForAWhile()
        }
    }

    companion object
}
