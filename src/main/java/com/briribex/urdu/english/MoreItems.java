/*
 * Shows a menu whose two buttons open ThemesActivity and HelpActivity. Each click starts that
 * screen on top of this one without finishing it, so Back returns here.
 */
package com.briribex.urdu.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.briribex.urdu.english.view_pro.activities.HelpActivity;
import com.briribex.urdu.english.view_pro.activities.ThemesActivity;
import com.briribex_keyboard.R;

public class MoreItems extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_items);

        // Both ids must be in more_items, or findViewById gives null and onCreate throws.
        findViewById(R.id.btnThemes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MoreItems.this, ThemesActivity.class));
            }
        });
        findViewById(R.id.btnHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MoreItems.this, HelpActivity.class));
            }
        });
    }
}
