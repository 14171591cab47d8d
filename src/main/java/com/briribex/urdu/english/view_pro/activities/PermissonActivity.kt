/*
 * Screen that obtains RECORD_AUDIO. On creation it finishes at once if the permission is already
 * granted; otherwise it shows a dialog that cannot be cancelled by tapping outside or pressing
 * back. Cancel dismisses the dialog and finishes, while Allow hands the request to
 * PermissionRequester, and both of its callbacks also dismiss and finish, so the activity closes
 * whatever the outcome.
 */
package com.briribex.urdu.english.view_pro.activities

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.briribex.urdu.english.utils.PermissionRequester
import com.briribex.urdu.english.utils.PermissionUtils
import com.briribex_keyboard.R

class PermissonActivity : FragmentActivity() {

    private lateinit var mainLayout: RelativeLayout

    /**
     * Because setCancelable is false, only the two buttons can close the dialog, and both lead to
     * finish().
     */
    private fun showPermissionDialog(message: String, allowRetry: Boolean) {
        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle("Alert")
        alertDialog.setCancelable(false)
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            "Cancel"
        ) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            "Allow"
        ) { dialog, _ ->
            PermissionRequester.requestAllPermissions(
                this,
                this,
                {
                    dialog.dismiss()
                    finish()
                },
                {
                    dialog.dismiss()
                    finish()
                },
                Manifest.permission.RECORD_AUDIO
            )
        }
        alertDialog.show()
    }

    /**
     * Called before the layout listener is set in onCreate; finish() only marks the activity to
     * close, so the rest of onCreate still runs.
     */
    private fun checkAudioPermission() {
        if (!PermissionUtils.hasPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            val message = this.resources.getString(R.string.audio_permission_dialoug_message)
            showPermissionDialog(message, false)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.permission_activity)

        checkAudioPermission()

        mainLayout = findViewById<RelativeLayout>(R.id.main_layout)

        // Consume clicks on the background without doing anything
        mainLayout.setOnClickListener { }
    }
}
