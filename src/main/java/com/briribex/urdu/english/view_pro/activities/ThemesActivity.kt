/*
 * Shows a list of keyboard theme previews, marks the theme whose index is stored in preferences,
 * and stores a new index when the user picks one. onCreate builds one ThemeModel per entry in
 * themeDrawables and passes the list and a click callback to ThemeAdapter. The callback saves the
 * chosen id, updates EmojiStyleState, moves the selected flag and redraws the list. The menu can
 * toggle the soft keyboard so the theme can be tried.
 */
package com.briribex.urdu.english.view_pro.activities

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.drawables.prefs.PrefsManager
import com.briribex.urdu.english.Model_pro.ThemeModel
import com.briribex.urdu.english.data_pro.AppConstantsKt.selectedThemeKey
import com.briribex.urdu.english.view_pro.emojicons.style.EmojiStyleState
import com.briribex.urdu.english.theme.adapter.ThemeAdapter
import com.briribex_keyboard.R

class ThemesActivity : AppCompatActivity() {

    /**
     * The click callback changes the selected flags on these same model objects and then calls
     * notifyDataSetChanged, so the list shows the new choice.
     */
    val themeModels = ArrayList<ThemeModel>()
    var themeAdapter: ThemeAdapter? = null
        private set

    private var selectedThemeIndex=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_themes)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val bar = supportActionBar
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true)
        }
        val ab = supportActionBar
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_white_black_24dp)
        }

        // If the stored value is outside 0..13, no model is marked as selected.
        selectedThemeIndex = PrefsManager.getInstance(this).getInt(selectedThemeKey())

        // A theme's id is its position in themeDrawables, so the stored id 3 shows theme4.
        // Reordering the array changes which theme a saved id refers to.
        for (index in themeDrawables.indices) {
            val model = ThemeModel()
            model.themeId = index
            model.setimage_resouce(themeDrawables[index])
            model.setBoolean_selected(index == selectedThemeIndex)
            themeModels.add(model)
        }

        val adNative = getString(R.string.native_advance)
        themeAdapter = ThemeAdapter(adNative) { item ->
            PrefsManager.getInstance(this@ThemesActivity).putInt(selectedThemeKey(), item.themeId)
            EmojiStyleState.styleIndex = item.themeId
            val toast = Toast.makeText(
                this@ThemesActivity,
                "Theme Selected  ",
                Toast.LENGTH_SHORT
            )
            toast.show()
            // Every flag is cleared before the clicked item is set, so only one theme shows as
            // selected afterwards.
            for (k in themeModels.indices) {
                themeModels[k].setBoolean_selected(false)
            }
            item.setBoolean_selected(true)
            themeAdapter?.notifyDataSetChanged()
        }
        themeAdapter?.setThemes(true, themeModels)
        val themesList = findViewById<RecyclerView>(R.id.rvThemes)
        themesList.layoutManager = LinearLayoutManager(this)
        themesList.adapter = themeAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.setting_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        if (id == R.id.testKeyboard) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val root = findViewById<LinearLayout>(R.id.rootTheme)
            // SHOW_FORCED toggles the keyboard through the window token of the root layout.
            inputMethodManager.toggleSoftInputFromWindow(root.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
        }

        if (id == android.R.id.home) {
            finish()
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    /**
     * Property initializers run when the activity is constructed, so this array is filled before
     * onCreate reads it.
     */
    private val themeDrawables = intArrayOf(

        R.drawable.theme1,
        R.drawable.theme2,
        R.drawable.theme3,
        R.drawable.theme4,
        R.drawable.theme5,
        R.drawable.theme6,
        R.drawable.theme7,
        R.drawable.theme8,
        R.drawable.theme9,
        R.drawable.theme10,
        R.drawable.theme11,
        R.drawable.theme12,
        R.drawable.theme13,
        R.drawable.theme14
    )
}
