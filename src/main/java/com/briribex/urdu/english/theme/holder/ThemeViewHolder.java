/*
 * Binds one theme row. It loads the theme image with Picasso and shows a tick when the theme id
 * matches the selected theme id stored in PrefsManager. On a tap it ticks this row and passes the
 * theme to the onClick callback.
 */
package com.briribex.urdu.english.theme.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briribex.urdu.english.Model_pro.ThemeModel;
import com.briribex.urdu.english.data_pro.AppConstantsKt;
import app.res.drawables.prefs.PrefsManager;
import com.briribex_keyboard.R;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    private Function1<? super ThemeModel, Unit> onClick;

    public final Function1<ThemeModel, Unit> getOnClick() {
        return (Function1<ThemeModel, Unit>) this.onClick;
    }

    private View itemView;

    public final View getItemView() {
        return this.itemView;
    }

    public final void bind(final ThemeModel model, int position) {
        // A null model leaves the row as it was, including any earlier click listener.
        if (model != null) {
            Picasso.get().load(model.getimage_resouce()).into((ImageView) this.itemView.findViewById(R.id.iv_image));
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((ImageView) ThemeViewHolder.this.getItemView().findViewById(R.id.chekboz)).setImageResource(R.drawable.ic_tick);
                    ThemeViewHolder.this.getOnClick().invoke(model);
                }
            });
            // Both branches set the marker image because rows are recycled and may still show the
            // tick of a theme bound earlier.
            if (PrefsManager.getInstance(this.itemView.getContext()).getInt(AppConstantsKt.selectedThemeKey()) == model.getThemeId()) {
                ((ImageView) this.itemView.findViewById(R.id.chekboz)).setImageResource(R.drawable.ic_tick);
            } else {
                ((ImageView) this.itemView.findViewById(R.id.chekboz)).setImageResource(android.R.drawable.screen_background_light_transparent);
            }
        }
    }

    public ThemeViewHolder(View view, Function1<? super ThemeModel, Unit> onClick) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        this.itemView = view;
        this.onClick = onClick;
    }
}
