/*
 * Home screen of the keyboard app. On creation it loads an interstitial ad and a native ad, wires
 * three buttons, opens PermissonActivity when microphone access is missing, and seeds the preview
 * and prediction preferences when the userChangeSetting key is absent. The More and Settings
 * buttons show the interstitial if one is loaded and otherwise open their screen at once. The
 * close listener on the interstitial then opens that screen and requests a fresh ad. onResume and
 * a delayed focus check both read the system's enabled and default input methods to keep
 * keyboardEnabled current, and permissionAsked stops the permission screen from opening twice.
 */
package com.briribex.urdu.english.view_pro.activities

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.briribex.keyboard.arabickeypad.view.activity.SettingDashboardActivity
import com.briribex.urdu.english.MoreItems
import com.briribex.urdu.english.TestKeyboard
import com.briribex.urdu.english.utils.PermissionUtils
import com.briribex.urdu.english.data_pro.AppConstantsKt.userChangeSetting
import com.briribex.urdu.english.services_pro.KeyboardInputMethodService
import com.briribex_keyboard.R
import app.ads.admob.manager.AdManager
import app.res.drawables.prefs.PrefsManager

import de.hdodenhof.circleimageview.CircleImageView

class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set false when the package is missing from the enabled input methods; onResume sets it true
     * only when the keyboard is also the default.
     */
    private var keyboardEnabled = false
    /**
     * Set whenever the permission screen is launched, so the delayed focus check does not open it
     * again after onCreate already did.
     */
    private var permissionAsked = false
    fun setKeyboardEnabled(x: Boolean)
    {
        this.keyboardEnabled = x
    }

    /**
     * Sets every ImageView that the native ad's MediaView adds as a child to CENTER_CROP, so ad
     * images fill the media area instead of keeping their own scale type.
     */
    private class CenterCropChildListener : ViewGroup.OnHierarchyChangeListener {

        override fun onChildViewAdded(parent: View?, child: View?) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        /**
         * Removal needs no handling; only added children are rescaled.
         */
        override fun onChildViewRemoved(parent: View?, child: View?) {
        }
    }

    /**
     * Called from onCreate only while the preferences lack the userChangeSetting key; each call
     * turns key preview and prediction on.
     */
    private fun setDefaultPreferences() {
        PrefsManager.getInstance(this).putBoolean("prefKeyPreview", true);
        PrefsManager.getInstance(this).putBoolean("prefPrediction", true);
    }

    /**
     * Runs the default back handling, then opens ExitActivity with the name extra "Main" and
     * finishes this activity so it is not returned to.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, ExitActivity::class.java).apply {
            putExtra("name", "Main")
        })
        finish()

    }

    /**
     * Created and given its first load request in onCreate; onClick relies on that, since reading
     * a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Fills the native ad layout from a loaded ad and animates it in; a null ad leaves the layout
     * hidden and untouched. The icon and call-to-action views are hidden when the ad lacks those
     * assets, and the button is registered as callToActionView only when it is shown.
     */
    private fun populateNativeAd(nativeAd: UnifiedNativeAd?) {
        if (nativeAd == null) {
            return
        }

        val adView = findViewById<UnifiedNativeAdView>(R.id.nativeAdview)
        val adHeadline = adView.findViewById<TextView>(R.id.tvAdTitle)

        adHeadline.text = nativeAd.headline
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // Set before setNativeAd below, so the images the MediaView adds are already covered by
        // the listener.
        adView.mediaView.setOnHierarchyChangeListener(CenterCropChildListener())
        if (nativeAd.icon == null) {
            adView.findViewById<CircleImageView>(R.id.ivAdIcon).visibility = View.GONE
        } else {
            adView.findViewById<CircleImageView>(R.id.ivAdIcon).visibility = View.VISIBLE
            (adView.findViewById<CircleImageView>(R.id.ivAdIcon)).background = nativeAd.icon.drawable

        }

        if (nativeAd.callToAction == null) {
            adView.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.GONE
        } else {
            adView.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.VISIBLE
            (adView.findViewById<Button>(R.id.btnAdCallToAction)).text = nativeAd.callToAction
            adView.callToActionView = adView.findViewById<Button>(R.id.btnAdCallToAction)
        }

        // Binding comes after the media and call-to-action views are assigned, so the ad view
        // holds the final views when the ad is attached.
        adView.setNativeAd(nativeAd)

        // Animate the ad view in from the end edge
        val transitionSet = TransitionSet()
        transitionSet.addTransition(Fade())
        transitionSet.addTransition(Slide(Gravity.END))

        // Change visibility of nativeAdview from 'gone' to 'visible'
        val transition = transitionSet.addTarget(adView)
        // beginDelayedTransition must come before the visibility change so that the root layout
        // animates the change, with the fade and slide limited to adView.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.rootMain), transition)
        adView.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Each ad-gated branch either shows the loaded interstitial or opens its screen directly.
        // The onAdClosed listener installed afterwards opens the same screen once the ad closes
        // and starts loading the next interstitial, and each tap's listener replaces the previous
        // one.
        when (v?.id) {
            R.id.btnEnableKeyboard -> {
              // Opens the keyboard test screen directly, with no ad shown.
              startActivity(Intent(this, TestKeyboard::class.java))
            }
            R.id.more_options -> {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                } else {
                    val intent = Intent(this, MoreItems::class.java)
                    startActivity(intent)
                }
                mInterstitialAd.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        val intent = Intent(this@MainActivity, MoreItems::class.java)
                        startActivity(intent)
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                })
            }
            R.id.btnSetting -> {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                } else {
                    val intent = Intent(this, SettingDashboardActivity::class.java)
                    startActivity(intent)
                }
                mInterstitialAd.setAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        val intent = Intent(this@MainActivity, SettingDashboardActivity::class.java)
                        startActivity(intent)
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that it applies to the
        // inflated layout.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main2)

        mInterstitialAd = InterstitialAd(this@MainActivity)
        mInterstitialAd.setAdUnitId(getString(R.string.intrestitial_ad))

        // The first interstitial is requested here. Until it has loaded, taps go straight to the
        // target screen.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        findViewById<Button>(R.id.btnEnableKeyboard).setOnClickListener(this)
        findViewById<Button>(R.id.more_options).setOnClickListener(this)
        findViewById<Button>(R.id.btnSetting).setOnClickListener(this)

        val nativeid: String = getString(R.string.native_advance)
        // The callback hands each loaded ad to populateNativeAd, which reveals the ad view.
        AdManager.loadNativeAd(this, 1, nativeid, 0, object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(nativeAd: UnifiedNativeAd?) {
                populateNativeAd(nativeAd)
            }
        })

        // Launching here sets permissionAsked, so the focus check in onWindowFocusChanged will not
        // launch the screen a second time.
        if(!PermissionUtils.hasPermission(this@MainActivity, Manifest.permission.RECORD_AUDIO)){
            permissionAsked = true
            startActivity(Intent(this, PermissonActivity::class.java))
        }

        if (!PrefsManager.getInstance(this).contains(userChangeSetting())) {
            setDefaultPreferences()
        }
    }

    /**
     * Compares this app's input method service component with the component parsed from the
     * system's default input method setting. When that setting is absent, an empty string is
     * parsed instead, and it cannot match.
     */
    fun isDefaultKeyboard(): Boolean {
        val inputMethodComponent = ComponentName(this, KeyboardInputMethodService::class.java)
        // Get default input method
        val defaultInputMethod = ComponentName.unflattenFromString(
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            ) ?: ""
        )
        // Is our input method the default one?
        return inputMethodComponent == defaultInputMethod
    }

    fun updateKeyboardState(state: Boolean){

    }

    /**
     * Checks for the package name as a substring of the enabled list's text form. Not enabled sets
     * false; enabled and default sets true; enabled but not default leaves the previous value.
     */
    override fun onResume() {
        super.onResume()
        val inputManager = this@MainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val inputMethodListString = inputManager.enabledInputMethodList.toString()
        if (!inputMethodListString.contains(packageName)) {
            keyboardEnabled = false
        }else if (isDefaultKeyboard() && inputMethodListString.contains(packageName)){
            keyboardEnabled = true
        }
    }

    fun getKeyboardEnabled() : Boolean {
        return keyboardEnabled
    }

    /**
     * Runs the input method check 500 ms after the window gains focus, for example on return from
     * system settings. If this keyboard is enabled and the default, it opens the permission screen
     * when RECORD_AUDIO is still missing and the screen has not been opened yet. In the other
     * cases it only updates keyboardEnabled and calls updateKeyboardState.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread here, so the delayed block runs on the UI thread.
            Handler().postDelayed({
                val inputManager = this@MainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val inputMethodListString = inputManager.enabledInputMethodList.toString()
                if (!inputMethodListString.contains(packageName)) {
                    setKeyboardEnabled(false)
                } else { // Check if it's default keyboard
                    if (isDefaultKeyboard()) {
                        updateKeyboardState(true)
                        if(!permissionAsked && !PermissionUtils.hasPermission(this@MainActivity, Manifest.permission.RECORD_AUDIO)){
                            permissionAsked = true
                            startActivity(Intent(this@MainActivity, PermissonActivity::class.java))
                        }
                    } else {
                        if (getKeyboardEnabled()) {
                            updateKeyboardState(false)
                        } else {
                            setKeyboardEnabled(false)
                            updateKeyboardState(true)
                        }
                    }
                }
            }, 500)
        }
    }
}
