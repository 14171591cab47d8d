/*
 * A ConstraintLayout that inflates the sticker canvas layout, loads the sticker font, and prepares
 * five preset color combos and a centered measuring paint. The current combo is chosen by
 * colorIndex, wrapped around the combo list. Stroke width is always derived from text size divided
 * by a resource-defined factor. The rendered bitmap is handed in through setBitmap and must be
 * present before getBitmap is called.
 */
package com.briribex.urdu.english.textsticker_pro;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.briribex_keyboard.R;

import java.util.ArrayList;

public final class TextStickerCanvas extends ConstraintLayout {
   public Bitmap bitmap;
   private final int canvasSize;
   private int colorIndex;
   private final ArrayList<ColorComboModel> colorCombos;

   private final float strokeFactor;
   private final float textSize;
   private final Typeface typeface;
   private final Paint measuringPaint;

   public TextStickerCanvas(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(context, R.layout.text_sticker_canvas_view, this);
      typeface = ResourcesCompat.getFont(context, R.font.text_sticker_font);

      // The five combos share the same text and stroke color and differ only in shadow color;
      // their order defines which combo each colorIndex selects.
      ArrayList<ColorComboModel> combos = new ArrayList<>();
      combos.add(new ColorComboModel("#ffffff", "#5f8c6b", "#333333"));
      combos.add(new ColorComboModel("#ffffff", "#8E5969", "#333333"));
      combos.add(new ColorComboModel("#ffffff", "#326A8C", "#333333"));
      combos.add(new ColorComboModel("#ffffff", "#AE655E", "#333333"));
      combos.add(new ColorComboModel("#ffffff", "#343F55", "#333333"));
      this.colorCombos = combos;

      this.canvasSize = 512;
      Resources resources = this.getResources();
      resources.getInteger(R.integer.text_sticker_canvas_padding);
      this.strokeFactor = (float) resources.getInteger(R.integer.text_sticker_stroke_factor);
      this.textSize = 250.0F;
      // The measuring paint is centered, outlined and uses the sticker font. Its text size and
      // stroke width are not set here, so measurements taken before applyTextSize use the Paint
      // defaults.
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setStyle(Paint.Style.STROKE);
      paint.setTypeface(this.typeface);

      this.measuringPaint = paint;

      Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

      strokePaint.setTextAlign(Paint.Align.CENTER);
      this.measuringPaint.setTypeface(this.typeface);
      strokePaint.setStyle(Paint.Style.STROKE);
      this.applyTextSize(strokePaint, this.textSize);

      Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      fillPaint.setTextAlign(Paint.Align.CENTER);
      this.measuringPaint.setTypeface(this.typeface);
      fillPaint.setStyle(Paint.Style.FILL);
      this.applyTextSize(fillPaint, this.textSize);

      Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      shadowPaint.setTextAlign(Paint.Align.CENTER);
      this.measuringPaint.setTypeface(this.typeface);
      shadowPaint.setStyle(Paint.Style.FILL);
      this.applyTextSize(shadowPaint, this.textSize);
   }

   /**
    * Keeps stroke width proportional to text size: with a factor of 25 and size 250 the stroke is
    * 10 px. A factor of 0 makes the float division give Infinity rather than throw.
    */
   public final void applyTextSize(Paint paint, float size) {
      paint.setTextSize(size);
      paint.setStrokeWidth(size / this.strokeFactor);
   }

   /**
    * Wraps the index with modulo: index 7 over five combos selects 7 % 5 = 2, the third combo. A
    * negative index leaves a negative remainder, and get throws IndexOutOfBoundsException.
    */
   private final ColorComboModel getCurrentColorCombo() {
      return this.colorCombos.get(this.colorIndex % this.colorCombos.size());
   }

   private final int getLineMarginVertical() {
      Resources resources = this.getResources();

      return DisplayUtils.dpToPx(resources.getInteger(R.integer.text_sticker_line_spacing));
   }

   /**
    * throw null raises NullPointerException, so setBitmap must be called first.
    */
   public final Bitmap getBitmap() {
      Bitmap bitmap = this.bitmap;
      if (bitmap != null) {
         return bitmap;
      } else {
         throw null;
      }
   }

   public final int getColorIndex() {
      return this.colorIndex;
   }

   public final Paint getMeasuringPaint() {
      return this.measuringPaint;
   }

   public final void setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
   }

   /**
    * No range check is done here; getCurrentColorCombo wraps the value when it is read.
    */
   public final void setColorIndex(int colorIndex) {
      this.colorIndex = colorIndex;
   }
}
